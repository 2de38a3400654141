/*
 * Renders one card of a lazy media row and wires up its callbacks. For the given index it reads
 * the item, looks up its program list, watched flag and favorite state, and marks the card current
 * when its id matches currentItem. Five callbacks are kept in the composer's remembered slots and
 * rebuilt only when their inputs change, and then everything is handed to MediaItemCard. The value
 * in countState drives the previous and next buttons.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.screen.HomeViewModel as BrowseState
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaItemData

/**
 * Item content of a lazy media row: draws the card at the given index together with
 * its click, play, favorite and paging actions, remembered through the composer.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal class MediaRowItem(
    val items: List<MediaItemData>,
    val currentItem: MediaItemData,
    val childrenMap: SnapshotStateMap<String, List<EpgProgram>>,
    val watchedMap: SnapshotStateMap<String, Boolean>,
    val mediaViewModel: BrowseState,
    val focusNode: FocusRequester,
    val rowKey: String,
    val onClick: (MediaItemData) -> Unit,
    val timeMillis: Long,
    val maxCount: Int,
    val countState: MutableState<Int>,
    val expandedState: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Bits 0x6 carry the scope's change state. When the caller left them unset, the composer
        // is asked and answers 4 for changed or 2 for unchanged. Bits 0x30 do the same for index,
        // with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked bits equal 146 (0x92). With changed = 0 and
        // nothing changed, dirty is 2 | 16 = 18, and 18 and 0x93 is 18, so shouldRun is true.
        val shouldRun = (dirty and 0x93) != 146
        val composerImpl = composer
        if (composerImpl.shouldExecute(shouldRun, dirty and 1)) {
            val item = items[index]
            composerImpl.startReplaceGroup(-1395676034)
            // Only cards whose id matches currentItem receive focusNode. A missing program list
            // becomes empty, and a watched entry that is missing or false counts as unwatched.
            val isCurrent = item.id == currentItem.id
            val children = childrenMap.get(item.id) ?: emptyList()
            val isWatched = watchedMap.get(item.id) == true
            val viewModel = mediaViewModel
            val isFavorite = viewModel.isFavorite(item)
            val focus = if (isCurrent) focusNode else null
            val key = rowKey
            val clickInputsChanged = composerImpl.changed(key) or composerImpl.changedInstance(item)
            val onClick = this.onClick
            val clickChanged = clickInputsChanged or composerImpl.changed(onClick)
            // Each rememberedValue call reads the next slot in order, so these five remember steps
            // must keep their order. A slot holding Composer.Empty means first composition and
            // forces the action to be built.
            var clickAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (clickChanged || clickAction === empty) {
                clickAction = ItemClickAction(key, item, onClick, 1)
                composerImpl.updateRememberedValue(clickAction)
            }
            val playChanged = composerImpl.changed(isCurrent) or composerImpl.changedInstance(item) or composerImpl.changedInstance(viewModel)
            var playAction = composerImpl.rememberedValue()
            if (playChanged || playAction === empty) {
                playAction = ItemPlayAction(isCurrent, viewModel, item, expandedState)
                composerImpl.updateRememberedValue(playAction)
            }
            val favoriteChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(item)
            var favoriteAction = composerImpl.rememberedValue()
            if (favoriteChanged || favoriteAction === empty) {
                favoriteAction = MediaItemAction(viewModel, item, 6)
                composerImpl.updateRememberedValue(favoriteAction)
            }
            val counter = countState
            // For counter 0 and maxCount 3, previous is disabled and next is enabled. At counter 3
            // the reverse holds.
            val hasPrevious = counter.value > 0
            val maxCount = this.maxCount
            val hasNext = counter.value < maxCount
            val counterChanged = composerImpl.changed(counter)
            var previousAction = composerImpl.rememberedValue()
            if (counterChanged || previousAction === empty) {
                // The previous action checks the value again at click time, so the counter never
                // drops below zero even if hasPrevious is stale.
                previousAction = { if (counter.value > 0) counter.value = counter.value - 1 }
                composerImpl.updateRememberedValue(previousAction)
            }
            val limitChanged = composerImpl.changed(counter) or composerImpl.changed(maxCount)
            var nextAction = composerImpl.rememberedValue()
            if (limitChanged || nextAction === empty) {
                nextAction = CounterStepLambda(maxCount, counter)
                composerImpl.updateRememberedValue(nextAction)
            }
            // Forwards only the 0x70 bits, which hold index's change state and match index being
            // the card's second argument.
            val cardChanged = 0 or (dirty and 0x70)
            MediaItemCard(
                item,
                index,
                children,
                isWatched,
                isCurrent,
                isFavorite,
                focus,
                clickAction as () -> Unit,
                playAction as () -> Unit,
                favoriteAction as () -> Unit,
                timeMillis,
                hasPrevious,
                hasNext,
                previousAction as () -> Unit,
                nextAction as () -> Unit,
                composer,
                cardChanged
            )
            composerImpl.endReplaceGroup()
        } else {
            // When skipped, the composer jumps past the group and the card emitted earlier stays
            // as it is.
            composerImpl.skipToGroupEnd()
        }
    }
}
