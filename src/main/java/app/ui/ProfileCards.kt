/*
 * Draws one fixed-size profile card for the "who is watching" picker. FocusCard supplies the click
 * handling, the rounded shape, the 3% focus zoom and the focus state. The card's background uses
 * that focus state: it turns to the accent colour when focused and otherwise shows the current
 * panel colour.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.tv.ui.FocusCard
import com.cyratra.tv.data.UserProfile

/** Cartão de um perfil no seletor "Quem está assistindo?": o nome ao centro, destacado com o foco. */
@Composable
fun profileCard(profile: UserProfile, onClick: () -> Unit) {
    // The focused fill is the accent at 62% alpha; otherwise the fill is whatever colour
    // panelState holds at this recomposition, at 85% alpha.
    FocusCard(onClick, Modifier.width(184.dp).height(120.dp), cornerRadius = 10, focusedScale = 1.03f, glow = false) { focused ->
        Box(
            Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(if (focused) ThemeState.accentColor.copy(alpha = 0.62f) else ThemeState.panelState.value.copy(alpha = 0.85f)),
            contentAlignment = Alignment.Center,
        ) {
            // With a single line and no overflow setting, a long name is clipped at the card edge
            // rather than ellipsized.
            Text(profile.name, color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }
}
