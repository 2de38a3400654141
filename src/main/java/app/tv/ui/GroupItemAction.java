package app.tv.ui;

import com.cyratra.tv.data.CustomGroup;
import com.cyratra.tv.data.MediaItemData;

import app.screen.BrowseState;

/**
 * Action bound to one item in one group. The variant chooses which preference change it makes.
 */
public final class GroupItemAction implements l6.a_2 {

    public final int variant;
    public final BrowseState store;
    public final CustomGroup group;
    public final MediaItemData item;
    public final v0.x0_2 state;

    public GroupItemAction(BrowseState store, CustomGroup group, MediaItemData data, v0.x0_2 state, int variant) {
        this.variant = variant;
        this.store = store;
        this.group = group;
        this.item = data;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and the default toggle the item, while 1 and 2 move it by -1 and +1. Every
        // branch then advances the selected index by one after the preference change.
        switch (variant) {
            case 0:
                store.repository.getPreferences().toggleGroupItem(group.getId(), item.getId());
                ScreenComponentsKt.setSelectedIndex(state, ((v0.f1_2) state).g() + 1);
                return w5.n_2.a;
            case 1:
                store.repository.getPreferences().moveGroupItem(group.getId(), item.getId(), -1);
                ScreenComponentsKt.setSelectedIndex(state, ((v0.f1_2) state).g() + 1);
                return w5.n_2.a;
            case 2:
                store.repository.getPreferences().moveGroupItem(group.getId(), item.getId(), 1);
                ScreenComponentsKt.setSelectedIndex(state, ((v0.f1_2) state).g() + 1);
                return w5.n_2.a;
            default:
                store.repository.getPreferences().toggleGroupItem(group.getId(), item.getId());
                ScreenComponentsKt.setSelectedIndex(state, ((v0.f1_2) state).g() + 1);
                return w5.n_2.a;
        }
    }
}
