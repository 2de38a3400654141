/*
 * Runs one league fetch while holding a permit from the shared fetchLimiter semaphore, so parallel
 * callers wait for a free slot.
 */
package com.cyratra.tv.sports

import kotlinx.coroutines.sync.withPermit

suspend fun fetchLeagueRateLimited(
    league: SportsEngine.SportLeague,
    ymd: String,
    maxAgeMs: Long,
    isTodayDay: Boolean,
): List<SportsEngine.SportEvent> {
    // Limita concurrency via semáforo global (fetchLimiter).
    return SportsEngine.fetchLimiter.withPermit {
        SportsEngine.fetchLeague(league, ymd, maxAgeMs, isTodayDay)
    }
}
