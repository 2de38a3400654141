/*
 * Modifier node that keeps itself in its c_2's collection a while attached: onAttach adds it,
 * onDetach takes it out, and a null node skips both.
 */
package app.layout;

import androidx.compose.ui.Modifier;

public final class ObserverNode extends Modifier.Node {
    public c_2 node;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        c_2 invalidateNode = this.node;
        // Removing before adding leaves one entry for this node even if onAttach runs twice
        // without onDetach in between.
        if (invalidateNode != null) {
            invalidateNode.a.remove(this);
        }
        if (invalidateNode != null) {
            invalidateNode.a.add(this);
        }
        this.node = invalidateNode;
    }

    @Override
    public final void onDetach() {
        c_2 bringIntoViewRequesterNode = this.node;
        if (bringIntoViewRequesterNode != null) {
            bringIntoViewRequesterNode.a.remove(this);
        }
    }
}
