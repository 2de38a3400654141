/*
 * Holds a duration in milliseconds and a kind, and on invoke passes the duration and the composer
 * object, cast to v0.k_2, to one of two composables. Kind 0 calls ChannelScreenKt.TimelineHeader
 * and any other kind calls TimeViewsKt.TimeText, each with flags from v0.q_2.I(1).
 */
package app.tv.ui;

import app.tv.components.TimeViewsKt;

public final class TimedEffectLambda implements l6.e_2 {
    public final int kind;
    public final long durationMillis;

    public TimedEffectLambda(long durationMillis, int changed, int kind) {
        this.kind = kind;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        v0.k_2 composer = (v0.k_2) composerObj;
        // Only kind selects the callee. Both branches pass the same flags and return w5.n_2.a
        // after the switch.
        switch (kind) {
            case 0:
                {
                    int flags = v0.q_2.I(1);
                    ChannelScreenKt.TimelineHeader(durationMillis, composer, flags);
                    break;
                }
            default:
                {
                    int flags = v0.q_2.I(1);
                    TimeViewsKt.TimeText(durationMillis, composer, flags);
                    break;
                }
        }
        return w5.n_2.a;
    }
}
