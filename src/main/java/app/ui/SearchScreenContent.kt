/*
 * Renders one of several small composable pieces chosen by the integer code, all reading the same
 * shared state. The pieces are text-field decorations that show a hint while the query is blank,
 * an add card, and section headers for a title or an empty radio search. There is also the body of
 * a load-more button. The state holds a String for most codes but a Boolean for code 4, so each
 * instance must be built with state of the matching type.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.data.sports.ThemeState.accentColor as AccentColor
import app.data.sports.ThemeState.MUTED_TEXT as HintTextColor
import app.data.sports.ThemeState.LIGHT_TEXT as LabelTextColor
import app.tv.ui.FocusableCard

class SearchScreenContent(
    private val lambda: Int,
    private val search: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(arg: Any?) {
        when (lambda) {
            // Decoration box: placeholder over the inner text field.
            0 -> {
                // The hint is emitted before the inner field and disappears once the text is
                // non-blank, e.g. as soon as one letter is typed.
                val inner = arg as (@Composable () -> Unit)
                if ((search.value as String).isBlank()) {
                    Text("Nome do perfil", color = HintTextColor, fontSize = 16.sp)
                }
                inner()
            }
            1 -> {
                // remember keeps one action instance across recompositions; SettingsStateAction
                // code 15 sets this shared state to true when the card is clicked.
                val onClick = remember { SettingsStateAction(15, search) }
                FocusableCard(
                    onClick = onClick,
                    modifier = Modifier.width(184.dp).height(226.dp),
                    cornerRadius = 18,
                    highlighted = false,
                    content = AddCardContent,
                )
            }
            // A null value shows an empty header rather than failing.
            2 -> SectionHeader((search.value as String?) ?: "")
            // A blank query means the category itself has no radios; otherwise the query is quoted
            // inside the message.
            3 -> SectionHeader(
                if ((search.value as String).isBlank()) {
                    "Nenhuma rádio encontrada nesta categoria."
                } else {
                    "Nenhuma rádio encontrada para “${search.value as String}”."
                },
            )
            // Load-more button body; the argument is the focus state.
            4 -> {
                val focused = arg as Boolean
                // Focused uses the accent color at 62% opacity, unfocused the current theme panel
                // color at 78%.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (focused) AccentColor.copy(alpha = 0.62f) else ThemeState.panelState.value.copy(alpha = 0.78f),
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label switches to the loading text while the state is true.
                    Text(
                        if (search.value as Boolean) "Carregando…" else "Carregar mais rádios",
                        color = LabelTextColor,
                        fontSize = 12.sp,
                    )
                }
            }
            else -> {
                val inner = arg as (@Composable () -> Unit)
                // Unlike code 0, hint and field share a Box, so the hint overlaps the field,
                // aligned to the start.
                Box(
                    contentAlignment = Alignment.CenterStart,
                ) {
                    if ((search.value as String).isBlank()) {
                        Text("Digite o que deseja procurar", color = Color(0xFF7F8998), fontSize = 16.sp)
                    }
                    inner()
                }
            }
        }
    }
}
