/*
 * Routes many bound callbacks through one Function1 whose kind picks the behaviour and whose
 * receiver, held by the superclass, is the object acted on. Kind 0 is a text field's hardware key
 * handler: printable key-downs, with dead-key composition, become a text command. Other keys are
 * looked up in a key mapping and applied to a working copy of the field value, and any change is
 * reported through onValueChange. The remaining kinds launch a context-menu job, register
 * callbacks, and drive a browse screen's search, selection and parental-PIN unlock. They also
 * start or stop interaction jobs on a search host.
 */
package app.input

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.screen.BrowseState
import app.screen.Destination
import clickable.SearchHost
import clickable.SearchJob
import collections.ListUtils
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import ui.contextmenu.ContextMenuAnchorOffset
import contextmenu.ContextMenuGestureJob
import contextmenu.ContextMenuGestureNode
import coroutines.CoroutineBuilders
import coroutines.ParentalTasks
import geometry.RenderGestureEvent
import holders.ItemHolder
import interactions.InteractionEvent
import keyinput.KeyEventUtils
import keyinput.KeyEventWrapper
import menu.ContextMenuHost
import menu.MenuKeys
import node.FocusNodes
import selection.KeyRequest
import strings.StringUtils
import text.TextRangeOps
import textinput.DeleteSurroundingCommand
import textinput.SeekRequest
import util.ErrorLog

/**
 * Each kind casts receiver to the type it needs, so the receiver must match kind. The other
 * constructor arguments go straight to the superclass.
 */
class KeyPressReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val wrapper = p1 as KeyEventWrapper
                val receiver = this.receiver as InputReceiver
                val buffer = receiver.selectionMemory
                val keypress = receiver.editable
                // Only key-downs whose unicodeChar is not an ISO control character become
                // commands; any other event skips to the key-mapping check.
                val command = if (wrapper.nativeKeyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(wrapper.nativeKeyEvent.unicodeChar)) {
                    val printChar = receiver.deadKeys
                    printChar.let { pc ->
                        val char = wrapper.nativeKeyEvent.unicodeChar
                        // A set high bit marks a dead key, combined with the next character
                        val dead = char and 0x80000000.toInt() != 0
                        // A dead key stores its code point in deadKeys and yields no command. The
                        // event itself then falls through to the key-mapping check below.
                        val ch = if (dead) {
                            pc.pendingDeadChar = char and 0x7fffffff
                            null
                        } else {
                            val prev = pc.pendingDeadChar
                            if (prev != null) {
                                pc.pendingDeadChar = null
                                // The pending dead char is cleared before combining. getDeadChar
                                // returns 0 when the pair has no composed form, and in that case
                                // the plain character is used.
                                val composed = KeyCharacterMap.getDeadChar(prev, char)
                                composed.takeIf { it != 0 } ?: char
                            } else {
                                char
                            }
                        }
                        ch?.let { codePoint: Int ->
                            DeleteSurroundingCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        }
                    }
                } else {
                    null
                }
                if (command != null) {
                    // When the field is not editable, a printable key is refused with false and no
                    // text changes.
                    if (keypress) {
                        receiver.applyCommands(ErrorLog.listOf(command))
                        buffer.cachedX = null
                        true
                    } else {
                        false
                    }
                } else if (KeyEventUtils.eventType(wrapper.nativeKeyEvent) == 2) {
                    // Keys with no mapping are not consumed, and neither are keys whose mapping
                    // needs an editable field when this one is not editable.
                    val mapping = receiver.keyMapping.map(wrapper.nativeKeyEvent)
                    if (mapping == null || (mapping.requiresEditable && !keypress)) {
                        false
                    } else {
                        // consumed starts true and is returned after process runs, so the result
                        // is whatever its d holds at that point.
                        val consumed = kotlin.jvm.internal.r_2()
                        consumed.d = true
                        val process = androidx.media3.ui.compose.g_2(mapping, receiver, consumed, 5)
                        val value = receiver.value
                        // process works on a KeyRequest built from the current value, offset
                        // mapping, layout result and selectionMemory. The caller is told of a new
                        // value only if the request's text or selection differs afterwards.
                        val request = KeyRequest(value, receiver.offsetMapping, receiver.state.layoutResult(), buffer)
                        process.invoke(request)
                        if (!TextRangeOps.rangesEqual(request.selection, value.selection) || request.text != value.content) {
                            receiver.onValueChange.invoke(SeekRequest.copyWith(value, request.text, request.selection, 4))
                        }
                        // forceSave is set for every mapped key, even one that left the value
                        // unchanged.
                        receiver.undoState?.forceSave = true
                        consumed.d
                    }
                } else {
                    false
                }
            }
            1 -> {
                val offset = (p1 as RenderGestureEvent).packedValue
                val node = this.receiver as ContextMenuGestureNode
                // Without a ContextMenuHost provided at this node, the gesture does nothing.
                val menu = FocusNodes.currentValueOf(node, MenuKeys.hostKey) as ContextMenuHost?
                if (menu != null) {
                    val anchor = ContextMenuAnchorOffset(node, offset)
                    // The job runs in the node's own coroutine scope and receives the packed
                    // offset, the host, and an anchor built from the same offset.
                    CoroutineBuilders.launch(node.getCoroutineScope(), null, ContextMenuGestureJob(node, offset, menu, anchor, null), 3)
                }
                Unit
            }
            2 -> {
                val callback = p1 as Function1<Any?, Any?>
                (this.receiver as ItemHolder).callbacks.register(callback)
                Unit
            }
            3 -> {
                val destination = p1 as Destination
                (this.receiver as BrowseState).selectDestination(destination)
                Unit
            }
            4 -> {
                val query2 = p1 as String
                val query = this.receiver as BrowseState
                query.searchQuery.value = query2
                // The first filtered match becomes the selection. The selection falls back to ""
                // when there is no match or the match's id is null, so a query that matches
                // nothing selects "". Both lists then scroll to 0 and the content is shown.
                val target = ListUtils.firstOrNull(query.filterItems(query2)) as MediaItemData?
                val id = target?.id
                query.setSelectedId(id ?: "")
                query.gridState.scrollTo(0)
                query.rowState.scrollTo(0)
                query.contentVisible.value = true
                Unit
            }
            5 -> {
                val name = p1 as String
                (this.receiver as BrowseState).selectByName(name)
                Unit
            }
            6 -> {
                val trigger = p1 as String
                (this.receiver as BrowseState).handleTrigger(trigger)
                Unit
            }
            7 -> {
                val entered = p1 as String
                val holder = this.receiver as BrowseState
                // A wrong PIN returns false and leaves the pending item, action, input and dialog
                // as they were.
                if (holder.repository.preferences.verifyParentalPin(entered)) {
                    val blocked = holder.pendingItem
                    if (blocked != null) {
                        blocked.id?.let { id -> holder.unlockedIds.add(id) }
                    }
                    // action is read before the pending fields are cleared, so it can still run
                    // below.
                    val action = holder.pendingAction
                    holder.pendingAction = null
                    holder.pendingItem = null
                    holder.pinInput.value = ""
                    holder.pinDialogVisible.value = false
                    if (action != null) {
                        holder.setOverlayVisible(false)
                        holder.overlayContent.value = null
                        // currentScreen() is read before runAction, so the pushed entry is the
                        // screen that was shown before the action.
                        holder.backStack.add(holder.currentScreen())
                        holder.runAction(action)
                    }
                    true
                } else {
                    false
                }
            }
            8 -> {
                val searching = p1 as Boolean
                val query = this.receiver as SearchHost
                val set = query.activeInteractions
                // true only calls onActivated; false ends the held interactions and resets the set
                // and currentInteraction.
                if (searching) {
                    query.onActivated()
                } else {
                    // Jobs are launched only when interactionSource is set, but the set and
                    // currentInteraction are cleared either way.
                    if (query.interactionSource != null) {
                        val elements = set.elements
                        val metadata = set.metadata
                        val end = metadata.size - 2
                        if (end >= 0) {
                            // Scan the set's occupied slots, eight control bytes per word
                            var m = 0
                            while (true) {
                                var p = metadata[m]
                                // The word test skips words that have no occupied slot. Within a
                                // word, bytes are read from the low end by shifting p right by 8
                                // at each step.
                                if (((p.inv() shl 7) and p and -9187201950435737472L) != -9187201950435737472L) {
                                    // n is 8 for each word before end and 7 for the word at end.
                                    // For example, with end 1, m = 0 reads 8 slots, m = 1 reads 7,
                                    // and then the loop stops.
                                    val n = 8 - ((m - end).inv() ushr 31)
                                    for (i in 0 until n) {
                                        // Only slots whose low byte is below 128 are read, at
                                        // element index m*8 + i; for example, m = 1 and i = 2
                                        // reads elements[10].
                                        if ((p and 255L) < 128L) {
                                            val v = elements[(m shl 3) + i] as InteractionEvent
                                            // Each held interaction gets a SearchJob whose fourth
                                            // argument is 0; the current interaction below gets 1.
                                            CoroutineBuilders.launch(query.getCoroutineScope(), null, SearchJob(query, v, null, 0), 3)
                                        }
                                        p = p shr 8
                                    }
                                    if (n != 8) break
                                }
                                if (m == end) break
                                m++
                            }
                        }
                        query.currentInteraction?.let { v ->
                            CoroutineBuilders.launch(query.getCoroutineScope(), null, SearchJob(query, v, null, 1), 3)
                        }
                    }
                    set.clear()
                    query.currentInteraction = null
                }
                Unit
            }
            9 -> {
                val target = p1 as String
                val holder = this.receiver as BrowseState
                holder.setSelectedId(target)
                holder.contentVisible.value = true
                // A blank target is still selected but is not saved as the last live channel.
                if (!StringUtils.isBlank(target)) {
                    holder.repository.preferences.setLastLiveChannelId(target)
                }
                Unit
            }
            10 -> {
                // Unlike the other kinds, this one returns the preferences' verifyParentalPin
                // result instead of Unit.
                val entered = p1 as String
                (this.receiver as LunaPreferences).verifyParentalPin(entered)
            }
            else -> {
                // Every kind from 11 up, and any negative kind, lands here.
                val received = p1 as Throwable
                (this.receiver as ParentalTasks).handleError(received)
                Unit
            }
        }
    }
}
