package app.ui

import app.screen.BrowseState
import app.tv.ui.IndexedListGetter
import app.tv.ui.ItemKeyMapper

/** Fills a lazy row with a capped number of items; the mode picks the keys, content types and item layout. */
class ChannelRowsContent(
    val items: List<*>,
    val browseState: BrowseState,
    val focusRequester: r1.u_2,
    val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Any mode other than 0 or 1 uses the third layout.
     */
    override fun invoke(scope: Any?): Any? {
        val mode = this.mode
        val listScope = scope as a0.k_2
        when (mode) {
            0 -> {
                // Modes 0 and 1 pass a cap of 12, and other modes pass 10. The size, keys and
                // content types all come from this same capped list, so the count always matches
                // the lookups.
                val list = x5.m_2.t0(items, 12)
                val itemKeyMapper = ItemKeyMapper(5)
                val size = list.size
                // Each mode pairs its own mapper, key tag, content-type tag and item layout. Keep
                // them in step when adding or changing a mode.
                val key = f0.h0_2(5, itemKeyMapper, list)
                val contentType = IndexedListGetter(2, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 0)
                listScope.p(size, key, contentType, g1.i_2(802480018, true, itemContent))
            }
            1 -> {
                val list = x5.m_2.t0(items, 12)
                val itemKeyMapper = ItemKeyMapper(4)
                val size = list.size
                val key = f0.h0_2(6, itemKeyMapper, list)
                val contentType = IndexedListGetter(3, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 1)
                listScope.p(size, key, contentType, g1.i_2(802480018, true, itemContent))
            }
            else -> {
                val list = x5.m_2.t0(items, 10)
                val itemKeyMapper = ItemKeyMapper(6)
                val size = list.size
                val key = f0.h0_2(7, itemKeyMapper, list)
                val contentType = IndexedListGetter(4, list)
                val itemContent = SectionItemContent2(list, browseState, focusRequester, 2)
                listScope.p(size, key, contentType, g1.i_2(802480018, true, itemContent))
            }
        }
        return Unit
    }
}
