/*
 * Fills a lazy list from items in one of four layouts picked by kind. Kinds 0 and 1 build
 * row-style entries, and kind 2 and any other value build column-style entries. Each branch
 * derives one list from items, then passes ls.p that list's size, a key getter, a content-type
 * getter and the wrapped item content, all reading that same list.
 */
package app.ui

import app.tv.ui.IndexedListGetter

class CatalogLazyListContent(
    val items: List<*>,
    val lookup: Map<*, *>,
    val onSelect: l6.c_2,
    val kind: Int
) : l6.c_2 {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        // p1 must be an a0.k_2, or this cast throws before any branch runs.
        val ls = p1 as a0.k_2
        when (kind) {
            0 -> {
                val safe = x5.m_2.t0(items, 30)
                val keySelector = RowKeySelector(23)
                // The count comes from safe rather than from items, so every index the key and
                // content-type getters receive falls inside the list they read.
                val count = safe.size
                val key = IndexedKeyGetter(5, keySelector, safe)
                val contentType = IndexedListGetter(29, safe)
                val content = CatalogRowItems(safe, lookup, onSelect, 1)
                ls.p(count, key, contentType, g1.i_2(802480018, true, content))
            }
            1 -> {
                val safe = x5.m_2.t0(items, 28)
                val keySelector = RowKeySelector(16)
                val count = safe.size
                val key = IndexedKeyGetter(3, keySelector, safe)
                val contentType = IndexedListGetter(27, safe)
                val content = CatalogRowItems(safe, lookup, onSelect, 0)
                ls.p(count, key, contentType, g1.i_2(802480018, true, content))
            }
            2 -> {
                val safe = x5.m_2.d0(items, 4)
                val keySelector = ColumnKeySelector(5)
                val count = safe.size
                val key = IndexedKeyGetter(1, keySelector, safe)
                val contentType = IndexedContentType(4, safe)
                val content = CatalogColumnItems(safe, lookup, onSelect, 1)
                ls.p(count, key, contentType, g1.i_2(802480018, true, content))
            }
            else -> {
                val safe = x5.m_2.d0(items, 4)
                val keySelector = ColumnKeySelector(6)
                val count = safe.size
                // Unlike the other three branches, this one builds its key getter with f0.h0_2
                // instead of IndexedKeyGetter.
                val key = f0.h0_2(28, keySelector, safe)
                val contentType = IndexedContentType(2, safe)
                val content = CatalogColumnItems(safe, lookup, onSelect, 0)
                ls.p(count, key, contentType, g1.i_2(802480018, true, content))
            }
        }
        return w5.n_2.a
    }
}
