/*
 * Modifier element that links an ObserverNode to a c_2 requester, whose a(rect) calls
 * bringIntoView on every node held in its vector. Equality and hashing depend only on the
 * requester. update takes the node out of its previous requester's vector, adds it to the current
 * one and stores that requester on the node.
 */
package app.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BringIntoViewRequesterElement(
    val a: c_2
) : ModifierNodeElement<ObserverNode>() {

    override fun create(): ObserverNode {
        val node = ObserverNode()
        node.node = a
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

    override fun InspectorInfo.inspectableProperties() {
        name = "bringIntoViewRequester"
        properties["bringIntoViewRequester"] = a
    }

    override fun update(node: ObserverNode) {
        val previous = node.node
        if (previous != null) {
            previous.a.remove(node)
        }
        val requester: c_2? = a
        if (requester != null) {
            requester.a.add(node)
        }
        node.node = requester
    }
}
