package app.tv.ui;

import app.tv.theme.ColorKt;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;

/**
 * Card body with two layouts chosen by kind. 0 draws the card clipped with e0.e_2.a(9), whose
 * favorite icon follows highlighted. Any other value draws the wide card, which always passes
 * false to the icon and shows its progress bar only for some items.
 */
public final class MediaItemCardContent implements l6.f_2 {
    public final int kind;
    public final MediaItemData item;
    public final boolean highlighted;

    public MediaItemCardContent(MediaItemData item, boolean highlighted, int kind) {
        this.kind = kind;
        this.item = item;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object visible, Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    v0.k_2 composer = (v0.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Only bits 0 and 4 of changed are tested. For example, 0x10 gives false,
                    // while 0x00, 0x01 or 0x11 give true. Bit 0 is also passed on alone as
                    // forceBit.
                    boolean notSkippable = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(forceBit, notSkippable)) {
                        // Card box: rounded corners, background, image and overlay
                        y.z_2 fillModifier = y.u0_2.c;
                        m1.q_2 cardModifier = s.m_2.e(q1.f_2.a(fillModifier, e0.e_2.a(9)), ColorKt.getCardBackground(), t1.c0_2.b);
                        m1.g_2 topStart = m1.b_2.d;
                        k2.q0_2 cardPolicy = y.m_2.d(topStart, false);
                        long cardHash = composerImpl.T;
                        // Folds the 64-bit value into an int by XORing its high and low halves.
                        // For example, 0x0000000100000002 gives 3. Each nested box reads
                        // composerImpl.T again just before its own setup and folds it the same
                        // way.
                        int cardKey = (int) (cardHash ^ cardHash >>> 32);
                        v0.n1_2 cardLocals = composerImpl.m();
                        m1.q_2 cardMaterialized = m1.a_2.c(cardModifier, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        m2.e_2 setPolicy = m2.f_2.e;
                        v0.q_2.G(cardPolicy, setPolicy, composer);
                        m2.e_2 setLocals = m2.f_2.d;
                        v0.q_2.G(cardLocals, setLocals, composer);
                        Integer boxedCardKey = cardKey;
                        m2.e_2 setKeyHash = m2.f_2.f;
                        v0.q_2.G(boxedCardKey, setKeyHash, composer);
                        m2.d_2 applyKeyHash = m2.f_2.g;
                        v0.q_2.C(composer, applyKeyHash);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(cardMaterialized, setModifier, composer);
                        int imageFlags = MediaItemData.$stable | 0xc30;
                        MediaItemData data = item;
                        SoftShadowKt.MediaItemImage(data, fillModifier, false, k2.g_2.a, composer, imageFlags, 4);
                        y.m_2.a(s.m_2.d(fillModifier, MediaItemViewsKt.posterOverlay), composer, 6);
                        // Favorite icon in the corner
                        m1.g_2 iconAlignment = m1.b_2.f;
                        y.q_2 boxScope = y.q_2.b;
                        m1.m_2 baseModifier = m1.m_2.a;
                        m1.q_2 iconAligned = boxScope.align(baseModifier, iconAlignment);
                        // The icon and the watched badge share this padding but sit at different
                        // alignments: iconAlignment for the icon, topStart for the badge.
                        float cornerPadding = 6;
                        m1.q_2 iconModifier = y.a_2.j(iconAligned, cornerPadding);
                        k2.q0_2 iconPolicy = y.m_2.d(topStart, false);
                        long iconHash = composerImpl.T;
                        int iconKey = (int) (iconHash ^ iconHash >>> 32);
                        v0.n1_2 iconLocals = composerImpl.m();
                        m1.q_2 iconMaterialized = m1.a_2.c(iconModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(iconPolicy, setPolicy, composer);
                        v0.q_2.G(iconLocals, setLocals, composer);
                        m1.n_2.v(iconKey, composer, setKeyHash, composer, applyKeyHash);
                        v0.q_2.G(iconMaterialized, setModifier, composer);
                        MediaItemViewsKt.favoriteIcon(highlighted, composer, 0);
                        composerImpl.q(true);
                        // Each branch passes c0 its own constant, and both reach the q(false)
                        // below. The watched branch also calls q(true) after its badge box.
                        if (data.getWatched()) {
                            composerImpl.c0(1616114154);
                            m1.q_2 badgeModifier = y.a_2.j(boxScope.align(baseModifier, topStart), cornerPadding);
                            k2.q0_2 badgePolicy = y.m_2.d(topStart, false);
                            long badgeHash = composerImpl.T;
                            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                            v0.n1_2 badgeLocals = composerImpl.m();
                            m1.q_2 badgeMaterialized = m1.a_2.c(badgeModifier, composer);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            v0.q_2.G(badgePolicy, setPolicy, composer);
                            v0.q_2.G(badgeLocals, setLocals, composer);
                            m1.n_2.v(badgeKey, composer, setKeyHash, composer, applyKeyHash);
                            v0.q_2.G(badgeMaterialized, setModifier, composer);
                            MediaItemViewsKt.WatchedBadge(composer, 0);
                            composerImpl.q(true);
                        } else {
                            composerImpl.c0(-1439999584);
                        }
                        composerImpl.q(false);
                        // Title column at the bottom
                        m1.q_2 columnModifier = y.a_2.j(boxScope.align(baseModifier, m1.b_2.j), 8);
                        y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                        long columnHash = composerImpl.T;
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        v0.n1_2 columnLocals = composerImpl.m();
                        m1.q_2 columnMaterialized = m1.a_2.c(columnModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(columnPolicy, setPolicy, composer);
                        v0.q_2.G(columnLocals, setLocals, composer);
                        m1.n_2.v(columnKey, composer, setKeyHash, composer, applyKeyHash);
                        v0.q_2.G(columnMaterialized, setModifier, composer);
                        z4.l_2.b(data.getName(), null, ColorKt.textColor, j3.q_2.Q(10), b3.l_2.h, 0L, null, 0L, 2, false, 2, 0,
                                null, null, composer, 199680, 3120, 120786);
                        // This 5-unit gap is added even when no bar follows. The wide layout adds
                        // it only together with the bar.
                        y.a_2.c(y.u0_2.e(baseModifier, 5), composer);
                        // Zero, negative or NaN progress skips the bar, because the comparison is
                        // false for all of them.
                        if (data.getProgress() > 0.0F) {
                            // Progress bar: track with a filled part
                            composerImpl.c0(1203412390);
                            // Here the track spans the full width; in the wide layout it spans
                            // 0.76.
                            m1.q_2 trackWidth = y.u0_2.c(baseModifier, 1.0F);
                            float barHeight = 4;
                            m1.q_2 trackSized = y.u0_2.e(trackWidth, barHeight);
                            long trackColor = t1.c0_2.d(4280693322L);
                            float barCorner = 3;
                            m1.q_2 trackModifier = s.m_2.e(trackSized, trackColor, e0.e_2.a(barCorner));
                            k2.q0_2 trackPolicy = y.m_2.d(topStart, false);
                            long trackHash = composerImpl.T;
                            int trackKey = (int) (trackHash ^ trackHash >>> 32);
                            v0.n1_2 trackLocals = composerImpl.m();
                            m1.q_2 trackMaterialized = m1.a_2.c(trackModifier, composer);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            v0.q_2.G(trackPolicy, setPolicy, composer);
                            v0.q_2.G(trackLocals, setLocals, composer);
                            m1.n_2.v(trackKey, composer, setKeyHash, composer, applyKeyHash);
                            v0.q_2.G(trackMaterialized, setModifier, composer);
                            // The fill width comes from getProgress() passed with bounds 0.0F and
                            // 1.0F. The fill reuses barHeight and barCorner, so its height and
                            // corners match the track.
                            y.m_2.a(s.m_2.e(y.u0_2.e(y.u0_2.c(baseModifier, j3.q_2.y(data.getProgress(), 0.0F, 1.0F)), barHeight),
                                    ColorKt.getAccent(), e0.e_2.a(barCorner)), composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            // Without a bar only q(false) follows. The bar path calls q(true)
                            // after the track box and then q(false).
                            composerImpl.c0(1203704534);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        // Reached when composerImpl.U returns false. Nothing is drawn on this
                        // pass.
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    v0.k_2 composer = (v0.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    boolean notSkippable = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(forceBit, notSkippable)) {
                        // Card box: shaped, background, image and overlay
                        y.z_2 fillModifier = y.u0_2.c;
                        // Clips with MediaItemViewsKt.wideShape, and below uses wideOverlay, where
                        // kind 0 uses e0.e_2.a(9) and posterOverlay.
                        m1.q_2 cardModifier = s.m_2.e(q1.f_2.a(fillModifier, MediaItemViewsKt.wideShape), ColorKt.getCardBackground(), t1.c0_2.b);
                        m1.g_2 topStart = m1.b_2.d;
                        k2.q0_2 cardPolicy = y.m_2.d(topStart, false);
                        long cardHash = composerImpl.T;
                        int cardKey = (int) (cardHash ^ cardHash >>> 32);
                        v0.n1_2 cardLocals = composerImpl.m();
                        m1.q_2 cardMaterialized = m1.a_2.c(cardModifier, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        m2.e_2 setPolicy = m2.f_2.e;
                        v0.q_2.G(cardPolicy, setPolicy, composer);
                        m2.e_2 setLocals = m2.f_2.d;
                        v0.q_2.G(cardLocals, setLocals, composer);
                        Integer boxedCardKey = cardKey;
                        m2.e_2 setKeyHash = m2.f_2.f;
                        v0.q_2.G(boxedCardKey, setKeyHash, composer);
                        m2.d_2 applyKeyHash = m2.f_2.g;
                        v0.q_2.C(composer, applyKeyHash);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(cardMaterialized, setModifier, composer);
                        int imageFlags = MediaItemData.$stable | 0xc30;
                        MediaItemData data = item;
                        SoftShadowKt.MediaItemImage(data, fillModifier, false, k2.g_2.a, composer, imageFlags, 4);
                        y.m_2.a(s.m_2.d(fillModifier, MediaItemViewsKt.wideOverlay), composer, 6);
                        // Favorite icon in the corner, never highlighted here
                        m1.g_2 iconAlignment = m1.b_2.f;
                        y.q_2 boxScope = y.q_2.b;
                        m1.m_2 baseModifier = m1.m_2.a;
                        m1.q_2 iconAligned = boxScope.align(baseModifier, iconAlignment);
                        float cornerPadding = 6;
                        m1.q_2 iconModifier = y.a_2.j(iconAligned, cornerPadding);
                        k2.q0_2 iconPolicy = y.m_2.d(topStart, false);
                        long iconHash = composerImpl.T;
                        int iconKey = (int) (iconHash ^ iconHash >>> 32);
                        v0.n1_2 iconLocals = composerImpl.m();
                        m1.q_2 iconMaterialized = m1.a_2.c(iconModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(iconPolicy, setPolicy, composer);
                        v0.q_2.G(iconLocals, setLocals, composer);
                        m1.n_2.v(iconKey, composer, setKeyHash, composer, applyKeyHash);
                        v0.q_2.G(iconMaterialized, setModifier, composer);
                        MediaItemViewsKt.favoriteIcon(false, composer, 0);
                        composerImpl.q(true);
                        if (data.getWatched()) {
                            composerImpl.c0(-1856396622);
                            m1.q_2 badgeModifier = y.a_2.j(boxScope.align(baseModifier, topStart), cornerPadding);
                            k2.q0_2 badgePolicy = y.m_2.d(topStart, false);
                            long badgeHash = composerImpl.T;
                            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                            v0.n1_2 badgeLocals = composerImpl.m();
                            m1.q_2 badgeMaterialized = m1.a_2.c(badgeModifier, composer);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            v0.q_2.G(badgePolicy, setPolicy, composer);
                            v0.q_2.G(badgeLocals, setLocals, composer);
                            m1.n_2.v(badgeKey, composer, setKeyHash, composer, applyKeyHash);
                            v0.q_2.G(badgeMaterialized, setModifier, composer);
                            MediaItemViewsKt.WatchedBadge(composer, 0);
                            composerImpl.q(true);
                        } else {
                            composerImpl.c0(-1713651240);
                        }
                        composerImpl.q(false);
                        // Title column at the bottom
                        m1.q_2 columnModifier = y.a_2.j(boxScope.align(baseModifier, m1.b_2.j), 9);
                        y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                        long columnHash = composerImpl.T;
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        v0.n1_2 columnLocals = composerImpl.m();
                        m1.q_2 columnMaterialized = m1.a_2.c(columnModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(columnPolicy, setPolicy, composer);
                        v0.q_2.G(columnLocals, setLocals, composer);
                        m1.n_2.v(columnKey, composer, setKeyHash, composer, applyKeyHash);
                        v0.q_2.G(columnMaterialized, setModifier, composer);
                        z4.l_2.b(data.getName(), null, ColorKt.textColor, j3.q_2.Q(11), b3.l_2.h, 0L, null, 0L, 2, false, 1, 0,
                                null, null, composer, 199680, 3120, 120786);
                        // Progress only for highlighted cards, movies or series with some progress
                        if (!highlighted && data.getType() != MediaType.MOVIE && data.getType() != MediaType.SERIES
                                || !(data.getProgress() > 0.0F)) {
                            composerImpl.c0(-1359208606);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1359552644);
                            // The gap sits inside the bar branch, so cards without a bar also lose
                            // the spacing.
                            y.a_2.c(y.u0_2.e(baseModifier, 5), composer);
                            // The track covers 0.76 of the width. The fill is drawn inside the
                            // track box, sized from progress.
                            m1.q_2 trackWidth = y.u0_2.c(baseModifier, 0.76F);
                            float barHeight = 4;
                            m1.q_2 trackSized = y.u0_2.e(trackWidth, barHeight);
                            long trackColor = t1.c0_2.d(4280365384L);
                            float barCorner = 3;
                            m1.q_2 trackModifier = s.m_2.e(trackSized, trackColor, e0.e_2.a(barCorner));
                            k2.q0_2 trackPolicy = y.m_2.d(topStart, false);
                            long trackHash = composerImpl.T;
                            int trackKey = (int) (trackHash ^ trackHash >>> 32);
                            v0.n1_2 trackLocals = composerImpl.m();
                            m1.q_2 trackMaterialized = m1.a_2.c(trackModifier, composer);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            v0.q_2.G(trackPolicy, setPolicy, composer);
                            v0.q_2.G(trackLocals, setLocals, composer);
                            m1.n_2.v(trackKey, composer, setKeyHash, composer, applyKeyHash);
                            v0.q_2.G(trackMaterialized, setModifier, composer);
                            y.m_2.a(s.m_2.e(y.u0_2.e(y.u0_2.c(baseModifier, j3.q_2.y(data.getProgress(), 0.0F, 1.0F)), barHeight),
                                    ColorKt.getAccent(), e0.e_2.a(barCorner)), composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }
}
