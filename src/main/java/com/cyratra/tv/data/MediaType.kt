/*
 * The four kinds a media item can have: LIVE, MOVIE, SERIES and EPISODE.
 */
package com.cyratra.tv.data

enum class MediaType { LIVE, MOVIE, SERIES, EPISODE }
