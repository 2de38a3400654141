package app.focus

import app.compose.util.ComposeHelpers

/**
 * Comparator for FocusModifier instances to determine focus search order.
 *
 * Attached modifiers come before unattached ones; two unattached modifiers are equal.
 * Two attached modifiers on the same focus node are equal. Otherwise their ancestor
 * paths from the root are compared at the first node where they differ, by that node's place
 * order among its siblings.
 */
internal object FocusOrderComparator : Comparator<FocusModifier> {

    /**
     * Attached modifiers sort before unattached ones, and two unattached modifiers compare equal,
     * so no focus node is looked up for an unattached modifier.
     */
    override fun compare(a: FocusModifier, b: FocusModifier): Int {
        if (!FocusNodes.isAttached(a) || !FocusNodes.isAttached(b)) {
            return when {
                // Attached modifiers come first
                FocusNodes.isAttached(a) -> -1

                FocusNodes.isAttached(b) -> 1

                // Both unattached = 0
                else -> 0
            }
        }

        val focusNodeA = ComposeHelpers.focusNode(a)
        val focusNodeB = ComposeHelpers.focusNode(b)

        // If both belong to the same focus node, they're equal
        if (focusNodeA == focusNodeB) {
            return 0
        }

        // Build ancestor chains from root to node
        val pathA = buildAncestorPath(focusNodeA)
        val pathB = buildAncestorPath(focusNodeB)

        // Find divergence point and compare there: the nodes at one index share a parent and a
        // depth, so the order they are placed in decides
        val minLen = minOf(pathA.lastIndex, pathB.lastIndex)

        for (i in 0..minLen) {
            if (pathA[i] != pathB[i]) {
                return pathA[i].placeOrder().compareTo(pathB[i].placeOrder())
            }
        }

        // Reached only when no index of the shorter path differs, meaning one node lies on the
        // other's ancestor path.
        throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
    }

    /**
     * Builds the ancestor path from root to the given focus target node.
     *
     * @param fm The focus target node to find the path for.
     * @return List of FocusTargetNodes from root (index 0) to the target.
     */
    private fun buildAncestorPath(fm: FocusTargetNode?): List<FocusTargetNode> {
        val path = mutableListOf<FocusTargetNode>()
        var node = fm
        while (node != null) {
            // Prepending puts the root at index 0. For C with parent B and root A, the result is
            // [A, B, C].
            path.add(0, node)
            node = node.parent()
        }
        return path
    }
}
