package app.tv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import app.data.sports.ThemeState

/**
 * Diálogo de tela cheia para continuar, reiniciar ou fechar (corpo em ContinueWatchingDialog).
 * "Continuar de onde parou" só aparece quando há progresso.
 */
@Composable
fun ResumeDialog(
    name: String,
    fraction: Float,
    watched: Boolean,
    hasProgress: Boolean,
    onResume: () -> Unit,
    onRestart: () -> Unit,
    onDismiss: () -> Unit,
) {
    BackHandler(onBack = onDismiss)
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(hasProgress) {
        runCatching { focusRequester.requestFocus() }
    }
    Box(Modifier.fillMaxSize().background(Color(0xB8000000)), contentAlignment = Alignment.Center) {
        Column(
            Modifier.width(420.dp).clip(RoundedCornerShape(18.dp)).background(Color(0xFF111A2B)).padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(if (watched) "Conte\u00fado assistido" else "Continuar assistindo?", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(name, color = ThemeState.MUTED_TEXT, fontSize = 13.sp, maxLines = 2)
            if (hasProgress) {
                Text("Voc\u00ea parou em " + (fraction * 100).toInt() + "%.", color = ThemeState.MUTED_TEXT, fontSize = 12.sp)
                ResumeDialogButton("Continuar de onde parou", onResume, Modifier.focusRequester(focusRequester))
                ResumeDialogButton("Reiniciar", onRestart, Modifier)
            } else {
                Text("Voc\u00ea j\u00e1 terminou este conte\u00fado.", color = ThemeState.MUTED_TEXT, fontSize = 12.sp)
                ResumeDialogButton("Reiniciar", onRestart, Modifier.focusRequester(focusRequester))
            }
            ResumeDialogButton("Fechar", onDismiss, Modifier)
        }
    }
}

@Composable
private fun ResumeDialogButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    FocusCard(onClick = onClick, modifier = modifier.fillMaxWidth().height(46.dp), cornerRadius = 12) { focused ->
        Box(
            Modifier.fillMaxSize().background(if (focused) Color.White else Color(0x22FFFFFF)),
            contentAlignment = Alignment.Center,
        ) {
            Text(label, color = if (focused) Color.Black else Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
