/*
 * Delegating node whose data field holds the builder set by ContextMenuDataElement.
 */
package ui.contextmenu;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import androidx.compose.ui.node.DelegatingNode;

public final class ContextMenuDataNode extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public kotlin.jvm.functions.Function2 data;
}
