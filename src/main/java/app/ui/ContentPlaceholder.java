/*
 * Re-invokes PlayerScreens.LiveSyncButton with the enabled flag, duration, content and action
 * captured at construction. It adds the composer passed to invoke and the stored flags.
 */
package app.ui;

public final class ContentPlaceholder implements l6.e_2 {
    public final boolean enabled;
    public final long duration;
    public final l6.c_2 content;
    public final l6.a_2 action;
    public final int changedFlags;

    public ContentPlaceholder(boolean enabled, long duration, l6.c_2 content, l6.a_2 action, int changedFlags) {
        this.enabled = enabled;
        this.duration = duration;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v0.k_2 composer = (v0.k_2) p1;
        ((Integer) p2).intValue();
        // The incoming flags are unboxed but unused; instead, the stored flags with bit 0 set go
        // through v0.q_2.I.
        int updated = v0.q_2.I(changedFlags | 1);
        PlayerScreens.LiveSyncButton(
                this.enabled,
                this.duration,
                this.content,
                this.action,
                composer,
                updated
        );
        return w5.n_2.a;
    }
}
