/*
 * Draws one card in a lazy row for the item at the given index, with kind picking the "movie:"
 * (0), "series:" (1) or "recent:" (any other value) branch. Each branch builds a stable id from
 * that prefix and the item id, then remembers a click action keyed on the id and a long-click
 * action. The shared focus requester goes to the card whose id equals repository.selectedLiveId.
 * Kinds 0 and 1 pass the item through withPlaybackState to mediaCardFocused. The last kind passes
 * the raw item and its favorite flag to recentMediaCard. Every branch works inside a replace group
 * with its own key and reads its remembered slots in a fixed order.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.components.mediaCardFocused
import app.components.recentMediaCard
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData

@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal class SectionItemContent2(
    private val items: List<MediaItemData>,
    private val repository: HomeViewModel,
    private val modifier: FocusRequester,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                val columnLayout = p1
                val idx = p2
                val composer = p3
                val flags = p4
                var flag3 = flags
                // Bits 0x6 record the scope (4 if it changed, 2 if not) and bits 0x30 record the
                // index (32 or 16). Bits the caller already set are kept.
                if ((flags and 6) == 0) {
                    flag3 = (if (composer.changed(columnLayout)) 4 else 2) or flags
                }
                if ((flags and 0x30) == 0) {
                    flag3 = flag3 or if (composer.changed(idx)) 32 else 16
                }
                // With flags 0 and nothing changed, flag3 is 2 or 16 = 18. 18 and 0x93 is 18, not
                // 146, so the body runs.
                if (composer.shouldExecute((flag3 and 0x93) != 146, flag3 and 1)) {
                    val item = items[idx]
                    // Each kind uses its own group key, so the remembered actions of one kind are
                    // never read back by another. The group must be closed by endReplaceGroup on
                    // this path.
                    composer.startReplaceGroup(701021232)
                    // An item with id 42 gives "movie:42" here and "series:42" in kind 1, so only
                    // a card whose kind and id both match selectedLiveId takes the requester.
                    val stableId = "movie:" + item.id
                    val mapped = repository.repository.withPlaybackState(item)
                    // A new item instance rebuilds the click action even when its id text is
                    // unchanged.
                    val clickChanged = composer.changedInstance(repository) or composer.changed(stableId) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = RowCardClickAction(repository, stableId, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The selected id is read on each composition of the card, and every
                    // non-matching card keeps the bare Modifier.
                    val isSelected1 = repository.selectedLiveId.value == stableId
                    var cardModifier: Modifier = Modifier
                    if (isSelected1) {
                        cardModifier = cardModifier.focusRequester(modifier)
                    }
                    // The long-click action is keyed on repository and item identity only, not on
                    // the id.
                    val menuChanged = composer.changedInstance(repository) or composer.changedInstance(item)
                    var onLongClick = composer.rememberedValue()
                    if (menuChanged || onLongClick === Composer.Empty) {
                        onLongClick = RowCardAction(repository, item, 0)
                        composer.updateRememberedValue(onLongClick)
                    }
                    mediaCardFocused(mapped, onClick as () -> Unit, cardModifier, onLongClick as () -> Unit, composer, 0x6c00)
                    composer.endReplaceGroup()
                } else {
                    // A skip keeps the card from the previous composition of this slot.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val columnLayout = p1
                val idx = p2
                val composer = p3
                val flags = p4
                var flag3 = flags
                if ((flags and 6) == 0) {
                    flag3 = (if (composer.changed(columnLayout)) 4 else 2) or flags
                }
                if ((flags and 0x30) == 0) {
                    flag3 = flag3 or if (composer.changed(idx)) 32 else 16
                }
                // Same steps as kind 0, but under another group key, with the "series:" prefix and
                // kind 1 for both actions.
                if (composer.shouldExecute((flag3 and 0x93) != 146, flag3 and 1)) {
                    val item = items[idx]
                    composer.startReplaceGroup(893953859)
                    val stableId = "series:" + item.id
                    val mapped = repository.repository.withPlaybackState(item)
                    val clickChanged = composer.changedInstance(repository) or composer.changed(stableId) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = RowCardClickAction(repository, stableId, item, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val isSelected1 = repository.selectedLiveId.value == stableId
                    var cardModifier: Modifier = Modifier
                    if (isSelected1) {
                        cardModifier = cardModifier.focusRequester(modifier)
                    }
                    val menuChanged = composer.changedInstance(repository) or composer.changedInstance(item)
                    var onLongClick = composer.rememberedValue()
                    if (menuChanged || onLongClick === Composer.Empty) {
                        onLongClick = RowCardAction(repository, item, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    mediaCardFocused(mapped, onClick as () -> Unit, cardModifier, onLongClick as () -> Unit, composer, 0x6c00)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val columnLayout = p1
                val idx = p2
                val composer = p3
                val flags = p4
                var flag3 = flags
                if ((flags and 6) == 0) {
                    flag3 = (if (composer.changed(columnLayout)) 4 else 2) or flags
                }
                if ((flags and 0x30) == 0) {
                    flag3 = flag3 or if (composer.changed(idx)) 32 else 16
                }
                if (composer.shouldExecute((flag3 and 0x93) != 146, flag3 and 1)) {
                    val item = items[idx]
                    composer.startReplaceGroup(250944594)
                    // This branch does not call withPlaybackState, so the card receives the raw
                    // item along with the favorite flag read below.
                    val stableId = "recent:" + item.id
                    val clickChanged = composer.changedInstance(repository) or composer.changed(stableId) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = RowCardClickAction(repository, stableId, item, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val isSelected1 = repository.selectedLiveId.value == stableId
                    var cardModifier: Modifier = Modifier
                    if (isSelected1) {
                        cardModifier = cardModifier.focusRequester(modifier)
                    }
                    val favorite = repository.isFavorite(item)
                    val menuChanged = composer.changedInstance(repository) or composer.changedInstance(item)
                    var onLongClick = composer.rememberedValue()
                    if (menuChanged || onLongClick === Composer.Empty) {
                        onLongClick = RowCardAction(repository, item, 2)
                        composer.updateRememberedValue(onLongClick)
                    }
                    recentMediaCard(item, onClick as () -> Unit, cardModifier, favorite, onLongClick as () -> Unit, composer, 0xc00)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
