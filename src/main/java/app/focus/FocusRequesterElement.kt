/*
 * Compose modifier element linking a FocusRequesterNode to a FocusRequester. Elements compare
 * equal by requester, so an existing node is kept and update runs only when a different requester
 * arrives.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class FocusRequesterElement(val focusRequester: FocusRequester) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode {
        val node = FocusRequesterNode()
        node.focusRequester = focusRequester
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        return this.focusRequester == other.focusRequester
    }

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "focusRequester"
        properties["focusRequester"] = focusRequester
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"

    override fun update(node: FocusRequesterNode) {
        // Move the node from its old requester to the new one
        node.focusRequester.nodes.remove(node)
        node.focusRequester = focusRequester
        node.focusRequester.nodes.add(node)
    }
}
