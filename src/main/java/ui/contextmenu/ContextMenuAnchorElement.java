/*
 * Defines the modifier element that carries an anchor, a position provider, a dismiss callback and
 * a placement function into a ContextMenuAnchorNode. create builds a fresh node from the four
 * values. update re-points an existing node at the current values. When it does so, it unlinks the
 * node from its old anchor and links it to the new one. equals compares the four fields by
 * reference, so passing a new callback instance counts as a change.
 */
package ui.contextmenu;

import androidx.recyclerview.widget.u_2;

import functions.PlacementFunction;

import app.tv.tasks.ResourceReleaser;

import nodes.ElementBase;

import inspector.InspectorInfo;

import popup.DismissCallback;
import popup.PositionProvider;

final class ContextMenuAnchorElement extends ElementBase {
    public final u_2 anchor;
    public final DismissCallback overlay;
    public final PlacementFunction placement;
    public final PositionProvider positionProvider;

    public ContextMenuAnchorElement(u_2 anchorBounds, PositionProvider positionProvider, DismissCallback onDismissRequest, PlacementFunction placement) {
        this.anchor = anchorBounds;
        this.positionProvider = positionProvider;
        this.overlay = onDismissRequest;
        this.placement = placement;
    }

    @Override
    public final ResourceReleaser create() {
        DismissCallback overlay = this.overlay;
        PlacementFunction placement = this.placement;
        u_2 anchor = this.anchor;
        PositionProvider positionProvider = this.positionProvider;
        return new ContextMenuAnchorNode(anchor, positionProvider, overlay, placement);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContextMenuAnchorElement) {
                ContextMenuAnchorElement element = (ContextMenuAnchorElement) other;
                // Each field is compared with ==, so two elements whose providers are equal but
                // distinct objects are treated as different.
                if (this.anchor == element.anchor && this.positionProvider == element.positionProvider && this.overlay == element.overlay && this.placement == element.placement) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Expands to ((anchor*31 + provider)*31 + overlay)*31 + placement, the usual 31-multiplier
        // hash over the same four fields equals uses.
        return this.placement.hashCode() + ((this.overlay.hashCode() + ((this.positionProvider.hashCode() + (this.anchor.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
    }

    @Override
    public final void update(ResourceReleaser node) {
        ContextMenuAnchorNode contextMenu_anchorNode = (ContextMenuAnchorNode) node;
        // The old anchor's back-reference to the node is cleared first, so it no longer points at
        // a node that has moved to another anchor.
        contextMenu_anchorNode.anchor.e = null;
        u_2 anchor = this.anchor;
        contextMenu_anchorNode.anchor = anchor;
        anchor.e = contextMenu_anchorNode;
        // The new anchor takes the node's current attach state, matching what onAttach and
        // onDetach would have set.
        anchor.f = contextMenu_anchorNode.isAttached() ? LayoutState.Attached : LayoutState.Detached;
        contextMenu_anchorNode.positionProvider = this.positionProvider;
        contextMenu_anchorNode.overlay = this.overlay;
        contextMenu_anchorNode.placement = this.placement;
    }
}
