/*
 * Adapts the channel section of SportsHubScreens to a two-argument callback. The constructor
 * captures the items, the expanded flag, the category map, four item and category callbacks and an
 * item-content lambda. invoke replays them into SportsHubScreens.channelSection with the composer
 * it receives. The variant picks a switch branch, but every branch makes the same call, so all
 * variants behave alike.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class CategoryListContent implements l6.e_2 {
    /**
     * Selects the switch branch in invoke; any value other than 0 or 1 falls to the default
     * branch, which does the same work.
     */
    public final int variant;
    public final List items;
    public final boolean expanded;
    public final Map categoryMap;
    public final l6.c_2 onItemClick;
    public final l6.c_2 onItemFocus;
    public final l6.c_2 onItemLongClick;
    public final l6.c_2 onCategoryClick;
    public final l6.e_2 itemContent;

    public CategoryListContent(List items, boolean expanded, Map categoryMap, l6.c_2 onItemClick, l6.c_2 onItemFocus, l6.c_2 onItemLongClick, l6.c_2 onCategoryClick, l6.e_2 itemContent, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.expanded = expanded;
        this.categoryMap = categoryMap;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.onItemLongClick = onItemLongClick;
        this.onCategoryClick = onCategoryClick;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    v0.k_2 composer = (v0.k_2) obj;
                    ((Integer) obj2).getClass();
                    // The same constant goes through v0.q_2.I in every branch, and the result
                    // becomes the last argument of channelSection.
                    int m = v0.q_2.I(14180353);
                    SportsHubScreens.channelSection(items, expanded, categoryMap, onItemClick, onItemFocus, onItemLongClick, onCategoryClick, itemContent, composer, m);
                    break;
                }
            case 1:
                {
                    v0.k_2 composer = (v0.k_2) obj;
                    ((Integer) obj2).getClass();
                    int m = v0.q_2.I(14180353);
                    SportsHubScreens.channelSection(items, expanded, categoryMap, onItemClick, onItemFocus, onItemLongClick, onCategoryClick, itemContent, composer, m);
                    break;
                }
            default:
                {
                    v0.k_2 composer = (v0.k_2) obj;
                    ((Integer) obj2).getClass();
                    int m = v0.q_2.I(14180353);
                    SportsHubScreens.channelSection(items, expanded, categoryMap, onItemClick, onItemFocus, onItemLongClick, onCategoryClick, itemContent, composer, m);
                    break;
                }
        }
        return w5.n_2.a;
    }
}
