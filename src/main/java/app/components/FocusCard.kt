package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.tv.ui.FocusClickable

// app.components.FocusCard é o cartão focável de app.tv.ui (FocusCard) sob outro nome.

@Composable
fun FocusCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    focusedScale: Float = 1.025f,
    glow: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    onFocus: (() -> Unit)? = null,
    content: @Composable (Boolean) -> Unit,
) {
    app.tv.ui.FocusCard(onClick, modifier, cornerRadius, focusedScale, glow, onLongClick, selected, onFocus, content)
}

/** Forma compilada, com o composer explícito: os argumentos de FocusClickable.clickableFocusBorder. */
object FocusCard {
    @JvmStatic
    fun focusCard(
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
