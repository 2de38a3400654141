/*
 * Fetches standings for leagueId and publishes the result as the produced state value.
 */
package app.ui

import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.sports.SportsEngine

private suspend fun standingsFetchCoroutine(state: ProduceStateScope<Any?>, leagueId: String) {
    state.value = SportsEngine.fetchStandings(leagueId)
}
