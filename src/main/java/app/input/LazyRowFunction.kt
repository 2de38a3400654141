/*
 * Combines a text field's tap handler and a lazy row's item-emitting block in one Function1; the
 * constructor used decides which, through kind. The tap path focuses the field or shows its
 * keyboard, then moves the selection or caret to the tapped position. The row path emits one
 * MediaItemListItem per list element, with keys taken from the same list.
 */
package app.input

import app.screen.BrowseState
import composition.ComposableLambda
import app.focus.FocusNode
import geometry.RenderGestureEvent
import lazylist.LazyListItems
import lazylist.LazyRowScope
import platform.KeyboardControllerImpl
import selection.ScrollController
import text.TextRangeUtils
import textinput.LineMapper
import textinput.SeekRequest
import tvui.KeyProvider
import app.ui.MediaItemListItem

class LazyRowFunction : Function1<Any?, Any?> {
    val kind: Int
    /**
     * owner, callback and rowCallback hold different types for each kind, and invoke casts them
     * back.
     */
    val owner: Any?
    val requester: FocusNode
    val enabled: Boolean
    val callback: Any?
    val rowCallback: Any?

    constructor(
        state: TextLayoutState,
        requester: FocusNode,
        enabled: Boolean,
        scrollController: ScrollController,
        coords: LineMapper,
    ) {
        // Kind 0 keeps the text state, scroll controller and line mapper in owner, callback and
        // rowCallback.
        kind = 0
        owner = state
        this.requester = requester
        this.enabled = enabled
        callback = scrollController
        rowCallback = coords
    }

    /**
     * Kind 1 keeps the list in owner, the browse state in callback and onSelect in rowCallback,
     * which is not the parameter order.
     */
    constructor(
        list: List<*>,
        holder: BrowseState,
        onSelect: Function1<Any?, Any?>,
        requester: FocusNode,
        enabled: Boolean,
    ) {
        kind = 1
        owner = list
        callback = holder
        rowCallback = onSelect
        this.requester = requester
        this.enabled = enabled
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val layout = owner as TextLayoutState
                val scrollController = callback as ScrollController
                val coords = rowCallback as LineMapper
                val rect = p1 as RenderGestureEvent
                // A tap on a focused field only shows the keyboard again; a tap on an unfocused
                // field requests focus.
                if (layout.hasFocus()) {
                    layout.keyboardController?.let { (it as KeyboardControllerImpl).show() }
                } else {
                    FocusNode.requestFocus(requester)
                }
                // hasFocus is read again after requestFocus, so the same tap moves the caret only
                // if focus has already arrived and the field is enabled.
                if (layout.hasFocus() && enabled) {
                    if (layout.handleState() == SelectionHandleMode.Selection) {
                        scrollController.selectAt(rect)
                    } else {
                        val cursor = layout.layoutResult()
                        if (cursor != null) {
                            // The tapped offset is mapped back through coords and sent as a
                            // collapsed range on a copy of the edit buffer value. For example,
                            // offset 4 mapping to 3 gives the selection 3..3.
                            cursor.offsetAt(rect.packedValue, true).let { offset ->
                                val line = coords.toOriginal(offset)
                                layout.onValueChange.invoke(SeekRequest.copyWith(layout.editBuffer.e as SeekRequest, null, TextRangeUtils.range(line, line), 5))
                                // The Cursor handle is shown only when the field has text.
                                if (layout.delegate.content.text.isNotEmpty()) {
                                    layout.handleStateHolder.value = SelectionHandleMode.Cursor
                                }
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val list = owner as List<*>
                val holder = callback as BrowseState
                val onSelect = rowCallback as Function1<Any?, Any?>
                val scope = p1 as LazyRowScope
                val size = list.size
                // Keys and content are built from the same list, so the item count, keys and
                // content stay aligned with size.
                val keys = KeyProvider(2, list)
                val content = MediaItemListItem(list, holder, onSelect, requester, enabled)
                LazyListItems.items(scope, size, keys, ComposableLambda(1195741905, true, content))
                Unit
            }
        }
    }
}
