package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.screen.BrowseState
import com.cyratra.tv.data.MediaItemData

/**
 * kind selects the section: 0 is "Filmes", 1 is "TV", and any other value is "Séries".
 * focusModifier is passed only when category names that same section; otherwise null is passed.
 */
@Suppress("UNCHECKED_CAST")
internal class CategoryRowContent(
    private val items: List<MediaItemData>,
    private val repository: BrowseState,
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
                // Only the flags decide: the body skips when the flags masked with 17 equal 16,
                // meaning bit 0x10 set and bit 0x01 clear.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val itemsToUse = items
                    // The match is exact and case-sensitive, so "Movie" or "movies" leaves the
                    // section without the requester.
                    val isMovieList = category == "movie"
                    val modifier = if (isMovieList) focusModifier else null
                    var onInvoked = composer.rememberedValue()
                    // This is remembered with no change key, so it keeps the state and
                    // fallbackModifier of its first composition even if later compositions pass
                    // others.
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
