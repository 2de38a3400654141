/*
 * Renders one section of the search results as a lazy-list item. kind selects Filmes (0), TV (1)
 * or Séries (any other value), and each branch hands its items to section. The outer focus
 * requester reaches a section only when category names that section, so the first card of at most
 * one of the three rows is bound to it. Back inside a row runs a remembered FocusInputAction,
 * which sets state to true and moves focus to fallbackModifier.
 */
package app.ui

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.screen.HomeViewModel
import app.tv.ui.TvComponents
import app.tv.ui.mediaItemCard
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType

/**
 * The three branches of invoke differ only in the title, the category string they match and the
 * kind given to FocusInputAction.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
internal class CategoryRowContent(
    private val items: List<MediaItemData>,
    private val repository: HomeViewModel,
    private val isTv: Boolean,
    private val onSelect: (MediaItemData) -> Unit,
    private val category: String,
    private val focusModifier: FocusRequester?,
    private val state: MutableState<Boolean>,
    private val fallbackModifier: FocusRequester,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3
        when (kind) {
            0 -> {
                // The body may be skipped only when bit 4 is set and bit 0 is clear. Flags 16 give
                // 16 and 17 = 16, so parametersChanged is false. Flags 17 give 17, and the body
                // runs.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val itemsToUse = items
                    val isMovieList = category == "movie"
                    // For category "movie", the Filmes row gets the requester and the TV and
                    // Séries rows get null.
                    val modifier = if (isMovieList) focusModifier else null
                    // Composer.Empty marks the first composition of this group, so the action is
                    // built once and later compositions reuse it from the slot.
                    var onInvoked = composer.rememberedValue()
                    if (onInvoked === Composer.Empty) {
                        onInvoked = FocusInputAction(state, fallbackModifier, 0)
                        composer.updateRememberedValue(onInvoked)
                    }
                    section("Filmes", itemsToUse, repository, isTv, onSelect, modifier, onInvoked as () -> Unit, composer, 1573382)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val itemsToUse = items
                    val isLiveList = category == "live"
                    val modifier = if (isLiveList) focusModifier else null
                    var onInvoked = composer.rememberedValue()
                    if (onInvoked === Composer.Empty) {
                        onInvoked = FocusInputAction(state, fallbackModifier, 1)
                        composer.updateRememberedValue(onInvoked)
                    }
                    section("TV", itemsToUse, repository, isTv, onSelect, modifier, onInvoked as () -> Unit, composer, 1573382)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 or 1 ends up here and matches category "series".
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val itemsToUse = items
                    val isSeriesList = category == "series"
                    val modifier = if (isSeriesList) focusModifier else null
                    var onInvoked = composer.rememberedValue()
                    if (onInvoked === Composer.Empty) {
                        onInvoked = FocusInputAction(state, fallbackModifier, 2)
                        composer.updateRememberedValue(onInvoked)
                    }
                    section("Séries", itemsToUse, repository, isTv, onSelect, modifier, onInvoked as () -> Unit, composer, 1573382)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

// --- search (wave 9) ---

/**
 * Uma seção dos resultados da busca, chamada com o composer explícito: o título e uma fileira com
 * os cartões dos itens (canais largos, filmes e séries em pôster). O primeiro cartão leva
 * [focusRequester] quando dado; Voltar na fileira chama [onInvoked]. Seção vazia não
 * desenha nada.
 */
@Suppress("UNCHECKED_CAST")
internal fun section(title: String, items: List<MediaItemData>, vm: HomeViewModel, isTv: Boolean, onSelect: (MediaItemData) -> Unit, focusRequester: FocusRequester?, onInvoked: () -> Unit, composer: Composer, flags: Int) {
    // Declared as a @Composable lambda so the calls inside can use the composer. It is then
    // invoked through a plain function type with the caller's composer and changed flags 0.
    val body: @Composable () -> Unit = {
        if (items.isNotEmpty()) Column {
            TvComponents.SectionTitle(title, null, currentComposer, 6, 6)
            // Back is consumed on both key down and key up, so nothing outside the row handles it,
            // and onInvoked runs once, on key up. All other keys return false.
            LazyRow(
                // Voltar numa fileira devolve o foco ao campo (o segundo Voltar fecha a busca); as setas
                // andam entre as fileiras e o campo normalmente.
                Modifier.onPreviewKeyEvent { if (it.key == Key.Back) { if (it.type == KeyEventType.KeyUp) onInvoked(); true } else false }.focusGroup(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Only index 0 takes focusRequester; when it is null, every card uses the bare
                // Modifier.
                itemsIndexed(items) { index, item ->
                    val modifier = if (index == 0 && focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
                    val live = item.type == MediaType.LIVE
                    // LIVE items get a 176 by 100 card and every other type gets 116 by 170.
                    // Favorite state is read each time the item composes.
                    mediaItemCard(item, { onSelect(item) }, modifier, if (live) 176 else 116, if (live) 100 else 170, vm.isFavorite(item), null)
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Devolve o foco ao campo de busca (Voltar numa fileira de resultados): marca
 * [state] e pede o foco a [fallbackRequester], o do campo. kind é a seção (0 Filmes, 1 TV, 2 Séries).
 */
internal class FocusInputAction(
    private val state: MutableState<Boolean>,
    private val fallbackRequester: FocusRequester,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before focus is requested, so it is already true by the time the field
        // can take focus.
        state.value = true
        fallbackRequester.requestFocus()
    }
}
