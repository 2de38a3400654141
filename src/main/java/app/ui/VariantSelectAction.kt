package app.ui

import androidx.compose.runtime.MutableState

/**
 * Clique num chip de variante (MediaItemListRenderer): escolhe a variante, se ainda não é a atual,
 * e fecha a lista de variantes.
 */
class VariantSelectAction(
    private val isSelected: Boolean,
    private val onClick: (ChannelVariant) -> Unit,
    private val variant: ChannelVariant,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isSelected) onClick(variant)
        visible.value = false
    }
}
