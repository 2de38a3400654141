package ui.contextmenu;

/**
 * The one traverse key shared by every context-menu root node.
 */
public final class ContextMenuTraverseKey {
    public static final ContextMenuTraverseKey INSTANCE = new ContextMenuTraverseKey();

    private ContextMenuTraverseKey() {
    }
}
