package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.screen.HomeViewModel
import app.tv.ui.FocusCard
import app.tv.ui.MediaItemImage
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaItemData

// Linha de canal da lista com guia curto (MediaRowItem), chamada com o composer explícito: número,
// logo, nome e o programa no ar em [nowMillis]; ao lado, assistir e os passos anterior/próximo.

/** Cartão de um canal da lista: o clique escolhe, o toque longo favorita, o botão assiste. */
@Suppress("UNCHECKED_CAST")
internal fun MediaItemCard(
    item: MediaItemData,
    index: Int,
    programs: List<EpgProgram>,
    loading: Boolean,
    current: Boolean,
    favorite: Boolean,
    focusRequester: FocusRequester?,
    onClick: () -> Unit,
    onPlay: () -> Unit,
    onFavorite: () -> Unit,
    nowMillis: Long,
    hasPrevious: Boolean,
    hasNext: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val body: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().height(62.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cardModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            FocusCard(onClick, cardModifier.weight(1f).fillMaxHeight(), 8, 1.018f, glow = false, onLongClick = onFavorite, selected = current) { _ ->
                Row(
                    Modifier.fillMaxSize().padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("${index + 1}", color = ThemeState.mutedTextColor, fontSize = 11.sp)
                    MediaItemImage(item, Modifier.size(40.dp), contentScale = ContentScale.Fit)
                    Column(Modifier.weight(1f)) {
                        Text(
                            item.name,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = if (current) FontWeight.Bold else FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // O programa no ar é o que cobre nowMillis; sem ele, a linha diz se o guia ainda carrega.
                        val onAir = programs.firstOrNull { it.startMillis <= nowMillis && nowMillis < it.endMillis }
                        val line = onAir?.title ?: if (loading) "Carregando guia\u2026" else "Sem guia"
                        Text(line, color = ThemeState.mutedTextColor, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    if (favorite) {
                        Icon(Icons.Filled.Star, null, Modifier.size(14.dp), tint = ThemeState.accentColor)
                    }
                }
            }
            ControlButton(Icons.Filled.PlayArrow, "Assistir", onPlay, size = 36)
            if (hasPrevious) {
                ControlButton(Icons.Filled.ChevronLeft, "Anterior", onPrevious, size = 36)
            }
            if (hasNext) {
                ControlButton(Icons.Filled.ChevronRight, "Pr\u00f3ximo", onNext, size = 36)
            }
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** Clique numa linha da lista [rowKey]: entrega o item a onClick. kind só identifica o ponto de uso. */
internal class ItemClickAction(
    val rowKey: String,
    val item: MediaItemData,
    val onClick: (MediaItemData) -> Unit,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        onClick(item)
    }
}

/** Assistir: outro canal abre no player; o canal atual já toca. Nos dois casos a lista se fecha. */
internal class ItemPlayAction(
    val isCurrent: Boolean,
    val viewModel: HomeViewModel,
    val item: MediaItemData,
    val expandedState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        if (!isCurrent) {
            openItem(viewModel, item)
        }
        expandedState.value = false
    }
}
