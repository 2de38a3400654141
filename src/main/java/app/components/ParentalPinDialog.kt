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
    val onDigit: (String) -> Unit = { digit ->
        // Dígitos após o quarto são ignorados; cada dígito aceito limpa o erro.
        if (pin.value.length < 4) {
            val entered = pin.value + digit
            pin.value = entered
            error.value = ""
            if (entered.length == 4) {
                when (mode.intValue) {
                    0 -> {
                        if (verify(entered)) mode.intValue = 1 else error.value = "PIN atual incorreto"
                        pin.value = ""
                    }
                    1 -> {
                        firstPin.value = entered
                        mode.intValue = 2
                        pin.value = ""
                    }
                    else -> {
                        if (entered == firstPin.value) {
                            onSave(entered)
                        } else {
                            error.value = "Os PINs não coincidem"
                            mode.intValue = 1
                            pin.value = ""
                            firstPin.value = ""
                        }
                    }
                }
            }
        }
    }
    val onBackspace: () -> Unit = {
        if (pin.value.isNotEmpty()) pin.value = pin.value.dropLast(1)
        error.value = ""
    }

    BackHandler(onBack = onDismiss)
    // Dentro do diálogo o foco volta a valer, mesmo com a tela de baixo desativada.
    CompositionLocalProvider(FocusClickable.borderStyle provides true) {
        Box(
            Modifier.fillMaxSize().background(Color(0xB8000000)),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .width(420.dp)
                    .background(Color(0xF5081421), RoundedCornerShape(18.dp))
                    .padding(horizontal = 24.dp, vertical = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("PIN do conteúdo adulto", color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(7.dp))
                Text(message, color = ThemeState.MUTED_TEXT, fontSize = 12.sp)
                Spacer(Modifier.height(12.dp))
                PinDots(pin.value.length, error.value.isBlank())
                if (error.value.isNotBlank()) {
                    Spacer(Modifier.height(6.dp))
                    Text(error.value, color = Color(0xFFFF868A), fontSize = 11.sp)
                }
                Spacer(Modifier.height(14.dp))
                PinPad(onDigit, onBackspace, onDismiss)
            }
        }
    }
}

/** Quatro pontos: os preenchidos mostram quantos dígitos já foram digitados. */
@Composable
private fun PinDots(filled: Int, ok: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (i in 0 until 4) {
            val color = when {
                !ok -> Color(0xFFFF868A)
                i < filled -> ThemeState.accentColor
                else -> Color(0x33FFFFFF)
            }
            Box(Modifier.size(14.dp).background(color, CircleShape))
        }
    }
}

/** Teclado numérico 3x4: 1–9, apagar, 0 e fechar. O primeiro dígito recebe o foco. */
@Composable
private fun PinPad(onDigit: (String) -> Unit, onBackspace: () -> Unit, onClose: () -> Unit) {
    val first = remember { FocusRequester() }
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("⌫", "0", "✕"))
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (row in rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (key in row) {
                    val modifier = if (key == "1") Modifier.focusRequester(first) else Modifier
                    FocusCard(
                        onClick = {
                            when (key) {
                                "⌫" -> onBackspace()
                                "✕" -> onClose()
                                else -> onDigit(key)
                            }
                        },
                        modifier = modifier.width(72.dp).height(44.dp),
                        cornerRadius = 10.dp,
                        glow = false,
                    ) { focused ->
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                key,
                                color = if (focused) Color.White else ThemeState.LIGHT_TEXT,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        }
    }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
}
