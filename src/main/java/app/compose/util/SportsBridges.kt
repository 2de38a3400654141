package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage

// Bridges for the Java lambda files of the sports hub (app/ui/Sport*Content.java; border, size, height,
// spacedBy, Icon and the muted text colour are in RadioSetBridges.kt): library and
// app members whose JVM names hold a '-' (Dp and Color parameters or results), taking plain
// float/long/int.

/** SingletonAsyncImageKt.AsyncImage-10Xjiaw(model, contentDescription, modifier, contentScale), the rest defaulted. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** TextAlign.box-impl(value): the boxed TextAlign (3 = Center) for TvUiBridgesKt.Text. */
fun boxTextAlign(value: Int): Any = TextAlign.values().first { it.hashCode() == value }

/** SportsHubScreensKt.getSurfaceOverlayColor-0d7_KjU(): the packed value. */
fun getSurfaceOverlayColor(): Long = app.ui.surfaceOverlayColor.value.toLong()

/** SportsHubScreensKt.getFavoriteStarColor-0d7_KjU(): the packed value. */
fun getFavoriteStarColor(): Long = app.ui.favoriteStarColor.value.toLong()

/** SportsHubScreensKt.getDividerColor-0d7_KjU(): the packed value. */
fun getDividerColor(): Long = app.ui.dividerColor.value.toLong()

