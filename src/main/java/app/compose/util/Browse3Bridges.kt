package app.compose.util

import app.data.sports.ThemeState

// Pontes do browse3 para Java: membros cujo nome JVM tem '-' (valores Color).

/** ThemeState.getSelectedColor-0d7_KjU(): a cor de seleção como long. */
fun selectedColor(): Long = ThemeState.selectedColor.value.toLong()
