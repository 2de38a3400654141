/*
 * Implements an action with two modes chosen by kind. Mode 0 treats the target as an
 * IndexedSource; any other value treats it as an editing Target. resolve maps a handle's position
 * to a value. perform selects or chooses the matching location. Both return null from perform.
 */
package ui.contextmenu.state;

import actions.HandleAction;

public final class ContextMenuDelegate extends HandleAction {
    public final int kind;
    public final Object target;

    public ContextMenuDelegate(int kind, Object target) {
        this.kind = kind;
        super(1);
        this.target = target;
    }

    @Override
    public final int resolve(editing.Handle handle) {
        switch (this.kind) {
            case 0:
                editing.IndexedSource source = (editing.IndexedSource) this.target;
                // Position maps to an index in the source's index map, then to the value stored
                // there.
                return source.valueAt(source.index.indexOf(handles.Handles.positionOf(handle)));
            default:
                editing.Target selection = (editing.Target) this.target;
                // Same flow through the Target's own locate and valueFor.
                return selection.valueFor(selection.locate(handles.Handles.positionOf(handle)));
        }
    }

    @Override
    public final editing.ActionResult perform(editing.Handle handle) {
        switch (this.kind) {
            case 0:
                editing.IndexMap indexMap = ((editing.IndexedSource) this.target).index;
                // Selects the index located from the handle's position.
                indexMap.select(indexMap.indexOf(handles.Handles.positionOf(handle)));
                return null;
            default:
                editing.Target selection = (editing.Target) this.target;
                selection.choose(selection.locate(handles.Handles.positionOf(handle)));
                return null;
        }
    }
}
