package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tv.ui.FocusCard

// Botão de texto dos diálogos: o cartão focável (FocusCard) com o rótulo centrado.
// focused marca o botão principal com a borda de destaque.
@Composable
fun TvButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focused: Boolean = false,
) {
    FocusCard(onClick, modifier.height(38.dp), 10, 1.04f, selected = focused) { hasFocus ->
        Box(Modifier.fillMaxWidth().height(38.dp), contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = if (hasFocus) Color.White else Color(0xFFDDE4EE),
                fontSize = 11.sp,
                fontWeight = if (hasFocus) FontWeight.Bold else FontWeight.SemiBold,
            )
        }
    }
}
