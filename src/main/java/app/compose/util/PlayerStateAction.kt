/*
 * Runs one of several fixed reads or writes against a single MutableState, chosen by caseIndex.
 * Cases 0 to 6 read the state, and cases 4 to 6 throw IllegalStateException when it is null. The
 * remaining cases write a fixed value, including ScreenMode and panel names.
 */
package app.compose.util

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import tv.ScreenMode

class PlayerStateAction(
    val caseIndex: Int,
    val state: MutableState<Any?>
) : () -> Any?
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
0 -> UiComposeBridges.newLazyListIntervalContent(state.value as (Any?) -> Unit)
1 -> UiComposeBridges.newLazyGridIntervalContent(state.value as (Any?) -> Unit)
// The state holds a factory that is called on every invoke, so the provider it returns is never
// cached.
2 -> (state.value as () -> Any?).invoke() as LazyLayoutItemProvider?
3 -> state.value as Boolean
4 -> (state.value as LayoutCoordinates?) ?: error("Required value was null.")
5 -> (state.value as LayoutCoordinates?) ?: error("Required value was null.")
6 -> (state.value as LayoutCoordinates?) ?: error("Required value was null.")
7 -> { state.value = false }
8 -> { state.value = true }
9 -> { state.value = true }
10 -> { state.value = ScreenMode.MANAGE }
11 -> { state.value = ScreenMode.MANAGE }
12 -> { state.value = ScreenMode.MAIN }
13 -> { state.value = ScreenMode.CREATE }
14 -> { state.value = ScreenMode.MAIN }
15 -> { state.value = ScreenMode.MANAGE }
16 -> { state.value = false }
// Cases 17 to 20 toggle a panel name. A matching name becomes null, and any other value, null
// included, becomes the name: "quality" goes to null, and "audio" or null goes to "quality".
17 -> { state.value = if ((state.value as String?) == "quality") null else "quality" }
18 -> { state.value = if ((state.value as String?) == "audio") null else "audio" }
19 -> { state.value = if ((state.value as String?) == "subtitles") null else "subtitles" }
20 -> { state.value = if ((state.value as String?) == "settings") null else "settings" }
21 -> { state.value = "settings" }
22 -> { state.value = "settings" }
23 -> { state.value = "quality" }
24 -> { state.value = "dual_pick" }
25 -> { state.value = null }
26 -> { state.value = "audio" }
27 -> { state.value = "subtitles" }
28 -> { state.value = "aspect" }
else -> { state.value = "speed" }
        }
    }
}
