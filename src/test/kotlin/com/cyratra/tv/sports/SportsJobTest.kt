/*
 * Checks SportsEngine against a running scoreboard server in a single test. It covers one day's
 * events and their order, a league's standings table, and matching live channels to a game by its
 * team names.
 */
package com.cyratra.tv.sports

import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sports jobs against the scoreboard stand-in (stubs/sports.py, reached at its fixed host). */
@RunWith(RobolectricTestRunner::class)
class SportsJobTest {
    @Test
    fun dayEventsLiveFirstStandingsAndChannels() = runBlocking {
        val today = SportsEngine.fetchDay(0, force = true)
        assertTrue(today.isNotEmpty())
        // Live events rank 0, state 0 ranks 1 and every other event ranks 2. sortedBy is stable,
        // so the equality holds only if fetchDay already returns that order; a finished event
        // ahead of a live one would fail it.
        val rank = { e: SportsEngine.SportEvent -> if (e.isLive) 0 else if (e.state == 0) 1 else 2 }
        assertEquals(today.sortedBy(rank), today)
        assertTrue(today.any { it.isLive })
        assertTrue(SportsEngine.fetchDay(1).isNotEmpty())

        val league = today.first { SportsEngine.hasStandings(it.leaguePath) }.leaguePath
        val table = SportsEngine.fetchStandings(league)
        assertTrue(table.isNotEmpty())

        val game = today.first { !it.solo }
        val channels = listOf(
            MediaItemData("1", "${game.home.name} x ${game.away.name} HD", MediaType.LIVE, categoryName = "Esportes"),
            MediaItemData("2", "Culinária 24h", MediaType.LIVE, categoryName = "Variedades"),
        )
        // Only channel 1 names both teams, so it must be the single match, while the unrelated
        // channel is left out.
        assertEquals(listOf("1"), SportsEngine.matchChannelsForEvent(game, channels).map { it.id })
    }
}
