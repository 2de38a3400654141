/*
 * Holds the arguments of one MediaItemViewsKt.mediaPoster call and replays that call when invoked
 * with a composer object, which is cast to v0.k_2. The second invoke argument is not read, so each
 * call uses the flags stored at construction.
 */
package app.tv.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemCard implements l6.e_2 {
    public final MediaItemData item;
    public final l6.a_2 onClick;
    public final m1.q_2 modifier;
    public final boolean selected;
    public final l6.a_2 onLongClick;
    public final int changedFlags;

    public MediaItemCard(MediaItemData item, l6.a_2 onClick, m1.q_2 modifier, boolean selected, l6.a_2 onLongClick, int changed) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        v0.k_2 composer = (v0.k_2) composerObj;
        // The lowest bit is set on the stored flags before they go through v0.q_2.I; a stored
        // value of 6 becomes 7, and a value that already has bit 0 stays unchanged.
        int flags = v0.q_2.I(this.changedFlags | 1);
        MediaItemViewsKt.mediaPoster(item, onClick, modifier, selected, onLongClick, composer, flags);
        return w5.n_2.a;
    }
}
