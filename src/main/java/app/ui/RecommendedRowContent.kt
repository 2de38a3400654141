/*
 * Fills a lazy row with one 128 dp wide card per entry of similar. Each card runs MediaItemAction
 * with the view model, the entry and 9 when clicked. It draws the entry's image cropped to fill
 * the card, with its name captioned across the bottom edge.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tv.ui.FocusCard
import app.tv.ui.MediaItemImage
import com.cyratra.tv.data.MediaItemData
import app.screen.HomeViewModel as MainViewModel

/**
 * Conteúdo da fileira "Recomendados para você" de MovieDetailScreen: um cartão focável por filme,
 * que abre os detalhes dele.
 */
internal class RecommendedRowContent(
    private val similar: ArrayList<MediaItemData>,
    private val viewModel: MainViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys each card by item id so Compose keeps a card's state with its item when the list
        // changes order; lazy list keys must be unique, so two items sharing an id would make the
        // list throw.
        scope.items(similar, key = { it.id }) { movie ->
            FocusCard(
                onClick = MediaItemAction(viewModel, movie, 9),
                modifier = Modifier.width(128.dp).fillMaxHeight(),
                cornerRadius = 10,
            ) { _ ->
                Box(Modifier.fillMaxSize()) {
                    // Drawn first so the caption composed after it lies on top inside the Box.
                    MediaItemImage(movie, Modifier.fillMaxSize(), false, ContentScale.Crop)
                    // Kept to one line with an ellipsis; the band behind it is black at alpha
                    // 0xAA, so white text stays readable over light images.
                    Text(
                        movie.name,
                        color = Color.White,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.align(Alignment.BottomStart).background(Color(0xAA000000)).fillMaxWidth().padding(4.dp),
                    )
                }
            }
        }
    }
}
