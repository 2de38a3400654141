/*
 * Wraps either a text layout or a scroll lambda, chosen by constructor. measureOffset reads
 * horizontal caret positions from the layout and can remember the last one, while accumulate adds
 * scroll results into that same stored value. Calling a method that needs the other target fails
 * on the cast.
 */
package app.capture

import app.text.LayoutLines
import app.text.TextLayout

class CursorTracker private constructor(private var cachedKey: Int, private val target: Any) {
    constructor(cachedKey: Int, target: ScaleLambda) : this(cachedKey, target as Any)

    constructor(target: TextLayout) : this(-1, target as Any)

    private var total = 0f

    fun measureOffset(offset: Int, affinity: Boolean, cache: Boolean, usePrimary: Boolean): Float {
        val textLayout = target as TextLayout
        val atLineEdge: Boolean
        if (affinity) {
            val line = LayoutLines.lineForOffset(textLayout.layout, offset, affinity)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.lineEnd(line)
            atLineEdge = offset == lineStart || offset == lineEnd
        } else {
            atLineEdge = false
        }
        // The key packs the offset with the primary/secondary choice and the line-edge flag into
        // distinct values; offset 5, primary, not at an edge gives 5*4+1 = 21.
        val key: Int = (offset * 4) + (if (usePrimary) {
            if (atLineEdge) 0 else 1
        } else {
            if (atLineEdge) 2 else 3
        })
        // On a key match, the stored position is returned without querying the layout.
        if (cachedKey == key) return total
        val position: Float = if (usePrimary) {
            textLayout.primaryHorizontal(offset, affinity)
        } else {
            textLayout.secondaryHorizontal(offset, affinity)
        }
        if (cache) {
            cachedKey = key
            total = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        val scroller = target as ScaleLambda
        // Adds into the same value the position cache returns, so a later cache hit reflects the
        // accumulated amount.
        total += scroller.invoke(delta)
    }
}
