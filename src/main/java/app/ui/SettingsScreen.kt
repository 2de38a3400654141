/*
 * Draws a TV settings screen: a four-column grid of category tiles and, once a tile is chosen, a
 * panel of rows for that category. SettingsContent owns the chosen category index (-1 means the
 * grid), one FocusRequester per tile, and local mutable copies of many preferences, and hands all
 * of them to SettingsItems. SettingsItems branches on the index and writes each change to its
 * store (LunaPreferences, AstraEnginePrefs, ThemeState, FontPresets or BrowseState), and where a
 * local copy exists, to that copy as well, so the row redraws. The `when` branches in
 * SettingsItems are matched to settingsTiles by position, so the two must keep the same order.
 * Small helpers such as SwitchRow, SettingsButton, OptionDropdown and PillButton wrap FocusCard
 * with fixed sizes and theme text colors.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.RestartAlt
import androidx.compose.material.icons.outlined.SportsSoccer
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.DonationQrCode
import app.tv.ui.FocusCard
import app.tv.ui.FocusClickable
import app.tv.ui.FocusClickable.borderStyle as LocalFocusClickableEnabled
import app.components.ParentalPinDialog
import app.screen.HomeViewModel as BrowseState
import app.data.sports.ColorPreset
import app.data.sports.FontPreset
import app.data.sports.FontPresets
import app.data.sports.ThemePreset
import app.data.sports.ThemeState
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.player.AstraCrashLog
import com.cyratra.tv.player.AstraDiagnostics
import com.cyratra.tv.player.AstraMemEngine
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.AvSyncLogic
import com.cyratra.tv.player.BufferLogic
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.player.SoftAudioEngine
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Settings tiles shown on the settings screen. */
val settingsTiles = listOf(
    SettingsTileDef(Icons.Outlined.Tune, "Geral", "Início automático, retomada, histórico"),
    SettingsTileDef(Icons.Outlined.AutoAwesome, "Aparência e cores", "Tema Padrão, Nebula, destaque e relógio"),
    SettingsTileDef(Icons.Outlined.TextFields, "Visualização e fonte", "Tamanho das letras, família da fonte"),
    SettingsTileDef(Icons.Outlined.PlayCircle, "Player e motor", "Buffer anti-travamento, Auto-FPS, seek"),
    SettingsTileDef(Icons.Outlined.MusicNote, "Áudio e legendas", "Idiomas, FFmpeg, nivelamento, estilo CC"),
    SettingsTileDef(Icons.Outlined.LiveTv, "TV ao vivo e guia", "Timeshift, gravação .ts, Dual View / PiP"),
    SettingsTileDef(Icons.Outlined.CloudDownload, "Listas e fonte", "Gerenciar Xtream/M3U, atualizar catálogo"),
    SettingsTileDef(Icons.Outlined.Lock, "Controle parental", "PIN de 4 números, conteúdo adulto"),
    SettingsTileDef(Icons.Outlined.SportsSoccer, "Sports Hub", "Esportes, placares, mini-placar, ligas"),
    SettingsTileDef(Icons.Outlined.Dns, "Rede e failover", "User-Agent, servidores reserva, links mortos"),
    SettingsTileDef(Icons.Outlined.Storage, "Armazenamento", "Gravações locais e limpeza de cache"),
    SettingsTileDef(Icons.Outlined.Insights, "Diagnóstico", "RAM, codecs, FFmpeg, status e crashes"),
    SettingsTileDef(Icons.Outlined.SystemUpdate, "Verificar atualização", "Buscar nova versão pelo painel Astra4K"),
    SettingsTileDef(Icons.Outlined.Info, "Sobre o Astra4K", "Versão, código aberto GPL-3.0, créditos"),
    SettingsTileDef(Icons.Outlined.RestartAlt, "Restaurar tudo", "Voltar todos os ajustes ao padrão"),
    SettingsTileDef(Icons.Filled.Favorite, "Doação", "Apoie o Astra4K • livepix.gg/exampledev"),
)

/** Chip for one channel highlight color. */
@Composable
fun AccentColorChip(color: ColorPreset, selected: Boolean, onClick: () -> Unit) {
    // Text on a selected or focused chip switches to this contrast color: a fixed color under the
    // Nebula theme, white otherwise. An idle chip uses the theme's light text color.
    val contrastColor = if (ThemeState.isNebula) Color(0xFF0B1020) else Color.White
    FocusCard(
        onClick = onClick,
        modifier = Modifier.width(128.dp).height(54.dp),
        cornerRadius = 10.dp,
        focusedScale = 1.03f,
        glow = false,
        selected = selected,
    ) { focused ->
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An 18 dp circle filled with the preset's own color, so the chip shows the accent
            // color next to its name.
            Box(Modifier.size(18.dp).clip(CircleShape).background(color.color))
            Text(
                color.name,
                color = if (selected || focused) contrastColor else ThemeState.lightTextColor,
                fontSize = 10.sp,
                maxLines = 1,
            )
        }
    }
}

/** Font scale selector. */
@Composable
fun FontScaleSelector(current: Float, onSelect: (Float) -> Unit) {
    // The contrast color is picked the same way as in AccentColorChip. It is used only while a
    // card is selected or focused.
    val contrastColor = if (ThemeState.isNebula) Color(0xFF0B1020) else Color.White
    // Four fixed scale factors, each paired with its label. Only the float is passed to onSelect;
    // the label is for display only.
    val options = listOf(
        0.9f to "Pequena",
        1.0f to "Padrão",
        1.15f to "Grande",
        1.3f to "Muito grande",
    )
    // The cards are laid out in a plain Row, not a lazy list, so all four are always composed.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            val value = option.first
            val label = option.second
            // Floats are compared with a 0.02 tolerance instead of equality. A stored 1.149 still
            // marks "Grande" (1.15) as selected, but a stored 1.2 is 0.05 from 1.15 and 0.1 from
            // 1.3, so no card is shown as selected.
            val selected = Math.abs(current - value) < 0.02f
            // Tapping only reports the value through onSelect. Saving it and updating `current` is
            // left to the caller.
            FocusCard(
                onClick = { onSelect(value) },
                modifier = Modifier.width(140.dp).height(44.dp),
                cornerRadius = 999.dp,
                glow = false,
                selected = selected,
            ) { focused ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        label,
                        color = if (selected || focused) contrastColor else ThemeState.lightTextColor,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}

/** Horizontal row of selectable options. */
@Composable
fun OptionDropdown(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // The theme flag is read once per composition and then used by every item in the row.
    val nebula = ThemeState.isNebula
    // Selection is by position. A selectedIndex outside the list, such as -1, highlights nothing,
    // which is why several callers coerce a missing index to 0 first.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(options) { index, label ->
            val selected = index == selectedIndex
            FocusCard(
                onClick = { onSelect(index) },
                modifier = Modifier.height(40.dp),
                cornerRadius = 999.dp,
                glow = false,
                selected = selected,
            ) { focused ->
                Box(Modifier.padding(horizontal = 14.dp), contentAlignment = Alignment.Center) {
                    // Text switches to the fixed contrast color only under Nebula. In the default
                    // theme, a selected or focused label keeps the light text color, unlike the
                    // other chips in this screen.
                    Text(
                        label,
                        color = if ((selected || focused) && nebula) Color(0xFF0B1020) else ThemeState.lightTextColor,
                        fontSize = 10.sp,
                    )
                }
            }
        }
    }
}

/** Card for one font family option. */
@Composable
fun FontOptionCard(font: FontPreset, selected: Boolean, onClick: () -> Unit) {
    // The content lambda ignores the focused flag, so focus changes only what FocusCard draws
    // itself. The text color depends only on `selected`.
    FocusCard(
        onClick = onClick,
        modifier = Modifier.width(116.dp).height(52.dp),
        cornerRadius = 10.dp,
        focusedScale = 1.03f,
        glow = false,
        selected = selected,
    ) {
        // The font name is drawn in the regular UI font, not in the family it names.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                font.name,
                color = if (selected) ThemeState.accentColor else ThemeState.lightTextColor,
                fontSize = 11.sp,
            )
        }
    }
}

/** Button row with icon, title and subtitle. */
@Composable
fun SettingsButton(icon: String, title: String, subtitle: String, onClick: () -> Unit) {
    // A full-width, 48 dp high row. The small focusedScale keeps a card that spans the whole panel
    // from growing much when it takes focus.
    FocusCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        cornerRadius = 10.dp,
        focusedScale = 1.008f,
        glow = false,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a plain string drawn as text, so any glyph or short label such as "PIN"
            // works.
            Text(icon, color = ThemeState.accentColor, fontSize = 14.sp)
            // weight(1f) gives the text column all the width left after the icon. Title and
            // subtitle are each cut to one line.
            Column(Modifier.weight(1f)) {
                Text(title, color = ThemeState.lightTextColor, fontSize = 12.sp, maxLines = 1)
                Text(subtitle, color = ThemeState.mutedTextColor, fontSize = 10.sp, maxLines = 1)
            }
        }
    }
}

/** Round back button shown above a category. */
@Composable
fun BackButton(modifier: Modifier, onClick: () -> Unit) {
    // The contrast color is used only for the arrow while the button is focused.
    val contrastColor = if (ThemeState.isNebula) Color(0xFF0B1020) else Color.White
    // The caller passes in a modifier that carries a focusRequester; SettingsContent uses it to
    // move focus here when a category opens. A corner radius of 21 dp on a 42 dp square gives a
    // round button.
    FocusCard(
        onClick = onClick,
        modifier = modifier.size(42.dp),
        cornerRadius = 21.dp,
        focusedScale = 1.08f,
        glow = false,
    ) { focused ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("←", color = if (focused) contrastColor else ThemeState.lightTextColor, fontSize = 18.sp)
        }
    }
}

/** Tile of one settings category in the grid. */
@Composable
fun SettingsTile(tile: SettingsTileDef, index: Int, count: Int, modifier: Modifier, onClick: () -> Unit) {
    // `lastIndex` is the position of the final tile in the list, which gets its own fixed colors
    // instead of a computed hue.
    val lastIndex = count - 1
    // With 16 tiles, lastIndex is 15. The hue is index·340/15 + 14, so tile 0 gets 14°, tile 7
    // gets 7·340/15 + 14 ≈ 172.7°, and tile 14 gets ≈ 331.3°. The largest hue stays below 354°, so
    // the modulo never wraps here. The guard against lastIndex < 1 avoids a division by zero when
    // count is 1 or 0.
    val (accent, dark, light) = if (index == lastIndex) {
        Triple(Color(0xFF9E335C), Color(0xFF561834), Color(0xFFFFC1D9))
    } else {
        // Spreads the hues of the other tiles evenly over the color wheel.
        val hue = (index * 340.0f / (if (lastIndex >= 1) lastIndex else 1) + 14.0f) % 360.0f
        // Each tile gets three colors of the same hue: an accent for the gradient start, a darker
        // shade for the gradient end, and a tint for the icon and subtitle. At lightness 1.0 the
        // HSL tint is white for every hue.
        Triple(
            Color.hsl(hue, 0.56f, 0.44f),
            Color.hsl(hue, 0.65f, 0.22f),
            Color.hsl(hue, 0.35f, 1.0f),
        )
    }
    // One radius is used for the FocusCard and for the gradient shape, so the background fill
    // follows the card's corners.
    val cornerRadius = 14.dp
    val shape = RoundedCornerShape(cornerRadius)
    FocusCard(
        onClick = onClick,
        modifier = modifier.height(78.dp),
        cornerRadius = cornerRadius,
        focusedScale = 1.04f,
        borderWidth = 2.dp,
        glow = false,
    ) {
        // The horizontal gradient runs from the accent to the dark color. The title is always
        // white, whatever the theme.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(accent, dark)), shape)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative (null content description); the title text next to it carries
            // the meaning.
            Icon(tile.icon, contentDescription = null, tint = light, modifier = Modifier.size(28.dp))
            Column {
                // The title is bold, white and cut to one line.
                Text(tile.title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                // The subtitle shares the icon tint and is also cut to one line.
                Text(tile.subtitle, color = light, fontSize = 10.sp, maxLines = 1)
            }
        }
    }
}

/** Section title. */
@Composable
fun SectionTitle(text: String) {
    // A bold heading in the theme accent color, used above each group of rows.
    Text(text, color = ThemeState.accentColor, fontSize = 11.5.sp, fontWeight = FontWeight.Bold)
}

/** Settings screen content. */
@Composable
internal fun SettingsContent(state: BrowseState, updateManager: AppUpdateManager) {
    // The Android Context is passed down to every AstraEnginePrefs setter and to the recording
    // list.
    val context = LocalContext.current
    // LunaPreferences from the repository is the store for the switches that keep a local copy
    // here.
    val preferences = state.repository.preferences
    // A coroutine scope tied to this composable. The update check launched from SettingsItems runs
    // in it and is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // -1 shows the tile grid; any other value is an index into settingsTiles and into the `when`
    // in SettingsItems.
    val selectedCategory = remember { mutableIntStateOf(-1) }
    // Holds the tile that was last opened, so focus can return to that tile when the user goes
    // back to the grid.
    val lastFocusedTile = remember { mutableIntStateOf(0) }
    // One FocusRequester per tile, created once. Index i here belongs to settingsTiles[i] and is
    // attached to that tile in the grid.
    val tileFocusRequesters = remember { List(settingsTiles.size) { FocusRequester() } }
    // Attached to the back button, so opening a category moves focus into the content.
    val contentFocusRequester = remember { FocusRequester() }
    // These copies are read from preferences only on first composition. Each toggle writes both
    // the store and the copy, so the row redraws without reading the store again.
    val autoPlay = remember { mutableStateOf(preferences.autoPlay()) }
    val autoResume = remember { mutableStateOf(preferences.autoResumeLastPlayed()) }
    val livePreview = remember { mutableStateOf(preferences.livePreviewAutoPlay()) }
    val autoSubtitles = remember { mutableStateOf(preferences.autoSubtitles()) }
    val hideAdult = remember { mutableStateOf(preferences.hideAdultContent()) }
    // The clock flag comes from BrowseState's showClock value, not from LunaPreferences.
    val showClock = remember { mutableStateOf(state.showClock.value) }
    // While true, the PIN dialog is drawn over the screen, back handling here is disabled, and
    // LocalFocusClickableEnabled is given false.
    val showPinDialog = remember { mutableStateOf(false) }
    // The font scale and font id copies drive the selected state of the cards in the
    // "Visualização" category.
    val fontScale = remember { mutableStateOf(preferences.uiFontScale()) }
    val fontId = remember { mutableStateOf(preferences.uiFontId()) }
    // An unknown stored theme id falls back to the first theme. first() throws if
    // ThemeState.THEME_PRESETS is empty.
    val themeId = remember {
        // Only the id is kept. The fallback makes sure some theme card always appears selected.
        mutableStateOf(
            (ThemeState.THEME_PRESETS.firstOrNull { it.id == preferences.themeId() } ?: ThemeState.THEME_PRESETS.first()).id
        )
    }
    // The id of the chosen highlight color, compared against each color preset's id.
    val selectionColorId = remember { mutableStateOf(preferences.selectionColorId()) }
    // One-shot feedback flags. Each stays true as long as SettingsContent stays composed, so the
    // button keeps its "done" subtitle until the screen is left.
    val historyCleared = remember { mutableStateOf(false) }
    val cacheCleared = remember { mutableStateOf(false) }
    val defaultsRestored = remember { mutableStateOf(false) }
    // A counter used only as the `remember` key below. Changing it makes the recording list load
    // again.
    val recordingsVersion = remember { mutableIntStateOf(0) }
    // Text-field buffers seeded from AstraEnginePrefs. Typing changes only these copies; the
    // values are written back only through the "Salvar" and "Aplicar" buttons.
    val userAgent = remember { mutableStateOf(AstraEnginePrefs.customUserAgent) }
    val backupServers = remember { mutableStateOf(AstraEnginePrefs.backupServersRaw) }
    // Read again on every recomposition and not remembered, so the source label and the
    // backup-server call see the current config.
    val config = preferences.sourceConfig()
    // The list is loaded from storage during composition and cached until recordingsVersion
    // changes.
    val recordings = remember(recordingsVersion.intValue) { AstraRecorder.listRecordings(context) }

    // TV remote back inside a category returns to the tile grid.
    BackHandler(enabled = selectedCategory.intValue >= 0 && !showPinDialog.value) {
        // Returns to the grid. The LaunchedEffect below then moves focus back to the tile that was
        // opened.
        selectedCategory.intValue = -1
    }

    // Restarts on every change of the category, including first composition with -1, when it
    // focuses tile 0. Opening a category saves its index and focuses the back button; closing one
    // focuses the saved tile.
    LaunchedEffect(selectedCategory.intValue) {
        val category = selectedCategory.intValue
        if (category >= 0) {
            lastFocusedTile.intValue = category
            // requestFocus throws when its requester is not yet attached to a composed node.
            // runCatching turns that case into a no-op instead of a crash.
            runCatching { contentFocusRequester.requestFocus() }
        } else {
            // The saved tile may not be composed yet, for example when it lies outside the lazy
            // grid's visible area, so this call is guarded too.
            runCatching { tileFocusRequesters[lastFocusedTile.intValue].requestFocus() }
        }
    }

    // The Box stacks its children, so the PIN dialog, drawn after the content, appears on top of
    // it.
    Box(Modifier.fillMaxSize()) {
        // Provides false to LocalFocusClickableEnabled while the PIN dialog is open and true
        // otherwise, for everything drawn in the grid or panel below.
        CompositionLocalProvider(LocalFocusClickableEnabled provides !showPinDialog.value) {
            // The grid and the category panel are never shown together. Switching between them is
            // driven entirely by selectedCategory.
            if (selectedCategory.intValue < 0) {
                // A fixed four columns, so the 16 tiles fill four rows.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Tiles are built by index, so the click can store the same index that
                    // SettingsItems and the focus list use.
                    items(settingsTiles.size) { index ->
                        SettingsTile(
                            tile = settingsTiles[index],
                            index = index,
                            count = settingsTiles.size,
                            modifier = Modifier.focusRequester(tileFocusRequesters[index]),
                            onClick = { selectedCategory.intValue = index },
                        )
                    }
                }
            } else {
                // The index must be valid for settingsTiles. Only the grid click sets a value
                // other than -1, and it always uses a grid index.
                val tile = settingsTiles[selectedCategory.intValue]
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Carries contentFocusRequester, so this button is the first thing focused
                        // when a category opens.
                        BackButton(Modifier.focusRequester(contentFocusRequester)) {
                            selectedCategory.intValue = -1
                        }
                        Text(tile.title, color = ThemeState.lightTextColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                    // The whole panel is one LazyColumn item, so every row of the category is
                    // composed at once and scrolls as a single block.
                    LazyColumn(Modifier.fillMaxSize()) {
                        item {
                            // Passes the MutableState holders themselves rather than their values,
                            // so SettingsItems can both read and write the screen's state.
                            SettingsItems(
                                preferences = preferences,
                                context = context,
                                state = state,
                                config = config,
                                recordings = recordings,
                                manager = updateManager,
                                scope = scope,
                                selectedCategory = selectedCategory,
                                autoResume = autoResume,
                                autoPlay = autoPlay,
                                livePreview = livePreview,
                                historyCleared = historyCleared,
                                showClock = showClock,
                                themeId = themeId,
                                selectionColorId = selectionColorId,
                                fontScale = fontScale,
                                fontId = fontId,
                                autoSubtitles = autoSubtitles,
                                hideAdult = hideAdult,
                                showPinDialog = showPinDialog,
                                userAgent = userAgent,
                                backupServers = backupServers,
                                cacheCleared = cacheCleared,
                                defaultsRestored = defaultsRestored,
                            )
                        }
                    }
                }
            }
        }
        // The arguments are positional: whether a PIN exists, the verify function, a callback that
        // saves the new PIN and closes the dialog, and a callback that only closes it. Their order
        // must match ParentalPinDialog's parameters.
        if (showPinDialog.value) {
            ParentalPinDialog(
                preferences.hasParentalPin(),
                preferences::verifyParentalPin,
                { pin: String ->
                    preferences.setParentalPin(pin)
                    // The dialog closes only after setParentalPin returns.
                    showPinDialog.value = false
                },
                { showPinDialog.value = false },
            )
        }
    }
}

/** Settings rows of the selected category. */
@Composable
internal fun SettingsItems(
    preferences: LunaPreferences,
    context: Context,
    state: BrowseState,
    config: SourceConfig,
    recordings: List<AstraRecorder.RecFile>,
    manager: AppUpdateManager,
    scope: CoroutineScope,
    selectedCategory: MutableIntState,
    autoResume: MutableState<Boolean>,
    autoPlay: MutableState<Boolean>,
    livePreview: MutableState<Boolean>,
    historyCleared: MutableState<Boolean>,
    showClock: MutableState<Boolean>,
    themeId: MutableState<String>,
    selectionColorId: MutableState<String>,
    fontScale: MutableState<Float>,
    fontId: MutableState<String>,
    autoSubtitles: MutableState<Boolean>,
    hideAdult: MutableState<Boolean>,
    showPinDialog: MutableState<Boolean>,
    userAgent: MutableState<String>,
    backupServers: MutableState<String>,
    cacheCleared: MutableState<Boolean>,
    defaultsRestored: MutableState<Boolean>,
) {
    // A translucent panel with a thin border, shared by every category.
    val panelShape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(panelShape)
            .background(Color(0x12FFFFFF))
            .border(1.dp, Color(0x24FFFFFF), panelShape)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Branches 0 to 15 follow the order of settingsTiles. Any other value draws an empty
        // panel.
        when (selectedCategory.intValue) {
            // ---- GERAL ------------------------------------------------------------------------
            0 -> {
                // Startup and playback switches kept in LunaPreferences, each with a local copy.
                SectionTitle("INICIALIZAÇÃO E REPRODUÇÃO")
                // Toggle pattern used throughout: compute the inverted value, save it to the
                // store, then set the local copy so `checked` redraws.
                SwitchRow("↺", "Abrir direto no último canal ou vídeo ao iniciar", autoResume.value) {
                    val enabled = !autoResume.value
                    preferences.setAutoResumeLastPlayed(enabled)
                    autoResume.value = enabled
                }
                SwitchRow("▷", "Reprodução automática de filmes e episódios", autoPlay.value) {
                    val enabled = !autoPlay.value
                    preferences.setAutoPlay(enabled)
                    autoPlay.value = enabled
                }
                SwitchRow("◉", "Prévia automática na lista de TV ao vivo", livePreview.value) {
                    val enabled = !livePreview.value
                    preferences.setLivePreviewAutoPlay(enabled)
                    livePreview.value = enabled
                }
                // No local copy here. The checked value is read straight from AstraEnginePrefs and
                // flipped by its setter, which takes the Context.
                SwitchRow("⏭", "Iniciar próximo episódio automaticamente (contagem regressiva)", AstraEnginePrefs.autoNextEpisode) {
                    AstraEnginePrefs.setAutoNextEpisode(context, !AstraEnginePrefs.autoNextEpisode)
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("HISTÓRICO")
                val historyLabel = if (historyCleared.value) "Histórico apagado" else "Apagar recentes e progresso local"
                // Clears history through BrowseState, then sets the flag so the subtitle reads
                // "Histórico apagado".
                SettingsButton("⌫", "Limpar Histórico", historyLabel) {
                    state.clearHistory()
                    historyCleared.value = true
                }
            }
            // ---- APARÊNCIA ---------------------------------------------------------------------
            1 -> {
                SectionTitle("INTERFACE")
                // The clock is saved through BrowseState's setShowClock rather than
                // LunaPreferences, and the local copy follows.
                SwitchRow("◷", "Manter relógio no canto superior direito do catálogo e player", showClock.value) {
                    val enabled = !showClock.value
                    state.setShowClock(enabled)
                    showClock.value = enabled
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("TEMA DO ASTRA4K")
                Text(
                    "Escolha entre o Astra • Padrão ou o tema Nebula (fundo obsidian com borda animada dourada e prata).",
                    color = ThemeState.mutedTextColor,
                    fontSize = 9.5.sp,
                )
                // The theme cards use a fixed 90 dp height so the horizontal list has a height to
                // lay out in.
                LazyRow(modifier = Modifier.height(90.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(ThemeState.THEME_PRESETS) { theme ->
                        ThemeCard(theme, theme.id == themeId.value) {
                            preferences.setThemeId(theme.id)
                            themeId.value = theme.id
                            ThemeState.selectTheme(theme.id)
                        }
                    }
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("COR DE DESTAQUE DOS CANAIS")
                LazyRow(modifier = Modifier.height(58.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(ThemeState.COLOR_PRESETS) { color ->
                        AccentColorChip(color, color.id == selectionColorId.value) {
                            preferences.setSelectionColorId(color.id)
                            selectionColorId.value = color.id
                            ThemeState.selectColor(color.id)
                        }
                    }
                }
            }
            // ---- VISUALIZAÇÃO ------------------------------------------------------------------
            2 -> {
                SectionTitle("TAMANHO DAS LETRAS")
                // The scale is saved through BrowseState's setUiFontScale, not LunaPreferences,
                // and then mirrored locally.
                FontScaleSelector(current = fontScale.value) { scale ->
                    state.setUiFontScale(scale)
                    fontScale.value = scale
                }
                Spacer(Modifier.height(8.dp))
                SectionTitle("FAMÍLIA DA FONTE")
                Text(
                    "Roboto é a fonte padrão nativa. As demais são baixadas sob demanda com fallback automático.",
                    color = ThemeState.mutedTextColor,
                    fontSize = 9.5.sp,
                )
                // Font cards are listed from FontPresets.PRESETS; each one is compared by id
                // against the local fontId.
                LazyRow(modifier = Modifier.height(60.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(FontPresets.PRESETS) { font ->
                        FontOptionCard(font, font.id == fontId.value) {
                            preferences.setUiFontId(font.id)
                            fontId.value = font.id
                            FontPresets.selectFont(font.id)
                        }
                    }
                }
            }
            // ---- PLAYER ------------------------------------------------------------------------
            3 -> {
                // `prefs` is only a short alias for the AstraEnginePrefs object.
                val prefs = AstraEnginePrefs
                // The effective level is shifted by one and clamped to 1..lastIndex, so entry 0 of
                // BUFFER_MODE_NAMES is never shown as the effective profile. Results 0, 7 and -5
                // become indexes 1, lastIndex (when lastIndex < 8) and 1. coerceIn throws if the
                // list has fewer than two names.
                val level = (BufferLogic.level(prefs.bufferMode, prefs.bufferLearned) + 1)
                    .coerceIn(1, prefs.BUFFER_MODE_NAMES.lastIndex)
                SectionTitle("MOTOR DE STREAMING & BUFFER ANTI-TRAVAMENTO")
                Text(
                    "O modo Automático aprende com sua rede e escala o buffer se detectar travamentos. Perfil efetivo atual: " +
                        prefs.BUFFER_MODE_NAMES[level] + ".",
                    color = ThemeState.mutedTextColor,
                    fontSize = 9.5.sp,
                )
                // Selection here is the stored mode index itself, while the text above shows the
                // derived effective level.
                OptionDropdown(options = prefs.BUFFER_MODE_NAMES, selectedIndex = prefs.bufferMode) {
                    AstraEnginePrefs.setBufferMode(context, it)
                }
                // Each switch in this group reads its flag from AstraEnginePrefs and flips it
                // through the matching setter.
                SwitchRow("↻", "Troca automática de formato/fonte em falhas (.ts ↔ .m3u8)", prefs.autoSourceFallback) {
                    AstraEnginePrefs.setAutoSourceFallback(context, !AstraEnginePrefs.autoSourceFallback)
                }
                SwitchRow("🎞", "Auto-FPS (sincronizar taxa de atualização da TV com o vídeo)", prefs.autoFps) {
                    AstraEnginePrefs.setAutoFps(context, !AstraEnginePrefs.autoFps)
                }
                SwitchRow("⚡", "Tunneled Playback (modo experimental em TVs compatíveis)", prefs.tunneledPlayback) {
                    AstraEnginePrefs.setTunneledPlayback(context, !AstraEnginePrefs.tunneledPlayback)
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("CONTROLES DO PLAYER")
                Text("Passo de avanço / retrocesso:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // Labels add "s" to each value. A stored step that is not in SEEK_STEP_OPTIONS
                // gives -1 from indexOf, which is coerced to 0, so the first option appears
                // selected.
                OptionDropdown(
                    options = prefs.SEEK_STEP_OPTIONS.map { "${it}s" },
                    selectedIndex = prefs.SEEK_STEP_OPTIONS.indexOf(prefs.seekStepSec).coerceAtLeast(0),
                ) {
                    // The chosen value, not the index, is saved.
                    AstraEnginePrefs.setSeekStepSec(context, AstraEnginePrefs.SEEK_STEP_OPTIONS[it])
                }
                Text("Proporção padrão de tela:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // Aspect mode is stored as an index into ASPECT_MODE_NAMES.
                OptionDropdown(options = prefs.ASPECT_MODE_NAMES, selectedIndex = prefs.defaultAspectMode) {
                    AstraEnginePrefs.setDefaultAspectMode(context, it)
                }
                Text("Tempo para ocultar controles:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // Same value-list pattern as the seek step: labels get "s", an unknown stored
                // value highlights the first option, and the value is saved.
                OptionDropdown(
                    options = prefs.CONTROLS_HIDE_OPTIONS.map { "${it}s" },
                    selectedIndex = prefs.CONTROLS_HIDE_OPTIONS.indexOf(prefs.controlsHideSec).coerceAtLeast(0),
                ) {
                    AstraEnginePrefs.setControlsHideSec(context, AstraEnginePrefs.CONTROLS_HIDE_OPTIONS[it])
                }
                SwitchRow("ℹ", "Exibir informações técnicas do stream (resolução/codec) ao abrir", prefs.showStreamInfo) {
                    AstraEnginePrefs.setShowStreamInfo(context, !AstraEnginePrefs.showStreamInfo)
                }
                SwitchRow("⏱", "Exibir horário estimado de término (Termina às HH:mm)", prefs.showEndTime) {
                    AstraEnginePrefs.setShowEndTime(context, !AstraEnginePrefs.showEndTime)
                }
                // When off, the up arrow goes to the previous channel instead of the next one.
                SwitchRow("▲", "Seta para CIMA vai para o próximo canal (desligado = canal anterior)", prefs.upIsNextChannel) {
                    AstraEnginePrefs.setUpIsNextChannel(context, !AstraEnginePrefs.upIsNextChannel)
                }
                SwitchRow("🧠", "Memorizar idioma de áudio e legenda por filme / série / canal", prefs.rememberTracksPerTitle) {
                    AstraEnginePrefs.setRememberTracksPerTitle(context, !AstraEnginePrefs.rememberTracksPerTitle)
                }
            }
            // ---- ÁUDIO E LEGENDAS ---------------------------------------------------------------
            4 -> {
                SectionTitle("IDIOMA DE ÁUDIO E DECODIFICADOR FFMPEG")
                // FFmpeg availability is checked again on each composition of this category.
                val ffmpeg = if (SoftAudioEngine.isFfmpegAvailable(context)) "Ativo (disponível neste aparelho)" else "Usando decodificador do sistema"
                Text("Decodificador FFmpeg (AC3/E-AC3/DTS): " + ffmpeg, color = ThemeState.accentColor, fontSize = 10.sp)
                Text("Idioma de áudio preferido:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // AUDIO_LANG_OPTIONS holds pairs: the second element is shown and the first is
                // stored. A stored language missing from the list highlights the first option.
                OptionDropdown(
                    options = AstraEnginePrefs.AUDIO_LANG_OPTIONS.map { it.second },
                    selectedIndex = AstraEnginePrefs.AUDIO_LANG_OPTIONS
                        .indexOfFirst { it.first == AstraEnginePrefs.preferredAudioLang }
                        .coerceAtLeast(0),
                ) {
                    AstraEnginePrefs.setPreferredAudioLang(context, AstraEnginePrefs.AUDIO_LANG_OPTIONS[it].first)
                }
                Text("Idioma secundário (fallback):", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // The secondary language uses the same list and the same lookup, against
                // preferredAudioLang2.
                OptionDropdown(
                    options = AstraEnginePrefs.AUDIO_LANG_OPTIONS.map { it.second },
                    selectedIndex = AstraEnginePrefs.AUDIO_LANG_OPTIONS
                        .indexOfFirst { it.first == AstraEnginePrefs.preferredAudioLang2 }
                        .coerceAtLeast(0),
                ) {
                    AstraEnginePrefs.setPreferredAudioLang2(context, AstraEnginePrefs.AUDIO_LANG_OPTIONS[it].first)
                }
                Text(
                    "Nivelamento de volume (DSP — evita explosões altas e falas baixas):",
                    color = ThemeState.mutedTextColor,
                    fontSize = 10.sp,
                )
                val prefs = AstraEnginePrefs
                // The volume-levelling mode is stored as an index into AUDIO_LEVEL_NAMES.
                OptionDropdown(options = prefs.AUDIO_LEVEL_NAMES, selectedIndex = prefs.audioLevelMode) {
                    AstraEnginePrefs.setAudioLevelMode(context, it)
                }
                // The label has a fixed 150 dp width, so the buttons do not shift as the offset
                // text changes length.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Atraso A/V: " + AvSyncLogic.formatOffset(prefs.avDelayMs),
                        modifier = Modifier.width(150.dp),
                        color = ThemeState.lightTextColor,
                        fontSize = 11.sp,
                    )
                    // Each step is relative to the current stored delay: 200 ms followed by "−100
                    // ms" saves 100 ms. "Zerar" always saves 0, and no limit is applied in this
                    // row.
                    PillButton("−100 ms") { AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs - 100) }
                    PillButton("Zerar") { AstraEnginePrefs.setAvDelayMs(context, 0) }
                    PillButton("+100 ms") { AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs + 100) }
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("LEGENDAS & PRÉVIA AO VIVO")
                // This switch updates only LunaPreferences and the local copy; it does not change
                // subMode.
                SwitchRow("CC", "Ativar legendas automaticamente quando disponíveis", autoSubtitles.value) {
                    val enabled = !autoSubtitles.value
                    preferences.setAutoSubtitles(enabled)
                    autoSubtitles.value = enabled
                }
                // Picking a subtitle mode also syncs the switch above: mode 0 turns auto-subtitles
                // off and any other mode turns them on.
                OptionDropdown(options = prefs.SUB_MODE_NAMES, selectedIndex = prefs.subMode) { mode ->
                    AstraEnginePrefs.setSubMode(context, mode)
                    val enabled = mode != 0
                    preferences.setAutoSubtitles(enabled)
                    autoSubtitles.value = enabled
                }
                // The preview is fed the stored style indexes, so it reflects the options chosen
                // below.
                SubtitlePreview(size = prefs.subSize, color = prefs.subColor, bg = prefs.subBg, edge = prefs.subEdge)
                Text("Tamanho:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // setSubStyle is called with one named argument per dropdown (sz, color, bg,
                // edge), each carrying the chosen index.
                OptionDropdown(options = prefs.SUB_SIZE_OPTIONS.map { it.first }, selectedIndex = prefs.subSize) {
                    AstraEnginePrefs.setSubStyle(context, sz = it)
                }
                Text("Cor do texto:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                OptionDropdown(options = prefs.SUB_COLOR_OPTIONS.map { it.first }, selectedIndex = prefs.subColor) {
                    AstraEnginePrefs.setSubStyle(context, color = it)
                }
                Text("Fundo da legenda:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                OptionDropdown(options = prefs.SUB_BG_OPTIONS.map { it.first }, selectedIndex = prefs.subBg) {
                    AstraEnginePrefs.setSubStyle(context, bg = it)
                }
                Text("Borda / sombra:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                OptionDropdown(options = prefs.SUB_EDGE_OPTIONS, selectedIndex = prefs.subEdge) {
                    AstraEnginePrefs.setSubStyle(context, edge = it)
                }
            }
            // ---- TV AO VIVO ----------------------------------------------------------------------
            5 -> {
                // The Dual View settings all go through setDualPrefs, each with a single named
                // argument.
                SectionTitle("DUAL VIEW / PICTURE-IN-PICTURE (2 CANAIS)")
                Text("Modo de exibição da 2ª tela:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                val prefs = AstraEnginePrefs
                // splitMode, pipSize and pipCorner are stored as indexes into their name lists.
                OptionDropdown(options = prefs.DUAL_ARRANGE_NAMES, selectedIndex = prefs.dualSplitMode) {
                    AstraEnginePrefs.setDualPrefs(context, splitMode = it)
                }
                Text("Tamanho da janela PiP:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                OptionDropdown(options = prefs.DUAL_SIZE_NAMES, selectedIndex = prefs.dualPipSize) {
                    AstraEnginePrefs.setDualPrefs(context, pipSize = it)
                }
                Text("Canto da tela PiP:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                OptionDropdown(options = prefs.DUAL_CORNER_NAMES, selectedIndex = prefs.dualPipCorner) {
                    AstraEnginePrefs.setDualPrefs(context, pipCorner = it)
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("TIMESHIFT & GRAVAÇÃO AO VIVO (.TS)")
                // Turns timeshift on or off in AstraEnginePrefs.
                SwitchRow("⏸", "Habilitar Timeshift ao vivo (pausar e voltar transmissões .ts)", prefs.timeshiftEnabled) {
                    AstraEnginePrefs.setTimeshiftEnabled(context, !AstraEnginePrefs.timeshiftEnabled)
                }
                Text("Tamanho do buffer circular em disco (Timeshift):", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // Values of 1024 MB or more are shown in whole GB by integer division: 1024 gives
                // "1 GB", 2048 gives "2 GB", and 1536 would also show "1 GB". Smaller values show
                // as MB. An unknown stored size highlights the first option.
                OptionDropdown(
                    options = prefs.TIMESHIFT_BUFFER_MB_OPTIONS.map { if (it >= 1024) "${it / 1024} GB" else "$it MB" },
                    selectedIndex = prefs.TIMESHIFT_BUFFER_MB_OPTIONS.indexOf(prefs.timeshiftBufferMb).coerceAtLeast(0),
                ) {
                    AstraEnginePrefs.setTimeshiftBufferMb(context, AstraEnginePrefs.TIMESHIFT_BUFFER_MB_OPTIONS[it])
                }
                Text("Tempo extra após fim do programa gravado:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // The minute values line up by position with the labels passed below, so both
                // lists must stay in the same order.
                val overrunOptions = listOf(0, 3, 5, 10)
                OptionDropdown(
                    options = listOf("0 min", "3 min", "5 min", "10 min"),
                    selectedIndex = overrunOptions.indexOf(prefs.recOverrunMin).coerceAtLeast(0),
                ) {
                    // The minute value at the chosen position is saved.
                    AstraEnginePrefs.setRecOverrunMin(context, overrunOptions[it])
                }
            }
            // ---- LISTAS E FONTE ------------------------------------------------------------------
            6 -> {
                SectionTitle("FONTE DE CONTEÚDO ATUAL")
                // A blank source name is replaced by the default label "Minha Lista"; the source
                // type's enum name always comes first.
                val name = config.name
                val sourceLabel = config.type.name + " • " + (if (name.isBlank()) "Minha Lista" else name)
                // Each of these three buttons only calls BrowseState; the screen keeps no state of
                // its own for them.
                SettingsButton("◉", "Gerenciar Fonte", sourceLabel) { state.openSourceManager() }
                SettingsButton("↻", "Atualizar Conteúdo", "Recarregar catálogo completo agora") { state.invalidateCatalog() }
                SettingsButton("×", "Desconectar Fonte", "Remover credenciais deste aparelho") { state.disconnectSource() }
            }
            // ---- CONTROLE PARENTAL ---------------------------------------------------------------
            7 -> {
                SectionTitle("CONTEÚDO ADULTO E PIN")
                // Hides adult content through LunaPreferences and the local copy.
                SwitchRow("18+", "Ocultar conteúdos adultos em todo o aplicativo", hideAdult.value) {
                    val enabled = !hideAdult.value
                    preferences.setHideAdultContent(enabled)
                    hideAdult.value = enabled
                }
                // Checked on each composition, so the label changes once a PIN has been saved.
                val pinLabel = if (preferences.hasParentalPin()) "Configurado" else "Definir PIN de 4 números"
                // Only opens the dialog. SettingsContent draws it and saves the PIN.
                SettingsButton("PIN", "PIN do conteúdo adulto", pinLabel) { showPinDialog.value = true }
            }
            // ---- SPORTS HUB ----------------------------------------------------------------------
            8 -> {
                SectionTitle("PLACARES E MINI-PLACAR")
                val prefs = AstraEnginePrefs
                // These rows read their values from AstraEnginePrefs on each composition.
                SwitchRow("⚽", "Ativar placares ao vivo e eventos esportivos do dia", prefs.sportsLiveEnabled) {
                    AstraEnginePrefs.setSportsLiveEnabled(context, !AstraEnginePrefs.sportsLiveEnabled)
                }
                SwitchRow("🏟", "Exibir mini-placar flutuante durante a TV ao vivo", prefs.sportsMiniScoreOn) {
                    // The same setter is called below with a named `corner` argument to change
                    // only the corner.
                    AstraEnginePrefs.setSportsMiniScore(context, !AstraEnginePrefs.sportsMiniScoreOn)
                }
                Text("Canto do mini-placar:", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                // Reuses the Dual View corner names, so the mini scoreboard offers the same corner
                // choices as the PiP window.
                OptionDropdown(options = prefs.DUAL_CORNER_NAMES, selectedIndex = prefs.sportsMiniCorner) {
                    AstraEnginePrefs.setSportsMiniScore(context, corner = it)
                }
                // The count comes from the saved favorite teams; editing them happens on another
                // screen.
                val teamsLabel = "${prefs.sportsFavoriteTeams.size} time(s) • Gerenciar em Esportes › Times"
                // The category is reset to the grid before navigating away, so coming back shows
                // the tiles rather than this panel.
                SettingsButton("★", "Times favoritos salvos", teamsLabel) {
                    selectedCategory.intValue = -1
                    state.openSportsTeams()
                }
                Spacer(Modifier.height(6.dp))
                // Counted from AstraEnginePrefs on each composition, so the heading updates as
                // leagues are switched.
                val active = SportsEngine.LEAGUES.count { AstraEnginePrefs.isLeagueEnabled(it.path) }
                SectionTitle("COMPETIÇÕES ATIVAS (${active}/${SportsEngine.LEAGUES.size})")
                // One switch per league, keyed by its path for both the check and the toggle.
                for (league in SportsEngine.LEAGUES) {
                    SwitchRow("🏆", league.name, AstraEnginePrefs.isLeagueEnabled(league.path)) {
                        AstraEnginePrefs.toggleLeague(context, league.path)
                    }
                }
            }
            // ---- REDE E FAILOVER -----------------------------------------------------------------
            9 -> {
                SectionTitle("USER-AGENT & SERVIDORES XTREAM RESERVA")
                // The user-agent input shares fieldShape with the backup-server input below.
                Text("User-Agent personalizado (vazio = padrão compatível):", color = ThemeState.mutedTextColor, fontSize = 10.sp)
                val fieldShape = RoundedCornerShape(8.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Box stacks the text field and its placeholder, so the placeholder text
                    // sits in the same spot as the input.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(fieldShape)
                            .background(ThemeState.panelState.value)
                            .border(1.dp, Color(0x2EFFFFFF), fieldShape)
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Typing only updates the local buffer; nothing is saved until "Salvar".
                        BasicTextField(
                            value = userAgent.value,
                            onValueChange = { userAgent.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = Color.White, fontSize = 11.5.sp),
                            singleLine = true,
                            cursorBrush = SolidColor(ThemeState.accentColor),
                        )
                        // While the field is blank, the user agent that would be used
                        // (effectiveUserAgent) is shown as a placeholder.
                        if (userAgent.value.isBlank()) {
                            Text(
                                "Padrão: " + AstraEnginePrefs.effectiveUserAgent(),
                                color = ThemeState.mutedTextColor,
                                fontSize = 10.5.sp,
                            )
                        }
                    }
                    // Saves the trimmed text, so a field that holds only spaces saves an empty
                    // string.
                    PillButton("Salvar") { AstraEnginePrefs.setCustomUserAgent(context, userAgent.value.trim()) }
                    // Clears both the local buffer and the saved value, so the placeholder comes
                    // back.
                    PillButton("Padrão") {
                        userAgent.value = ""
                        AstraEnginePrefs.setCustomUserAgent(context, "")
                    }
                }
                Text(
                    "Servidores reserva (um por linha ou vírgula — failover automático se o principal cair):",
                    color = ThemeState.mutedTextColor,
                    fontSize = 10.sp,
                )
                // Same field layout as the user-agent row, holding the raw backup-server text.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(fieldShape)
                            .background(ThemeState.panelState.value)
                            .border(1.dp, Color(0x2EFFFFFF), fieldShape)
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // A single-line field; the raw text is kept exactly as typed until
                        // "Aplicar".
                        BasicTextField(
                            value = backupServers.value,
                            onValueChange = { backupServers.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = Color.White, fontSize = 11.5.sp),
                            singleLine = true,
                            cursorBrush = SolidColor(ThemeState.accentColor),
                        )
                        // Shows example server entries while the field is empty.
                        if (backupServers.value.isBlank()) {
                            Text(
                                "Ex.: http://backup1.dominio:8080, http://backup2.dominio:8080",
                                color = ThemeState.mutedTextColor,
                                fontSize = 10.sp,
                            )
                        }
                    }
                    // The raw text is passed along with the current config. Splitting by line or
                    // comma is left to setBackupServersRaw.
                    PillButton("Aplicar") { AstraEnginePrefs.setBackupServersRaw(context, backupServers.value, config.server) }
                }
                // The dead-links group follows the backup servers in the same panel.
                Spacer(Modifier.height(6.dp))
                SectionTitle("LINKS MORTOS")
                // Hides links marked offline repeatedly, through AstraEnginePrefs.
                SwitchRow("🚫", "Ocultar links marcados como offline repetidamente", AstraEnginePrefs.hideDeadLinks) {
                    AstraEnginePrefs.setHideDeadLinks(context, !AstraEnginePrefs.hideDeadLinks)
                }
                // The subtitle shows DeadLinksStore's current count; clear takes the Context.
                SettingsButton("🧹", "Limpar lista de links mortos", "${DeadLinksStore.deadCount} link(s) marcado(s)") {
                    DeadLinksStore.clear(context)
                }
            }
            // ---- ARMAZENAMENTO -------------------------------------------------------------------
            10 -> {
                // The heading counts every recording, while the list below shows at most the first
                // ten.
                SectionTitle("GRAVAÇÕES LOCAIS (${recordings.size})")
                if (recordings.isEmpty()) {
                    Text(
                        "Nenhuma gravação salva ainda. Inicie uma gravação pelo botão ● no player ao vivo.",
                        color = ThemeState.mutedTextColor,
                        fontSize = 10.sp,
                    )
                } else {
                    // take(10) limits the buttons to the first ten entries in the order
                    // listRecordings returned them.
                    for (file in recordings.take(10)) {
                        // Integer division by 1048576 (1024²) rounds down: 1,572,864 bytes show as
                        // 1 MB and anything under 1 MiB shows as 0 MB.
                        val sizeMb = file.bytes / 1048576L
                        // A new formatter is built for every row, using the device locale and a
                        // day/month hour:minute pattern.
                        val format = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
                        val stamp = format.format(Date(file.startMs))
                        // A blank recording title falls back to the channel name, and the same
                        // text is passed to playRecording.
                        var title = file.title
                        if (title.isBlank()) {
                            title = file.channel
                        }
                        SettingsButton("⏺", title, "$sizeMb MB • $stamp • Assistir") {
                            state.playRecording(file, title)
                        }
                    }
                }
                Spacer(Modifier.height(6.dp))
                SectionTitle("CACHE")
                // The "Cache limpo!" subtitle stays until the screen is left.
                val cacheLabel = if (cacheCleared.value) "Cache limpo!" else "Libera espaço em disco e RAM"
                // Clears the caches through AstraMemEngine, then sets the feedback flag.
                SettingsButton("🗑", "Limpar cache de imagens e catálogo", cacheLabel) {
                    AstraMemEngine.clearCaches(context)
                    cacheCleared.value = true
                }
            }
            // ---- DIAGNÓSTICO ---------------------------------------------------------------------
            11 -> {
                SectionTitle("DIAGNÓSTICO DO SISTEMA & MOTOR")
                // Remembered only while this branch is composed: reopening Diagnóstico reads the
                // crash log again. When lastCrash returns null, a fixed "no crash" text is shown.
                val lastCrash = remember { AstraCrashLog.lastCrash(context)?.first ?: "Nenhum crash registrado" }
                val prefs = AstraEnginePrefs
                // Same effective-level calculation and clamp as the player category, so both
                // screens name the same profile.
                val level = (BufferLogic.level(prefs.bufferMode, prefs.bufferLearned) + 1)
                    .coerceIn(1, prefs.BUFFER_MODE_NAMES.lastIndex)
                // The info block uses the theme's panel color from ThemeState.panelState.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeState.panelState.value)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                ) {
                    // The Android release and API level come from Build.VERSION at run time.
                    Text(
                        "Versão: Astra4K 2.0.3 (Android " + Build.VERSION.RELEASE + " / API " + Build.VERSION.SDK_INT + ")",
                        color = Color.White,
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // RAM and the memory tier label are read from AstraMemEngine on each
                    // composition.
                    Text(
                        "Memória RAM: " + AstraMemEngine.totalRamMb(context) + " MB • Perfil: " + AstraMemEngine.tierLabel(context),
                        color = ThemeState.lightTextColor,
                        fontSize = 11.sp,
                    )
                    // Video decoding support is summarized by DeviceCapabilities.
                    Text("Decodificação Vídeo: " + DeviceCapabilities.summary(context), color = ThemeState.lightTextColor, fontSize = 11.sp)
                    val ffmpeg = if (SoftAudioEngine.isFfmpegAvailable(context)) "Ativo (AC3 / E-AC3 / DTS)" else "Indisponível"
                    Text(
                        "FFmpeg Software Audio: " + ffmpeg,
                        color = ThemeState.accentColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The effective buffer profile uses the clamped level computed above.
                    Text("Buffer efetivo: " + prefs.BUFFER_MODE_NAMES[level], color = ThemeState.lightTextColor, fontSize = 11.sp)
                    // The last playback event is read on each composition of this category.
                    Text(
                        "Último evento do player: " + AstraDiagnostics.lastPlaybackEvent,
                        color = ThemeState.mutedTextColor,
                        fontSize = 10.sp,
                    )
                    // Shows the first element of the crash pair, or the fallback text.
                    Text("Último crash: " + lastCrash, color = ThemeState.mutedTextColor, fontSize = 10.sp)
                }
            }
            // ---- VERIFICAR ATUALIZAÇÃO (painel Astra4K) ------------------------------------------
            12 -> {
                SectionTitle("ATUALIZAÇÃO DO ASTRA4K")
                Text(
                    "Versão instalada: Astra4K 2.0.3 (Build 100). Quando uma nova versão for publicada no painel, a caixa de atualização aparecerá automaticamente.",
                    color = ThemeState.mutedTextColor,
                    fontSize = 10.5.sp,
                )
                // The title changes while a check is running.
                val title = if (manager.checking) "Verificando atualização…" else "Verificar atualização agora"
                // Order of precedence: a running check, then an available update, then any
                // non-blank message, then the fixed current-version text.
                val subtitle = when {
                    manager.checking -> "Consultando painel…"
                    // Shows the new version name when the manager holds an update.
                    manager.update != null -> {
                        val update = manager.update
                        "Nova versão ${update?.versionName} disponível!"
                    }
                    // The elvis fallback satisfies the nullable type; the branch is taken only for
                    // a non-blank message.
                    !manager.message.isNullOrBlank() -> manager.message ?: ""
                    else -> "Versão atual: 2.0.3"
                }
                SettingsButton("⇧", title, subtitle) {
                    // Runs check in the screen's coroutine scope; the subtitle above then follows
                    // the manager's checking, update and message state.
                    scope.launch { manager.check() }
                }
            }
            // ---- SOBRE ----------------------------------------------------------------------------
            13 -> {
                SectionTitle("INFORMAÇÕES DO APLICATIVO")
                // Opens the About page through BrowseState.
                SettingsButton("ⓘ", "Abrir página Sobre o Astra4K", "Versão 2.0.3 • Código aberto GPL-3.0 e LivePix") {
                    state.openAbout()
                }
            }
            // ---- RESTAURAR TUDO ------------------------------------------------------------------
            14 -> {
                SectionTitle("RESTAURAR CONFIGURAÇÕES PADRÃO")
                Text(
                    "Restaura todos os ajustes de motor, player, legendas, esportes, Dual View e rede para os valores de fábrica. Sua lista IPTV e favoritos não são apagados.",
                    color = ThemeState.mutedTextColor,
                    fontSize = 11.sp,
                )
                // The success subtitle stays until the screen is left.
                val label = if (defaultsRestored.value) "Padrões restaurados com sucesso!" else "Confirmar restauração"
                // Only the two text-field copies are cleared here. Local switch copies such as
                // autoPlay or hideAdult keep their current values.
                SettingsButton("↺", "Restaurar todos os ajustes agora", label) {
                    // resetEngineSettings does not touch the local text-field copies. Clearing them
                    // here stops the fields from showing the old values after a reset.
                    AstraEnginePrefs.resetEngineSettings(context)
                    // Clears the local user-agent copy.
                    userAgent.value = ""
                    // Clears the local backup-server copy.
                    backupServers.value = ""
                    // Sets the flag that switches the subtitle to the success text.
                    defaultsRestored.value = true
                }
            }
            // ---- DOAÇÃO (último item do menu) ------------------------------------------------------
            15 -> {
                // The donation panel has its own gradient and border instead of the theme's panel
                // colors.
                val donationShape = RoundedCornerShape(14.dp)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(donationShape)
                        .background(Brush.horizontalGradient(listOf(Color(0x389E335C), Color(0x286D28D9))))
                        .border(1.dp, Color(0x55FF80B5), donationShape)
                        .padding(22.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    Text(
                        "☕ Apoie o Astra4K — Pague um Café!",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                    Text(
                        "O Astra4K agora é 100% gratuito, sem chaves de ativação e de código aberto (GNU GPL-3.0). Se o player está funcionando perfeitamente na sua TV, qualquer café via LivePix ajuda muito a manter o projeto evoluindo!",
                        color = Color(0xFFE5ECFF),
                        fontSize = 11.5.sp,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The QR code is drawn at 180 dp, with null as its second argument.
                        DonationQrCode(180.dp, null)
                        // The text column takes the width left beside the QR code.
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text("Escaneie o QR Code com a câmera do celular:", color = ThemeState.mutedTextColor, fontSize = 11.sp)
                            Text(
                                "https://livepix.gg/exampledev",
                                color = ThemeState.accentColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.ExtraBold,
                            )
                            Text(
                                "Doação 100% voluntária — todos os recursos do Astra4K já estão liberados gratuitamente para todo mundo.",
                                color = ThemeState.mutedTextColor,
                                fontSize = 10.sp,
                            )
                            // Opens the page through ACTION_VIEW. NEW_TASK is added because the
                            // Context is not guaranteed to be an Activity. startActivity throws
                            // when no app can handle the URI, and runCatching turns that into a
                            // silent no-op.
                            FocusCard(
                                onClick = {
                                    runCatching {
                                        context.startActivity(
                                            Intent(Intent.ACTION_VIEW, Uri.parse("https://livepix.gg/exampledev"))
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        )
                                    }
                                },
                                modifier = Modifier.width(240.dp).height(44.dp),
                                cornerRadius = 999.dp,
                                glow = false,
                            ) {
                                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text("LivePix", color = ThemeState.lightTextColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Small action button. */
@Composable
fun PillButton(text: String, onClick: () -> Unit) {
    // Fixed 86×42 dp, so labels such as "−100 ms" and "Padrão" sit in equal boxes across a row.
    val contrastColor = if (ThemeState.isNebula) Color(0xFF0B1020) else Color.White
    FocusCard(
        onClick = onClick,
        modifier = Modifier.width(86.dp).height(42.dp),
        cornerRadius = 10.dp,
        glow = false,
    ) { focused ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Only focus changes the text color; the button has no selected state.
            Text(text, color = if (focused) contrastColor else ThemeState.lightTextColor, fontSize = 10.sp)
        }
    }
}

/** Preview of subtitle styles. */
@Composable
fun SubtitlePreview(size: Int, color: Int, bg: Int, edge: Int) {
    // The outline offset in dp, used for the four shifted copies when the edge style is 2.
    val outline = 1.2f
    val prefs = AstraEnginePrefs
    val colorOptions = prefs.SUB_COLOR_OPTIONS
    // An index outside SUB_COLOR_OPTIONS falls back to a built-in pair instead of throwing.
    val colorOption = if (color >= 0 && color < colorOptions.size) colorOptions[color] else Pair("Branco", -1)
    // The second element of the pair is used as a packed ARGB Int.
    val textColor = Color(colorOption.second)
    val bgOptions = prefs.SUB_BG_OPTIONS
    // The background index is range-checked the same way, with its own built-in fallback pair.
    val bgOption = if (bg >= 0 && bg < bgOptions.size) bgOptions[bg] else Pair("Preto suave", Int.MIN_VALUE)
    val bgColor = Color(bgOption.second)
    val sizeOptions = prefs.SUB_SIZE_OPTIONS
    // The scale is multiplied by 14 sp: a scale of 1.5 gives 21 sp, and the fallback 1.0 gives 14
    // sp.
    val sizeOption = if (size >= 0 && size < sizeOptions.size) sizeOptions[size] else Pair("Normal", 1.0f)
    val fontSize = (sizeOption.second * 14.0f).sp
    // Edge style 1 draws a drop shadow; style 2 draws an outline from offset copies.
    val shadow = if (edge == 1) Shadow(Color.Black, Offset(3.0f, 3.0f), 5.0f) else null
    // Shape of the outer preview box.
    val shape = RoundedCornerShape(12.dp)
    // A fixed gradient stands in for a video frame, and the text is aligned to the bottom centre
    // like a subtitle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .clip(shape)
            .background(Brush.linearGradient(listOf(Color(0xFF1F2B44), Color(0xFF3E4E6E), Color(0xFF23324D))))
            .border(1.dp, Color(0x33FFFFFF), shape),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Padding before the background leaves a 12 dp gap under the pill; the padding after it
        // gives the text its inner spacing.
        Box(
            Modifier
                .padding(bottom = 12.dp)
                .background(bgColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            // Four black copies are shifted ±1.2 dp left, right, up and down. Because the Box
            // draws children in order, the colored text drawn last sits on top of them and shows a
            // ring.
            if (edge == 2) {
                for (offset in listOf(-outline to 0f, outline to 0f, 0f to -outline, 0f to outline)) {
                    Text(
                        "Prévia: assim ficarão suas legendas no Astra4K",
                        modifier = Modifier.offset(offset.first.dp, offset.second.dp),
                        color = Color.Black,
                        fontSize = fontSize,
                    )
                }
            }
            // The shadow is set only for edge style 1; it is null for every other style.
            Text(
                "Prévia: assim ficarão suas legendas no Astra4K",
                color = textColor,
                fontSize = fontSize,
                style = TextStyle(shadow = shadow),
            )
        }
    }
}

/** Theme card. */
@Composable
fun ThemeCard(preset: ThemePreset, selected: Boolean, onClick: () -> Unit) {
    // Only the preset whose id equals "nebula" gets the first subtitle; every other preset gets
    // the second.
    val isNebula = preset.id == "nebula"
    val subtitle = if (isNebula) "Obsidian • Dourado & Prata" else "Espacial • Roxo Astra"
    FocusCard(
        onClick = onClick,
        modifier = Modifier.width(235.dp).height(84.dp),
        cornerRadius = 12.dp,
        focusedScale = 1.03f,
        borderWidth = 2.dp,
        glow = false,
        selected = selected,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A selected theme's name uses the accent color.
            Text(
                preset.name,
                color = if (selected) ThemeState.accentColor else ThemeState.lightTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(subtitle, color = ThemeState.mutedTextColor, fontSize = 10.sp)
        }
    }
}

/** Row of a boolean setting. */
@Composable
fun SwitchRow(icon: String, title: String, checked: Boolean, onClick: () -> Unit) {
    // No Switch widget: the whole row is one FocusCard, and the caller's onClick does the
    // toggling.
    FocusCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        cornerRadius = 10.dp,
        focusedScale = 1.008f,
        glow = false,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon string is drawn as accent-colored text, as in SettingsButton.
            Text(icon, color = ThemeState.accentColor, fontSize = 14.sp)
            // weight(1f) lets the title fill the space between the icon and the indicator, cut to
            // one line.
            Text(title, modifier = Modifier.weight(1f), color = ThemeState.lightTextColor, fontSize = 12.sp, maxLines = 1)
            // The on/off state shows only as this pill's fill: the accent color when checked, a
            // translucent color when not.
            Box(
                Modifier
                    .width(36.dp)
                    .height(20.dp)
                    .clip(CircleShape)
                    .background(if (checked) ThemeState.accentColor else Color(0x33FFFFFF))
            )
        }
    }
}
