/*
 * Maps each MediaType ordinal to a small switch index: LIVE 1, MOVIE 2, SERIES 3, EPISODE 4, and 0
 * for any other constant.
 */
package app.ui;

import com.cyratra.tv.data.MediaType;

/**
 * Tabela de correspondência de MediaType para os índices usados em switch.
 */
public abstract class MediaTypeMap {
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        int[] mapping = new int[MediaType.values().length];
        // A constant missing from the MediaType loaded at run time throws NoSuchFieldError; it is
        // caught so the remaining entries still get filled.
        try {
            mapping[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$cyratra$tv$data$MediaType = mapping;
    }
}
