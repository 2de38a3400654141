package app.tv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.SettingsBridges

// Forma composable de FocusClickable.clickableFocusBorder com nomes de argumentos (telas de
// Configurações). Igual a FocusCard, mais a largura da borda (borderWidth, padrão 1.5 dp).
@Composable
fun FocusClickable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    focusedScale: Float = 1.025f,
    borderWidth: Dp = 1.5.dp,
    glow: Boolean = true,
    selected: Boolean = false,
    content: @Composable (Boolean) -> Unit,
) {
    FocusClickable.clickableFocusBorder(
        onClick, modifier, cornerRadius.value, focusedScale, borderWidth.value, glow, null, selected, null,
        SettingsBridges.composableContent(content), currentComposer, 0, 0,
    )
}
