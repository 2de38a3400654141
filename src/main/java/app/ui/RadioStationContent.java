package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationContent implements l6.Function2 {

    public final RadioStation station;

    public final boolean selected;

    public final boolean focused;

    public final l6.Function0 onClick;

    public final int changed;

    /**
     * Unlike the other wrappers here, changed is kept. It is ORed with 1 before being forwarded,
     * so changed 6 passes I(7). p2 is read but not used.
     */
    public RadioStationContent(RadioStation station, boolean selected, boolean focused, l6.Function0 onClick, int changed) {
        this.station = station;
        this.selected = selected;
        this.focused = focused;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.Composer composer = (v0.Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = v0.q_2.I(this.changed | 1);
        VisualizerPresets.PlayerScreen(this.station, this.selected, this.focused, this.onClick, composer, updatedFlags);
        return w5.Unit.a;
    }
}
