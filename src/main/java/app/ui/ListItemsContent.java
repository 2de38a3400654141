/*
 * Renders one row of a lazy list for one of two item kinds, chosen by type. Type 0 treats the
 * entries as numeric channel ids and draws a focusable tile for each id. Any other type treats
 * them as Pair entries of a label and an ImageVector and draws a filter chip. Both branches
 * compute change flags for the item scope and the index, skip the body when the composer allows
 * it, and remember a SelectedIndexAction built from the shared selectedState. Tiles compare that
 * state with the channel id and chips compare it with the list position, so the state holds a
 * different kind of value for each type.
 */
package app.ui;

import app.tv.ui.FocusClickable;

import java.util.List;

public final class ListItemsContent implements kotlin.jvm.functions.Function4 {
    /**
     * 0 selects the channel-id tile branch; every other value selects the category chip branch.
     */
    public final int type;
    /**
     * Entries must be Number for type 0 and a kotlin.Pair of String and ImageVector otherwise; a
     * mismatch throws ClassCastException when that row is composed.
     */
    public final List items;
    public final androidx.compose.runtime.MutableIntState selectedState;

    public ListItemsContent(List items, androidx.compose.runtime.MutableIntState selectedState, int type) {
        this.type = type;
        this.items = items;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (type) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope receiver = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int flags;
                    // The bits in mask 6 carry the receiver's change state. When the caller left
                    // them clear, the composer is asked, and 4 (changed) or 2 (unchanged) is
                    // added.
                    if ((changed & 6) == 0) {
                        flags = (((androidx.compose.runtime.ComposerImpl) composer).changed(receiver) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    // The index is handled the same way in mask 48: 32 when it changed, 16 when it
                    // did not.
                    if ((changed & 48) == 0) {
                        flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    // Mask 147 covers bits 1, 2, 16 and 128. The result equals 146 only when the
                    // receiver and the index are both unchanged (2 and 16), bit 128 is set and the
                    // force bit 1 is clear. Example: flags 146 gives false, and shouldExecute then
                    // decides whether the body may be skipped.
                    boolean shouldCompose = (flags & 147) != 146;
                    int forceFlag = flags & 1;
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (impl.shouldExecute(shouldCompose, forceFlag)) {
                        // The entry at index is the channel id. It keys the remembered action and
                        // is compared with selectedState to mark the tile as selected.
                        int selectedChannelId = ((Number) items.get(index)).intValue();
                        // This group must be closed by endReplaceGroup before returning; the skip
                        // branch calls skipToGroupEnd instead.
                        impl.startReplaceGroup(-81277699);
                        boolean changedChannel = impl.changed(selectedChannelId);
                        Object lambda = impl.rememberedValue();
                        androidx.compose.runtime.MutableIntState state = selectedState;
                        // Remember the click action per channel id
                        if (changedChannel || lambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            lambda = new SelectedIndexAction(selectedChannelId, state, 0);
                            impl.updateRememberedValue(lambda);
                        }
                        // The tile is sized through RadioSetBridgesKt.size with 82. Its content
                        // lambda is remembered under a fixed key with the same state and channel
                        // id, so SelectableItemContent receives the id as its index.
                        FocusClickable.clickableFocusBorder((kotlin.jvm.functions.Function0) lambda, app.compose.util.RadioSetBridgesKt.size(androidx.compose.ui.Modifier.Companion, 82), 12, 0.0F, 0.0F, false, null,
                                state.getIntValue() == selectedChannelId, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(460338349, true, new SelectableItemContent(state, selectedChannelId), composer, 54),
                                composer, 805503408, 344);
                        impl.endReplaceGroup();
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope categoryReceiver = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int categoryIndex = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer categoryComposer = (androidx.compose.runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int categoryFlags;
                    if ((changed & 6) == 0) {
                        categoryFlags = (((androidx.compose.runtime.ComposerImpl) categoryComposer).changed(categoryReceiver) ? 4 : 2) | changed;
                    } else {
                        categoryFlags = changed;
                    }
                    if ((changed & 48) == 0) {
                        categoryFlags |= ((androidx.compose.runtime.ComposerImpl) categoryComposer).changed(categoryIndex) ? 32 : 16;
                    }
                    boolean shouldCompose = (categoryFlags & 147) != 146;
                    int forceFlag = categoryFlags & 1;
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) categoryComposer;
                    if (impl.shouldExecute(shouldCompose, forceFlag)) {
                        // The position in the list, not the label, identifies the chip. It is
                        // stored in the action and compared with selectedState.
                        kotlin.Pair category = (kotlin.Pair) items.get(categoryIndex);
                        impl.startReplaceGroup(-179140852);
                        String display = (String) category.getFirst();
                        androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) category.getSecond();
                        androidx.compose.runtime.MutableIntState state = selectedState;
                        boolean selected = state.getIntValue() == categoryIndex;
                        // The index slot is bits 16 and 32. Slot 32 forces a rebuild and slot 16
                        // skips it. Slot 0 gives 48 after the XOR, which is above 32, so
                        // impl.changed(categoryIndex) decides.
                        boolean needsRemember = ((categoryFlags & 112) ^ 48) > 32 && impl.changed(categoryIndex) || (categoryFlags & 48) == 32;
                        Object rememberedValue = impl.rememberedValue();
                        if (needsRemember || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new SelectedIndexAction(categoryIndex, state, 1);
                            impl.updateRememberedValue(rememberedValue);
                        }
                        // The chip is drawn selected when selectedState holds this row's position,
                        // and the remembered action is its click callback.
                        SportsHubScreensKt.filterChip(display, icon, selected, null, (kotlin.jvm.functions.Function0) rememberedValue, categoryComposer, 0, 8);
                        impl.endReplaceGroup();
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
