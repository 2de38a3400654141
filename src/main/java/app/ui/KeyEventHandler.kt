/*
 * Decides whether a Compose key event is consumed by reading the Android key code and action of
 * its native event, with mode choosing the behaviour. Modes 0 and 1 move a pair of Boolean flags
 * and focus between two requesters through handle and submitForm. Other modes move a
 * MutableIntState selection among slots 0, 1 and 2 and run a callback on confirm. The stored
 * values are typed Any? and cast inside each branch, so a field of the wrong type shows up only as
 * a ClassCastException when a key arrives.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.components.updateSelection
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

@Suppress("UNCHECKED_CAST")
internal class KeyEventHandler private constructor(
    private val mode: Int,
    private val primaryState: Any?,
    private val focusRequester: Any?,
    private val rtl: Boolean,
    private val secondaryState: Any?,
    private val focusModifier: Any?,
) : (ComposeKeyEvent) -> Boolean {

    constructor(
        primaryState: MutableState<Boolean>,
        focusRequester: FocusRequester,
        rtl: Boolean,
        secondaryState: MutableState<Boolean>,
        focusModifier: FocusRequester,
    ) : this(1, primaryState, focusRequester, rtl, secondaryState, focusModifier)

    /**
     * Here secondaryState comes before focusRequester, the reverse of the other constructor. For
     * modes other than 0 and 1, primaryState and focusRequester must be () -> Unit, secondaryState
     * the select callback and focusModifier the MutableIntState.
     */
    constructor(
        rtl: Boolean,
        primaryState: Any?,
        secondaryState: Any?,
        focusRequester: Any?,
        focusModifier: Any?,
        mode: Int,
    ) : this(mode, primaryState, focusRequester, rtl, secondaryState, focusModifier)

    override fun invoke(p1: ComposeKeyEvent): Boolean {
        val keyEvent = p1.nativeKeyEvent
        when (mode) {
            0 -> {
                if (keyEvent.action != 0) return false
                val keyCode = keyEvent.keyCode
                return if (keyCode != 19) {
                    if (keyCode != 20) {
                        false
                    } else {
                        val transitionSpec = primaryState as MutableState<Boolean>
                        val focusManager = secondaryState as MutableState<Boolean>
                        val requester = focusRequester as FocusRequester
                        // If handle refuses because rtl is false, or its focus request throws,
                        // focus goes to focusModifier instead. Down is consumed either way.
                        if (!handle(rtl, transitionSpec, focusManager, requester)) {
                            val modifier = focusModifier as FocusRequester
                            runCatching { modifier.requestFocus() }
                        }
                        true
                    }
                } else {
                    true
                }
            }
            1 -> {
                val transitionSpec = primaryState as MutableState<Boolean>
                // Only down events are handled. Up (19) and Left (21) clear primaryState and focus
                // focusRequester. Down (20) returns handle's result, so it passes through when rtl
                // is false.
                return if (keyEvent.action != 0) false
                else {
                    when (keyEvent.keyCode) {
                        19, 21 -> {
                            submitForm(transitionSpec, focusRequester as FocusRequester)
                            true
                        }
                        20 -> {
                            val modifier = focusModifier as FocusRequester
                            handle(rtl, secondaryState as MutableState<Boolean>, transitionSpec, modifier)
                        }
                        else -> false
                    }
                }
            }
            else -> {
                val onSelect = secondaryState as () -> Unit
                val selection = focusModifier as MutableIntState
                val keyCode = keyEvent.keyCode
                val action = keyEvent.action
                return when (keyCode) {
                    // Enter, numpad enter and D-pad center confirm the selection on key up
                    66, 160, 23 -> {
                        // Confirm acts on ACTION_UP but is also consumed on key down. Index 0 runs
                        // primaryState when rtl is set and onSelect otherwise, 1 runs onSelect,
                        // and any other index runs the focusRequester callback.
                        if (action == KeyEvent.ACTION_UP) {
                            when (selection.intValue) {
                                0 -> {
                                    if (rtl) (primaryState as () -> Unit).invoke()
                                    else onSelect.invoke()
                                }
                                1 -> onSelect.invoke()
                                else -> (focusRequester as () -> Unit).invoke()
                            }
                        }
                        true
                    }
                    19 -> {
                        // Up moves from index 2 to 0 when rtl is set and to 1 otherwise. From 0 or
                        // 1 it changes nothing but is still consumed.
                        if (action == KeyEvent.ACTION_DOWN && selection.intValue == 2) {
                            updateSelection(rtl, selection, if (rtl) 0 else 1)
                        }
                        true
                    }
                    20 -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            updateSelection(rtl, selection, 2)
                        }
                        true
                    }
                    21 -> {
                        // Left and Right only switch between 0 and 1, and only when rtl is set.
                        // Every arrow returns true even when the selection stays put.
                        if (action == KeyEvent.ACTION_DOWN && rtl && selection.intValue == 1) {
                            updateSelection(rtl, selection, 0)
                        }
                        true
                    }
                    22 -> {
                        if (action == KeyEvent.ACTION_DOWN && rtl && selection.intValue == 0) {
                            updateSelection(rtl, selection, 1)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }
}

// Modes 0 and 1 (two fields with a flag each): no caller in the tree builds them yet; these do
// the least the calls read as.
/** Moves the flag from [from] to [to] and focus to [target] when [enabled]; false when not. */
internal fun handle(enabled: Boolean, from: MutableState<Boolean>, to: MutableState<Boolean>, target: FocusRequester): Boolean {
    // With enabled false, nothing changes. Otherwise both flags are updated before focus is
    // requested, so a throwing request still leaves from false and to true while the result is
    // false.
    if (!enabled) return false
    from.value = false
    to.value = true
    return runCatching { target.requestFocus() }.isSuccess
}

/** Clears the flag of [state] and gives focus back to [requester]. */
internal fun submitForm(state: MutableState<Boolean>, requester: FocusRequester) {
    // A failed focus request is swallowed, so the caller cannot tell whether focus moved.
    state.value = false
    runCatching { requester.requestFocus() }
}
