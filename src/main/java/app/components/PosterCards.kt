package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyratra.tv.data.MediaItemData

// Pôster de tamanho dado das fileiras (MediaItemListItem), chamado com o composer explícito.
// Desenha app.tv.ui.mediaItemCard: largura, altura, marca de favorito e toque longo.

/** Pôster focável com a marca de favorito; o toque longo abre as opções do item. */
@Suppress("UNCHECKED_CAST")
fun mediaPosterCard(item: MediaItemData, onClick: () -> Unit, modifier: Modifier, width: Int, height: Int, favorite: Boolean, onLongClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    val body: @Composable () -> Unit = {
        app.tv.ui.mediaItemCard(item, onClick, modifier, width, height, favorite, onLongClick)
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
