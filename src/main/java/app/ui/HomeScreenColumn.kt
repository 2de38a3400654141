/*
 * Fills a lazy list with the home screen's two items: a fixed header, and a body that passes every
 * state holder this class was built with on to MainScreenContent. The class is the list's content
 * lambda, so the list calls invoke each time it rebuilds its items. At that moment focusNode is
 * read to form the body's key.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.screen.BrowseState
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Each field is a reference shared with the caller, so writes made
 * inside the header or body are seen by everything else holding the same state objects.
 */
class HomeScreenColumn(private val focusModifier: FocusRequester, private val focusNode: MutableIntState, private val homeState: HomeState, private val preferences: LunaPreferences, private val context: Context, private val navigator: BrowseState, private val sourceConfig: SourceConfig, private val sources: List<Any?>, private val updateManager: AppUpdateManager, private val scope: CoroutineScope, private val pinDialogVisible: MutableState<Any?>, private val searchQuery: MutableState<Any?>, private val focusedRow: MutableState<Any?>, private val selectedCategory: MutableState<Any?>, private val clockText: MutableState<Any?>, private val statusText: MutableState<Any?>, private val updateAvailable: MutableState<Any?>, private val updateProgress: MutableState<Any?>, private val showUpdateDialog: MutableState<Any?>, private val lastKey: MutableState<Any?>, private val sourceIndex: MutableState<Any?>, private val errorMessage: MutableState<Any?>, private val loading: MutableState<Any?>, private val retryCount: MutableState<Any?>, private val scrollIndex: MutableState<Any?>, private val selectedItem: MutableState<Any?>) : Function1<Any?, Unit> {

    override operator fun invoke(lazyListScope: Any?) {
        // The argument is typed Any?, so a caller passing anything other than a LazyListScope
        // fails here with a ClassCastException.
        val listScope = lazyListScope as LazyListScope
        // The header's key never changes, so it keeps its identity across rebuilds. focusNode goes
        // to both the header and the body, while focusModifier and homeState go only to the
        // header.
        listScope.item(key = "sub-header") {
            WelcomeHeaderItem(focusModifier, focusNode, homeState)
        }
        // The body's key follows the selected index so the item is rebuilt when it changes
        listScope.item(key = "sub-body-${focusNode.intValue}") {
            // With focusNode at 2 the key is sub-body-2, and moving to 3 gives a new key. The list
            // then treats the body as a different item and drops the old one's remembered state.
            MainScreenContent(
                this@HomeScreenColumn.preferences,
                this@HomeScreenColumn.context,
                this@HomeScreenColumn.navigator,
                this@HomeScreenColumn.sourceConfig,
                this@HomeScreenColumn.sources,
                this@HomeScreenColumn.updateManager,
                this@HomeScreenColumn.scope,
                this@HomeScreenColumn.focusNode,
                this@HomeScreenColumn.pinDialogVisible,
                this@HomeScreenColumn.searchQuery,
                this@HomeScreenColumn.focusedRow,
                this@HomeScreenColumn.selectedCategory,
                this@HomeScreenColumn.clockText,
                this@HomeScreenColumn.statusText,
                this@HomeScreenColumn.updateAvailable,
                this@HomeScreenColumn.updateProgress,
                this@HomeScreenColumn.showUpdateDialog,
                this@HomeScreenColumn.lastKey,
                this@HomeScreenColumn.sourceIndex,
                this@HomeScreenColumn.errorMessage,
                this@HomeScreenColumn.loading,
                this@HomeScreenColumn.retryCount,
                this@HomeScreenColumn.scrollIndex,
                this@HomeScreenColumn.selectedItem
            )
        }
    }
}
