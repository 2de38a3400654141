package app.ui;

import com.cyratra.tv.data.MediaItemData;

/**
 * Binds one item to the click callback so it fits a no-argument action slot.
 */
public final class MediaItemClickAction2 implements l6.a_2 {
    public final l6.c_2 onItemClick;
    public final MediaItemData item;

    public MediaItemClickAction2(l6.c_2 onItemClick, MediaItemData item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onItemClick.invoke(item);
        return w5.n_2.a;
    }
}
