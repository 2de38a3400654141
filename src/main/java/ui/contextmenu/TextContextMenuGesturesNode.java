/*
 * Records where its layout was last placed in a snapshot state and handles pointer input by
 * delegating to a suspending pointer input node. ContextMenuAnchorOffset reads that state to
 * position a menu.
 */
package ui.contextmenu;

import functions.PointerInputLambda;

import pointer.PointerDefaults;
import pointer.PointerHandler;
import pointer.SuspendingPointerInputNode;

import nodes.AttachableNode;
import nodes.NodeBase;
import nodes.NodeCoordinates;
import nodes.PlacementAwareNode;

import popup.PreShowCallback;

import snapshot.EmptyComposerValue;
import snapshot.SnapshotState;

public final class TextContextMenuGesturesNode extends NodeBase implements AttachableNode, PlacementAwareNode {
    public PreShowCallback gestures;
    public final SnapshotState pointerState;

    public TextContextMenuGesturesNode(PreShowCallback gestures) {
        this.gestures = gestures;
        // Begins null; position lookups fail until the first placement.
        this.pointerState = new SnapshotState(null, EmptyComposerValue.DEFAULT);
        PointerInputLambda callback = new PointerInputLambda(1, this);
        PointerHandler handler = PointerDefaults.HANDLER;
        SuspendingPointerInputNode element = new SuspendingPointerInputNode(null, null, callback);
        delegate(element);
    }

    @Override
    public final void onPlaced(NodeCoordinates pointerEvent) {
        // Each placement overwrites the previous coordinates.
        this.pointerState.setValue(pointerEvent);
    }
}
