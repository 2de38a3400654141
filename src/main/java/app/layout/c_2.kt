package app.layout

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

class c_2 {

    /**
     * The backing array starts with 16 null slots, and only the first f entries hold nodes.
     */
    @JvmField val a = mutableVectorOf<DelegatableNode>()

    /**
     * Asks each registered node, in order, to bring [rect] into view.
     */
    suspend fun a(rect: androidx.compose.ui.geometry.Rect) {
        val content = a
        val size = a.size
        // The loop stops at f, so null slots past the count are never cast.
        for (index in 0 until size) {
            val node = content[index] as DelegatableNode
            node.bringIntoView { rect }
        }
    }
}
