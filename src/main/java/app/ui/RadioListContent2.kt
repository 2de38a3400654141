/*
 * Fills a LazyColumn with the radio screen: search controls, a now-playing card, featured and
 * favorite stations, a results header, and then exactly one results area. The MutableState
 * parameters are passed on to child composables, and this class reads only a few of them to decide
 * which items to add. All conditions are evaluated each time invoke runs. The results area picks,
 * in order, a spinner while loading, a message for a query with no results, a hint when there is
 * no query, or the result list with its heading and paging panel.
 */
package app.ui

import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import app.data.sports.ThemeState

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly as the content of a
 * lazy list.
 */
internal class RadioListContent2(
    private val player: AstraRadioPlayer,
    private val favorites: List<RadioStation>,
    private val searchFieldState: MutableState<*>,
    private val searchText: MutableState<String>,
    private val preferences: RadioPreferences,
    private val favoritesVersion: MutableIntState,
    private val nowPlayingInfo: MutableState<*>,
    private val featuredStations: MutableState<List<RadioStation>>,
    private val stationScope: CoroutineScope,
    private val browserClient: RadioBrowserClient,
    private val region: MutableState<String>,
    private val regionPickerState: MutableState<*>,
    private val loading: MutableState<Boolean>,
    private val query: MutableState<String?>,
    private val searchResults: MutableState<List<RadioStation>>,
    private val pagingState: MutableState<*>,
    private val pageIndex: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            RadioSearchControls(
                searchFieldState = searchFieldState,
                searchText = searchText,
            )
        }
        // Read while the list is built rather than inside the item, so the card appears or
        // disappears only when invoke runs again.
        val now = player.currentStation
        if (now != null) {
            lazyColumn.item {
                NowPlayingCard(
                    station = now,
                    player = player,
                    preferences = preferences,
                    favoritesVersion = favoritesVersion,
                    nowPlayingInfo = nowPlayingInfo,
                )
            }
        }
        // Only the emptiness check happens here. The section receives the state object itself and
        // reads its current value.
        if (featuredStations.value.isNotEmpty()) {
            lazyColumn.item {
                StationSection(
                    stations = featuredStations,
                    player = player,
                    browserClient = browserClient,
                    preferences = preferences,
                    favoritesVersion = favoritesVersion,
                    stationScope = stationScope,
                )
            }
        }
        // favorites is a plain list, so this check uses the snapshot given to the constructor.
        if (favorites.isNotEmpty()) lazyColumn.item {
            FavoritesSection(
                favorites = favorites,
                player = player,
                stationScope = stationScope,
                browserClient = browserClient,
                preferences = preferences,
                favoritesVersion = favoritesVersion,
            )
        }
        lazyColumn.item {
            SearchResultsHeader(
                region = region,
                regionPickerState = regionPickerState,
            )
        }
        when {
            // Loading wins over every other branch, so no results are listed while loading is
            // true.
            loading.value -> lazyColumn.item {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 96.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = ThemeState.selectedColor)
                }
            }
            // A non-null query with no results: a blank query shows a prompt to type, and
            // otherwise the query is echoed, so "jazz" gives the no-results message ending in
            // jazz.
            searchResults.value.isEmpty() && query.value != null -> lazyColumn.item {
                Text(
                    when {
                        query.value.isNullOrBlank() -> "Escreve aquilo que procuras."
                        else -> "Nenhum resultado encontrado para ${query.value}."
                    },
                    color = Color(4291939473L),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = null,
                    maxLines = 3,
                    textAlign = androidx.compose.ui.`text`.style.TextAlign.Center,
                )
            }
            // A null query with empty results shows a generic hint instead of the no-results text.
            searchResults.value.isEmpty() -> lazyColumn.item {
                Text(
                    "Tente um termo diferente mais curto ou escolha um país.",
                    color = Color(4293325255L),
                    fontSize = 14.sp,
                    fontFamily = null,
                    maxLines = 2,
                    textAlign = androidx.compose.ui.`text`.style.TextAlign.Center,
                )
            }
            else -> {
                // The heading uses the search text when it is non-blank, with its first character
                // title-cased, so "rock" gives Rádios para "Rock". Otherwise it names the current
                // region.
                lazyColumn.item {
                    Text(
                        text = searchText.value
                            .takeIf(String::isNotBlank)
                            ?.let { keyword -> "Rádios para \"${keyword.replaceFirstChar { it.titlecase() }}\"" }
                            ?: "Rádios em ${region.value}",
                        color = ThemeState.LIGHT_TEXT,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = null,
                        maxLines = 2,
                    )
                    // The gap is 16 dp under the region heading and 12 dp under a keyword heading.
                    Spacer(modifier = Modifier.height(if (searchText.value.isBlank()) 16.dp else 12.dp))
                }
                val stations = searchResults.value
                // stationKey is the item key, so two results with the same key make the lazy list
                // throw. Keys also keep each item's state tied to its station when results change.
                lazyColumn.items(stations, key = { it.stationKey }) { station ->
                    RadioStationItem(
                        station = station,
                        player = player,
                        preferences = preferences,
                        stationScope = stationScope,
                        browserClient = browserClient,
                        favoritesVersion = favoritesVersion,
                    )
                }
                // The panel sits after the last station item and receives the paging, region,
                // search and results state.
                lazyColumn.item {
                    SearchResultsPanel(
                        browserClient = browserClient,
                        pageIndex = pageIndex,
                        pagingState = pagingState,
                        region = region,
                        regionPickerState = regionPickerState,
                        searchText = searchText,
                        searchResults = searchResults,
                        stationScope = stationScope,
                        genreState = searchFieldState as MutableState<RadioGenre>,
                    )
                }
            }
        }
    }
}
