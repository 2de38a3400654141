package app.ui;

import com.cyratra.tv.data.MediaItemData;

import java.util.List;

import app.screen.BrowseState;
import app.tv.ui.MediaItemViewsKt;

/**
 * Builds the body of one list item. branchIndex picks one of three layouts, and each renders
 * items.get(index) from the shared list with its own card and action codes.
 */
public final class MediaItemSlot implements l6.g_2 {
    public final int branchIndex;
    public final List items;
    public final BrowseState viewModel;

    public MediaItemSlot(List items, BrowseState viewModel, int branchIndex) {
        this.branchIndex = branchIndex;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        // The three branches differ only in the constant key, the MediaItemAction codes (4, 5, or
        // 7 and 8) and the card drawn. The flag handling is identical in all three and should stay
        // that way.
        switch (this.branchIndex) {
            case 0:
                {
                    a0.c_2 lazyItemScope = (a0.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    v0.k_2 composer = (v0.k_2) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    // When bits 0b110 of the incoming flags are empty, the scope's bits are filled
                    // in here: 4 if h returns true, otherwise 2. Flags that already carry these
                    // bits are kept as given.
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (((v0.g0_2) composer).h(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    // The index gets the same treatment in bits 0x30, with 32 or 16.
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    // 0x93 is 147 and 146 is 0x92, so this is false only for 2|16|128 with bit 1
                    // clear. For example, flags 146 give false, while 147 or 18 give true.
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        // index is used unchecked, so a value outside items throws
                        // IndexOutOfBoundsException.
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.c0(-127984294);
                        BrowseState viewModel = this.viewModel;
                        // The non-short-circuit | makes both j calls run on every pass. With ||
                        // the second call would be skipped whenever the first reports a change.
                        boolean changed = composerImpl.j(viewModel) | composerImpl.j(item);
                        Object it = composerImpl.R();
                        // The stored action is reused unless viewModel or item changed or nothing
                        // is stored yet. This keeps the same instance across passes.
                        if (changed || it == v0.j_2.a) {
                            it = new MediaItemAction(viewModel, item, 4);
                            composerImpl.m0(it);
                        }
                        // The card is drawn at 190 by 160.
                        MediaItemViewsKt.mediaCard(item, (l6.a_2) it, null, 190, 160, true, composer,
                                MediaItemData.$stable | 0x36c00);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            case 1:
                {
                    a0.c_2 lazyItemScope = (a0.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    v0.k_2 composer = (v0.k_2) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (((v0.g0_2) composer).h(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.c0(-1030417684);
                        BrowseState viewModel = this.viewModel;
                        boolean changed = composerImpl.j(viewModel) | composerImpl.j(item);
                        Object it = composerImpl.R();
                        if (changed || it == v0.j_2.a) {
                            it = new MediaItemAction(viewModel, item, 5);
                            composerImpl.m0(it);
                        }
                        ChannelScreenKt.showMediaItem(item, (l6.a_2) it, composer, MediaItemData.$stable);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    a0.c_2 lazyItemScope = (a0.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    v0.k_2 composer = (v0.k_2) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int changedInstance;
                    if ((changedFlags & 6) == 0) {
                        changedInstance = (((v0.g0_2) composer).h(lazyItemScope) ? 4 : 2) | changedFlags;
                    } else {
                        changedInstance = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        changedInstance |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (changedInstance & 0x93) != 146;
                    int forceFlag = changedInstance & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        MediaItemData item = (MediaItemData) this.items.get(index);
                        composerImpl.c0(-1911581510);
                        BrowseState viewModel = this.viewModel;
                        // The tile shows the item with its playback state added. Both actions and
                        // both change checks still use the raw item.
                        MediaItemData mediaItem = viewModel.repository.withPlaybackState(item);
                        boolean changed = composerImpl.j(viewModel) | composerImpl.j(item);
                        Object it = composerImpl.R();
                        v0.c_2 empty = v0.j_2.a;
                        if (changed || it == empty) {
                            it = new MediaItemAction(viewModel, item, 7);
                            composerImpl.m0(it);
                        }
                        l6.a_2 onClick = (l6.a_2) it;
                        boolean isFavorite = viewModel.isFavorite(item);
                        // The second action, code 8, is checked against the same viewModel and
                        // item as the click action and stored after it.
                        boolean changed2 = composerImpl.j(viewModel) | composerImpl.j(item);
                        Object it2 = composerImpl.R();
                        if (changed2 || it2 == empty) {
                            it2 = new MediaItemAction(viewModel, item, 8);
                            composerImpl.m0(it2);
                        }
                        MediaItemViewsKt.mediaItemTile(mediaItem, onClick, null, 126, 180, isFavorite, (l6.a_2) it2,
                                composer, MediaItemData.$stable | 0x6c00, 4);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }
}
