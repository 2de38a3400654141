/*
 * Draws one selectable chip per radio list entry. Kind 0 treats items as RadioScope values and any
 * other kind treats them as RadioGenre values. In both cases the chip is marked selected when its
 * entry matches the value held in selected. A tap runs a remembered CallbackAction built from the
 * entry and that same state.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tv.ui.CallbackAction
import app.tv.ui.SelectableChip
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope

class RadioSelectionItem(
    val items: List<*>,
    val selected: MutableState<*>,
    val kind: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                var sel = true
                run {
                    // index must be within items and the element must be a RadioScope, or this
                    // throws.
                    val scope = items[index] as RadioScope
                    val title = scope.title
                    val state: MutableState<*> = this.selected
                    // Here selection is decided by reference identity, while the genre branch uses
                    // equality. A null or non-RadioScope value in the state makes the cast throw.
                    if ((state.value as RadioScope) !== scope) {
                        sel = false
                    }
                    // A new CallbackAction is made only when scope.ordinal differs; otherwise the
                    // remembered one is used.
                    val callback = remember(scope.ordinal) {
                        CallbackAction(3, scope, state)
                    }
                    SelectableChip(title, sel, callback as () -> Unit)
                }
            }
            else -> {
                run {
                    val genre = items[index] as RadioGenre
                    val title = genre.title
                    val state: MutableState<*> = this.selected
                    val sel = (state.value as RadioGenre) == genre
                    // Keyed on the genre itself, so a new callback is built whenever a different
                    // genre lands at this position.
                    val callback = remember(genre) {
                        CallbackAction(4, genre, state)
                    }
                    SelectableChip(title, sel, callback as () -> Unit)
                }
            }
        }
    }
}
