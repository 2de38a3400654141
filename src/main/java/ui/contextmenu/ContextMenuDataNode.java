package ui.contextmenu;

import androidx.media3.ui.compose.state.b_2;

import nodes.AttachableNode;
import nodes.NodeBase;

/**
 * Holds the builder state; ContextMenuDataElement.update replaces it in place on an existing node.
 */
public final class ContextMenuDataNode extends NodeBase implements AttachableNode {
    public b_2 data;
}
