package app.capture

import app.geometry.PackedOffset
import app.semantics.ActionKeys
import app.semantics.PropertyKeys
import app.semantics.ScrollRange
import app.tv.tasks.TextFormat

class ScaleLambda(private val owner: ComposeHelpers) {
    /** Resolves the scroll-by action from the node's configuration and invokes it with a vertical offset. */
    suspend operator fun invoke(scale: Float): Float {
        val config = owner.node.config
        val key = ActionKeys.scrollByOffset
        // A node without the scroll-by action throws illegal state here instead of silently
        // skipping the scroll.
        val scrollBy = config.values.get(key) as (suspend (PackedOffset) -> PackedOffset)?
            ?: throw TextFormat.illegalState("Required value was null.")
        // Looked up but not used further.
        @Suppress("UNUSED_VARIABLE")
        val range: ScrollRange? = owner.node.config.get(PropertyKeys.scrollRange) as ScrollRange?
        val packed: Long = (0.0f.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 4294967295L)
        // The high 32 bits hold x = 0f and the low 32 bits hold the float bits of scale, so the
        // scroll is purely vertical.
        val offset: PackedOffset = PackedOffset(packed)
        val result: PackedOffset = scrollBy(offset)
        // Only the low 32 bits, the vertical amount actually consumed, are returned; the
        // horizontal part is dropped.
        return Float.fromBits((result.packed and 4294967295L).toInt())
    }
}
