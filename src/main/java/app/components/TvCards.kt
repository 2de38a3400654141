package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.tv.ui.FocusClickable

/** Cartão focável chamado do código compilado (Java): os argumentos de FocusClickable.clickableFocusBorder. */
object TvCards {
    @JvmStatic
    fun focusableCard(
        onClick: () -> Unit,
        modifier: Modifier,
        cornerRadius: Float,
        focusedScale: Float,
        borderWidth: Float,
        glow: Boolean,
        onLongClick: (() -> Unit)?,
        selected: Boolean,
        onFocus: (() -> Unit)?,
        content: (Boolean, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        FocusClickable.clickableFocusBorder(onClick, modifier, cornerRadius, focusedScale, borderWidth, glow, onLongClick, selected, onFocus, content, composer, changed, defaults)
    }
}
