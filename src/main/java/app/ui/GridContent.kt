/*
 * Registers one block of grid items over the list. Kind 0 and every other kind differ only in the
 * key mapper, the adapter and getter codes, and the renderer variant. Both branches pass the list
 * size and the same composable wrapper key.
 */
package app.ui

import app.compose.runtime.ComposableLambda
import app.focus.FocusNode
import app.input.FunctionAdapter
import app.lazy.LazyGridScope
import app.screen.BrowseState
import app.tv.ui.IndexedListGetter
import app.tv.ui.ItemKeyMapper

class GridContent(
    private val items: List<Any?>,
    private val title: String,
    private val onOpen: BrowseState,
    private val onPlay: FocusNode,
    private val kind: Int,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        when (kind) {
            0 -> {
                val mapper = ItemKeyMapper(14)
                val list = items
                val size = list.size
                val adapter = FunctionAdapter(13, mapper, list)
                val getter = IndexedListGetter(10, list)
                val renderer = VariantItemRenderer(list, title, onOpen, onPlay, 0)
                // Size, adapter, getter and renderer are all built over the same list, so their
                // indices line up.
                scope.addItems(size, adapter, getter, ComposableLambda(-1117249557, true, renderer))
            }
            else -> {
                // Any kind other than 0 takes this branch.
                val lookup = IndexLookup(1)
                val list = items
                val size = list.size
                val adapter = FunctionAdapter(23, lookup, list)
                val getter = IndexedListGetter(20, list)
                val renderer = VariantItemRenderer(list, title, onOpen, onPlay, 1)
                scope.addItems(size, adapter, getter, ComposableLambda(-1117249557, true, renderer))
            }
        }
    }
}
