/*
 * Captures a media item, click callback, modifier, width, height, focus flag and changed flags. On
 * invoke it draws MediaItemViewsKt.mediaCard with those values and the composer it is given.
 */
package app.tv.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemCardLambda implements l6.Function2 {

    public final MediaItemData item;

    public final l6.a_2 onClick;

    public final app.tv.tasks.Modifier modifier;

    public final int width;

    public final int height;

    public final boolean focused;

    /**
     * Changed bitmask from the code that created this lambda; invoke reuses it instead of the
     * second argument.
     */
    public final int changedFlags;

    public MediaItemCardLambda(MediaItemData item, l6.a_2 onClick, app.tv.tasks.Modifier modifier, int width, int height, boolean focused, int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.focused = focused;
        this.changedFlags = changedFlags;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is forced on before the flags are passed, so a stored 6 becomes 7 and a
        // stored 7 stays 7.
        int updatedChanged = v0.q_2.I(this.changedFlags | 1);
        MediaItemViewsKt.mediaCard(this.item, this.onClick, this.modifier, this.width, this.height, this.focused, composer, updatedChanged);
        return w5.Unit.a;
    }
}
