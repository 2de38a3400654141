/*
 * Registers one batch of items on the LazyListScope it receives. It caps the incoming list at 12
 * entries for modes 0 and 1 and at 10 for any other mode, then hands the capped list's size, a key
 * function, a content-type getter and an item-content lambda to LazyListScope.items. Each branch
 * builds its helpers from its own numeric selectors and passes the mode on to SectionItemContent2,
 * so item rendering follows the same branch. The object has no mutable state; all inputs are fixed
 * at construction.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.compose.util.Browse2Bridges
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData
import app.tv.ui.IndexedListGetter
import app.tv.ui.ItemKeyMapper

/** Fills a lazy row with a capped number of items; the mode picks the keys, content types and item layout. */
internal class ChannelRowsContent(
    val items: List<*>,
    val browseState: HomeViewModel,
    val focusRequester: FocusRequester,
    val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit to satisfy the Function1 signature. For example, a 15-entry list yields 12 rows
     * in mode 0 and 10 in mode 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        val mode = this.mode
        // Throws ClassCastException if called with anything other than a LazyListScope.
        val listScope = scope as LazyListScope
        when (mode) {
            0 -> {
                // The cast to List<MediaItemData> is unchecked, so elements are not verified here.
                // take returns the whole list when it has fewer than 12 entries, and an empty
                // input gives zero items.
                val list = items.take(12) as List<MediaItemData>
                val itemKeyMapper = ItemKeyMapper(5)
                // The count comes from the same capped list that the key and content-type helpers
                // read, so every index they receive is in range.
                val size = list.size
                val key = ItemKeyMapper(5, itemKeyMapper, list) as (Int) -> Any
                val contentType = IndexedListGetter(2, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 0)
                listScope.items(size, key, contentType, Browse2Bridges.composableLambdaInstance<@Composable LazyItemScope.(Int) -> Unit>(802480018, true, itemContent))
            }
            1 -> {
                val list = items.take(12) as List<MediaItemData>
                val itemKeyMapper = ItemKeyMapper(4)
                val size = list.size
                val key = ItemKeyMapper(6, itemKeyMapper, list) as (Int) -> Any
                val contentType = IndexedListGetter(3, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 1)
                listScope.items(size, key, contentType, Browse2Bridges.composableLambdaInstance<@Composable LazyItemScope.(Int) -> Unit>(802480018, true, itemContent))
            }
            else -> {
                val list = items.take(10) as List<MediaItemData>
                val itemKeyMapper = ItemKeyMapper(6)
                val size = list.size
                val key = ItemKeyMapper(7, itemKeyMapper, list) as (Int) -> Any
                val contentType = IndexedListGetter(4, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 2)
                listScope.items(size, key, contentType, Browse2Bridges.composableLambdaInstance<@Composable LazyItemScope.(Int) -> Unit>(802480018, true, itemContent))
            }
        }
        return Unit
    }
}
