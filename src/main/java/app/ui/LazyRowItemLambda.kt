/*
 * Acts as a one-argument function whose behaviour depends on mode. Mode 0 takes a LazyListScope
 * and adds one item for each number from 1 to 17. The item content is built from that list and the
 * shared result state. Every other mode takes an Int and writes it into result.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.tv.ui.IndexedListGetter

/**
 * Mode 0 fills a LazyRow with the rounds 1..17; the other modes store the chosen value in [result].
 */
class LazyRowItemLambda(
    val result: MutableIntState,
    val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?) {
        when (mode) {
            0 -> {
                val scope = a as LazyListScope
                val seasons = (1..17).toList()
                // The item count equals the list size, which is 17.
                val rankSortedItems = seasons.size
                // Gives each item a content type built from selector 14 and the list; the null key
                // argument below leaves items keyed by position.
                val contentType = IndexedListGetter(14, seasons)
                val countdownText = ListItemsContent(seasons, result, 0)
                scope.items(
                    rankSortedItems,
                    null,
                    contentType,
                    composableLambdaInstance(802480018, true, countdownText) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            1 -> {
                // The argument must be an Int, or the cast throws.
                result.intValue = a as Int
            }
            else -> {
                result.intValue = a as Int
            }
        }
    }
}
