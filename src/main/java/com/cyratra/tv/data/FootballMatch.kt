/*
 * Match record with home and away teams, a MatchStatus and broadcast channels.
 */
package com.cyratra.tv.data

data class FootballMatch(
    val id: String,
    val tournament: String,
    val status: MatchStatus,
    val statusText: String,
    val homeTeam: TeamInfo,
    val awayTeam: TeamInfo,
    val broadcastChannels: List<String>,
    val fallbackBroadcastText: String = "",
    val timeText: String = ""
) {
    /**
     * Recomputed from status on each read.
     */
    val isLive: Boolean get() = status == MatchStatus.LIVE
}
