package app.compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Bridges for the Java lambda files of the browse screens (PIN dialog): library members whose JVM
// names hold a '-' (Dp parameters) or that Java can't reach as written, taking plain float/long.

/** SizeKt.width-3ABfNKs(modifier, dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** SizeKt.height-3ABfNKs(modifier, dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Arrangement.spacedBy-0680j_4(dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Color.White packed. */
@JvmField
val WHITE: Long = Color.White.value.toLong()

/** ThemeState.getMUTED_TEXT-0d7_KjU() packed. */
fun mutedText(): Long = app.data.sports.ThemeState.MUTED_TEXT.value.toLong()
