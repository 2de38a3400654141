package app.ui;

import com.cyratra.tv.radio.RadioStation;

/**
 * Calls ChannelScreenKt.PlayerContent again with the arguments captured here. The incoming int is
 * only cast, never used.
 */
public final class RadioStationItemContent2 implements l6.e_2 {

    public final RadioStation station;

    public final boolean isSelected;

    public final boolean isFavorite;

    public final boolean isPlaying;

    public final l6.a_2 onClick;

    public final l6.a_2 onFavorite;

    public final l6.a_2 onPlay;

    public final int changedFlags;

    public RadioStationItemContent2(RadioStation station, boolean isSelected, boolean isFavorite, boolean isPlaying, l6.a_2 onClick, l6.a_2 onFavorite, l6.a_2 onPlay, int changedFlags) {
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
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored flags before they pass through v0.q_2.I; for example, stored
        // 0 is sent as I(1).
        int flags = v0.q_2.I(this.changedFlags | 1);
        ChannelScreenKt.PlayerContent(this.station, this.isSelected, this.isFavorite, this.isPlaying, this.onClick, this.onFavorite, this.onPlay, composer, flags);
        return w5.n_2.a;
    }
}
