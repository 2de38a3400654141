/*
 * Checks the movie and series detail screens and the series playback choice against a catalogue
 * from the local Xtream panel. TestActivityRule is applied before the compose rule, then
 * loadCatalogue builds a fresh repository and HomeViewModel and force-reloads the catalogue before
 * every test, failing early if movies or series are empty. UI tests compose one screen, drive it
 * through press() with focus and key events, wait for asynchronous loads with waitFor(), then
 * check vm.screen, the loaded details and the repository's preferences. Two tests call the
 * playback and similar-title helpers directly, without composing anything.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import app.screen.VodPlayerDestination
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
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

/** Movie and series details against the panel stand-in (stubs/, http://127.0.0.1:8089, demo/demo). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailsTest {
    /**
     * The lower order wraps the higher, so the activity rule is set up before createComposeRule
     * and torn down after it.
     */
    @get:Rule(order = 0)
    val testActivity = TestActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * A repository of its own for each test, made from the application context; its preferences
     * are what the assertions read.
     */
    private lateinit var repository: LunaRepository
    private lateinit var vm: HomeViewModel

    @Before
    fun loadCatalogue() = runBlocking {
        repository = LunaRepository(ApplicationProvider.getApplicationContext())
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        vm = HomeViewModel(repository)
        vm.reloadCatalog(force = true)
        // Stops here if the panel gave no movies or no series, since every test below looks titles
        // up by name.
        assertTrue(vm.catalog.value.movies.isNotEmpty() && vm.catalog.value.series.isNotEmpty())
    }

    /**
     * Movies match by prefix because their names carry the year; series match by full name.
     */
    private fun movie(prefix: String) = vm.catalog.value.movies.first { it.name.startsWith(prefix) }
    private fun series(name: String) = vm.catalog.value.series.first { it.name == name }
    /** The cards take the TV's select key, not touches: focus the card holding [label], press [before], then center. */
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    private fun press(label: String, before: List<Key> = emptyList()) {
        // Targets a focusable card containing the label, the last one in tree order when several
        // match.
        val card = compose.onAllNodes(
            SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus) and hasAnyDescendant(hasText(label)),
        ).onLast()
        card.performSemanticsAction(SemanticsActions.RequestFocus)
        // The extra keys go to the same focused node first, e.g. an arrow to move a dialog's
        // selection before the centre press.
        card.performKeyInput { before.forEach { pressKey(it) }; pressKey(Key.DirectionCenter) }
        compose.waitForIdle()
    }

    /**
     * Fails the test if the condition is still false after 15 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000, condition)

    @Test
    fun movieDetailsShowTheInfoAndSimilarTitlesPlayAndFavourite() {
        val movie = movie("Fuga na Serra")
        compose.setContent { MovieDetailsScreen(vm, movie) }
        // The details are loaded asynchronously after the first composition, so the texts below
        // are only checked once they have arrived.
        waitFor { vm.details.value?.id == movie.id }
        compose.onNodeWithText("Dois irmãos atravessam a serra perseguidos por contrabandistas.").assertExists()
        compose.onNodeWithText("Ana Prado, Lucas Reis").assertExists()
        compose.onNodeWithText("M. Duarte").assertExists()
        compose.onNodeWithText(vm.details.value!!.year).assertExists()
        // Formatted with the same default locale as the screen, so the decimal separator matches
        // whatever that locale uses.
        compose.onNodeWithText("%.1f".format(7.4)).assertExists()
        // similar titles: the same category first
        compose.onNodeWithText("Recomendados para você").assertExists()
        // The first other movie of the same category must appear among the recommendations.
        val sameCategory = vm.catalog.value.movies.first { it.id != movie.id && it.categoryId == movie.categoryId }
        compose.onNodeWithText(sameCategory.name).assertExists()
        // favourite from the details screen
        press("Minha lista")
        assertTrue(repository.isFavorite(movie))
        // The button's label flips once the movie is in the list, and pressing it again removes
        // it.
        press("Na minha lista")
        assertFalse(repository.isFavorite(movie))
        // play: nothing saved, so the player opens at once
        press("Assistir Agora")
        // Opening the player is asynchronous, so the screen is polled instead of checked at once.
        waitFor { vm.screen.value is VodPlayerDestination }
        val player = vm.screen.value as VodPlayerDestination
        assertEquals(movie.id, player.item.id)
        assertEquals(null, player.episode)
        // The movie's stream URL is built from the panel address, the "movie" path and the
        // account's user and password.
        assertTrue(player.item.streamUrl.orEmpty().startsWith("http://127.0.0.1:8089/movie/demo/demo/"))
    }

    @Test
    fun aSavedPositionOffersToContinueOrRestart() {
        val movie = movie("Fuga na Serra")
        // 60 000 of 600 000 ms is 10%, the figure the dialog shows.
        repository.preferences.savePlaybackState(movie.id, 60_000L, 600_000L)
        val shown = mutableStateOf(movie)
        compose.setContent { MovieDetailsScreen(vm, shown.value) }
        compose.onNodeWithText("Continuar assistindo?").assertExists()
        compose.onNodeWithText("Você parou em 10%.").assertExists()
        press("Continuar de onde parou")
        waitFor { vm.screen.value is VodPlayerDestination }
        // continuing keeps the saved position for the player
        assertEquals(60_000L, repository.preferences.playbackState(movie.id).positionMs)

        // restarting clears it
        vm.screen.value = app.screen.Screen.Movies
        val other = movie("Operação Maré Alta")
        repository.preferences.savePlaybackState(other.id, 120_000L, 600_000L)
        // Changing the state recomposes with the other movie, whose saved 120 000 ms brings the
        // dialog back.
        shown.value = other
        // the dialog moves its selection with the arrows: right from "Continuar" to "Reiniciar"
        press("Reiniciar", listOf(Key.DirectionRight))
        waitFor { (vm.screen.value as? VodPlayerDestination)?.item?.id == other.id }
        // Restarting clears the other movie's saved progress.
        assertFalse(repository.preferences.playbackState(other.id).hasProgress)
    }

    @Test
    fun seriesShowSeasonsAndEpisodesInOrderAndPickingOnePlaysIt() {
        val show = series("Hospital Central")
        compose.setContent { SeriesDetailContent(vm, show) }
        // Waits until these details belong to this show and loading has finished, so the season
        // list is complete.
        waitFor { vm.seriesDetails.value?.series?.id == show.id && !vm.loading.value }
        compose.onNodeWithText("Temporada 1").assertExists()
        compose.onNodeWithText("Hospital Central - S01E01 - Plantão").assertExists()
        val episodes = vm.seriesDetails.value!!.episodesBySeason
        // Seasons are keyed by number; season 1 holds three episodes in id order and season 2
        // episodes 1 to 4.
        assertEquals(listOf(1, 2), episodes.keys.sorted())
        assertEquals(listOf("201101", "201102", "201103"), episodes.getValue(1).map { it.id })
        assertEquals(listOf(1, 2, 3, 4), episodes.getValue(2).map { it.episode })
        // picking an episode plays it and remembers it
        press("Hospital Central - S01E02 - Emergência")
        // No polling here: after press() idles, the screen already holds the player with the
        // picked episode.
        val player = vm.screen.value as VodPlayerDestination
        assertEquals(show.id, player.item.id)
        assertEquals("201102", player.episode!!.id)
        assertEquals("201102", repository.preferences.lastEpisodeId(show.id))
        // auto-next: the player opens the next episode through openEpisode
        AstraEnginePrefs.setAutoNextEpisode(ApplicationProvider.getApplicationContext(), true)
        assertTrue(AstraEnginePrefs.autoNextEpisode)
        // episodes[2] of season 1 is its third episode, "201103", which becomes both the player's
        // episode and the remembered one.
        vm.openEpisode(show, episodes.getValue(1)[2])
        assertEquals("201103", (vm.screen.value as VodPlayerDestination).episode!!.id)
        assertEquals("201103", repository.preferences.lastEpisodeId(show.id))
    }

    @Test
    fun thePlayButtonStartsTheFirstEpisodeThenContinuesWithTheNextAcrossSeasons() = runBlocking {
        val show = series("Hospital Central")
        val prefs = repository.preferences
        // The details are loaded once and shared by every play() call below.
        val details = vm.loadSeriesDetails(show)!!
        suspend fun play(restart: Boolean = false, resume: Boolean = false): String {
            val error = mutableStateOf<String?>(null)
            // Runs the play-button logic directly with the given restart and resume flags; error
            // must stay null and the chosen episode is read from the player screen.
            seriesPlaybackCoroutine(details, vm, show, restart, null, resume, false, mutableStateOf(false), error, mutableStateOf(true))
            assertEquals(null, error.value)
            // Each call must also store the chosen episode as the show's last episode.
            return (vm.screen.value as VodPlayerDestination).episode!!.id.also { assertEquals(it, prefs.lastEpisodeId(show.id)) }
        }
        // nothing remembered: the first episode of the lowest season
        assertEquals("201101", play(resume = true))
        // the last episode of season 1 was watched to the end: the next one is season 2's first
        prefs.setLastEpisodeId(show.id, "201103")
        prefs.setWatched("201103", true)
        // 201103 ends season 1, so watching it to the end moves to 201201, season 2's first.
        assertEquals("201201", play(resume = true))
        // with progress saved it is continued instead
        prefs.setLastEpisodeId(show.id, "201202")
        prefs.setWatched("201202", true)
        prefs.savePlaybackState("201202", 30_000L, 600_000L)
        // Saved progress wins over the watched mark: 201202 is continued, not skipped.
        assertEquals("201202", play(resume = true))
        // the series' last episode has no next one: it is played again
        prefs.setLastEpisodeId(show.id, "201204")
        prefs.setWatched("201204", true)
        // 201204 has no next episode, so it is chosen again.
        assertEquals("201204", play(resume = true))
        // restart: the remembered episode from its start
        assertEquals("201204", play(restart = true))
        assertFalse(prefs.isWatched("201204"))
        // Restart also clears the watched mark and the saved progress of that episode.
        assertFalse(prefs.playbackState("201204").hasProgress)
    }

    @Test
    fun similarMoviesPreferTheCategoryThenTheGenreAndStopAtTwelve() {
        val movie = movie("Fuga na Serra")
        val out = ArrayList<MediaItemData>()
        val seen = HashSet<String>()
        // Appends matching movies to out and records their ids in seen, so the second call adds no
        // duplicates and never the movie itself.
        addSimilarMovies(out, vm, movie, seen) { it.categoryId == movie.categoryId }
        assertTrue(out.isNotEmpty() && out.all { it.categoryId == movie.categoryId && it.id != movie.id })
        val inCategory = out.size
        addSimilarMovies(out, vm, movie, seen) { true }
        // The list stops at 12: with 20 movies it holds 12, with 8 it holds the 7 others.
        assertEquals(minOf(12, vm.catalog.value.movies.size - 1), out.size)
        assertEquals(out.map { it.id }.distinct(), out.map { it.id })
        // What the second pass adds comes from other categories, unless the cap was already
        // reached.
        assertTrue(out.drop(inCategory).none { it.categoryId == movie.categoryId } || out.size == 12)
    }
}
