package app.tv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Cartão focável dos ecrãs de TV: a caixa de FocusClickable.clickableFocusBorder (escala, borda e
// teclas seguem o foco). O conteúdo recebe o estado de foco.
//   cornerRadius  -> raio dos cantos (e do desenho da borda)
//   focusedScale  -> escala com foco (padrão 1.025)
//   glow          -> borda fina quando sem foco
//   onLongClick   -> toque longo / tecla de menu
//   selected      -> borda de destaque sem foco
//   onFocus       -> chamado ao ganhar foco
//   borderWidth   -> largura da borda (padrão 1.5 dp, o de clickableFocusBorder)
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
    borderWidth: Dp = 1.5.dp,
    content: @Composable (Boolean) -> Unit,
) {
    FocusClickable.clickableFocusBorder(
        onClick, modifier, cornerRadius.value, focusedScale, borderWidth.value, glow, onLongClick, selected, onFocus,
        app.compose.util.RadioBridges.function3(content), currentComposer, 0, 0,
    )
}

/** Raio em dp inteiros, como a maioria dos chamadores o passa. */
@Composable
fun FocusCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Int,
    focusedScale: Float = 1.025f,
    glow: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    onFocus: (() -> Unit)? = null,
    content: @Composable (Boolean) -> Unit,
) {
    FocusCard(onClick, modifier, cornerRadius.dp, focusedScale, glow, onLongClick, selected, onFocus, content = content)
}

/** O mesmo cartão com o destaque chamado highlighted (SearchScreenContent). */
@Composable
fun FocusableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Int,
    highlighted: Boolean = false,
    content: @Composable (Boolean) -> Unit,
) {
    FocusCard(onClick, modifier, cornerRadius.dp, selected = highlighted, content = content)
}
