/*
 * Fetches a day's events from all enabled leagues concurrently, drops duplicate keys and sorts
 * them so live games come first.
 */
package com.cyratra.tv.sports

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun fetchDay(dayOffset: Int, forceRefresh: Boolean): List<SportsEngine.SportEvent> {
    val ymd = SportsEngine.ymd(dayOffset)
    val isToday = dayOffset == 0
    val leagues = SportsEngine.enabledLeagues()

    // Idade máxima do cache: 2 min pra hoje, 10 min pros outros dias.
    val maxAge = if (forceRefresh) 0L else if (isToday) 120_000L else 600_000L
    // awaitAll keeps the league order, and any league fetch that throws makes the whole scope
    // fail.
    val leagueEvents = coroutineScope {
        leagues.map { lg ->
            async { fetchLeagueRateLimited(lg, ymd, maxAge, isToday) }
        }.awaitAll()
    }
    val merged = leagueEvents.flatten().distinctBy { it.key }
    // Live events rank 0, state 0 ranks 1 and any other state 2; ties go to Brazilian or South
    // American leagues, then league rank, then start time.
    return merged.sortedWith(
        compareBy(
            { if (it.isLive) 0 else if (it.state == 0) 1 else 2 },
            { if (SportsEngine.isBrazilianOrSouthAmerican(it.leaguePath)) 0 else 1 },
            { SportsEngine.leagueRank(it.leaguePath) },
            { it.startEpochSec },
        )
    )
}
