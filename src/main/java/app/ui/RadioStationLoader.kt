/*
 * Loads radio stations for the current scope, genre and query into Compose state. It resets the
 * filter to 0 and clears the error first, then keeps the loading flag set for the length of the
 * request.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation

class RadioStationLoader(
    private val filterState: MutableIntState,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val client: RadioBrowserClient,
    private val scopeState: MutableState<RadioScope>,
    private val genreState: MutableState<RadioGenre>,
    private val queryState: MutableState<String?>,
    private val resultState: MutableState<List<RadioStation>>,
) {
    suspend fun load() {
        filterState.intValue = 0
        loadingState.value = true
        errorState.value = null
        // Exceptions from the client are caught here, so a failed request ends with loading
        // cleared instead of escaping load.
        val result = kotlin.runCatching {
            client.stations(
                scopeState.value,
                genreState.value,
                queryState.value.orEmpty(),
                0
            )
        }
        if (result.exceptionOrNull() != null) {
            errorState.value = "Não foi possível carregar as rádios agora."
        }
        // On failure the list becomes empty, so stale stations are not shown beside the error.
        resultState.value = result.getOrElse { emptyList() }
        loadingState.value = false
    }
}
