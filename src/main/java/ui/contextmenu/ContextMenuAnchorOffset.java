/*
 * Anchors a context menu at a fixed offset inside the gesture node's last placed coordinates. It
 * reads menu components from the context-menu data on that node's ancestors. Bounds are a
 * zero-size rectangle at that point.
 */
package ui.contextmenu;

import checks.Preconditions;

import errors.UnreachableException;

import executor.TaskExecutor;

import geometry.BoundsRect;

import layout.LayoutResult;

import menu.MenuComponents;

import popupmenu.ContextMenuProvider;

public final class ContextMenuAnchorOffset implements ContextMenuProvider {
    public final TextContextMenuGesturesNode node;
    public final long offset;

    public ContextMenuAnchorOffset(TextContextMenuGesturesNode node, long offset) {
        this.node = node;
        this.offset = offset;
    }

    @Override
    public final MenuComponents components() {
        return ContextMenuModifiers.contextMenuDataComponents(this.node);
    }

    @Override
    public final BoundsRect bounds(LayoutResult layoutDirection) {
        // Zero size: the menu is anchored to a single point, not an area.
        return TaskExecutor.boundsOf(position(layoutDirection), 0L);
    }

    @Override
    public final long position(LayoutResult layoutDirection) {
        LayoutResult anchorBounds = (LayoutResult) this.node.pointerState.getValue();
        if (anchorBounds == null) {
            // pointerState stays null until the gesture node's onPlaced runs, so opening the menu
            // earlier fails here.
            Preconditions.fail("Tried to open context menu before the anchor was placed.");
            throw new UnreachableException();
        }
        // Converts the stored offset from the anchor's coordinates into those of the layout passed
        // in.
        return layoutDirection.localPositionOf(anchorBounds, this.offset);
    }
}
