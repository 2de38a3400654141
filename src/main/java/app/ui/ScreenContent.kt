/*
 * Adds one item to a lazy list whose content is a player settings panel. The panel receives all
 * thirteen constructor values in the same order.
 */
package app.ui

import android.content.Context
import app.compose.runtime.ComposableLambda
import app.compose.state.ComposeIntState
import app.compose.state.MutableState
import app.compose.util.LazyListScope
import app.compose.util.addOptionalTagItem
import app.focus.FocusNode
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController

class ScreenContent(
    private val compact: Boolean,
    private val entries: List<*>,
    private val repository: FocusNode,
    private val player: LunaPlayerController,
    private val context: Context,
    private val onBack: () -> Unit,
    private val showLogo: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val item: com.cyratra.tv.data.MediaItemData,
    private val onRetry: () -> Unit,
    private val showSearch: Boolean,
    private val query: MutableState<*>,
    private val filter: ComposeIntState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A new panel is built on each invocation. The state holders are passed as objects, so the
        // panel reads their values when it composes.
        val panel = PlayerSettingsPanel(
            compact,
            entries,
            repository,
            player,
            context,
            onBack,
            showLogo,
            onSelect,
            item,
            onRetry,
            showSearch,
            query,
            filter
        )
        // The panel goes through a composable lambda with a fixed key; null and 3 are passed to
        // the helper as they stand.
        addOptionalTagItem(
            scope,
            null,
            ComposableLambda(-142963298, true, panel),
            3
        )
    }
}
