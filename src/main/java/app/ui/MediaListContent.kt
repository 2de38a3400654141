package app.ui

import app.screen.BrowseState
import app.tv.ui.IndexedListGetter
import com.cyratra.tv.data.MediaItemData

class MediaListContent(
    val items: List<*>,
    val media: MediaItemData,
    val focusLeft: k1.w_2,
    val focusRight: k1.w_2,
    val browseState: BrowseState,
    val focusNode: r1.u_2,
    val title: String,
    val onClick: l6.c_2,
    val timeMillis: Long,
    val maxCount: Int,
    expandedState: v0.z0_2,
    countState: v0.z0_2
) : l6.c_2 {
    val expandedState = expandedState
    val countState = countState

    /**
     * The argument must be an a0.k_2, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as a0.k_2
        val keySelector = a0.a0_2(14)
        val itemsList = items
        // Unlike the catalog lists, items is used as given. count, key, contentType and
        // MediaRowItem all read this one list, so their indices match.
        val count = itemsList.size
        val key = f0.h0_2(11, keySelector, itemsList)
        val contentType = IndexedListGetter(8, itemsList)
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
            expandedState,
            this.countState
        )
        lazyColumn.p(count, key, contentType, g1.i_2(2039820996, true, content))
        return w5.n_2.a
    }
}
