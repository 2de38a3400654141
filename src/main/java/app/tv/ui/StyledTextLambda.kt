/*
 * Holds one text label and renders it in one of seven composable styles chosen by kind, with the
 * single argument meaning different things per kind. Kinds 0, 1, 3 and 4 and the default take a
 * Boolean selected or hover flag that switches colours. Kinds 2 and 5 take the inner text-field
 * content and draw a hint before it while the text is blank. Colours come from ThemeState, so the
 * look follows its current accent and panel values.
 */
package app.tv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState

class StyledTextLambda(
    private val text: String,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 is a full-width list row. When selected it uses the accent at 62% alpha,
                // otherwise the panel2 colour. Long text is cut to one line with an ellipsis.
                val selected = arg as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (selected) ThemeState.accentColor.copy(alpha = 0.62f) else ThemeState.panel2Color)
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            1 -> {
                val selected = arg as Boolean
                // Kind 1 is a pill with 19dp corners. It is filled with the accent when selected
                // and a fixed opaque colour otherwise. Its text has no line limit.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(19.dp))
                        .background(if (selected) ThemeState.accentColor else Color(0xFF1B2637)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 10.sp
                    )
                }
            }
            2 -> {
                val inner = arg as (@Composable () -> Unit)
                // Kind 2 emits the group-name hint only while the text is blank, then always calls
                // inner, so the field content is drawn whether or not the hint shows.
                if (text.isBlank()) {
                    Text(
                        text = "Nome do grupo",
                        color = ThemeState.lightTextColor,
                        fontSize = 13.sp
                    )
                }
                inner()
            }
            3 -> {
                val hover = arg as Boolean
                // Kind 3 passes the shape to background instead of clipping, so only the fill is
                // rounded. The label is bold 17sp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (hover) ThemeState.accentColor else ThemeState.panel2Color,
                            shape = RoundedCornerShape(10.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            4 -> {
                val hover = arg as Boolean
                // The same shape is shared by the background and the border so their corners
                // match.
                val shape = RoundedCornerShape(15.dp)
                // In kind 4, hover raises the black fill from 72% to 88% alpha and the white
                // border from 16% to 34%.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.Black.copy(alpha = if (hover) 0.88f else 0.72f),
                            shape = shape
                        )
                        .border(1.dp, Color.White.copy(alpha = if (hover) 0.34f else 0.16f), shape)
                        .padding(horizontal = 9.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.List,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = Color(0xFFD7DCE5)
                    )
                    Spacer(Modifier.width(6.dp))
                    // Blank text shows the default list name. weight(1f) gives the text whatever
                    // row width is left after the icon and spacer.
                    Text(
                        text = text.ifBlank { "Minha Lista" },
                        modifier = Modifier.weight(1f),
                        color = Color.White.copy(alpha = 0.92f),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }
            5 -> {
                val inner = arg as (@Composable () -> Unit)
                // Kind 5 follows the same hint pattern as kind 2, using the radio search hint at
                // 12sp.
                if (text.isBlank()) {
                    Text(
                        text = "Buscar rádio",
                        color = ThemeState.lightTextColor,
                        fontSize = 12.sp
                    )
                }
                inner()
            }
            else -> {
                // The default branch handles every kind above 5 and any negative kind.
                val hover = arg as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(19.dp))
                        .background(if (hover) ThemeState.accentColor else Color(0xA8151822))
                        .border(1.dp, Color.White.copy(alpha = if (hover) 0.4f else 0.14f), RoundedCornerShape(19.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Labels starting with AUTO shrink to 9sp and all others use 22sp. For
                    // example, "AUTO 1080" gets 9sp while "1080" gets 22sp.
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = if (text.startsWith("AUTO")) 9.sp else 22.sp,
                        fontWeight = FontWeight.ExtraBold,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
