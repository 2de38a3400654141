package app.ui

import app.screen.BrowseState
import com.cyratra.tv.data.MediaItemData

/**
 * Item content of a lazy media row: draws the card at the given index together with
 * its click, play, favorite and paging actions, remembered through the composer.
 */
class MediaRowItem(
    val items: List<MediaItemData>,
    val currentItem: MediaItemData,
    val childrenMap: k1.w_2<String, List<MediaItemData>>,
    val watchedMap: k1.w_2<String, Boolean>,
    val mediaViewModel: BrowseState,
    val focusNode: r1.u_2,
    val rowKey: String,
    val onClick: (MediaItemData) -> Unit,
    val timeMillis: Long,
    val maxCount: Int,
    val countState: v0.z0_2<Int>,
    val expandedState: v0.z0_2<*>
) : (a0.c_2, Int, v0.k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: a0.c_2, index: Int, composer: v0.k_2, changed: Int) {
        var dirty: Int
        // When bits 1-2 of changed carry no state for scope, ask the composer: 4 marks it changed,
        // 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as v0.g0_2).h(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Same for index in bits 4-5: 32 marks it changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as v0.g0_2).f(index)) 32 else 16
        }
        // Skips only when the masked flags are exactly 0x92, meaning both unchanged marks (2 and
        // 16) plus 0x80. Any changed mark forces the body to run.
        val shouldRun = (dirty and 0x93) != 146
        val composerImpl = composer as v0.g0_2
        if (composerImpl.U(dirty and 1, shouldRun)) {
            // index must be within items.
            val item = items[index]
            composerImpl.c0(-1395676034)
            val isCurrent = item.id == currentItem.id
            // A missing map entry means no children, and not watched.
            val children = childrenMap.get(item.id) ?: emptyList()
            val isWatched = watchedMap.get(item.id) == true
            val viewModel = mediaViewModel
            val isFavorite = viewModel.isFavorite(item)
            // Only the current item receives the focus node.
            val focus = if (isCurrent) focusNode else null
            val key = rowKey
            val clickInputsChanged = composerImpl.h(key) or composerImpl.j(item)
            val onClick = this.onClick
            val clickChanged = clickInputsChanged or composerImpl.h(onClick)
            // Each action is cached in the next composer slot and rebuilt only when its inputs
            // changed or the slot is empty. The slots are read in call order, so these blocks must
            // keep their order.
            var clickAction = composerImpl.R()
            val empty = v0.j_2.a
            if (clickChanged || clickAction === empty) {
                clickAction = ItemClickAction(key, item, onClick, 1)
                composerImpl.m0(clickAction)
            }
            val playChanged = composerImpl.i(isCurrent) or composerImpl.j(item) or composerImpl.j(viewModel)
            var playAction = composerImpl.R()
            if (playChanged || playAction === empty) {
                playAction = ItemPlayAction(isCurrent, viewModel, item, expandedState)
                composerImpl.m0(playAction)
            }
            val favoriteChanged = composerImpl.j(viewModel) or composerImpl.j(item)
            var favoriteAction = composerImpl.R()
            if (favoriteChanged || favoriteAction === empty) {
                favoriteAction = MediaItemAction(viewModel, item, 6)
                composerImpl.m0(favoriteAction)
            }
            val counter = countState
            // Previous is enabled while the count is above 0, and next while it is below maxCount.
            // With maxCount 3, a count of 3 disables next.
            val hasPrevious = counter.value > 0
            val maxCount = this.maxCount
            val hasNext = counter.value < maxCount
            val counterChanged = composerImpl.h(counter)
            var previousAction = composerImpl.R()
            if (counterChanged || previousAction === empty) {
                previousAction = CounterStepLambda(0, counter)
                composerImpl.m0(previousAction)
            }
            val limitChanged = composerImpl.h(counter) or composerImpl.f(maxCount)
            var nextAction = composerImpl.R()
            if (limitChanged || nextAction === empty) {
                nextAction = CounterActionLambda(maxCount, counter)
                composerImpl.m0(nextAction)
            }
            // Passes the index change bits (0x70) on to the card, together with the stability
            // flags of MediaItemData.
            val cardChanged = MediaItemData.`$stable` or (dirty and 0x70)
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
            composerImpl.q(false)
        } else {
            composerImpl.X()
        }
    }
}
