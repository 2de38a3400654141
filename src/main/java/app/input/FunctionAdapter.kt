/*
 * Packs many small callbacks into one Function1 whose behaviour is picked by kind, with first and
 * second holding the two values each behaviour captured. The key-event kinds return a Boolean
 * telling the caller whether the event was consumed: clearing a text selection, turning D-pad keys
 * into focus moves, and sending key presses to one of two focus requesters. Kind 2 allocates a
 * fresh snapshot id and builds a MutableSnapshot. Most other kinds turn an Int index into an
 * element of a captured list and hand it to a captured function, returning that function's result.
 */
package app.input

import android.view.InputDevice
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.foundation.text.isKeyCode
import app.tv.ui.ItemKeyMapper

/**
 * kind fixes the meaning of first and second for the object's life. invoke casts them to the types
 * that kind expects, so an adapter built with mismatched values fails only when it is invoked,
 * with a ClassCastException.
 */
class FunctionAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the D-pad adapter, kind 1, storing the text field state as first and the focus
     * manager as second, the reverse of the parameter order.
     */
    constructor(focusManager: FocusManager, state: LegacyTextFieldState) : this(1, state, focusManager)

    /**
     * The return type depends on kind: a Boolean for 0, 1 and 14, a MutableSnapshot for 2, and the
     * called function's result for every other kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val wrapper = p1 as KeyEvent
                val layout = first as LegacyTextFieldState
                val controller = second as TextFieldSelectionManager
                // The event is consumed only when all three hold: the handle state is Selection,
                // the key code is 4 and the event is KeyUp. Any other state, key or event type
                // returns false and leaves the selection alone.
                if (layout.handleState != HandleState.Selection || wrapper.nativeKeyEvent.keyCode != 4 || wrapper.type != KeyEventType.KeyUp) {
                    false
                } else {
                    controller.deselect(null)
                    true
                }
            }
            1 -> {
                val wrapper = p1 as KeyEvent
                val layout = first as LegacyTextFieldState
                val scrollState = second as FocusManager
                val dev = wrapper.nativeKeyEvent.device
                // Rejects events with no device, from devices without D-pad source support, from
                // virtual devices unless the event source is HDMI, anything but KeyDown, and
                // events whose source equals the keyboard source. The last test is an exact
                // equality, so a source that combines keyboard with other bits passes. For
                // example, a KeyDown of 20 from a non-virtual D-pad device passes and moves focus
                // down.
                if (dev == null || !dev.supportsSource(InputDevice.SOURCE_DPAD) || (dev.isVirtual && wrapper.nativeKeyEvent.source != InputDevice.SOURCE_HDMI) || wrapper.type != KeyEventType.KeyDown || wrapper.nativeKeyEvent.source == InputDevice.SOURCE_KEYBOARD) {
                    false
                } else when {
                    // Each arrow branch returns moveFocus's own Boolean, so a key counts as
                    // consumed only when focus actually moved.
                    wrapper.isKeyCode(19) -> {
                        scrollState.moveFocus(FocusDirection.Up)
                    }
                    wrapper.isKeyCode(20) -> {
                        scrollState.moveFocus(FocusDirection.Down)
                    }
                    wrapper.isKeyCode(21) -> {
                        scrollState.moveFocus(FocusDirection.Left)
                    }
                    wrapper.isKeyCode(22) -> {
                        scrollState.moveFocus(FocusDirection.Right)
                    }
                    // Key 23 shows the software keyboard when the state has a controller, and it
                    // is consumed even when the controller is null.
                    wrapper.isKeyCode(23) -> {
                        layout.keyboardController?.let { it.show() }
                        true
                    }
                    else -> false
                }
            }
            2 -> {
                val scope = p1 as SnapshotIdSet
                // Reading and incrementing nextSnapshotId inside the lock keeps two threads from
                // getting the same id. With the counter at 7, the new snapshot gets 7 and the
                // counter is left at 8.
                val id = synchronized(lock) {
                    val current = nextSnapshotId
                    nextSnapshotId = 1 + current
                    current
                }
                // first and second are unchecked casts to nullable functions, so either may be
                // null. Both are passed on unchanged, together with the new id and the
                // SnapshotIdSet.
                val onClick = first as ((Any) -> Unit)?
                val onFocus = second as ((Any) -> Unit)?

                MutableSnapshot(id, scope, onClick, onFocus)
            }
            3 -> {
                // p1 may be any Number and is truncated to Int, then used as an index into second,
                // which must be a List. An index outside 0 until size throws
                // IndexOutOfBoundsException. The element goes to the ItemKeyMapper in first and
                // its result is returned; for example, p1 = 2 with list [a, b, c] returns the
                // mapper's value for c. Kinds 4 to 10, 12, 13 and 15 to 21 do the same.
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            6 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            7 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            8 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            9 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            10 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            11 -> {
                val index = (p1 as Number).toInt()
                // Unlike the single-argument kinds, the Function2 in first gets both the Int index
                // and the element, as do kind 24 and the fallback branch.
                val l0 = first as Function2<Any?, Any?, Any?>
                l0.invoke(index, (second as List<*>)[index])
            }
            12 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            13 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            14 -> {
                val wrapper = p1 as KeyEvent
                // Only action 0 is handled; every other action returns false.
                if (wrapper.nativeKeyEvent.action != 0) {
                    false
                } else when (wrapper.nativeKeyEvent.keyCode) {
                    // Codes 19 and 21, which kind 1 treats as up and left, go to the requester in
                    // first; 20 and 22 go to the one in second.
                    19, 21 -> {
                        val prev = first as FocusRequester
                        // If requestFocus throws, the exception is caught and wrapped in a Result
                        // that is not kept. The branch still returns true, so the key counts as
                        // consumed.
                        try {
                            prev.requestFocus()
                        } catch (e: Throwable) {
                            Result.failure<Unit>(e)
                        }
                        true
                    }
                    20, 22 -> {
                        val next = second as FocusRequester
                        try {
                            next.requestFocus()
                        } catch (e: Throwable) {
                            Result.failure<Unit>(e)
                        }
                        true
                    }
                    else -> false
                }
            }
            15 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            16 -> {
                val item = (p1 as Number).toInt()
                val action = first as ItemKeyMapper
                val list = second as List<*>
                action.invoke(list[item])
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            18 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            19 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            21 -> {
                val index = (p1 as Number).toInt()
                val l = first as ItemKeyMapper
                l.invoke((second as List<*>)[index])
            }
            22 -> {
                val index = (p1 as Number).toInt()
                val l = first as Function1<Any?, Any?>
                // Kinds 22, 24 and 28 cast second to ArrayList rather than List, so any other List
                // implementation there throws ClassCastException.
                l.invoke((second as ArrayList<*>)[index])
            }
            23 -> {
                val index = (p1 as Number).toInt()
                val p = first as Function1<Any?, Any?>
                p.invoke((second as List<*>)[index])
            }
            24 -> {
                val index = (p1 as Number).toInt()
                val l0 = first as Function2<Any?, Any?, Any?>
                l0.invoke(index, (second as ArrayList<*>)[index])
            }
            25 -> {
                val index = (p1 as Number).toInt()
                val p = first as Function1<Any?, Any?>
                p.invoke((second as List<*>)[index])
            }
            26 -> {
                val index = (p1 as Number).toInt()
                val p = first as Function1<Any?, Any?>
                p.invoke((second as List<*>)[index])
            }
            27 -> {
                val index = (p1 as Number).toInt()
                val p = first as Function1<Any?, Any?>
                p.invoke((second as List<*>)[index])
            }
            28 -> {
                val index = (p1 as Number).toInt()
                val l = first as Function1<Any?, Any?>
                l.invoke((second as ArrayList<*>)[index])
            }
            else -> {
                // Every kind above 28, and any negative kind, takes this index-and-element path
                // with a Function2.
                val index = (p1 as Number).toInt()
                val l0 = first as Function2<Any?, Any?, Any?>
                l0.invoke(index, (second as List<*>)[index])
            }
        }
    }
}
