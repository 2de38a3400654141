/*
 * Composable callback that renders HeroSection.playTrailer for its captured item and modifier,
 * with flags built from the stored changedFlags rather than from the value the caller passes.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

/**
 * Callback de composição (Composer, Int) → Unit que chama HeroSection.playTrailer
 * com o item, o modificador e as flags capturados no construtor.
 */
public final class MediaItemRowContent implements l6.e_2 {
    public final int kind;
    public final MediaItemData item;
    public final m1.q_2 modifier;
    /**
     * Bit 0 is set on these flags before each call, and the result goes through v0.q_2.I.
     */
    public final int changedFlags;

    public MediaItemRowContent(MediaItemData data, m1.q_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.item = data;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedFlags;
        v0.k_2 thisComposer = (v0.k_2) composer;
        ((Number) changed).intValue();
        updatedFlags = 0;
        // Both cases run identical code, so kind does not change what is rendered.
        switch (kind) {
            case 0:
                updatedFlags = v0.q_2.I(changedFlags | 1);
                Object key = thisComposer;
                HeroSection.playTrailer(item, modifier, (v0.k_2) key, updatedFlags);
                break;
            default:
                updatedFlags = v0.q_2.I(changedFlags | 1);
                Object key2 = thisComposer;
                HeroSection.playTrailer(item, modifier, (v0.k_2) key2, updatedFlags);
                break;
        }
        return w5.n_2.a;
    }
}
