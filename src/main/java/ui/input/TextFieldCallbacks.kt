/*
 * A single callback whose kind picks a text-field action. Kind 0 applies autofilled text, or an
 * empty string when the entry holds no text, and sets the autofilled and highlighted flags. Kind 1
 * appends the current layout value to a list and reports whether one was present. Kind 2 applies a
 * text block. Other kinds insert text at the selection, and only when the field is editable. The
 * secondary constructor ignores its source and uses kind 3.
 */
package ui.input

import app.autofill.ClipboardEntry
import app.clipboard.ClipboardSource
import app.editing.ComposingCommand
import app.editing.DeleteSurroundingCommand
import app.editing.SeekRequest
import app.text.TextBlock
import app.text.TextRangeUtils

// TextFieldDelegate inner callback handlers
class TextFieldCallbacks(val owner: TextFieldDelegate, val kind: Int) : (Any?) -> Any? {

    constructor(owner: TextFieldDelegate, source: ClipboardSource) : this(owner, 3)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { val entry = p as ClipboardEntry
            owner.state.autofilled.value = true; owner.state.highlighted.value = true
            val text: CharSequence? = if (entry.value.isText) entry.value.textValue else null
            TextFieldDelegate.applyText(owner.state, text?.toString() ?: "", owner.editable)
            true
        }
        1 -> { val list = p as MutableList<Any?>
            owner.state.currentLayout()?.let { list.add(it.value); true } ?: false
        }
        2 -> { TextFieldDelegate.applyText(owner.state, (p as TextBlock).text, owner.editable); true }
        else -> { val req = p as TextBlock
            val changed = if (!owner.editable) false else {
                val session = owner.state.inputSession
                // With an input session, a composing command and a delete-surrounding command are
                // run through the edit processor. The result is pushed to both the session and the
                // change handler.
                if (session != null) {
                    val reqs = listOf(ComposingCommand(), DeleteSurroundingCommand(req, 1))
                    val fieldState = owner.state
                    val processor = fieldState.editProcessor
                    val handler = fieldState.onValueChange
                    val updated = processor.j(reqs)
                    session.update(null, updated)
                    handler.invoke(updated)
                } else {
                    val current = owner.value
                    // The packed selection keeps its start in the high 32 bits and its end in the
                    // low 32 bits. For "hello" with selection 1 to 3 and the text "XY", the result
                    // is "hXYlo".
                    val newText = current.annotated.text.replaceRange(
                        (current.selection shr 32).toInt(),
                        (current.selection and 4294967295L).toInt(),
                        req).toString()
                    // The cursor goes just after the inserted text, so in the example above it
                    // lands at 1 + 2 = 3.
                    val s = (owner.value.selection shr 32).toInt() + req.text.length
                    owner.state.onValueChange.invoke(
                        SeekRequest(4, newText, TextRangeUtils.of(s, s))
                    )
                }
                true
            }
            changed
        }
    }
}
