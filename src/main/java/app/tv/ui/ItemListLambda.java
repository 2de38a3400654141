/*
 * Stores the inputs of a category filter: an item list, the selected item, a selection callback, a
 * modifier, two counts and a content lambda. When invoked with a composer, it forwards them all
 * unchanged to SidebarKt.drawCategoryFilter.
 */
package app.tv.ui;

import java.util.List;

public final class ItemListLambda implements l6.Function2 {

    /**
     * A raw List, so no element type is enforced here; drawCategoryFilter decides how the entries
     * are read.
     */
    public final List items;

    public final String selectedItem;

    public final l6.Function1 onSelect;

    public final app.tv.tasks.Modifier modifier;

    public final int primaryCount;

    public final int secondaryCount;

    public final l6.Function2 content;

    public ItemListLambda(List items, String selectedItem, l6.Function1 onSelect, app.tv.tasks.Modifier modifier, int primaryCount, int secondaryCount, l6.Function2 content, int changed) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.content = content;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is derived from the constant 7 on every call. The incoming second
        // argument is only type-checked by the cast above and has no other effect.
        int updatedChanged = v0.q_2.I(7);
        SidebarKt.drawCategoryFilter(this.items, this.selectedItem, this.onSelect, this.modifier, this.primaryCount, this.secondaryCount, this.content, composer, updatedChanged);
        return w5.Unit.a;
    }
}
