/*
 * Loads the short program guide for list entries that come into view. The flow delivers a skip
 * flag and the visible indices. After a 350 ms pause, and only if the list has stopped scrolling,
 * the visible entries not yet keyed in seenIds are preloaded three at a time, each batch finishing
 * before the next begins.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.screen.HomeViewModel as BrowseState
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UnseenItemsEmitter(private val state: LazyListState, private val items: List<MediaItemData>, private val seenIds: SnapshotStateMap<String, *>, private val batchCache: SnapshotStateMap<String, *>, private val batchStore: SnapshotStateMap<String, *>, private val navigator: BrowseState) : FlowCollector<Pair<Boolean, List<Int>>> {

    override suspend fun emit(value: Pair<Boolean, List<Int>>) {
        val (skip, visibleIndices) = value
        if (skip) {
            return
        }
        // Wait until the list has settled before loading anything
        delay(350)
        // A scroll still under way drops this emission entirely.
        if (state.isScrollInProgress) {
            return
        }
        val results = ArrayList<MediaItemData>()
        val iterator = visibleIndices.iterator()
        while (iterator.hasNext()) {
            // getOrNull makes indices past the end of items get skipped.
            val e = items.getOrNull(iterator.next())
            if (e != null) {
                results.add(e)
            }
        }
        val unseen = ArrayList<MediaItemData>()
        for (e in results) {
            // seenIds is the map handed to preloadBatch as requested, so an id counts as seen once
            // it is a key there.
            if (!seenIds.containsKey(e.id)) {
                unseen.add(e)
            }
        }
        // For example, 7 unseen entries give batches of 3, 3 and 1.
        val it = unseen.chunked(3).iterator()
        while (it.hasNext()) {
            val batch = it.next()
            coroutineScope {
                preloadBatch(batch, batchCache, batchStore, seenIds, navigator)
            }
        }
    }
}

/**
 * Pede o guia curto de cada canal do lote, um pedido por canal, todos ao mesmo tempo no escopo de
 * quem chama (o coroutineScope acima espera o lote inteiro). Até 18 programas por canal.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.preloadBatch(
    batch: List<MediaItemData>,
    programs: SnapshotStateMap<String, *>,
    loading: SnapshotStateMap<String, *>,
    requested: SnapshotStateMap<String, *>,
    vm: BrowseState,
) {
    for (item in batch) {
        launch {
            // The casts are unchecked, so the three maps must already hold these value types.
            prefetchShortEpg(
                programs as SnapshotStateMap<String, List<com.cyratra.tv.data.EpgProgram>>,
                loading as SnapshotStateMap<String, Boolean>,
                requested as SnapshotStateMap<String, Boolean>,
                vm,
                item,
                18
            )
        }
    }
}
