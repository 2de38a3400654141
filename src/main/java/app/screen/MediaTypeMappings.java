/*
 * Builds a lookup table from MediaType ordinal to a small case number (LIVE 1, MOVIE 2, SERIES 3,
 * EPISODE 4) for switch statements over MediaType.
 */
package app.screen;

import com.cyratra.tv.data.MediaType;

public abstract class MediaTypeMappings {
    /**
     * Indexed by ordinal, so any MediaType constant not listed in the static block keeps the value
     * 0.
     */
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        int[] arr = new int[MediaType.values().length];
        // Each store is wrapped on its own, so if the enum at run time lacks one constant, the
        // NoSuchFieldError leaves only that slot at 0 and the other mappings are still filled.
        try {
            arr[MediaType.LIVE.ordinal()] = 1;
        } catch(NoSuchFieldError ignored) {}
        try {
            arr[MediaType.MOVIE.ordinal()] = 2;
        } catch(NoSuchFieldError ignored) {}
        try {
            arr[MediaType.SERIES.ordinal()] = 3;
        } catch(NoSuchFieldError ignored) {}
        try {
            arr[MediaType.EPISODE.ordinal()] = 4;
        } catch(NoSuchFieldError ignored) {}
        $SwitchMap$com$cyratra$tv$data$MediaType = arr;
        int[] sections = new int[Destination.values().length];
        try {
            sections[0] = 1;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[1] = 2;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[2] = 3;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[3] = 4;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[4] = 5;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[5] = 6;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[6] = 7;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[7] = 8;
        } catch(NoSuchFieldError ignored) {}
        try {
            Destination section = Destination.HOME;
            sections[8] = 9;
        } catch(NoSuchFieldError ignored) {}
    }
}
