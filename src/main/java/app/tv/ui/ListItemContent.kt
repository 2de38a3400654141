/*
 * Renders one row of a lazy list, choosing the layout by kind. Kind 0 casts the item to a media
 * category and draws a focus card. Any other kind casts it to a track option and draws a text
 * button. Both mark the row selected when its id or key equals selectedKey, and both pass the
 * chosen item to onSelect.
 */
package app.tv.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.player.LunaTrackOption

internal class ListItemContent(
    private val kind: Int,
    private val items: List<Any>,
    private val onSelect: Function1<Any, Unit>,
    private val selectedKey: String,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The cast throws if the list holds another type, so the items must match kind.
                val category = items[index] as MediaCategory
                val selected = category.id == selectedKey
                FocusCard(
                    { onSelect(category) },
                    Modifier.fillMaxWidth(1.0f).height(38.dp),
                    9.dp,
                    1.01f,
                    glow = false,
                    selected = selected,
                ) { focused ->
                    CategoryContent(selected, category).invoke(focused, currentComposer, 0)
                }
            }
            else -> {
                val option = items[index] as LunaTrackOption
                TextOptionButton(
                    option.label,
                    { onSelect(option) },
                    primary = option.key == selectedKey,
                )
            }
        }
    }
}
