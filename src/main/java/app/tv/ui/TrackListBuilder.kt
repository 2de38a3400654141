/*
 * Fills a lazy list from items. Mode 0 shows every item as a category row, and any other mode
 * shows at most the first 16 as track option rows. Each row is drawn by ListItemContent with the
 * matching kind.
 */
package app.tv.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.cyratra.tv.player.LunaTrackOption

internal class TrackListBuilder(
    private val mode: Int,
    private val items: List<Any>,
    private val onSelect: Function1<Any, Unit>,
    private val selectedKey: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        return when (mode) {
            0 -> {
                val list = items
                val content = ListItemContent(0, list, onSelect, selectedKey)
                lazyListScope.items(
                    list.size,
                    { i -> list[i] },
                    { null },
                    { index -> content(this, index) },
                )
            }
            else -> {
                val list = items.take(16)
                val content = ListItemContent(1, list, onSelect, selectedKey)
                // Track rows are keyed by option key, so those keys must be unique among the 16
                // shown.
                lazyListScope.items(
                    list.size,
                    { i -> (list[i] as LunaTrackOption).key },
                    { null },
                    { index -> content(this, index) },
                )
            }
        }
    }
}
