package app.tv.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cyratra.tv.data.MediaItemData

// Pôster com tamanho e favorito (a forma de mediaItemTile que app/ui/VariantItemRenderer.kt chama):
// o clique longo alterna o favorito.
@Composable
fun mediaItemTile(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier,
    posterWidth: Dp,
    posterHeight: Dp,
    isFavorite: Boolean,
    onFavoriteToggle: (() -> Unit)?,
) {
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(posterWidth).height(posterHeight),
        cornerRadius = 7,
        onLongClick = onFavoriteToggle,
    ) {
        MediaItemCardContent(item, isFavorite, 1).invoke(it, currentComposer, 0)
    }
}
