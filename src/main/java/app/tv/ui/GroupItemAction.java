/*
 * Applies one edit to an item's place in a custom group through the repository preferences. It
 * then increments a shared int state, so composables reading that state see a new value and
 * recompose.
 */
package app.tv.ui;

import com.cyratra.tv.data.CustomGroup;
import com.cyratra.tv.data.MediaItemData;

import app.screen.HomeViewModel;
import androidx.compose.runtime.MutableIntState;

public final class GroupItemAction implements kotlin.jvm.functions.Function0 {

    /**
     * 0 and any unlisted value toggle the item; 1 moves it by -1 and 2 by +1.
     */
    public final int variant;
    public final HomeViewModel store;
    public final CustomGroup group;
    public final MediaItemData item;
    public final MutableIntState state;

    public GroupItemAction(HomeViewModel store, CustomGroup group, MediaItemData data, MutableIntState state, int variant) {
        this.variant = variant;
        this.store = store;
        this.group = group;
        this.item = data;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                store.getRepository$cyratra_tv().getPreferences().toggleGroupItem(group.getId(), item.getId());
                // In every branch the counter bump follows the preference write, so anything
                // reacting to it runs after the write has returned.
                state.setIntValue(state.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            case 1:
                store.getRepository$cyratra_tv().getPreferences().moveGroupItem(group.getId(), item.getId(), -1);
                state.setIntValue(state.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            case 2:
                store.getRepository$cyratra_tv().getPreferences().moveGroupItem(group.getId(), item.getId(), 1);
                state.setIntValue(state.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            // Repeats variant 0, so variant 3, for example, also toggles the item.
            default:
                store.getRepository$cyratra_tv().getPreferences().toggleGroupItem(group.getId(), item.getId());
                state.setIntValue(state.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
