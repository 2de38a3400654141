package app.state;

import app.ui.ChannelScreenKt;

import v0.k_2;
import v0.q_2;

import w5.n_2;

public final class StateEffectAction implements l6.e_2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final int id;
    public final Object target;

    public StateEffectAction(boolean enabled, Object target, int changed, int defaults, int id) {
        this.id = id;
        this.enabled = enabled;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The type of target must match id: an l6.a_2 for id 0, an m1.q_2 for any other id.
        switch (this.id) {
            case 0:
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but not used. Bit 0 of changed is always set
                // before it passes through q_2.I.
                a.a_2.a(this.enabled, (l6.a_2) this.target, composer, q_2.I(this.changed | 1), this.defaults);
                return n_2.a;
            default:
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).intValue();
                ChannelScreenKt.LoadingDots(this.enabled, (m1.q_2) this.target, composer2, q_2.I(this.changed | 1), this.defaults);
                return n_2.a;
        }
    }
}
