package app.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.tv.ui.FocusCard
import app.tv.ui.FocusClickable
import app.tv.ui.PinDialogContent
import androidx.compose.runtime.currentComposer

/**
 * Diálogo do PIN do conteúdo adulto (Configurações › Controle parental).
 * Com PIN salvo, pede primeiro o PIN atual (verify); depois o novo PIN duas vezes. Quando as duas
 * entradas coincidem, onSave recebe o PIN. onDismiss fecha sem salvar (botão ✕ ou voltar).
 */
@Composable
fun ParentalPinDialog(
    hasPin: Boolean,
    verify: (String) -> Boolean,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    // 0: conferindo o PIN atual; 1: primeiro PIN novo; 2: confirmação.
    val mode = remember { mutableIntStateOf(if (hasPin) 0 else 1) }
    val firstPin = remember { mutableStateOf("") }
    val message = when (mode.intValue) {
        0 -> "Digite o PIN atual para alterá-lo"
        1 -> "Digite o novo PIN de 4 números"
        else -> "Confirme o novo PIN"
    }
    // Corpo do primeiro commit: dígitos em RadioScreenLambda, apagar em SearchFieldAction, voltar fecha.
    PinDialogContent(onDismiss, message, verify, onSave, pin, error, mode, firstPin, 0).invoke(currentComposer, 0)
}

