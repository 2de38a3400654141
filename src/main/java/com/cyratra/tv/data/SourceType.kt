/*
 * The two kinds of content source: XTREAM and M3U.
 */
package com.cyratra.tv.data

enum class SourceType { XTREAM, M3U }
