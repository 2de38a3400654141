package app.compose.util

import app.data.sports.ThemeState

// Bridges for the second pass over the app/tv/ui lambdas (Java can't read a Color value directly).

/** ThemeState.panel2Color as a packed colour. */
fun panel2Color(): Long = ThemeState.panel2Color.value.toLong()
