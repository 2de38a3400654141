/*
 * Pairs a genre title with a nullable apiTag.
 */
package com.cyratra.tv.radio

data class RadioGenre(val title: String, val apiTag: String?)
