/*
 * Draws one poster card in a lazy row for the item at the given index and keeps its click and
 * long-click actions in remembered slots. The card shows the item as mapped by withPlaybackState,
 * while both actions hold the raw item. Only the first card can carry the row's focus requester.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.components.mediaPosterCard
import app.screen.HomeViewModel as BrowseState
import com.cyratra.tv.data.MediaItemData

@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal class MediaItemListItem(
    private val items: List<MediaItemData>,
    private val repository: BrowseState,
    private val onItemClick: (MediaItemData) -> Unit,
    private val modifier: FocusRequester?,
    private val compact: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val idx = p2
        val clickScope = p3
        var itemState = p4
        // If the caller left bits 0x30 empty, they are set from the composer: 32 when the index
        // changed, 16 when not.
        if ((itemState and 0x30) == 0) {
            itemState = itemState or if (clickScope.changed(idx)) 32 else 16
        }
        // For flags 0 and an unchanged index this gives 16. 16 and 0x91 is 16, not 144, so the
        // body runs.
        if (clickScope.shouldExecute((itemState and 0x91) != 144, itemState and 1)) {
            val data = items[idx]
            val handler = repository.repository.withPlaybackState(data)
            val key = clickScope.changed(onItemClick) or clickScope.changedInstance(data)
            // The two rememberedValue reads take consecutive slots, so their order must stay the
            // same on every composition.
            var tracker = clickScope.rememberedValue()
            if (key || tracker === Composer.Empty) {
                tracker = MediaItemClick(onItemClick, data, 1)
                clickScope.updateRememberedValue(tracker)
            }
            val onClick = tracker as () -> Unit
            var cardModifier: Modifier = Modifier
            // Only the first card of the row takes the row's focus requester
            if (idx == 0) {
                if (modifier != null) {
                    cardModifier = cardModifier.focusRequester(modifier)
                }
            }
            // Compact cards are 142 by 202; all others are 176 by 252.
            val width = if (compact) 142 else 176
            val height = if (compact) 202 else 252
            val favorite = repository.isFavorite(data)
            val actionChanged = clickScope.changedInstance(repository) or clickScope.changedInstance(data)
            var onLongClick = clickScope.rememberedValue()
            if (actionChanged || onLongClick === Composer.Empty) {
                onLongClick = RowCardAction(repository, data, 3)
                clickScope.updateRememberedValue(onLongClick)
            }
            mediaPosterCard(
                handler,
                onClick,
                cardModifier,
                width,
                height,
                favorite,
                onLongClick as () -> Unit,
                clickScope,
                0, // MediaItemData.$stable
                0,
            )
        } else {
            clickScope.skipToGroupEnd()
        }
    }
}
