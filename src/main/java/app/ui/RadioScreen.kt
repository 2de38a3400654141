/*
 * Composes the Radio section and owns its state. RadioScreen remembers the player, the directory
 * client, the preferences and every list, filter and loading flag, then passes them all to
 * RadioListContent2, which fills the LazyColumn with the blocks defined below. Three effects drive
 * the data. The first loads the featured stations once. The second turns typed text into a query
 * after a pause. The third reloads the station list whenever the scope, genre or query changes.
 * Favourites live in RadioPreferences and are re-read whenever toggleFavoriteAndCount bumps the
 * view model's radioTick counter. The visualizer is drawn over the list while showVisualizer is
 * true.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.screen.HomeViewModel
import app.tv.ui.FocusCard
import app.tv.ui.RadioScreenLambda
import coil3.compose.AsyncImage
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation
import com.cyratra.tv.radio.RadioStationKt
import com.cyratra.tv.radio.rememberAstraRadioPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Secção Rádio: diretório (Brasil/Mundo, géneros, pesquisa por nome), destaques, favoritas, o leitor
// (AstraRadioPlayer) e o visualizador em ecrã cheio. Os blocos da lista são os de RadioListContent2.

/** Chave estável de uma estação nas listas: o uuid, ou nome e URL quando não há uuid. */
val RadioStation.stationKey: String
    get() = uuid.ifBlank { "$name|$streamUrl" }

/** Entrada da secção Rádio (Destination.RADIO). */
@Composable
internal fun RadioScreen(viewModel: HomeViewModel) {
    val context = LocalContext.current
    val player = rememberAstraRadioPlayer(context)
    // Created once and kept across recompositions, so every effect and item below shares one
    // directory client.
    val client = remember { RadioBrowserClient() }
    // Keyed on the context and built from the application context, so the preferences do not hold
    // on to the screen's context.
    val preferences = remember(context) { RadioPreferences(context.applicationContext) }
    // Tied to this composition; coroutines launched here by clicks, such as playRadioStation's
    // click count, are cancelled when the screen leaves.
    val stationScope = rememberCoroutineScope()
    val scopeState = remember { mutableStateOf(RadioScope.BRAZIL) }
    // The genre list must not be empty here, because first() throws on an empty list.
    val genreState = remember { mutableStateOf(RadioStationKt.getAstraRadioGenres().first()) }
    // Shown as the list's region label; the reload effect below overwrites it with the scope title
    // on each change.
    val region = remember { mutableStateOf(RadioScope.BRAZIL.title) }
    val searchText = remember { mutableStateOf("") }
    // Null means browse mode; only the search debounce effect writes it.
    val query = remember { mutableStateOf<String?>(null) }
    val searchResults = remember { mutableStateOf<List<RadioStation>>(emptyList()) }
    val featured = remember { mutableStateOf<List<RadioStation>>(emptyList()) }
    // Starts true, so the first frames show loading until the first station load finishes.
    val loading = remember { mutableStateOf(true) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val pageIndex = remember { mutableIntStateOf(0) }
    val loadingMore = remember { mutableStateOf(false) }
    val showVisualizer = remember { mutableStateOf(false) }
    // Cada troca de favorita soma 1; a lista de favoritas é relida a cada mudança.
    val favoritesVersion = viewModel.radioTick
    // Reading intValue here makes this composable recompose when the counter changes, and the
    // remember key then re-reads the favourites from preferences.
    val favorites = remember(favoritesVersion.intValue) { preferences.favorites() }

    LaunchedEffect(Unit) {
        // Runs once per entry into the screen; any failure leaves the featured row empty instead
        // of breaking the screen.
        featured.value = runCatching { client.featured() }.getOrDefault(emptyList())
    }
    // O texto digitado vira pesquisa após uma pausa curta; texto em branco volta à navegação.
    LaunchedEffect(searchText.value) {
        // Each keystroke restarts this effect and cancels the pending delay, so only a pause of
        // 600 ms commits. For example, typing "rock" quickly sets the query once, 600 ms after the
        // "k".
        delay(600)
        // Trimming means "  jazz " searches "jazz", while text made only of spaces becomes null
        // and returns to browsing.
        query.value = searchText.value.trim().takeIf { it.isNotEmpty() }
    }
    // A change to any of the three keys cancels the running load and starts a new one, so a slow
    // response for an old filter cannot finish after a newer one.
    LaunchedEffect(scopeState.value, genreState.value, query.value) {
        region.value = scopeState.value.title
        // The loader receives the page, loading, error and result states to fill. Its load() runs
        // inside this effect's coroutine, so it is cancelled together with the effect.
        RadioStationLoader(
            pageIndex, loading, errorState, client, scopeState, genreState, query, searchResults,
        ).load()
    }

    // Built again on every recomposition, so the list blocks always see the latest favourites and
    // states.
    val content = RadioListContent2(
        player, favorites, genreState, searchText, preferences, favoritesVersion, showVisualizer,
        featured, stationScope, client, region, scopeState, loading, query, searchResults,
        loadingMore, pageIndex,
    )
    // The Box stacks the error text over the list instead of taking space from it.
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
        // Any non-null error is shown at the bottom centre until the error state is cleared.
        errorState.value?.let { message ->
            Text(
                message,
                color = Color(0xFFFF8A80),
                fontSize = 13.sp,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
            )
        }
    }
    // Drawn after the Box, so it covers the whole list; its callback closes it by clearing the
    // flag.
    if (showVisualizer.value) {
        VisualizerScreen(player.currentStation, player.isPlaying, player.isBuffering) {
            showVisualizer.value = false
        }
    }
}

/** Toca a estação e conta o clique no diretório (sem esperar a resposta). */
fun playRadioStation(player: AstraRadioPlayer, scope: CoroutineScope, client: RadioBrowserClient, station: RadioStation) {
    // Playback starts first; the click count is launched separately, so its result or failure
    // never delays or stops playback.
    player.play(station)
    scope.launch { client.countClick(station.uuid) }
}

/** Troca a favorita e avisa as listas pelo contador. */
fun toggleFavoriteAndCount(preferences: RadioPreferences, favoritesVersion: MutableIntState, station: RadioStation) {
    preferences.toggleFavorite(station)
    // Bumping the counter is what refreshes the favourites list and every remembered isFavorite
    // that is keyed on it.
    favoritesVersion.intValue = favoritesVersion.intValue + 1
}

/** Logótipo da estação: o favicon, ou as iniciais sobre a cor de destaque. */
@Composable
fun StationLogo(station: RadioStation, modifier: Modifier = Modifier, selected: Boolean = false) {
    // Clipping before the background gives the fill rounded corners; the selected logo uses the
    // accent colour.
    Box(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) ThemeState.accentColor else Color(0xFF1B2331)),
        contentAlignment = Alignment.Center,
    ) {
        // The initials come from the first letter of up to two non-blank words. For example,
        // "Radio Clube FM" gives "RC", and a blank name gives an empty label.
        Text(
            station.name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }.uppercase(),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The favicon is drawn after the initials, so once it loads it covers them; a blank
        // favicon leaves only the initials.
        if (station.favicon.isNotBlank()) {
            AsyncImage(model = station.favicon, contentDescription = null, modifier = Modifier.fillMaxSize())
        }
    }
}

/** Linha de uma estação na lista de resultados: logo, nome, local, "AO VIVO" e o botão de favorita. */
@Composable
fun showRadioStation(
    station: RadioStation,
    isSelected: Boolean,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavorite: () -> Unit,
) {
    // O conteúdo da linha (logo, nome, "AO VIVO" e o botão de favorita) é o de RadioStationContent.
    // O botão de favorita fica dentro da linha: DIREITA entra nele, ESQUERDA volta à linha.
    val focusManager = LocalFocusManager.current
    // Preview handling runs before the card's own handling. Only key-down events count, and a key
    // is consumed only when moveFocus reports that focus actually moved.
    val keys = Modifier.onPreviewKeyEvent { e ->
        e.type == KeyEventType.KeyDown && when (e.key) {
            Key.DirectionRight -> focusManager.moveFocus(FocusDirection.Enter)
            Key.DirectionLeft -> focusManager.moveFocus(FocusDirection.Exit)
            else -> false
        }
    }
    // The arrow-key modifier wraps the card itself, so RIGHT enters the card's children, such as
    // the favourite button, and LEFT exits back to the card.
    FocusCard(onClick = onClick, modifier = keys.fillMaxWidth(), cornerRadius = 12, focusedScale = 1.01f, selected = isSelected) { focused ->
        RadioStationContent(isSelected, station, onFavorite, isFavorite).invoke(focused, currentComposer, 0)
    }
}

/** Cartão de uma estação nas filas horizontais (destaques, favoritas); toque longo troca a favorita. */
@Composable
fun showRadioStationRow(
    station: RadioStation,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavorite: () -> Unit,
) {
    // A fixed 180 dp width keeps every card in the horizontal rows the same size; a long press
    // toggles the favourite.
    FocusCard(onClick = onClick, modifier = Modifier.width(180.dp), cornerRadius = 14, onLongClick = onFavorite) { focused ->
        Column(
            Modifier
                .fillMaxWidth()
                .background(if (focused) ThemeState.accentColor.copy(alpha = 0.24f) else Color(0xFF121925))
                .padding(12.dp),
        ) {
            StationLogo(station, Modifier.size(56.dp))
            Spacer(Modifier.height(8.dp))
            Text(station.name, color = ThemeState.LIGHT_TEXT, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // For a favourite, the gold "★ Favorita" label replaces the station's subtitle.
            Text(
                if (isFavorite) "★ Favorita" else station.subtitle,
                color = if (isFavorite) Color(0xFFFFC83D) else ThemeState.MUTED_TEXT,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** Botão de texto das barras da rádio (chips e ações). */
@Composable
internal fun RadioChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Selection takes priority over focus in both the fill and the border, so a selected chip
    // keeps its stronger fill while focused.
    FocusCard(onClick = onClick, cornerRadius = 18, selected = selected) { focused ->
        Box(
            Modifier
                .background(
                    when {
                        selected -> ThemeState.accentColor.copy(alpha = 0.62f)
                        focused -> ThemeState.accentColor.copy(alpha = 0.3f)
                        else -> Color(0xFF1B2331).copy(alpha = 0.74f)
                    },
                )
                .border(1.dp, if (selected || focused) ThemeState.accentColor else Color.White.copy(alpha = 0.08f), RoundedCornerShape(18.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(label, color = Color.White, fontSize = 13.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        }
    }
}

/** Campo de pesquisa por nome e os géneros (searchFieldState guarda o género escolhido). */
@Composable
fun RadioSearchControls(searchFieldState: MutableState<*>, searchText: MutableState<String>) {
    // Callers must pass a state that holds a RadioGenre, because the cast is unchecked and a wrong
    // type fails only when the value is read.
    @Suppress("UNCHECKED_CAST")
    val genreState = searchFieldState as MutableState<RadioGenre>
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Rádios", color = ThemeState.LIGHT_TEXT, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
        OutlinedTextField(
            value = searchText.value,
            onValueChange = { searchText.value = it.take(70) },
            modifier = Modifier.fillMaxWidth(0.6f),
            singleLine = true,
            placeholder = { Text("Pesquisar rádio pelo nome") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { searchText.value = searchText.value.trim() }),
        )
        val genres = RadioStationKt.getAstraRadioGenres()
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Genres are keyed by title, so titles must be unique; LazyRow rejects duplicate keys.
            items(genres.size, key = { genres[it].title }) { RadioSelectionItem(genres, genreState, 1)(this, it) }
        }
    }
}

/** Cartão "Tocando agora": estado do leitor, tocar/pausar, parar, favorita e visualizador. */
@Composable
fun NowPlayingCard(
    station: RadioStation,
    player: AstraRadioPlayer,
    preferences: RadioPreferences,
    favoritesVersion: MutableIntState,
    nowPlayingInfo: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val showVisualizer = nowPlayingInfo as MutableState<Boolean>
    // Re-read when either the station or the favourites counter changes, so the chip below follows
    // toggles made anywhere.
    val isFavorite = remember(station.uuid, favoritesVersion.intValue) { preferences.isFavorite(station.uuid) }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeState.accentColor.copy(alpha = 0.16f))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            StationLogo(station, Modifier.size(64.dp), selected = true)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                // Buffering is checked first, so a station that is still connecting shows
                // "Conectando…" even if it is already marked as playing.
                Text(
                    when {
                        player.isBuffering -> "Conectando…"
                        player.isPlaying -> "Tocando agora"
                        else -> "Em pausa"
                    },
                    color = ThemeState.accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(station.name, color = ThemeState.LIGHT_TEXT, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(station.subtitle, color = ThemeState.MUTED_TEXT, fontSize = 12.sp, maxLines = 1)
                player.errorMessage?.let { Text(it, color = Color(0xFFFF8A80), fontSize = 12.sp) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            RadioChip(if (player.isPlaying) "Pausar" else "Tocar", false) { player.togglePlayPause() }
            RadioChip("Parar", false) { player.stop() }
            // The chip appears selected while the station is a favourite, and its label switches
            // to the removal action.
            RadioChip(if (isFavorite) "Remover das favoritas" else "Favoritar", isFavorite) {
                toggleFavoriteAndCount(preferences, favoritesVersion, station)
            }
            // Sets the shared flag; the visualizer overlay opens if this is the same state that
            // RadioScreen watches.
            RadioChip("Visualizador", false) { showVisualizer.value = true }
        }
    }
}

/** Fila "Em destaque". */
@Suppress("UNCHECKED_CAST")
@Composable
fun StationSection(
    stations: MutableState<List<RadioStation>>,
    player: AstraRadioPlayer,
    browserClient: RadioBrowserClient,
    preferences: RadioPreferences,
    favoritesVersion: MutableIntState,
    stationScope: CoroutineScope,
) {
    Column {
        // The featured row passes the stations state itself, so the row updates when the featured
        // load fills it.
        RadioSectionContent(player, browserClient, preferences, favoritesVersion, stations, stationScope)(null, currentComposer, 0)
    }
}

/** Fila "Favoritas". */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoritesSection(
    favorites: List<RadioStation>,
    player: AstraRadioPlayer,
    stationScope: CoroutineScope,
    browserClient: RadioBrowserClient,
    preferences: RadioPreferences,
    favoritesVersion: MutableIntState,
) {
    Column {
        // The favourites row passes the already-read list, which RadioScreen rebuilds whenever the
        // counter changes.
        RadioSectionContent(favorites, player, stationScope, browserClient, preferences, favoritesVersion)(null, currentComposer, 0)
    }
}

/** Âmbito da lista (Brasil / Mundo); regionPickerState guarda o RadioScope escolhido. */
@Composable
fun SearchResultsHeader(region: MutableState<String>, regionPickerState: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val scopeState = regionPickerState as MutableState<RadioScope>
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Scopes are laid out by index without a key, one selection item per RadioScope entry.
        items(RadioScope.entries.size) { RadioSelectionItem(RadioScope.entries, scopeState, 0)(this, it) }
    }
}

/** Uma estação da lista de resultados. */
@Composable
fun RadioStationItem(
    station: RadioStation,
    player: AstraRadioPlayer,
    preferences: RadioPreferences,
    stationScope: CoroutineScope,
    browserClient: RadioBrowserClient,
    favoritesVersion: MutableIntState,
) {
    // Keyed on the counter, like the cards above, so a toggle from any list updates this row's
    // star.
    val isFavorite = remember(station.uuid, favoritesVersion.intValue) { preferences.isFavorite(station.uuid) }
    showRadioStation(
        station,
        player.currentStation?.uuid == station.uuid,
        isFavorite,
        { playRadioStation(player, stationScope, browserClient, station) },
        { toggleFavoriteAndCount(preferences, favoritesVersion, station) },
    )
}

/** Rodapé dos resultados: carrega a página seguinte (pagingState indica o carregamento). */
@Composable
fun SearchResultsPanel(
    browserClient: RadioBrowserClient,
    pageIndex: MutableIntState,
    pagingState: MutableState<*>,
    region: MutableState<String>,
    regionPickerState: MutableState<*>,
    searchText: MutableState<String>,
    searchResults: MutableState<List<RadioStation>>,
    stationScope: CoroutineScope,
    genreState: MutableState<RadioGenre>? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val loadingMore = pagingState as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    val scopeState = regionPickerState as MutableState<RadioScope>
    // When no genre state is given, a local one starting at the first genre is remembered here.
    // That local state is separate from the genre chosen on the screen.
    val genre = genreState ?: remember { mutableStateOf(RadioStationKt.getAstraRadioGenres().first()) }
    // O botão é o RadioLazyItem do primeiro commit: carrega a página seguinte (RadioStationsRefresher).
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        // The footer button gets the paging, filter and result states so that loading the next
        // page can add to searchResults.
        RadioLazyItem(browserClient, pageIndex, loadingMore, scopeState, genre, searchText, searchResults, stationScope)(null)
    }
}
