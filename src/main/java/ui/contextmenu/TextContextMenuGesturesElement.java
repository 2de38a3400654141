/*
 * Creates a TextContextMenuGesturesNode with the pre-show callback and, on update, moves the
 * current callback onto the existing node. Equality and hashing follow the callback's identity.
 */
package ui.contextmenu;

import app.tv.tasks.ResourceReleaser;

import nodes.ElementBase;

import inspector.InspectorInfo;

import popup.PreShowCallback;

final class TextContextMenuGesturesElement extends ElementBase {
    public final PreShowCallback gestures;

    public TextContextMenuGesturesElement(PreShowCallback gestures) {
        this.gestures = gestures;
    }

    @Override
    public final ResourceReleaser create() {
        return new TextContextMenuGesturesNode(this.gestures);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Reference comparison, so a new callback instance forces update.
            return (other instanceof TextContextMenuGesturesElement) && this.gestures == ((TextContextMenuGesturesElement) other).gestures;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.gestures.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
        info.name = "TextContextMenuGestures";
        // Exposes the callback to inspection under the name onPreShowContextMenu.
        info.properties.set(this.gestures, "onPreShowContextMenu");
    }

    @Override
    public final void update(ResourceReleaser node) {
        ((TextContextMenuGesturesNode) node).gestures = this.gestures;
    }
}
