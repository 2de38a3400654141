package app.input

import androidx.compose.runtime.MutableState

/**
 * Tecla numérica do teclado do PIN (tipo 1, PinScreenLambda): junta o dígito ao PIN e, com 4 dígitos,
 * entrega-o a onSubmit; um PIN recusado (onSubmit devolve false) acende o erro e limpa os dígitos.
 */
class InputHandler(
    private val onSubmit: (String) -> Any?,
    private val pin: MutableState<String>,
    private val error: MutableState<Boolean>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        if (pin.value.length >= 4) return
        error.value = false
        pin.value += digit
        if (pin.value.length == 4 && onSubmit(pin.value) == false) {
            error.value = true
            pin.value = ""
        }
    }
}
