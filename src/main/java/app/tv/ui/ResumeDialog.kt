/*
 * Keeps the resume dialog's focus requester and arrow-key selection across recompositions, then
 * passes them, with the callbacks and the progress data, to ContinueWatchingDialog. The lambda it
 * returns is run at once in the current composition. Because the selection is keyed on
 * hasProgress, changing that flag resets the choice.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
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
    // Remembered, so ContinueWatchingDialog gets the same requester instance on every
    // recomposition.
    val focusRequester = remember { FocusRequester() }
    // 0 continuar, 1 reiniciar, 2 fechar; sem progresso começa em reiniciar.
    val selection = remember(hasProgress) { mutableIntStateOf(if (hasProgress) 0 else 1) }
    // ContinueWatchingDialog returns a (Composer, Int) function instead of drawing UI itself.
    // Calling it with currentComposer and flags 0 composes it right here. Note that its argument
    // order differs from this function's parameter order.
    ContinueWatchingDialog(onDismiss, hasProgress, focusRequester, selection, onResume, onRestart, watched, name, fraction)
        .invoke(currentComposer, 0)
}
