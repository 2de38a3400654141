package app.compose.util

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.data.sports.ThemePreset
import app.data.sports.ThemeState

// Bridges for the Java lambda files of the radio and settings screens (RadioStationContent):
// library and app members whose JVM names hold a '-' (Dp and Color values), taking and giving
// plain float/long.

/** SizeKt.size-3ABfNKs(modifier, size in dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** SizeKt.width-3ABfNKs(modifier, width in dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** SizeKt.height-3ABfNKs(modifier, height in dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** PaddingKt.padding-3ABfNKs(modifier, all in dp). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** BorderKt.border-xT4_qwU(modifier, width in dp, packed colour, shape). */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** Arrangement.spacedBy-0680j_4(space in dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** IconKt.Icon-ww6aTOc(imageVector, contentDescription, modifier, packed tint); Java passes the composer and $changed after it. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

/** ThemeState.getAccentColor-0d7_KjU(), packed. */
fun accentColor(): Long = ThemeState.accentColor.value.toLong()

/** ThemeState.getAccent2Color-0d7_KjU() (the accent variant), packed. */
fun accent2Color(): Long = ThemeState.accent2Color.value.toLong()

/** ThemeState.borderState (the theme's border colour), packed. */
fun borderColor(): Long = ThemeState.borderState.value.value.toLong()

/** ThemeState.panelState (the theme's panel colour), packed. */
fun panelColor(): Long = ThemeState.panelState.value.value.toLong()

/** ThemeState.getLightTextColor-0d7_KjU(), packed. */
fun lightTextColor(): Long = ThemeState.lightTextColor.value.toLong()

/** ThemeState.getMutedTextColor-0d7_KjU(), packed. */
fun mutedTextColor(): Long = ThemeState.mutedTextColor.value.toLong()

/** ThemePreset.getAccent-0d7_KjU(), packed. */
fun accent(preset: ThemePreset): Long = preset.accent.value.toLong()

/** ThemePreset.getAccent2-0d7_KjU(), packed. */
fun accent2(preset: ThemePreset): Long = preset.accent2.value.toLong()
