/*
 * Returns an index-based item lambda for a lazy list that draws each media item as a 150x216dp
 * tile. The item whose id equals selectedId gets a light border and the shared focus requester.
 * Clicks go to owner.selectItemForType, and the favourite toggle goes to owner.toggleFavorite.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.screen.HomeViewModel as BrowseState
import app.tv.ui.mediaItemTile
import com.cyratra.tv.data.MediaItemData

/**
 * The index is read straight from items, so it must lie in 0 until items.size; the favourite flag
 * is read from owner each time the item composes.
 */
internal fun variantItemRenderer(
    items: List<MediaItemData>,
    selectedId: String,
    owner: BrowseState,
    focusRequester: FocusRequester,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val selected = item.id == selectedId
    // The selected item gets a border and takes the initial focus.
    val modifier = (if (selected) Modifier.border(1.5.dp, Color(0xFFB9C2D0), RoundedCornerShape(10.dp)) else Modifier)
        .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
    val isFavorite = owner.isFavorite(item)
    mediaItemTile(
        item = item,
        onClick = { owner.selectItemForType(item) },
        modifier = modifier,
        posterWidth = 150.dp,
        posterHeight = 216.dp,
        isFavorite = isFavorite,
        onFavoriteToggle = { owner.toggleFavorite(item) },
    )
}
