package app.compose.util

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Bridges for Java callers of library members whose JVM names hold a '-' (value-class
// parameters). Colors travel as their packed Long value, or as the boxed Color object.

/** Color.box-impl(value): the boxed Color for a packed value. */
fun boxImpl(value: Long): Any = Color(value.toULong())

/** Color.unbox-impl(): the packed value of a boxed Color. */
fun unboxImpl(color: Any): Long = (color as Color).value.toLong()

/** Modifier.background-bw27NRU(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Brush.Companion.verticalGradient-8A-3gB4(colors) with startY, endY and tileMode defaulted. */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
