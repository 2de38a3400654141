/*
 * Runs the code the radio screen calls, without composing the screen, against a
 * RadioBrowserClient. The loader and refresher share page, loading, error, filter and result
 * states the way the screen holds them. load replaces the results for the current scope, genre and
 * query, and refresh appends the next page. Row actions drive AstraRadioPlayer and
 * RadioPreferences, and the key handler steps a preset index over presetNames.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation
import com.cyratra.tv.radio.RadioStationKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Radio jobs through the code the radio screen calls, against the directory stand-in. */
@RunWith(RobolectricTestRunner::class)
class RadioScreenTest {
    @Test
    fun browseByScopeAndGenreThenSearchByNameAndPageOn() = runBlocking {
        val client = RadioBrowserClient()
        val scope = mutableStateOf(RadioScope.BRAZIL)
        val genre = mutableStateOf(RadioStationKt.getAstraRadioGenres().first())
        val query = mutableStateOf<String?>(null)
        val results = mutableStateOf<List<RadioStation>>(emptyList())
        // The page starts at 3 so the test can see that load resets it to 0.
        val page = mutableIntStateOf(3)
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        // The loader holds the states themselves, so each load call reads the scope, genre and
        // query as they stand at that moment.
        val loader = RadioStationLoader(page, loading, error, client, scope, genre, query, results)
        loader.load()
        // The Brazil scope must return only stations with country code BR.
        assertTrue(results.value.isNotEmpty() && results.value.all { it.countryCode == "BR" })
        assertEquals(0, page.intValue)
        assertFalse(loading.value)
        scope.value = RadioScope.WORLD
        genre.value = RadioStationKt.getAstraRadioGenres().first { it.apiTag == "sertanejo" }
        loader.load()
        assertTrue(results.value.isNotEmpty() && results.value.all { "sertanejo" in it.tags })
        genre.value = RadioStationKt.getAstraRadioGenres().first()
        query.value = "jovem pan"
        loader.load()
        // The name match is checked in lower case, so the query is case-insensitive on the station
        // side.
        assertTrue(results.value.isNotEmpty() && results.value.all { "jovem pan" in it.name.lowercase() })
        // "Carregar mais": the next page is appended without repeats
        query.value = null
        scope.value = RadioScope.BRAZIL
        loader.load()
        val first = results.value
        // Loading is set true to check that refresh clears it when it finishes.
        loading.value = true
        RadioStationsRefresher(page, client, scope, genre, mutableStateOf(""), results, loading).refresh()
        assertFalse(loading.value)
        // The first page must stay as a prefix and no uuid may repeat after the append.
        assertEquals(first, results.value.take(first.size))
        assertEquals(results.value.map { it.uuid }.distinct(), results.value.map { it.uuid })
        // the page moves on only when the next page brought stations
        assertEquals(if (results.value.size > first.size) 1 else 0, page.intValue)
    }

    @Test
    fun playStopAndFavouriteAStation() {
        val client = RadioBrowserClient()
        // The first station of page 0 for Brazil and the first genre.
        val station = runBlocking { client.stations(RadioScope.BRAZIL, RadioStationKt.getAstraRadioGenres().first(), "", 0) }.first()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val player = AstraRadioPlayer(context)
        try {
            // the row's click action
            RadioAction(station, player, CoroutineScope(Dispatchers.IO), client, 0).invoke()
            assertEquals(station, player.currentStation)
            assertEquals(station.uuid, player.player.currentMediaItem?.mediaId)
            assertEquals(station.streamUrl, player.player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.player.playWhenReady)
            // The player must have left STATE_IDLE and be set to play once the row's action has
            // run.
            assertTrue(player.player.playbackState != Player.STATE_IDLE)
            player.stop()
            assertEquals(null, player.currentStation)
            assertEquals(Player.STATE_IDLE, player.player.playbackState)
        } finally {
            // Released in finally, so the player is freed even when an assertion fails.
            player.release()
        }
        // the favourite button: the list and the counter the rows watch
        val prefs = RadioPreferences(context)
        val counter = mutableIntStateOf(0)
        // Each toggle bumps the counter so rows watching it recompose: the first call adds the
        // station, the second removes it.
        StationAction(station, prefs, counter, 0).invoke()
        assertEquals(listOf(station), prefs.favorites())
        assertEquals(1, counter.intValue)
        StationAction(station, prefs, counter, 1).invoke()
        assertTrue(prefs.favorites().isEmpty())
        assertEquals(2, counter.intValue)
    }

    @Test
    fun visualiserPresetsMoveWithDpadAndWrap() {
        val index = mutableIntStateOf(0)
        val changes = mutableIntStateOf(0)
        val overlay = mutableStateOf(true)
        val keys = DpadKeyHandler2(mutableStateOf(false), index, changes, overlay)
        fun up(code: Int) = keys(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)))
        // Left from index 0 wraps to the last preset and hides the overlay.
        assertTrue(up(KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(presetNames.size - 1, index.intValue)
        assertFalse(overlay.value)
        assertTrue(up(KeyEvent.KEYCODE_DPAD_RIGHT))
        // Right wraps to 0 and next goes on to 1; each of the three moves adds one change.
        assertTrue(up(KeyEvent.KEYCODE_MEDIA_NEXT))
        assertEquals(1, index.intValue)
        assertEquals(3, changes.intValue)
        // key-down and other keys are not taken
        assertFalse(keys(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))))
        assertFalse(up(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(1, index.intValue)
    }
}
