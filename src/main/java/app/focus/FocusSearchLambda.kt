/*
 * Search callback that picks a search by kind: kind 0 searches from another focus modifier, and
 * any other kind searches within a ClickShape bound. If the owner's focused node is no longer
 * focusedNode, it returns true without searching. Otherwise it returns the search result, except
 * that a failed search on a cancelled scope yields null.
 */
package app.focus

import app.compose.util.ComposeHelpers

class FocusSearchLambda(
    private val focusedNode: FocusModifier,
    private val target: FocusModifier,
    private val extra: Any,
    private val index: Int,
    private val searchMode: Any,
    private val kind: Int
) : (Any?) -> Boolean? {
    override fun invoke(parameter: Any?): Boolean? = when (kind) {
        0 -> {
            val scope = parameter as SearchScope
            val targetNode = target
            val activeNode = ComposeHelpers.ownerOf(targetNode).focusOwner.focused()
            val focused = if (focusedNode !== activeNode) true else {
                val found = FocusNodes.searchFocus(targetNode, extra as FocusModifier, index, searchMode)
                if (!found && scope.isCancelled()) null else found
            }
            focused
        }
        else -> {
            val scope = parameter as SearchScope
            val targetNode = target
            val activeNode = ComposeHelpers.ownerOf(targetNode).focusOwner.focused()
            val focused = if (focusedNode !== activeNode) true else {
                val bounds = extra as ClickShape
                val found = FocusNodes.searchBounds(index, searchMode, targetNode, bounds)
                if (!found && scope.isCancelled()) null else found
            }
            focused
        }
    }
}
