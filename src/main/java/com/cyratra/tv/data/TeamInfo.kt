/*
 * Holds a team's display data, and its short name defaults to the first three characters of the
 * name in upper case.
 */
package com.cyratra.tv.data

data class TeamInfo(
    val name: String,
    val shortName: String = name.take(3).uppercase(),
    val primaryColor: Long = 0xFF1E293BL,
    val secondaryColor: Long = 0xFFFFFFFFL,
    val logoUrl: String = ""
)
