package ui.contextmenu;

import app.ui.overlay.ContextMenuRoot;

import app.tv.tasks.ResourceReleaser;

import nodes.NodeInterface;

public final class ContextMenuRootNode extends ResourceReleaser implements NodeInterface {
    public ContextMenuRoot root;

    @Override
    public final Object traverseKey() {
        // contextMenuDataComponents walks ancestors by this one shared key, so every root node is
        // found.
        return ContextMenuTraverseKey.INSTANCE;
    }
}
