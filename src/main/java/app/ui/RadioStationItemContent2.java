/*
 * Re-invokes ChannelScreenKt.PlayerContent with a station, its three state flags and three
 * handlers captured at construction, taking only the composer from the call. The Integer second
 * argument is unboxed and ignored.
 */
package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationItemContent2 implements kotlin.jvm.functions.Function2 {

    public final RadioStation station;

    public final boolean isSelected;

    public final boolean isFavorite;

    public final boolean isPlaying;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function0 onFavorite;

    public final kotlin.jvm.functions.Function0 onPlay;

    /**
     * Flags from the original call, reused on each re-invocation.
     */
    public final int changedFlags;

    public RadioStationItemContent2(RadioStation station, boolean isSelected, boolean isFavorite, boolean isPlaying, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onFavorite, kotlin.jvm.functions.Function0 onPlay, int changedFlags) {
        this.station = station;
        this.isSelected = isSelected;
        this.isFavorite = isFavorite;
        this.isPlaying = isPlaying;
        this.onClick = onClick;
        this.onFavorite = onFavorite;
        this.onPlay = onPlay;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is OR-ed in before RecomposeScopeImplKt.updateChangedFlags adjusts the value. In
        // MediaItemSlot, this is the same bit passed to shouldExecute as forceFlag.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChannelScreenKt.PlayerContent(this.station, this.isSelected, this.isFavorite, this.isPlaying, this.onClick, this.onFavorite, this.onPlay, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
