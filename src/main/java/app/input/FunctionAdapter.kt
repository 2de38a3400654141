package app.input

import android.view.InputDevice
import app.focus.FocusNode
import app.focus.ScrollState
import focus.ScrollerOwner
import items.ItemMapper
import keyinput.KeyEventUtils
import keyinput.KeyEventWrapper
import lazylist.IndexedFunction
import app.tv.ui.ItemKeyMapper
import platform.KeyboardControllerImpl
import selection.ScrollController
import snapshot.ItemContext
import snapshot.ItemEntry
import snapshot.SnapshotIdCounter
import app.ui.SportsSortKeySelector
import tvui.WatchProgressKeySelector
import util.ErrorLog

/**
 * Single Function1 that switches on kind. The types of first and second depend on kind, so a kind
 * paired with the wrong values fails with ClassCastException only when invoked.
 */
class FunctionAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 1. The arguments are stored in swapped order: state goes to first and
     * focusManager to second, matching the casts in branch 1.
     */
    constructor(focusManager: ScrollState, state: TextLayoutState) : this(1, state, focusManager)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val wrapper = p1 as KeyEventWrapper
                val layout = first as TextLayoutState
                val controller = second as ScrollController
                // Kind 0 consumes only keycode 4 (Android BACK) of event type 1, and only while
                // the handle state is Selection. Every other event returns false.
                if (layout.handleState() != SelectionHandleMode.Selection || wrapper.nativeKeyEvent.keyCode != 4 || KeyEventUtils.eventType(wrapper.nativeKeyEvent) != 1) {
                    false
                } else {
                    controller.selectAt(null)
                    true
                }
            }
            1 -> {
                val wrapper = p1 as KeyEventWrapper
                val layout = first as TextLayoutState
                val scrollState = second as ScrollState
                val dev = wrapper.nativeKeyEvent.device
                // Kind 1 rejects events that have no device or a device without DPAD source. It
                // also rejects virtual devices unless the source is HDMI, event types other than
                // 2, and events whose source equals KEYBOARD.
                if (dev == null || !dev.supportsSource(InputDevice.SOURCE_DPAD) || (dev.isVirtual && wrapper.nativeKeyEvent.source != InputDevice.SOURCE_HDMI) || KeyEventUtils.eventType(wrapper.nativeKeyEvent) != 2 || wrapper.nativeKeyEvent.source == InputDevice.SOURCE_KEYBOARD) {
                    false
                } else when {
                    // Keycodes 19 to 23 are Android DPAD UP, DOWN, LEFT, RIGHT and CENTER. For the
                    // four arrows, the result of move is the handled flag.
                    ResourceReleaser.matchesKey(19, wrapper.nativeKeyEvent) -> {
                        (scrollState as ScrollerOwner).move(5, true)
                    }
                    ResourceReleaser.matchesKey(20, wrapper.nativeKeyEvent) -> {
                        (scrollState as ScrollerOwner).move(6, true)
                    }
                    ResourceReleaser.matchesKey(21, wrapper.nativeKeyEvent) -> {
                        (scrollState as ScrollerOwner).move(3, true)
                    }
                    ResourceReleaser.matchesKey(22, wrapper.nativeKeyEvent) -> {
                        (scrollState as ScrollerOwner).move(4, true)
                    }
                    ResourceReleaser.matchesKey(23, wrapper.nativeKeyEvent) -> {
                        // CENTER returns true even when keyboardController is null and nothing is
                        // shown.
                        layout.keyboardController?.let { (it as KeyboardControllerImpl).show() }
                        true
                    }
                    else -> false
                }
            }
            2 -> {
                val scope = p1 as ItemContext
                // Read and increment share one lock so concurrent callers never get the same id.
                // Keep both steps inside the block.
                val id = synchronized(SnapshotIdCounter.lock) {
                    val current = SnapshotIdCounter.nextId
                    SnapshotIdCounter.nextId = 1 + current
                    current
                }
                val onClick = first as Function1<Any?, Any?>
                val onFocus = second as Function1<Any?, Any?>

                ItemEntry(id, scope, onClick, onFocus)
            }
            3 -> {
                // p1 indexes into second. An index outside the list throws
                // IndexOutOfBoundsException, and toInt truncates, so 2.9 picks element 2.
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
                // Unlike the ItemKeyMapper kinds, this one receives the index as well as the
                // element.
                val l0 = first as IndexedFunction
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
                val wrapper = p1 as KeyEventWrapper
                // Action 0 is ACTION_DOWN, so key-up events return false. UP and LEFT move focus
                // to first, DOWN and RIGHT to second.
                if (wrapper.nativeKeyEvent.action != 0) {
                    false
                } else when (wrapper.nativeKeyEvent.keyCode) {
                    19, 21 -> {
                        val prev = first as FocusNode
                        try {
                            FocusNode.requestFocus(prev)
                        } catch (e: Throwable) {
                            // A failing focus request is logged and the key still counts as
                            // handled.
                            ErrorLog.failure(e)
                        }
                        true
                    }
                    20, 22 -> {
                        val next = second as FocusNode
                        try {
                            FocusNode.requestFocus(next)
                        } catch (e: Throwable) {
                            ErrorLog.failure(e)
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
                val l = first as ItemMapper
                // second must be an ArrayList here, not just any List, or the cast fails. Kinds 24
                // and 28 have the same requirement.
                l.invoke((second as ArrayList<*>)[index])
            }
            23 -> {
                val index = (p1 as Number).toInt()
                val p = first as SportsSortKeySelector
                p.invoke((second as List<*>)[index])
            }
            24 -> {
                val index = (p1 as Number).toInt()
                val l0 = first as IndexedFunction
                l0.invoke(index, (second as ArrayList<*>)[index])
            }
            25 -> {
                val index = (p1 as Number).toInt()
                val p = first as SportsSortKeySelector
                p.invoke((second as List<*>)[index])
            }
            26 -> {
                val index = (p1 as Number).toInt()
                val p = first as SportsSortKeySelector
                p.invoke((second as List<*>)[index])
            }
            27 -> {
                val index = (p1 as Number).toInt()
                val p = first as SportsSortKeySelector
                p.invoke((second as List<*>)[index])
            }
            28 -> {
                val index = (p1 as Number).toInt()
                val l = first as WatchProgressKeySelector
                l.invoke((second as ArrayList<*>)[index])
            }
            else -> {
                // Covers every kind not listed above, including negatives and values above 28.
                val index = (p1 as Number).toInt()
                val l0 = first as IndexedFunction
                l0.invoke(index, (second as List<*>)[index])
            }
        }
    }
}
