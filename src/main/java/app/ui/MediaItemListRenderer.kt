/*
 * Renders one entry of a lazy list of channel variants as an overlay chip. A remembered click
 * action is reused across recompositions, and the focus requester goes to a single chip so focus
 * can land on the selected variant.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.compose.util.PlayerB8Bridges
import com.cyratra.tv.data.MediaItemData

/**
 * Draws one chip per ChannelVariant and highlights the one whose channel id equals selectedId.
 * A click hands the variant's channel to onClick (DismissAction).
 */
class MediaItemListRenderer(
    private val items: List<ChannelVariant>,
    private val selectedId: String,
    private val onClick: (MediaItemData) -> Unit,
    private val focusRequester: FocusRequester,
    private val focusState: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var occurrence = changed
        // If the index bits (0x30) of changed are not yet set, index is compared with the last
        // composition: 32 means changed and 16 means unchanged.
        if ((occurrence and 0x30) == 0) occurrence = occurrence or if (composer.changed(index)) 32 else 16
        // Example: an occurrence of 0x90 gives 0x91 and 0x90 = 144, so false is passed and the
        // composer may skip this item.
        if (composer.shouldExecute((occurrence and 0x91) != 144, occurrence and 1)) {
            val variant = items.get(index)
            val variantId = variant.channel.id
            val isSelected = variantId == selectedId
            val label = variant.displayLabel
            // A change in selection, callback or variant invalidates the remembered click action.
            val inputsChanged = composer.changed(isSelected) or composer.changed(onClick) or composer.changedInstance(variant)
            var clickAction = composer.rememberedValue()
            // Composer.Empty marks the first composition, when no action has been stored yet.
            if (inputsChanged || clickAction === Composer.Empty) {
                clickAction = DismissAction(isSelected, onClick, variant, focusState)
                composer.updateRememberedValue(clickAction)
            }
            var focusAnchor: Modifier = Modifier
            // The selected entry, or the first one when nothing is selected, receives the focus requester.
            if (isSelected || (index == 0 && items.none { it.channel.id == selectedId })) {
                focusAnchor = focusAnchor.focusRequester(focusRequester)
            }
            PlayerB8Bridges.playerOverlayChip(label, isSelected, clickAction as () -> Unit, focusAnchor, composer, 8, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
