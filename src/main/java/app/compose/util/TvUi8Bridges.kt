package app.compose.util

import app.data.sports.ThemeState

/** ThemeState.getTEXT_FAINT-0d7_KjU(), packed. */
fun textFaint(): Long = ThemeState.TEXT_FAINT.value.toLong()
