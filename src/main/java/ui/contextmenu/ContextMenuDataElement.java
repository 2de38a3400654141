/*
 * Builds the element that attaches a builder state to a ContextMenuDataNode. On creation the data
 * node delegates to a ContextMenuRootNode, so an ancestor walk keyed on ContextMenuTraverseKey
 * reaches it. update only swaps the state and keeps the existing root node.
 */
package ui.contextmenu;

import app.ui.overlay.ContextMenuRoot;

import app.tv.tasks.ResourceReleaser;

import nodes.ElementBase;

import inspector.InspectorInfo;

import androidx.media3.ui.compose.state.b_2;

final class ContextMenuDataElement extends ElementBase {
    public final b_2 state;

    public ContextMenuDataElement(b_2 state) {
        this.state = state;
    }

    @Override
    public final ResourceReleaser create() {
        ContextMenuDataNode data = new ContextMenuDataNode();
        data.data = this.state;
        // The root wraps the data node with mode 2 and is handed to the traversable root node
        // below.
        ContextMenuRoot root = new ContextMenuRoot(2, data);
        ContextMenuRootNode rootNode = new ContextMenuRootNode();
        rootNode.root = root;
        // Delegation makes the root node part of this node's chain, which is how traversal finds
        // it.
        data.delegate(rootNode);
        return data;
    }

    @Override
    public final boolean equals(Object other) {
        // State is compared by reference, matching hashCode's use of the same object.
        return this == other || ((other instanceof ContextMenuDataElement) && this.state == ((ContextMenuDataElement) other).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
        info.name = "addTextContextMenuDataComponentsWithResources";
        info.properties.set(this.state, "builder");
    }

    @Override
    public final void update(ResourceReleaser node) {
        ((ContextMenuDataNode) node).data = this.state;
    }
}
