/*
 * Builds, once at class load, an int for each MediaType ordinal: LIVE 1, MOVIE 2, SERIES 3,
 * EPISODE 4, and 0 for any other constant.
 */
package app.ui;

import com.cyratra.tv.data.MediaType;

// Ordinal lookup table used by switches over MediaType.
public abstract class MediaTypeMapping {
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        int[] iArr = new int[MediaType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving that entry 0, so a
        // switch on the table lands in its default arm.
        try {
            iArr[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyratra$tv$data$MediaType = iArr;
    }
}
