/*
 * Fills a lazy column with up to three station sections and then a footer. featuredItems,
 * favoriteItems and recentItems each add one item only when non-empty, built by wrapping a
 * RowContent that carries the shared selection and focus inputs plus a section index of 0, 1 or 2.
 * The footer is added unconditionally, so with all three lists empty the column holds only
 * radioListFooter. The order of the calls fixes the on-screen order of the sections.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.model.RadioListState

class RadioListContent(
    val featuredItems: List<*>,
    val favoriteItems: List<*>,
    val recentItems: List<*>,
    val state: RadioListState,
    val compact: Boolean,
    val onItemClick: (Any?) -> Unit,
    val selectedKey: String,
    val listFocus: FocusRequester,
    val focusedItem: MutableState<*>,
    val itemFocus: FocusRequester
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // One row section per non-empty list, followed by the fixed footer item
        if (featuredItems.isNotEmpty()) {
            // Each section gets its own fixed key in composableLambdaInstance; apart from the
            // list, the trailing index is the only RowContent argument that differs between
            // sections.
            lazyColumn.item(
                content = composableLambdaInstance(
                    -907388929,
                    true,
                    RowContent(featuredItems, state, compact, onItemClick, selectedKey, listFocus, focusedItem, itemFocus, 0)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }

        if (favoriteItems.isNotEmpty()) {
            lazyColumn.item(
                content = composableLambdaInstance(
                    2008544886,
                    true,
                    RowContent(favoriteItems, state, compact, onItemClick, selectedKey, listFocus, focusedItem, itemFocus, 1)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }

        if (recentItems.isNotEmpty()) {
            lazyColumn.item(
                content = composableLambdaInstance(
                    -338691977,
                    true,
                    RowContent(recentItems, state, compact, onItemClick, selectedKey, listFocus, focusedItem, itemFocus, 2)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }

        lazyColumn.item(content = radioListFooter)
    }
}
