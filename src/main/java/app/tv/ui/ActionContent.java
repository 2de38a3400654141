/*
 * Captures a modifier, an action and flags, and when invoked with a composer as its first argument
 * calls MediaItemViewsKt.skeletonPlaceholder with them, ignoring the second argument and returning
 * w5.n_2.a.
 */
package app.tv.ui;

public final class ActionContent implements l6.e_2 {
    public final m1.q_2 modifier;
    public final int action;
    public final int flags;


    /**
     * The fourth argument is accepted but not stored.
     */
    public ActionContent(m1.q_2 modifier, int action, int flags, int unused) {
        this.modifier = modifier;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        // The changed-flags value comes from the constant 433, not from this.flags, which is
        // passed separately.
        int updateChangedFlags = v0.q_2.I(433);
        int flags = this.flags;
        MediaItemViewsKt.skeletonPlaceholder(this.modifier, this.action, flags, composer, updateChangedFlags);
        return w5.n_2.a;
    }
}
