/*
 * Supplies the entries of a lazy list of media items. invoke registers one entry per element of
 * items; each entry is keyed through ItemKeyMapper and drawn by a MediaRowItem. MediaRowItem
 * receives the media, both snapshot maps, the browse state, the focus requester, the title, the
 * click handler, the time, maxCount and both mutable states. The two mutable states are held as
 * properties set in the constructor and passed through unchanged.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.compose.util.Browse2Bridges
import app.screen.HomeViewModel as BrowseState
import app.tv.ui.ItemKeyMapper
import com.cyratra.tv.data.EpgProgram
import app.tv.ui.IndexedListGetter
import com.cyratra.tv.data.MediaItemData

internal class MediaListContent(
    val items: List<*>,
    val media: MediaItemData,
    val focusLeft: SnapshotStateMap<String, List<EpgProgram>>,
    val focusRight: SnapshotStateMap<String, Boolean>,
    val browseState: BrowseState,
    val focusNode: FocusRequester,
    val title: String,
    val onClick: (MediaItemData) -> Unit,
    val timeMillis: Long,
    val maxCount: Int,
    expandedState: MutableState<Boolean>,
    countState: MutableState<Int>
) : (Any?) -> Any? {
    val expandedState = expandedState
    val countState = countState

    /**
     * The argument must be a LazyListScope, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as LazyListScope
        val keySelector = ItemKeyMapper(14)
        @Suppress("UNCHECKED_CAST")
        val itemsList = items as List<MediaItemData>
        val count = itemsList.size
        // The key getter wraps the ItemKeyMapper(14) selector together with the same list whose
        // size becomes count, so every index maps to an element.
        val key = ItemKeyMapper(11, keySelector, itemsList) as (Int) -> Any
        val contentType = IndexedListGetter(8, itemsList)
        // MediaRowItem takes countState before expandedState, the reverse of this class's
        // constructor order.
        val content = MediaRowItem(
            itemsList,
            media,
            focusLeft,
            focusRight,
            browseState,
            focusNode,
            title,
            onClick,
            timeMillis,
            maxCount,
            this.countState,
            expandedState
        )
        lazyColumn.items(count, key, contentType, Browse2Bridges.composableLambdaInstance<@Composable LazyItemScope.(Int) -> Unit>(2039820996, true, content))
        return Unit
    }
}
