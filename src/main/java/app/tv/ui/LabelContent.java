/*
 * Captures the arguments for ScreenComponentsKt.IconLabelButton and, when invoked with a composer
 * as its first argument, calls it with them in the stored order and returns w5.n_2.a; the second
 * argument is ignored.
 */
package app.tv.ui;

public final class LabelContent implements l6.e_2 {
    public final String text;
    public final l6.a_2 onClick;
    public final m1.q_2 modifier;
    public final boolean enabled;
    public final z1.f_2 icon;
    public final float alpha;
    public final int flags;
    public final int repeatCount;


    public LabelContent(String str, l6.a_2 clickAction, m1.q_2 modifier, boolean enabled, z1.f_2 icon, float alpha, int flags, int repeatCount) {
        this.text = str;
        this.onClick = clickAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.alpha = alpha;
        this.flags = flags;
        this.repeatCount = repeatCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        // The stored flags get their low bit forced on before going through v0.q_2.I, so 6 becomes
        // 7 and 7 stays 7; repeatCount goes in unchanged as the final argument.
        int updateChangedFlags = v0.q_2.I(this.flags | 1);
        int count = this.repeatCount;
        ScreenComponentsKt.IconLabelButton(this.text, this.onClick, this.modifier, this.enabled, this.icon, this.alpha, composer, updateChangedFlags, count);
        return w5.n_2.a;
    }
}
