package com.cyratra.tv.player;

import j3.ComposeDpUnits;
import t6.StringUtils;

public final class AvSyncLogic {

    public static final AvSyncLogic INSTANCE = new AvSyncLogic();

    private AvSyncLogic() {}

    /**
     * Audio/video offset is limited to ±3 s and subtitle offset to ±10 s.
     */
    public static final int AV_MAX_MS = 3_000;
    public static final int SUB_MAX_MS = 10_000;

    public final int clampAv(int offsetMs) {
        return ComposeDpUnits.coerceIn(offsetMs, -AV_MAX_MS, AV_MAX_MS);
    }

    public final int clampSub(int offsetMs) {
        return ComposeDpUnits.coerceIn(offsetMs, -SUB_MAX_MS, SUB_MAX_MS);
    }

    public final long videoPositionUs(long renderTimeUs, int avOffsetMs) {
        // The offset is widened to long before the ms-to-µs multiply, so the product cannot
        // overflow int. The video offset is added here, while the subtitle offset below is
        // subtracted.
        return renderTimeUs + (long) avOffsetMs * 1_000L;
    }

    public final long textPositionUs(long renderTimeUs, int subOffsetMs) {
        return renderTimeUs - (long) subOffsetMs * 1_000L;
    }

    /**
     * Comma decimal separator with trailing zeros dropped: 1500 gives "+1,5 s", -250 gives "−0,25
     * s", 2000 gives "+2 s". The minus sign is U+2212, not a hyphen.
     */
    public final String formatOffset(int offsetMs) {
        if (offsetMs == 0) return "0 s";
        String sign = offsetMs > 0 ? "+" : "−";
        int abs = Math.abs(offsetMs);
        int whole = abs / 1_000;
        String frac = String.valueOf(abs % 1_000);
        frac = StringUtils.padStart(3, frac);
        frac = StringUtils.trimEnd(frac, '0');
        return frac.isEmpty() ? sign + whole + " s" : sign + whole + "," + frac + " s";
    }
}
