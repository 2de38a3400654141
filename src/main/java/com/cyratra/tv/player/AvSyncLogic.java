/*
 * Clamps and applies audio/video and subtitle offsets in milliseconds, and formats an offset for
 * display.
 */
package com.cyratra.tv.player;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class AvSyncLogic {

    public static final AvSyncLogic INSTANCE = new AvSyncLogic();

    private AvSyncLogic() {}

    public static final int AV_MAX_MS = 3_000;
    public static final int SUB_MAX_MS = 10_000;

    public static int clampAv(int offsetMs) {
        return RangesKt.coerceIn(offsetMs, -AV_MAX_MS, AV_MAX_MS);
    }

    public static int clampSub(int offsetMs) {
        return RangesKt.coerceIn(offsetMs, -SUB_MAX_MS, SUB_MAX_MS);
    }

    /**
     * A positive offset moves the video position ahead of the render time: +250 ms adds 250000 µs.
     */
    public static long videoPositionUs(long renderTimeUs, int avOffsetMs) {
        return renderTimeUs + (long) avOffsetMs * 1_000L;
    }

    /**
     * The sign is the reverse of videoPositionUs: a positive subtitle offset moves the text
     * position earlier.
     */
    public static long textPositionUs(long renderTimeUs, int subOffsetMs) {
        return renderTimeUs - (long) subOffsetMs * 1_000L;
    }

    /**
     * Examples: 1500 gives "+1,5 s", 2005 gives "+2,005 s", -250 gives "−0,25 s", and 2000 gives
     * "+2 s" because trimming empties the fraction.
     */
    public static String formatOffset(int offsetMs) {
        if (offsetMs == 0) return "0 s";
        String sign = offsetMs > 0 ? "+" : "−";
        int abs = Math.abs(offsetMs);
        int whole = abs / 1_000;
        String frac = String.valueOf(abs % 1_000);
        frac = StringsKt.padStart(frac, 3, '0');
        frac = StringsKt.trimEnd(frac, '0');
        return frac.isEmpty() ? sign + whole + " s" : sign + whole + "," + frac + " s";
    }
}
