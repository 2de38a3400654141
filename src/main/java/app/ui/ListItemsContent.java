package app.ui;

import app.tv.ui.FocusClickable;

import java.util.List;

/**
 * Type 0 draws one channel card per Integer id in items. Any other type draws one category chip
 * per w5.g_2 of display text and icon. Both remember a SelectedIndexAction.
 */
public final class ListItemsContent implements l6.g_2 {
    public final int type;
    public final List items;
    public final v0.x0_2 selectedState;

    public ListItemsContent(List items, v0.x0_2 selectedState, int type) {
        this.type = type;
        this.items = items;
        this.selectedState = selectedState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (type) {
            case 0:
                {
                    a0.c_2 receiver = (a0.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    v0.k_2 composer = (v0.k_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int flags;
                    // An unset slot gets a value: the receiver check gives 4 or 2, and the index
                    // check below gives 32 or 16.
                    if ((changed & 6) == 0) {
                        flags = (((v0.g0_2) composer).h(receiver) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 48) == 0) {
                        flags |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    // 147 is bits 1, 2, 16 and 128. The value 146 means bits 2, 16 and 128 are set
                    // and bit 1 is clear.
                    boolean shouldCompose = (flags & 147) != 146;
                    int forceFlag = flags & 1;
                    v0.g0_2 impl = (v0.g0_2) composer;
                    if (impl.U(forceFlag, shouldCompose)) {
                        // Every position passed in must hold a Number. Any other element throws
                        // ClassCastException.
                        int selectedChannelId = ((Number) items.get(index)).intValue();
                        impl.c0(-81277699);
                        boolean changedChannel = impl.f(selectedChannelId);
                        Object lambda = impl.R();
                        v0.x0_2 state = selectedState;
                        // Remember the click action per channel id
                        if (changedChannel || lambda == v0.j_2.a) {
                            // Rebuilt when the id changed or nothing was stored yet, so the action
                            // never keeps an old id.
                            lambda = new SelectedIndexAction(selectedChannelId, state, 0);
                            impl.m0(lambda);
                        }
                        // Selection compares the state value with the channel id, not the
                        // position, so repeated ids in items highlight together.
                        FocusClickable.clickableFocusBorder((l6.a_2) lambda, y.u0_2.h(m1.m_2.a, 82), 12, 0.0F, 0.0F, false, null,
                                ((v0.f1_2) state).g() == selectedChannelId, null,
                                g1.o_2.d(460338349, new SelectableItemContent(state, selectedChannelId), composer),
                                composer, 805503408, 344);
                        impl.q(false);
                    } else {
                        impl.X();
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    a0.c_2 categoryReceiver = (a0.c_2) obj;
                    int categoryIndex = ((Number) obj2).intValue();
                    v0.k_2 categoryComposer = (v0.k_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int categoryFlags;
                    if ((changed & 6) == 0) {
                        categoryFlags = (((v0.g0_2) categoryComposer).h(categoryReceiver) ? 4 : 2) | changed;
                    } else {
                        categoryFlags = changed;
                    }
                    if ((changed & 48) == 0) {
                        categoryFlags |= ((v0.g0_2) categoryComposer).f(categoryIndex) ? 32 : 16;
                    }
                    boolean shouldCompose = (categoryFlags & 147) != 146;
                    int forceFlag = categoryFlags & 1;
                    v0.g0_2 impl = (v0.g0_2) categoryComposer;
                    if (impl.U(forceFlag, shouldCompose)) {
                        w5.g_2 category = (w5.g_2) items.get(categoryIndex);
                        impl.c0(-179140852);
                        String display = (String) category.d;
                        z1.f_2 icon = (z1.f_2) category.e;
                        v0.x0_2 state = selectedState;
                        // Unlike type 0, selection here compares the list position.
                        boolean selected = ((v0.f1_2) state).g() == categoryIndex;
                        // The index slot is bits 16 and 32. Slot 32 forces a rebuild and slot 16
                        // skips it. Slot 0 gives 48 after the XOR, which is above 32, so
                        // impl.f(categoryIndex) decides.
                        boolean needsRemember = ((categoryFlags & 112) ^ 48) > 32 && impl.f(categoryIndex) || (categoryFlags & 48) == 32;
                        Object rememberedValue = impl.R();
                        if (needsRemember || rememberedValue == v0.j_2.a) {
                            rememberedValue = new SelectedIndexAction(categoryIndex, state, 1);
                            impl.m0(rememberedValue);
                        }
                        SportsHubScreens.categoryChips(display, icon, selected, null, (l6.a_2) rememberedValue, categoryComposer, 0, 8);
                        impl.q(false);
                    } else {
                        impl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }
}
