package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationContent3 implements l6.e_2 {
    public final RadioStation station;
    public final m1.q_2 modifier;
    public final boolean selected;
    public final int changed;
    public final int flags;

    public RadioStationContent3(RadioStation station1, m1.q_2 modifier1, boolean selected, int changed1, int flags1) {
        this.station = station1;
        this.modifier = modifier1;
        this.selected = selected;
        this.changed = changed1;
        this.flags = flags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        // changed is passed with its lowest bit forced on, and flags is passed unchanged.
        RadioScreens.RadioStationLogo(this.station, this.modifier, this.selected, composer, v0.q_2.I(this.changed | 1), this.flags);
        return w5.n_2.a;
    }
}
