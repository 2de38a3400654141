package app.compose.util

import app.data.sports.ThemeState

// Pontes da área details (wave 6) para o Java que não alcança membros com Color.

/** ThemeState.SUBTLE_TEXT como Long. */
fun subtleText(): Long = ThemeState.SUBTLE_TEXT.value.toLong()
