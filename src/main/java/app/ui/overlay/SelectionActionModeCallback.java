/*
 * Bridges a SelectionOwner to a floating ActionMode: the owner fills the menu, supplies the
 * content bounds and has its session closed when the mode ends.
 */
package app.ui.overlay;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class SelectionActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final SelectionOwner owner;

    public SelectionActionModeCallback(SelectionOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Always false, so item clicks are not handled here.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        owner.populateMenu(menu);
        // Returning false when populateMenu added nothing keeps an empty mode from being created.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        owner.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // The bounds' a, b, c and d feed Rect.set as left, top, right and bottom, each rounded
        // half up, so 10.5 becomes 11.
        s1.c_2 selectionFrame = (s1.c_2) owner.contentBounds.invoke();
        outRect.set(
            Math.round(selectionFrame.a),
            Math.round(selectionFrame.b),
            Math.round(selectionFrame.c),
            Math.round(selectionFrame.d)
        );
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return owner.populateMenu(menu);
    }
}
