/*
 * Behaviour depends on mode. Modes 0 to 2 read the argument as an index into items and return that
 * entry's id. Any other mode treats the argument as a LazyListScope and emits one lazy item per
 * entry.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.components.ListItemFunction
import com.cyratra.tv.data.MediaItemData

class IdLookupFunction(
    private val mode: Int,
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            // Mode 0 expects ChannelVariant entries and returns the wrapped channel's id.
            0 -> (items[(argument as Int)] as ChannelVariant).channel.id
            1 -> (items[(argument as Int)] as MediaItemData).id
            2 -> (items[(argument as Int)] as MediaItemData).id
            else -> {
                val lazyListScope = argument as LazyListScope
                lazyListScope.items(items.size, f0.h0_2(29, a0.a0_2(18), items), ListItemFunction(25, items), composableLambdaInstance(2039820996, true, ContentSlot(items)))
                Unit
            }
        }
    }
}
