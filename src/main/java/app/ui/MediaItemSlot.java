/*
 * Supplies item content for a lazy list over items, picking by branchIndex. Index 0 gives a wide
 * media card, 1 a channel entry shown through ChannelScreenKt.showMediaItem, and any other index a
 * poster card with a favourite toggle. Each call reads the list position from the second argument,
 * checks whether the scope or index changed, and either composes the card or skips the group.
 * Click handlers are MediaItemAction objects remembered in the composer and rebuilt only when the
 * view model or item instance differs, so a recomposition with the same item reuses them.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

import java.util.List;

import app.screen.HomeViewModel;
import app.tv.ui.MediaItemViewsKt;

public final class MediaItemSlot implements kotlin.jvm.functions.Function4 {
    /**
     * Fixed at construction; every value other than 0 and 1 selects the poster-card arm.
     */
    public final int branchIndex;
    public final List items;
    public final HomeViewModel viewModel;

    public MediaItemSlot(List items, HomeViewModel viewModel, int branchIndex) {
        this.branchIndex = branchIndex;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.branchIndex) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    // When bits 2 and 4 of the incoming flags are both clear, no change state was
                    // given for the scope. The code then asks the composer and records 4 if it
                    // changed or 2 if not; otherwise the caller's bits are kept.
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    // Same pattern for the index in bits 16 and 32: 32 marks a new index, 16 an
                    // unchanged one.
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= composer.changed(index) ? 32 : 16;
                    }
                    // Composition is skipped only when the masked bits equal 146, that is the
                    // unchanged markers 2 and 16 plus bit 128, with bit 1 clear. For example,
                    // incoming flags 0 with neither argument changed give 18, and 18 & 0x93 is 18,
                    // so the card is still composed.
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        // Looked up only when composing; an index outside the list throws
                        // IndexOutOfBoundsException here.
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.startReplaceGroup(-127984294);
                        HomeViewModel viewModel = this.viewModel;
                        boolean changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(item);
                        Object it = composerImpl.rememberedValue();
                        // The remembered handler is replaced when the view model or the item is a
                        // different instance, or when the slot holds nothing yet; otherwise the
                        // one from the previous composition is reused.
                        if (changed || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            it = new MediaItemAction(viewModel, item, 4);
                            composerImpl.updateRememberedValue(it);
                        }
                        MediaItemViewsKt.mediaCard(item, (kotlin.jvm.functions.Function0) it, null, 190, 160, true, composer,
                                MediaItemData.$stable | 0x36c00, 4);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Leaves the group's earlier output in place when the skip test finds
                        // nothing changed.
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= composer.changed(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.startReplaceGroup(-1030417684);
                        HomeViewModel viewModel = this.viewModel;
                        boolean changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(item);
                        Object it = composerImpl.rememberedValue();
                        if (changed || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            it = new MediaItemAction(viewModel, item, 5);
                            composerImpl.updateRememberedValue(it);
                        }
                        ChannelScreenKt.showMediaItem(item, (kotlin.jvm.functions.Function0) it, composer, MediaItemData.$stable);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= composer.changed(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.startReplaceGroup(-1911581510);
                        HomeViewModel viewModel = this.viewModel;
                        // The card displays this playback-state copy, while both handlers below
                        // capture the original item, so their remembered keys stay tied to the
                        // list element.
                        MediaItemData mediaItem = viewModel.getRepository$cyratra_tv().withPlaybackState(item);
                        boolean changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(item);
                        Object it = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (changed || it == empty) {
                            it = new MediaItemAction(viewModel, item, 7);
                            composerImpl.updateRememberedValue(it);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it;
                        // Read on every composition rather than remembered, so a favourite change
                        // shows as soon as this slot recomposes.
                        boolean isFavorite = viewModel.isFavorite(item);
                        boolean changed2 = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(item);
                        // A second rememberedValue call reads the next slot in the group. This
                        // gives the favourite handler (action index 8) its own cache next to the
                        // click handler (index 7).
                        Object it2 = composerImpl.rememberedValue();
                        if (changed2 || it2 == empty) {
                            it2 = new MediaItemAction(viewModel, item, 8);
                            composerImpl.updateRememberedValue(it2);
                        }
                        MediaItemViewsKt.mediaItemCard(mediaItem, onClick, null, 126, 180, isFavorite, (kotlin.jvm.functions.Function0) it2,
                                composer, MediaItemData.$stable | 0x6c00, 4);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
