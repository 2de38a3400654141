/*
 * Builds two left-side Compose panels for a TV layout: a destination sidebar and a scrollable
 * category list, both with a vertical gradient based on the ThemeState panel colors. The sidebar
 * walks Destination.entries, takes each row's icon from navItems and its content description from
 * navLabels, and hands the row to FocusClickable, whose click calls onNavigate. The category
 * filter starts at the scroll position given by mode and flags, then reports each new position
 * through itemContent, so a caller can store it and pass it back on the next composition. Badge
 * numbers go through formatCount.
 */
@file:JvmName("SidebarKt")

package app.tv.ui

import app.compose.util.RadioBridges
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratra.tv.R
import app.screen.Destination
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Radio
import androidx.compose.material.icons.outlined.SportsSoccer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.data.sports.ThemeState
import com.cyratra.tv.data.MediaCategory

import java.text.NumberFormat
import java.util.Locale

/**
 * Read with getValue in drawSidebar, so a Destination entry drawn without a key here throws
 * NoSuchElementException instead of showing a blank icon.
 */
val navItems: Map<Destination, ImageVector> = mapOf(
    Destination.HOME to Icons.Outlined.Home,
    Destination.LIVE to Icons.Outlined.LiveTv,
    Destination.SPORTS to Icons.Outlined.SportsSoccer,
    Destination.MOVIES to Icons.Outlined.Movie,
    Destination.SERIES to Icons.Outlined.VideoLibrary,
    Destination.RADIO to Icons.Outlined.Radio,
    Destination.FAVORITES to Icons.Outlined.FavoriteBorder,
    Destination.RECENTS to Icons.Outlined.History,
    Destination.SETTINGS to Icons.Outlined.Settings
)

/**
 * Read with the index operator, so a missing key only leaves the icon with a null content
 * description rather than failing.
 */
val navLabels: Map<Destination, String> = mapOf(
    Destination.HOME to "P\u00e1gina principal",
    Destination.LIVE to "Canais em tempo real",
    Destination.SPORTS to "Jogos e esportes do dia",
    Destination.MOVIES to "Cat\u00e1logo de filmes",
    Destination.SERIES to "Suas s\u00e9ries favoritas",
    Destination.RADIO to "R\u00e1dios pela internet",
    Destination.FAVORITES to "Seu conte\u00fado salvo",
    Destination.RECENTS to "Continue assistindo",
    Destination.SETTINGS to "Ajustes do aplicativo"
)

/**
 * Sidebar with the logo on top followed by one item per destination.
 */
@Composable
fun drawSidebar(
    selected: Destination,
    onNavigate: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    count: Int,
    movieCount: Int,
    seriesCount: Int
) {
    // The first two gradient stops are the theme panel colors at reduced alpha, so the panel stays
    // partly see-through over the content behind it.
    Column(
        modifier = modifier
            .width(248.dp)
            .fillMaxHeight()
            .background(
                Brush.verticalGradient(
                    listOf(
                        ThemeState.panelState.value.copy(alpha = 0.8f),
                        ThemeState.panel2State.value.copy(alpha = 0.68f),
                        Color(0x22020711)
                    )
                )
            )
            .padding(horizontal = 14.dp)
            .padding(top = 18.dp, bottom = 10.dp)
    ) {
        Spacer(Modifier.height(8.dp))
        Image(
            painter = painterResource(R.drawable.logo_astra4k),
            contentDescription = "NovaPlay",
            modifier = Modifier.width(176.dp).height(44.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(20.dp))
        // Row order follows the declaration order of Destination, not the order of the navItems
        // map.
        for (destination in Destination.entries) {
            // Computed once per iteration and captured by the row lambda, so each row compares
            // against its own destination.
            val isSelected = selected == destination
            val itemContent: @Composable (Boolean) -> Unit = {
                // Destinations with a counter show it formatted next to their icon
                val badge = when (destination) {
                    // For example, with count 0 the Live row shows no badge, and with movieCount
                    // 1234 the selected Movies row shows "1.234".
                    Destination.LIVE -> count
                    Destination.MOVIES -> movieCount
                    Destination.SERIES -> seriesCount
                    else -> 0
                }
                Icon(imageVector = navItems.getValue(destination), contentDescription = navLabels[destination])
                if (isSelected && badge > 0) {
                    Text(text = formatCount(badge))
                }
            }
            // The click lambda captures this iteration's destination, so each row passes its own
            // entry to onNavigate.
            @Suppress("UNCHECKED_CAST")
            FocusClickable.clickableFocusBorder(
                { onNavigate(destination) },
                Modifier.fillMaxWidth().height(53.dp),
                12f,
                1.012f,
                1.5f,
                false,
                null,
                isSelected,
                null,
                RadioBridges.function3(itemContent),
                currentComposer,
                0,
                0x150
            )
            Spacer(Modifier.height(4.dp))
        }
        // As the last child, the weighted spacer takes up whatever height the rows leave unused.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun drawCategoryFilter(
    items: List<MediaCategory>,
    selectedId: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    mode: Int,
    flags: Int,
    itemContent: (Int, Int) -> Unit
) {
    // The upper bound is clamped to at least 0 so that an empty list gives coerceIn(0, 0) instead
    // of an invalid range, which would throw; with 5 items and mode 12 the start index is 4, and a
    // negative flags value starts at offset 0. These values only apply when the state is first
    // remembered.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = mode.coerceIn(0, (items.size - 1).coerceAtLeast(0)),
        initialFirstVisibleItemScrollOffset = flags.coerceAtLeast(0)
    )
    // Reports the scroll position whenever it changes
    LaunchedEffect(listState) {
        // snapshotFlow emits the current pair on collection and again only when the index or
        // offset actually changes; the effect is keyed on listState, so it is not restarted on
        // recomposition.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) -> itemContent(index, offset) }
    }
    // Narrower than the 248 dp sidebar, with a 70 dp top padding that places the heading lower
    // than the sidebar's logo.
    Column(
        modifier = modifier
            .width(172.dp)
            .fillMaxHeight()
            .background(
                Brush.verticalGradient(
                    listOf(
                        ThemeState.panelState.value.copy(alpha = 0.78f),
                        ThemeState.panel2State.value.copy(alpha = 0.72f),
                        ThemeState.panelState.value.copy(alpha = 0.7f)
                    )
                )
            )
            .padding(start = 8.dp, top = 70.dp, end = 10.dp, bottom = 12.dp)
    ) {
        Text(
            "Categorias",
            color = ThemeState.lightTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(10.dp))
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Items are compared by id, so every entry whose id equals selectedId is drawn bold.
            items(items) { category ->
                Text(
                    text = category.name,
                    fontWeight = if (category.id == selectedId) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(category.id) }
                )
            }
        }
    }
}

/**
 * A new pt-BR integer formatter is created on each call and groups thousands with dots, so 1234567
 * becomes "1.234.567" and -5 stays "-5".
 */
fun formatCount(count: Int): String {
    return NumberFormat.getIntegerInstance(Locale.forLanguageTag("pt-BR")).format(count)
}
