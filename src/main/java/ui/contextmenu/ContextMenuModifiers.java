/*
 * Provides entry points that chain the context-menu elements onto a modifier. It also provides
 * contextMenuDataComponents, which walks ancestors keyed by ContextMenuTraverseKey to gather
 * components and filters into a ModifierMenuScope. It then writes a cleaned list: filters decide
 * which non-separators are kept, consecutive separators collapse, and separators are trimmed at
 * the start and end. The result wraps a cached list view of that list.
 */
package ui.contextmenu;

import androidx.media3.ui.compose.state.b_2;
import androidx.recyclerview.widget.u_2;

import app.tv.tasks.Modifier;

import app.ui.overlay.ContextMenuRoot;

import collections.ItemList;
import collections.ListView;

import functions.MethodReference;
import functions.PlacementFunction;

import popup.DismissCallback;
import popup.PositionProvider;
import popup.PreShowCallback;

public abstract class ContextMenuModifiers {
    public static final Modifier withContextMenuData(Modifier $this$addContextMenuComponents, b_2 data) {
        return $this$addContextMenuComponents.then(new ContextMenuDataElement(data));
    }

    // Collects menu components from ancestor nodes, dropping leading, repeated and trailing
    // separators as well as components rejected by any registered filter.
    public static final menu.MenuComponents contextMenuDataComponents(nodes.DelegatableNode $this$contextMenuDataComponents) {
        scope.ModifierMenuScope modifierScope = new scope.ModifierMenuScope();
        MethodReference block = new MethodReference(1, modifierScope, scope.ModifierMenuScope.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 2);
        ContextMenuRoot receiver$iv = new ContextMenuRoot(3, modifierScope);
        ContextMenuRoot filter$iv = new ContextMenuRoot(receiver$iv, block);
        // After this walk, modifierScope's components and filters lists are read below.
        nodes.NodeTraversal.traverseAncestors($this$contextMenuDataComponents, ContextMenuTraverseKey.INSTANCE, filter$iv);
        menu.Separator item = menu.Separator.INSTANCE;
        ItemList newWrittenComponents = new ItemList();
        Object[] content$iv = modifierScope.components.content;
        int size$iv = modifierScope.components.size;
        menu.MenuComponent lastItem = null;
        boolean isFirst = true;
        for (int i$iv = 0; i$iv < size$iv; i$iv++) {
            menu.MenuComponent it = (menu.MenuComponent) content$iv[i$iv];
            // isFirst skips only separators that come before the first component examined. For
            // [Sep, A, Sep, Sep, B, Sep], the leading Sep is skipped here.
            if (!isFirst || it != item) {
                // push is false only when both the last written item and this one are separators.
                // In the example, the second of the two middle Seps is dropped.
                boolean push = lastItem != item || it != item;
                // Only non-separators are filtered; one filter returning false drops the component
                // and stops checking.
                if (push && it != item) {
                    Object[] content$iv2 = modifierScope.filters.content;
                    int size$iv2 = modifierScope.filters.size;
                    for (int i$iv2 = 0; i$iv2 < size$iv2; i$iv2++) {
                        if (!((Boolean) ((lambdas.UnaryFunction) content$iv2[i$iv2]).invoke(it)).booleanValue()) {
                            push = false;
                            break;
                        }
                    }
                }
                // Cleared after any component past the leading separators, even one a filter
                // rejected.
                isFirst = false;
                if (push) {
                    newWrittenComponents.add(it);
                    // lastItem tracks the last written item, not the last one seen.
                    lastItem = it;
                }
            }
        }
        menu.MenuComponent lastWritten = !newWrittenComponents.isEmpty() ? (menu.MenuComponent) newWrittenComponents.content[newWrittenComponents.size - 1] : null;
        // Drops one trailing separator; repeats were already collapsed. The example ends as [A,
        // Sep, B].
        if (lastWritten == item) {
            newWrittenComponents.removeAt(newWrittenComponents.size - 1);
        }
        ListView view = newWrittenComponents.listView;
        // The list view is created on first use and stored on the list for reuse.
        if (view == null) {
            view = new ListView(0, newWrittenComponents);
            newWrittenComponents.listView = view;
        }
        return new menu.MenuComponents(view);
    }

    public static final Modifier withTextContextMenuGestures(PreShowCallback gestures) {
        return new TextContextMenuGesturesElement(gestures);
    }

    public static final Modifier withContextMenuModifier(Modifier $this$withContextMenuModifier, u_2 anchorBounds, PositionProvider positionProvider, DismissCallback onDismissRequest, PlacementFunction placement) {
        return $this$withContextMenuModifier.then(new ContextMenuAnchorElement(anchorBounds, positionProvider, onDismissRequest, placement));
    }
}
