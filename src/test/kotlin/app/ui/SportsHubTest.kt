/*
 * Composes SportsHubScreen and LiveChannelScreen under Robolectric at a landscape TV configuration
 * and drives them with focus-then-select key presses, checking what appears against data fetched
 * straight from SportsEngine. Before each test, loadCatalogueAndToday resets the engine settings
 * and saves an Xtream source at a local panel address. It also reloads the catalogue and fetches
 * today's events, so later peekDay(0) and vm.currentState() calls have data. Several tests skip
 * the UI and check SportsEngine's event ordering, channel matching and league toggles directly.
 * TestActivityRule runs first so the activity class is registered before the compose rule starts
 * it.
 */
package app.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import app.screen.LivePlayerDestination
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sports hub composed against the scoreboard stand-in (stubs/sports.py at its fixed host) and
 * the panel stand-in (http://127.0.0.1:8089, demo/demo) for the channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsHubTest {
    /**
     * Order 0 makes this rule run before the compose rule, since createComposeRule launches
     * ComponentActivity, which must be registered with the package manager first.
     */
    @get:Rule(order = 0)
    val testActivity = TestActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider for the current application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var vm: HomeViewModel

    /**
     * runBlocking makes the suspending catalogue reload and day fetch finish before the test body
     * runs.
     */
    @Before
    fun loadCatalogueAndToday() = runBlocking {
        AstraEnginePrefs.resetEngineSettings(context)
        val repository = LunaRepository(context)
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        vm = HomeViewModel(repository)
        vm.reloadCatalog(force = true)
        // A non-empty day is required up front because the tests call first() on peekDay(0), which
        // would throw on an empty list.
        assertTrue(SportsEngine.fetchDay(0, force = true).isNotEmpty())
    }

    /** The cards take the TV's select key: focus the last card holding all [labels] and press center. */
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    private fun press(vararg labels: String) {
        // The fold starts from "can request focus" and adds one "has a descendant with this text"
        // condition per label, so press("A", "B") matches only focusable nodes containing both
        // texts.
        val matcher = labels.fold(SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus)) { m, label ->
            m and hasAnyDescendant(hasText(label))
        }
        // When several nodes match, the last one found is used; focusing it and then pressing
        // center is how a TV remote selects a card.
        val card = compose.onAllNodes(matcher).onLast()
        card.performSemanticsAction(SemanticsActions.RequestFocus)
        card.performKeyInput { pressKey(Key.DirectionCenter) }
        // Waits for the recomposition that the key press causes before the caller checks the
        // screen.
        compose.waitForIdle()
    }

    /**
     * True when at least one semantics node currently carries this text.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Waits up to 20,000 ms for the condition and fails the test if it never becomes true.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000, condition)

    @Test
    fun todaysEventsByLeagueLiveFirstThenAnotherDay() {
        compose.setContent { SportsHubScreen(vm) }
        // today: the live row leads the overview
        waitFor { shown("Ver todos") }
        assertTrue(shown("AO VIVO"))
        // the calendar: today's events by league, the first league's first card live
        press("Calendário / Rodadas")
        // Today's first event is expected to be live because events sort live first, as checked in
        // eventsSortLiveThenSouthAmericaThenLeagueRankThenStart.
        val today = SportsEngine.peekDay(0)
        val first = today.first()
        assertTrue(first.isLive)
        waitFor { shown(first.home.name) }
        assertTrue(shown(first.leagueName))
        assertTrue(shown("AO VIVO"))
        // another day: tomorrow's games of that league, not started yet
        press(SportsEngine.dayLabel(1))
        // Tomorrow's first event in the same league must not have started, state 0, and its start
        // time must be shown as formatStartTime renders it.
        val tomorrow = runBlocking { SportsEngine.fetchDay(1) }.first { it.leaguePath == first.leaguePath }
        assertEquals(0, tomorrow.state)
        waitFor { shown(tomorrow.home.name) && shown(SportsEngine.formatStartTime(tomorrow.startEpochSec)) }
    }

    @Test
    fun standingsOfALeague() {
        // first throws if "soccer/bra.1" is not among the enabled leagues; cleanSettings-style
        // resets in the setup keep it enabled.
        val league = SportsEngine.enabledLeagues().first { it.path == "soccer/bra.1" }
        // The table is fetched before composing so its first row can be compared with what the
        // screen shows.
        val table = runBlocking { SportsEngine.fetchStandings(league.path) }
        assertTrue(table.isNotEmpty())
        compose.setContent { SportsHubScreen(vm) }
        press("Ligas")
        waitFor { shown(league.name) }
        // a league with a table says so on its card, with the day's count
        val count = SportsEngine.peekDay(0).count { it.leaguePath == league.path }
        // The card's label joins "Ver Tabela", a bullet and the day's count for that league; with
        // 3 events today it reads "Ver Tabela • 3 hoje".
        assertTrue(shown("Ver Tabela \u2022 $count hoje"))
        press(league.name)
        // "Pts" is the points column header; the first team's name and points confirm the table
        // has loaded.
        waitFor { shown("Pts") && shown(table.first().teamName) }
        assertTrue(shown(table.first().points.toString()))
    }

    @Test
    fun matchCentreListsMatchedChannelsAndWatchOneOpensTheLivePlayer() {
        val live = vm.currentState().live
        val event = SportsEngine.peekDay(0).first()
        // The expected channels are worked out from the catalogue's live list, with
        // filterSportChannels giving the sports channels as the third argument.
        val channels = SportsEngine.matchChannelsForEvent(event, live, SportsEngine.filterSportChannels(live))
        assertTrue(channels.isNotEmpty())
        compose.setContent { SportsHubScreen(vm) }
        // the calendar's cards open the match centre
        press("Calendário / Rodadas")
        waitFor { shown(event.home.name) }
        // Both team names are passed so the press picks the event's card rather than another card
        // that shows only one of them.
        press(event.home.name, event.away.name)
        waitFor { shown("Escolher canal") && shown(channels.first().name) }
        press(channels.first().name)
        // Choosing a channel opens the live player, whose item id must be that of the first
        // matched channel.
        waitFor { vm.screen() is LivePlayerDestination }
        assertEquals(channels.first().id, (vm.screen() as LivePlayerDestination).item.id)
    }

    @Test
    fun favouriteTeamsAndLeagueTogglesAreSaved() {
        // Solo events are left out, so every remaining event has a home and an away team.
        val today = SportsEngine.peekDay(0).filter { !it.solo }
        // the first team of the Times list (by name), and its game
        val team = today.flatMap { listOf(it.home, it.away) }.filter { it.name.isNotBlank() }.minBy { it.name }
        val event = today.first { it.home.name == team.name || it.away.name == team.name }
        // The normalized name is the key stored in the favourite teams set.
        val key = SportsEngine.normalize(team.name)
        compose.setContent { SportsHubScreen(vm) }
        // the Times list shows the short names
        press("Times")
        waitFor { shown(team.shortName) }
        press(team.shortName)
        assertTrue(key in AstraEnginePrefs.sportsFavoriteTeams)
        // Favoritos lists the team's game
        press("Favoritos")
        waitFor { shown(event.leagueName) }
        // the league switched off (Configurações › Sports Hub) leaves the hub
        AstraEnginePrefs.toggleLeague(context, event.leaguePath)
        waitFor { !shown(event.leagueName) }
        assertTrue(SportsEngine.peekDay(0).none { it.leaguePath == event.leaguePath })
        // both are saved in the engine's preferences file, read back by AstraEnginePrefs.init
        val saved = context.getSharedPreferences("astra4k_engine_prefs", android.content.Context.MODE_PRIVATE)
        // A single favourite and a single disabled league give one element each after splitting on
        // "|".
        assertEquals(listOf(key), saved.getString("sports_fav_teams", "")!!.split("|"))
        assertEquals(listOf(event.leaguePath), saved.getString("sports_disabled_leagues", "")!!.split("|"))
    }

    @Test
    fun miniScoreOverTheLivePlayer() {
        // Turns the mini scoreboard on before the live channel screen is composed.
        AstraEnginePrefs.setSportsMiniScore(context, true)
        // first throws if no filtered live channel is named exactly "SporTV HD".
        val channel = vm.filteredLiveChannels.first { it.name == "SporTV HD" }
        compose.setContent { LiveChannelScreen(vm, channel) }
        // Builds the score line the overlay is expected to show: the abbreviation, or else the
        // first three letters of the short name in upper case, with a missing score shown as "0";
        // "Tigers" with no abbreviation and no score gives "TIG 0".
        fun line(e: SportsEngine.SportEvent): String {
            val home = e.home.abbr.ifBlank { e.home.shortName.take(3).uppercase() }
            val away = e.away.abbr.ifBlank { e.away.shortName.take(3).uppercase() }
            return "$home ${e.home.score ?: "0"} \u00d7 ${e.away.score ?: "0"} $away"
        }
        // The !! fails the test if no featured live event exists.
        waitFor { shown(line(runBlocking { SportsEngine.featuredLiveEvent() }!!)) }
    }

    @Test
    fun eventsSortLiveThenSouthAmericaThenLeagueRankThenStart() {
        val today = SportsEngine.peekDay(0)
        // The sort key: live 0, not started (state 0) 1, anything else 2; then Brazilian or South
        // American leagues 0, others 1; then the league rank; then the start time.
        val key = { e: SportsEngine.SportEvent ->
            listOf(
                if (e.isLive) 0L else if (e.state == 0) 1L else 2L,
                if (SportsEngine.isBrazilianOrSouthAmerican(e.leaguePath)) 0L else 1L,
                SportsEngine.leagueRank(e.leaguePath).toLong(),
                e.startEpochSec,
            )
        }
        // Compares two key lists element by element and returns the first non-zero result, or 0
        // when every element is equal.
        val order = Comparator<List<Long>> { a, b -> a.zip(b).map { (x, y) -> x.compareTo(y) }.firstOrNull { it != 0 } ?: 0 }
        // Sorting today's events by that key must leave them unchanged, which proves peekDay(0)
        // already returns them in that order.
        assertEquals(today.sortedWith(compareBy(order, key)), today)
        // No event key appears twice in the day.
        assertEquals(today.map { it.key }.distinct(), today.map { it.key })
        assertTrue(SportsEngine.leagueRank("soccer/bra.1") < SportsEngine.leagueRank("soccer/eng.1"))
        // A league path with no rank gets 99.
        assertEquals(99, SportsEngine.leagueRank("soccer/unknown"))
    }

    @Test
    fun channelMatchingManualChoiceThenBothTeamsThenBroadcastsThenBrands() {
        val game = SportsEngine.peekDay(0).first { !it.solo && it.leaguePath == "soccer/bra.1" }
        fun ch(id: String, name: String) = MediaItemData(id, name, MediaType.LIVE, categoryName = "Esportes")
        val both = ch("both", "${game.home.name} x ${game.away.name}")
        val oneSide = ch("one", "${game.home.name} TV")
        val brand = ch("brand", "SporTV 2")
        val other = ch("other", "ESPN Extra")
        val manual = ch("manual", "Canal 7")
        val all = listOf(other, oneSide, brand, both, manual)
        // one team alone is not a match; the Brazilian league's brands are
        val auto = SportsEngine.matchChannelsForEvent(game, all).map { it.id }
        // The channel naming both teams comes first.
        assertEquals("both", auto.first())
        assertTrue("brand" in auto && "one" !in auto && "other" !in auto && "manual" !in auto)
        // a channel named by the scoreboard's broadcasts matches as a plain substring
        val tv = game.broadcasts.firstOrNull { it.length >= 3 }
        if (tv != null) {
            assertTrue("bc" in SportsEngine.matchChannelsForEvent(game, listOf(ch("bc", "$tv HD"))).map { it.id })
        }
        // the manual choice leads and is saved; clearing it goes back to detection
        AstraEnginePrefs.setManualChannelForGame(context, game.key, "manual")
        assertEquals("manual", SportsEngine.matchChannelsForEvent(game, all).first().id)
        // Passing null clears the choice, and the result is again exactly the automatic list.
        AstraEnginePrefs.setManualChannelForGame(context, game.key, null)
        assertEquals(auto, SportsEngine.matchChannelsForEvent(game, all).map { it.id })
        // No channels give no matches.
        assertTrue(SportsEngine.matchChannelsForEvent(game, emptyList()).isEmpty())
    }

    @Test
    fun leagueTogglesLimitTheLeaguesFetched() = runBlocking {
        val path = "soccer/bra.1"
        assertTrue(SportsEngine.fetchDay(0).any { it.leaguePath == path })
        AstraEnginePrefs.toggleLeague(context, path)
        assertTrue(SportsEngine.enabledLeagues().none { it.path == path })
        // After the toggle, a forced fetch leaves the league out of the day.
        assertTrue(SportsEngine.fetchDay(0, force = true).none { it.leaguePath == path })
        // a second toggle brings it back
        AstraEnginePrefs.toggleLeague(context, path)
        assertTrue(SportsEngine.enabledLeagues().any { it.path == path })
        assertTrue(SportsEngine.fetchDay(0).any { it.leaguePath == path })
    }
}
