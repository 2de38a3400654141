/*
 * Traversable node keyed by ContextMenuTraverseKey so that ancestor walks with that key stop at
 * it; root holds the wrapped function.
 */
package ui.contextmenu;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.TraversableNode;

public final class ContextMenuRootNode extends Modifier.Node implements TraversableNode {
    public Function1 root;

    @Override
    public final Object getTraverseKey() {
        return ContextMenuTraverseKey.INSTANCE;
    }
}
