package app.compose.util

import androidx.compose.ui.graphics.Color

// Bridges for the Java lambda files of the browse screens (PIN dialog; width, height, spacedBy and mutedTextColor are in RadioSetBridges.kt): library members whose JVM
// names hold a '-' (Dp parameters) or that Java can't reach as written, taking plain float/long.

/** Color.White packed. */
@JvmField
val WHITE: Long = Color.White.value.toLong()
