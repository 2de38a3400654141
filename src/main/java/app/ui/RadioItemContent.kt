package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState

/**
 * Conteúdo dos botões da lista de rádios. Tipo 4: o botão "Carregar mais rádios" do fim da lista,
 * que diz "Carregando…" enquanto state (a página seguinte a carregar) for true.
 */
class RadioItemContent(val kind: Int, val state: MutableState<*>) {
    @Composable
    operator fun invoke(focused: Boolean) {
        Box(
            Modifier.fillMaxSize().background(if (focused) ThemeState.accentColor.copy(alpha = 0.3f) else Color(0xFF1B2331).copy(alpha = 0.74f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                if (state.value == true) "Carregando…" else "Carregar mais rádios",
                color = if (state.value == true) ThemeState.MUTED_TEXT else Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
