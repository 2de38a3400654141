package app.ui

import app.compose.state.ComposeIntState
import app.compose.state.MutableState
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope

class RadioStationLoader(
    private val filterState: ComposeIntState,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val client: RadioBrowserClient,
    private val scopeState: MutableState<RadioScope?>,
    private val genreState: MutableState<RadioGenre?>,
    private val queryState: MutableState<String?>,
    private val resultState: MutableState<List<Any?>>,
) {
    suspend fun load() {
        // The filter, loading flag and error are reset before the request so stale results do not
        // show while loading.
        filterState.setIntValue(0)
        loadingState.value = true
        errorState.value = null
        val result = kotlin.runCatching {
            client.stations(
                scopeState.value,
                genreState.value,
                queryState.value,
                0
            )
        }
        // A failure sets the message but still falls through, leaving an empty list.
        if (result.exceptionOrNull() != null) {
            errorState.value = "Não foi possível carregar as rádios agora."
        }
        resultState.value = result.getOrElse { emptyList<Any>() }
        // Loading is cleared on both success and failure because runCatching keeps the exception
        // from escaping.
        loadingState.value = false
    }
}
