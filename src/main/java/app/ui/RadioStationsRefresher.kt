package app.ui

import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation

internal class RadioStationsRefresher(
    private val page: v0.x0_2,
    private val client: RadioBrowserClient,
    private val regionState: v0.z0_2<RadioScope>,
    private val genreState: v0.z0_2<RadioGenre>,
    private val searchState: v0.z0_2<String>,
    private val stationsState: v0.z0_2<List<RadioStation>>,
    private val loadingState: v0.z0_2<Boolean>
) {
    /**
     * Requests the page after the current one; any failure is treated as an empty result.
     */
    suspend fun refresh() {
        val nextPage = (page as v0.f1_2).g() + 1
        val loaded =
            runCatching {
                client.stations(
                    regionState.value,
                    genreState.value,
                    searchState.value,
                    nextPage
                )
            }.getOrDefault(emptyList<RadioStation>())

        // The page number advances only when stations arrived, so an empty or failed fetch asks
        // for the same page again next time.
        if (loaded.isNotEmpty()) {
            (page as v0.f1_2).h(nextPage)
            // Appends only stations that are not already listed.
            val existingIds = stationsState.value.mapTo(HashSet(), RadioStation::uuid)
            stationsState.value = stationsState.value + loaded.filterNot {
                it.uuid in existingIds
            }
        }
        // Cleared after success, empty result and failure alike.
        loadingState.value = false
    }
}
