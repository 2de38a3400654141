/*
 * Captures the nine values needed by MediaItemViewsKt.mediaItemTile. When invoked, it casts the
 * first argument to the composer type, calls the tile with them in the same order and returns
 * w5.n_2.a. The second invoke argument is not used.
 */
package app.tv.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemContent2 implements l6.e_2 {
    public final MediaItemData item;
    public final l6.a_2 onClick;
    public final m1.q_2 modifier;
    public final int widthDp;
    public final int heightDp;
    public final boolean selected;
    public final l6.a_2 onLongClick;
    public final int flags;
    public final int repeatCount;


    /**
     * clickAction is stored as onClick and clickAction2 as onLongClick. They reach mediaItemTile
     * second and seventh, in that order.
     */
    public MediaItemContent2(MediaItemData mediaItemData, l6.a_2 clickAction, m1.q_2 modifier, int widthDp, int heightDp, boolean selected, l6.a_2 clickAction2, int flags, int repeatCount) {
        this.item = mediaItemData;
        this.onClick = clickAction;
        this.modifier = modifier;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.selected = selected;
        this.onLongClick = clickAction2;
        this.flags = flags;
        this.repeatCount = repeatCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        // The low bit of flags is set before v0.q_2.I sees it, so 8 becomes 9; repeatCount is
        // passed unchanged.
        int updateChangedFlags = v0.q_2.I(this.flags | 1);
        int count = this.repeatCount;
        MediaItemViewsKt.mediaItemTile(this.item, this.onClick, this.modifier, this.widthDp, this.heightDp, this.selected, this.onLongClick, composer, updateChangedFlags, count);
        return w5.n_2.a;
    }
}
