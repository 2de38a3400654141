/*
 * Binds one MediaItemData to a click callback: invoke passes the stored item to onItemClick and
 * returns Unit, so each row can be given a no-argument action.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemClickAction2 implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final MediaItemData item;

    public MediaItemClickAction2(kotlin.jvm.functions.Function1 onItemClick, MediaItemData item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onItemClick.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
