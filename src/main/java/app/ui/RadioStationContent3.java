/*
 * Restart lambda that calls StationLogo again with the station, modifier, selected flag and flags
 * stored at construction. Its own integer argument is only null-checked through getClass. The
 * changed mask passed on is the stored value with bit 0 set, run through updateChangedFlags.
 */
package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationContent3 implements kotlin.jvm.functions.Function2 {
    public final RadioStation station;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final int changed;
    public final int flags;

    public RadioStationContent3(RadioStation station1, androidx.compose.ui.Modifier modifier1, boolean selected, int changed1, int flags1) {
        this.station = station1;
        this.modifier = modifier1;
        this.selected = selected;
        this.changed = changed1;
        this.flags = flags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        RadioScreenKt.StationLogo(this.station, this.modifier, this.selected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
