package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.tv.ui.FocusCard
import coil3.compose.AsyncImage
import com.cyratra.tv.data.MediaItemData

// Cartões das fileiras do início (SectionItemContent2), chamados com o composer explícito.
// São os mesmos cartões que app.tv.ui.mediaItemTile (pôster) e compactMediaCard (continuar assistindo).

/** Pôster focável de filme ou série (fileiras "em alta"). */
@Suppress("UNCHECKED_CAST")
fun mediaCardFocused(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, onLongClick: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        FocusCard(onClick, modifier.width(132.dp).height(196.dp), 14, 1.05f, onLongClick = onLongClick) {
            CardContent(item, false)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** Cartão pequeno de "Continue Assistindo", com a marca de favorito. */
@Suppress("UNCHECKED_CAST")
fun recentMediaCard(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, favorite: Boolean, onLongClick: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        FocusCard(onClick, modifier.size(118.dp), 9, onLongClick = onLongClick) {
            CardContent(item, favorite)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun CardContent(item: MediaItemData, favorite: Boolean) {
    Box(Modifier.fillMaxSize().background(ThemeState.panelState.value)) {
        if (!item.imageUrl.isNullOrBlank()) {
            AsyncImage(model = item.imageUrl, contentDescription = item.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        Text(
            item.name,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0xAA000000)).padding(6.dp),
        )
        if (favorite) {
            Text("\u2665", color = ThemeState.accentColor, fontSize = 12.sp, modifier = Modifier.align(Alignment.TopEnd).padding(6.dp))
        }
    }
}
