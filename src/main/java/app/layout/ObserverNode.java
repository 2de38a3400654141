package app.layout;

import app.tv.tasks.p_2;

public final class ObserverNode extends p_2 {
    public BringIntoViewRequesterNode node;

    @Override
    public final boolean getShouldAutoInvalidate() {
        // False opts this node out of automatic invalidation.
        return false;
    }

    @Override
    public final void onAttach() {
        BringIntoViewRequesterNode invalidateNode = this.node;
        if (invalidateNode != null) {
            // onDetach calls only j on requesters. onAttach calls j and then b, so it runs the
            // same detach step before b.
            invalidateNode.requesters.j(this);
        }
        if (invalidateNode != null) {
            invalidateNode.requesters.b(this);
        }
        this.node = invalidateNode;
    }

    @Override
    public final void onDetach() {
        BringIntoViewRequesterNode bringIntoViewRequesterNode = this.node;
        if (bringIntoViewRequesterNode != null) {
            bringIntoViewRequesterNode.requesters.j(this);
        }
    }
}
