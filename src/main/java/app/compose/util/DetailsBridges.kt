package app.compose.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Bridges for the Java files of the detail screens (app/ui MovieDetailScreen, SeriesDetailContent and
// their cards; spacedBy, height, width, size, padding(all) and Icon are in RadioSetBridges.kt): library members whose JVM names hold a '-' (Dp, Color parameters), taking plain
// float/long.

/** PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask): bits 0-3 mark start, top, end, bottom defaulted (0). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )

/** Brush.Companion.horizontalGradient-8A-3gB4(colors) with startX, endX and tileMode defaulted. */
fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

