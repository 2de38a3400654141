package app.layout

import m2.y0_2
import n2.c2_2

/**
 * Two elements holding the same requester a are equal, and hashCode uses only a to stay consistent
 * with that.
 */
internal class BringIntoViewRequesterElement(
    val a: c_2
) : y0_2<e_2>() {

    override fun create(): e_2 {
        val node = e_2()
        node.d = a
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BringIntoViewRequesterElement) {
                if (a == other.a) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = a.hashCode()

    override fun inspectableProperties(info: c2_2) {
        info.a = "bringIntoViewRequester"
        info.c.c(a, "bringIntoViewRequester")
    }

    /**
     * The node is removed from the previous requester's list before being added to the new one, so
     * it is never listed in both. With the same requester it is removed and then appended again.
     */
    override fun update(node: e_2) {
        val previous = node.d
        if (previous != null) {
            previous.a.j(node)
        }
        val requester: c_2? = a
        if (requester != null) {
            requester.a.b(node)
        }
        node.d = requester
    }
}
