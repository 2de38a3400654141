package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyratra.tv.data.MediaItemData

// Cartões das fileiras (SectionItemContent2, MediaItemListItem), chamados com o composer explícito.
// Desenham app.tv.ui.mediaItemTile (pôster), compactMediaCard (continuar assistindo) e, nas fileiras
// de tamanho dado (MediaItemListItem), mediaItemCard.

/** Pôster focável de filme ou série (fileiras "em alta"). */
@Suppress("UNCHECKED_CAST")
fun mediaCardFocused(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, onLongClick: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        app.tv.ui.mediaItemTile(item, onClick, modifier, onLongClick)
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** Cartão pequeno de "Continue Assistindo", com a marca de favorito. */
@Suppress("UNCHECKED_CAST")
fun recentMediaCard(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, favorite: Boolean, onLongClick: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        app.tv.ui.compactMediaCard(item, onClick, modifier, favorite, onLongClick)
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** Pôster focável com a marca de favorito; o toque longo abre as opções do item. */
@Suppress("UNCHECKED_CAST")
fun mediaPosterCard(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, width: Int, height: Int, favorite: Boolean, onLongClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    val body: @Composable () -> Unit = {
        app.tv.ui.mediaItemCard(item, onClick, modifier, width, height, favorite, onLongClick)
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
