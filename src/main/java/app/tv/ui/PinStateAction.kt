package app.tv.ui

import androidx.compose.runtime.MutableState

/** Tecla "Apagar" do teclado do PIN (tipo 2, PinScreenLambda): tira o último dígito e apaga o erro. */
class PinStateAction(
    private val pin: MutableState<String>,
    private val error: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        error.value = false
        pin.value = pin.value.dropLast(1)
    }
}
