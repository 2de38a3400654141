package app.tv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Chip de uma plataforma no seletor: cartão focável de 114 x 44 (cantos 8, escala 1.04), como o
// item de plataforma de ListItemContent2. Mostra o selo da plataforma na cor da marca; a Apple TV+
// usa o selo com o logotipo.
@Composable
fun PlatformChip(platform: StreamingPlatform, onClick: () -> Unit) {
    FocusCard(onClick, Modifier.width(114.dp).height(44.dp), 8, 1.04f, glow = false) { focused ->
        Box(
            Modifier.fillMaxSize().background(if (focused) Color(0xFF1A2434) else Color(0xFF0F1522)),
            contentAlignment = Alignment.Center,
        ) {
            if (platform.id == "apple") {
                PlatformCatalog.drawAppleTvBadge(platform.brandColor)
            } else {
                Text(
                    platform.badgeText,
                    color = platform.brandColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.5.sp,
                    maxLines = 1,
                )
            }
        }
    }
}
