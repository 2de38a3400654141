/*
 * Loads the next page of radio stations for the current region, genre and search text, and appends
 * the new ones to the shown list.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation

internal class RadioStationsRefresher(
    private val page: MutableIntState,
    private val client: RadioBrowserClient,
    private val regionState: MutableState<RadioScope>,
    private val genreState: MutableState<RadioGenre>,
    private val searchState: MutableState<String>,
    private val stationsState: MutableState<List<RadioStation>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun refresh() {
        val nextPage = page.intValue + 1
        // Any exception from the request becomes an empty list, so loadingState is cleared after a
        // failure as well.
        val loaded =
            runCatching {
                client.stations(
                    regionState.value,
                    genreState.value,
                    searchState.value,
                    nextPage
                )
            }.getOrDefault(emptyList<RadioStation>())

        if (loaded.isNotEmpty()) {
            // The page counter moves only on a non-empty result, so an empty or failed load asks
            // for the same page next time.
            page.intValue = nextPage
            // Appends only stations that are not already listed.
            val existingIds = stationsState.value.mapTo(HashSet(), RadioStation::uuid)
            // Example: with uuids a and b already listed and b and c loaded, only c is appended.
            // If every loaded station is a duplicate, the page still advances.
            stationsState.value = stationsState.value + loaded.filterNot {
                it.uuid in existingIds
            }
        }
        loadingState.value = false
    }
}
