/*
 * Implements the node behind the anchor element. It links itself to its anchor object while
 * attached and serves menu components from a derived snapshot value. It reports menu bounds
 * through the placement function. onAttach and onDetach write the anchor's back-reference and
 * layout state. bounds caches its last result so that detached or empty calls still return a
 * rectangle. position is the offset of those bounds.
 */
package ui.contextmenu;

import androidx.recyclerview.widget.u_2;

import functions.PlacementFunction;

import layout.LayoutResult;

import popup.DismissCallback;
import popup.PositionProvider;

import snapshot.DerivedValue;
import snapshot.SnapshotFunctions;

import coroutines.JobHandle;

import geometry.BoundsRect;

import menu.MenuComponents;

import nodes.AttachableNode;
import nodes.NodeBase;

import popupmenu.ContextMenuProvider;

public final class ContextMenuAnchorNode extends NodeBase implements AttachableNode, ContextMenuProvider {
    public u_2 anchor;
    public JobHandle job;
    public final DerivedValue menuState;
    public PlacementFunction placement;
    public PositionProvider positionProvider;
    public DismissCallback overlay;
    /**
     * Starts at the zero rectangle, so bounds asked for before any successful placement return
     * zero.
     */
    public BoundsRect lastOffset = BoundsRect.ZERO;

    public ContextMenuAnchorNode(u_2 anchorBounds, PositionProvider positionProvider, DismissCallback onDismissRequest, PlacementFunction placement) {
        this.anchor = anchorBounds;
        this.positionProvider = positionProvider;
        this.overlay = onDismissRequest;
        this.placement = placement;
        this.menuState = SnapshotFunctions.derived(new androidx.media3.ui.compose.state.e_2(20, this));
    }

    @Override
    public final MenuComponents components() {
        // Reads the derived value's current result each call; the cast assumes it yields
        // MenuComponents.
        return (MenuComponents) this.menuState.getValue();
    }

    // Falls back to the last known bounds while detached or when placement yields none.
    @Override
    public final BoundsRect bounds(LayoutResult layoutDirection) {
        if (!isAttached()) {
            return this.lastOffset;
        }
        BoundsRect boundsRect = (BoundsRect) this.placement.invoke(layoutDirection);
        if (boundsRect == null) {
            boundsRect = this.lastOffset;
        }
        // Every result is cached, so a later detached call or a null from placement reuses the
        // most recent bounds.
        this.lastOffset = boundsRect;
        return boundsRect;
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        u_2 anchor = this.anchor;
        anchor.f = LayoutState.Attached;
        // Same back-reference that the element's update moves when the anchor changes.
        anchor.e = this;
    }

    @Override
    public final void onDetach() {
        u_2 anchor = this.anchor;
        anchor.f = LayoutState.Detached;
        // The anchor is unlinked before super.onDetach runs.
        anchor.e = null;
        super.onDetach();
    }

    @Override
    public final long position(LayoutResult layoutDirection) {
        return bounds(layoutDirection).offset();
    }
}
