package app.tv.theme

import androidx.compose.ui.graphics.Color
import app.data.sports.ThemeState

// Cores dos cartões de mídia da TV, lidas do tema atual (ThemeState). Os valores Long servem ao
// código Java, que não alcança os membros com Color.

/** Cor de destaque do tema. */
fun accentColor(): Color = ThemeState.accentColor

/** Destaque como Long (ColorKt.getAccent() no Java). */
val accent: Long
    get() = ThemeState.accentColor.value.toLong()

/** Fundo do cartão: o painel secundário do tema. */
val cardBackground: Long
    get() = ThemeState.panel2Color.value.toLong()

/** Texto claro dos títulos. */
@JvmField
val textColor: Long = ThemeState.LIGHT_TEXT.value.toLong()
