package app.compose.util

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

// Bridges for the Java lambda files of the sports hub (app/ui/Sport*Content.java): library and
// app members whose JVM names hold a '-' (Dp and Color parameters or results), taking plain
// float/long/int.

/** BorderKt.border-xT4_qwU(modifier, width in dp, color, shape). */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** SizeKt.size-3ABfNKs(modifier, size in dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Arrangement.spacedBy-0680j_4(space in dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** SizeKt.height-3ABfNKs(modifier, height in dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** IconKt.Icon-ww6aTOc(imageVector, contentDescription, modifier, tint). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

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

/** ThemeState.getMUTED_TEXT-0d7_KjU(): the packed value. */
fun getMUTED_TEXT(): Long = app.data.sports.ThemeState.MUTED_TEXT.value.toLong()
