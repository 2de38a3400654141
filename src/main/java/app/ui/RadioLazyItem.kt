/*
 * Draws one full-width, 48 dp focusable card inside a lazy list. Its click runs an action built
 * from the radio client, the shared list states and the coroutine scope. The label is drawn by
 * RadioItemContent, which reads the loading state and the focus flag.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tv.ui.FocusCard
import com.cyratra.tv.radio.RadioBrowserClient
import kotlinx.coroutines.CoroutineScope

/** Lazy-list item showing a full-width focusable button that starts a radio request. */
class RadioLazyItem(
    val radioClient: RadioBrowserClient,
    val offsetState: MutableIntState,
    val loadingState: MutableState<*>,
    val stationsState: MutableState<*>,
    val errorState: MutableState<*>,
    val endReachedState: MutableState<*>,
    val queryState: MutableState<*>,
    val scope: CoroutineScope
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(itemScope: LazyItemScope?) {
        run {
            val modifier = Modifier.fillMaxWidth().height(48.dp)
            val scope = this.scope
            val radioClient = this.radioClient
            val loadingState = this.loadingState
            // Remembered on scope and radioClient only, so the same action is reused while those
            // stay equal. The state holders are captured when it is first built.
            val onClick = remember(scope, radioClient) {
                val fetchAction = DialogBackActionLambda(
                    radioClient,
                    offsetState,
                    loadingState,
                    stationsState,
                    errorState,
                    endReachedState,
                    queryState,
                    scope
                )
                fetchAction
            }
            // Clicks go through a wrapper lambda, so the card always calls the remembered action.
            FocusCard(
                { onClick.invoke() }, modifier, 12.dp, 1.006f, true, null, false, null, borderWidth = 0.dp,
                content = { focused -> RadioItemContent(4, loadingState)(focused) }
            )
        }
    }
}
