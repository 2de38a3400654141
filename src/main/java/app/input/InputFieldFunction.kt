/*
 * Handles text-field input in one of two modes chosen by kind, both writing into the two shared
 * MutableStates. Kind 0 mirrors a TextFieldValue and reports text edits. The other kind gathers
 * characters into a four-character entry and checks it through onChange.
 */
package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class InputFieldFunction(
    val onChange: Function1<Any?, Any?>,
    val text: MutableState<Any?>,
    val flag: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val request = p1 as TextFieldValue
                text.value = request
                // Because the new text is compared with the previous string in flag, changes that
                // touch only the selection never call onChange.
                val unchanged = (flag.value as String) == request.annotatedString.text
                val content = request.annotatedString
                flag.value = content.text
                if (!unchanged) {
                    onChange.invoke(content.text)
                }
                Unit
            }
            else -> {
                val value = p1 as String
                // Input is ignored once text holds 4 characters. For example, "123" plus "4" gives
                // "1234" and onChange receives it; a false result sets flag to true and clears
                // text. A multi-character value can overshoot 4, and then onChange is not called.
                if ((text.value as String).length < 4) {
                    val entered = (text.value as String) + value
                    text.value = entered
                    flag.value = false
                    if (entered.length == 4 && !(onChange.invoke(entered) as Boolean)) {
                        flag.value = true
                        text.value = ""
                    }
                }
                Unit
            }
        }
    }
}
