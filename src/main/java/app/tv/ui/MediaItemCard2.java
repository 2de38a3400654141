package app.tv.ui;

import app.data.sports.ThemeState;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;

import java.util.Arrays;
import java.util.Locale;

/**
 * Renders one media card for mi. switchIndex picks the layout: 0 is a full-bleed tile with a
 * rating badge and a title overlay, 1 is a row with a poster, and any other value is a row with a
 * logo tile and a type label.
 */
public final class MediaItemCard2 implements l6.f_2 {
    public final int switchIndex;
    public final MediaItemData mi;

    public MediaItemCard2(MediaItemData mi, int i) {
        this.switchIndex = i;
        this.mi = mi;
    }

    /**
     * Expects a Boolean selection flag, the composer and an Integer flag word. A null o fails on
     * unboxing, and other argument types fail on the casts. Every path returns w5.n_2.a.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        w5.n_2 unit = w5.n_2.a;
        t1.o0_2 rectShape = t1.c0_2.b;
        m1.m_2 base = m1.m_2.a;
        switch (switchIndex) {
            case 0: {
                // Each case opens nodes with comp.f0 followed by either comp.l or comp.p0, and
                // closes each one with comp.q(true). The closes run innermost first, so adding or
                // removing a node means keeping these pairs balanced and in order.
                boolean platSel = (Boolean) o;
                v0.k_2 composer = (v0.k_2) o1;
                int p = (Integer) o2;
                // Bits 2 and 4 are filled from comp.i(platSel) only when neither is set yet, so a
                // caller-supplied value is kept.
                if ((p & 6) == 0) p |= ((v0.g0_2) composer).i(platSel) ? 4 : 2;
                // Masking with 0x13 keeps bits 16, 2 and 1, so render is false only for the
                // pattern 18. For example p = 18 gives false, while p = 19 or p = 20 gives true.
                boolean render = (p & 0x13) != 18;
                v0.g0_2 comp = (v0.g0_2) composer;
                androidx.recyclerview.widget.d_2 platApp = comp.a;
                // When comp.U returns false, comp.X() runs instead and nothing in this block is
                // emitted.
                if (comp.U(p & 1, render)) {
                    y.z_2 fillMax = y.u0_2.c;
                    float cardRadius = 14;
                    m1.q_2 platBoxMod = s.m_2.g(s.m_2.e(q1.f_2.a(fillMax, e0.e_2.a(cardRadius)), t1.c0_2.d(4279179050L), rectShape),
                            platSel ? 1.5f : 1f,
                            platSel ? t1.c0_2.d(4284790262L) : t1.c0_2.c(587202559), e0.e_2.a(cardRadius));
                    m1.g_2 center = m1.b_2.d;
                    k2.q0_2 platMeas = y.m_2.d(center, false);
                    long platHash = comp.T;
                    // Folds the 64-bit comp.T into an int by XORing its high and low halves. For
                    // example 0x0000000100000002 gives 3.
                    int platKey = (int) (platHash ^ platHash >>> 32);
                    v0.n1_2 platLocals = comp.m();
                    m1.q_2 platMerged = m1.a_2.c(platBoxMod, composer);
                    m2.z_2 nodeCtor = m2.f_2.b;
                    comp.f0(); if (comp.S) comp.l(nodeCtor); else comp.p0();
                    m2.e_2 setMeasure = m2.f_2.e;
                    v0.q_2.G(platMeas, setMeasure, composer);
                    m2.e_2 setLocals = m2.f_2.d;
                    v0.q_2.G(platLocals, setLocals, composer);
                    Integer platKeyBoxed = platKey;
                    m2.e_2 setKey = m2.f_2.f;
                    v0.q_2.G(platKeyBoxed, setKey, composer);
                    m2.d_2 keyUpdate = m2.f_2.g;
                    v0.q_2.C(composer, keyUpdate);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(platMerged, setModifier, composer);
                    int imageFlags = MediaItemData.$stable | 0xdb0;
                    MediaItemData item = mi;
                    MediaImagesKt.MediaItemImage(item, fillMax, false, k2.g_2.a, composer, imageFlags, 0);
                    // Degradê escuro sobre a imagem
                    long transparent = t1.t_2.f;
                    t1.t_2 top = new t1.t_2(transparent);
                    t1.t_2 middle = new t1.t_2(transparent);
                    long shade = t1.c0_2.c(1140850688);
                    t1.t_2 shadeColor = new t1.t_2(shade);
                    long dark = t1.c0_2.d(4060350225L);
                    y.m_2.a(s.m_2.d(fillMax, q.q_2.m(14, u0.b_2.C(new t1.t_2[]{top, middle, shadeColor, new t1.t_2(dark)}))), composer, 6);
                    // Nota com uma casa decimal; "5.0" quando não há nota
                    String rating = item.getRating() > 0.0
                            ? String.format(Locale.US, "%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(item.getRating())}, 1)) : "5.0";
                    // A rating of zero, a negative rating or NaN all fail the > 0.0 test and show
                    // "5.0". Locale.US keeps a dot as the separator, so 8.44 shows as "8.4".
                    y.q_2 box = y.q_2.b;
                    m1.q_2 badgePadded = y.a_2.j(box.align(base, center), 8);
                    float badgeCorner = 10;
                    m1.q_2 badgeMod = s.m_2.g(s.m_2.e(q1.f_2.a(badgePadded, e0.e_2.a(badgeCorner)), t1.c0_2.d(3641710374L), rectShape), 1,
                            t1.c0_2.c(872415231), e0.e_2.a(badgeCorner));
                    float gap = 3;
                    // gap (3) is used both as the badge's vertical padding and as the spacer
                    // between the star and the rating.
                    m1.q_2 badgeInner = y.a_2.k(badgeMod, 7, gap);
                    k2.q0_2 badgeMeas = y.m_2.d(center, false);
                    long badgeHash = comp.T;
                    int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                    v0.n1_2 badgeLocals = comp.m();
                    m1.q_2 badgeMerged = m1.a_2.c(badgeInner, composer);
                    comp.f0(); if (comp.S) comp.l(nodeCtor); else comp.p0();
                    v0.q_2.G(badgeMeas, setMeasure, composer);
                    v0.q_2.G(badgeLocals, setLocals, composer);
                    m1.n_2.v(badgeKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(badgeMerged, setModifier, composer);
                    m1.f_2 centerVertically = m1.b_2.n;
                    y.s0 ratingRow = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                    long rowHash = comp.T;
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    v0.n1_2 rowLocals = comp.m();
                    m1.q_2 rowMerged = m1.a_2.c(base, composer);
                    comp.f0(); if (comp.S) comp.l(nodeCtor); else comp.p0();
                    v0.q_2.G(ratingRow, setMeasure, composer);
                    v0.q_2.G(rowLocals, setLocals, composer);
                    m1.n_2.v(rowKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(rowMerged, setModifier, composer);
                    long gold = t1.c0_2.d(4294956800L);
                    long starSize = j3.q_2.Q(9);
                    b3.l_2 bold = b3.l_2.j;
                    z4.l_2.b("\u2605", null, gold, starSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0,
                            131026);
                    y.a_2.c(y.u0_2.k(base, gap), composer);
                    // Uses the same colour value as gold on the star.
                    z4.l_2.b(rating, null, t1.c0_2.d(4294956800L), j3.q_2.Q(10), b3.l_2.k, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 200064, 0, 131026);
                    // The first call closes the rating row and the second closes the badge, in
                    // that order.
                    comp.q(true);
                    comp.q(true);
                    // badgeCorner (10) is reused as the title padding on both axes, so changing
                    // the badge corner also moves the title.
                    m1.q_2 titleMod = y.a_2.k(box.align(base, m1.b_2.j), badgeCorner, badgeCorner);
                    y.v titleColumn = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                    long titleHash = comp.T;
                    int titleKey = (int) (titleHash ^ titleHash >>> 32);
                    v0.n1_2 titleLocals = comp.m();
                    m1.q_2 titleMerged = m1.a_2.c(titleMod, composer);
                    comp.f0(); if (comp.S) comp.l(nodeCtor); else comp.p0();
                    v0.q_2.G(titleColumn, setMeasure, composer);
                    v0.q_2.G(titleLocals, setLocals, composer);
                    m1.n_2.v(titleKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(titleMerged, setModifier, composer);
                    z4.l_2.b(item.getName(), null, t1.t_2.c, j3.q_2.Q(12), bold, 0L, null, j3.q_2.Q(15), 2, false, 2, 0,
                            null, null, composer, 200064, 3126, 119762);
                    comp.q(true);
                    // Closes the outer tile box opened first in this case.
                    comp.q(true);
                } else { comp.X(); }
                return unit;
            }

            case 1: {
                boolean movSel = (Boolean) o;
                v0.k_2 composer = (v0.k_2) o1;
                int p = (Integer) o2;
                if ((p & 6) == 0) p |= ((v0.g0_2) composer).i(movSel) ? 4 : 2;
                boolean render = (p & 0x13) != 18;
                v0.g0_2 comp = (v0.g0_2) composer;
                androidx.recyclerview.widget.d_2 rNodeApp = comp.a;
                if (comp.U(p & 1, render)) {
                    y.z_2 fillMax = y.u0_2.c;
                    m1.q_2 rowMod = s.m_2.e(q1.f_2.a(fillMax, e0.e_2.a(7)),
                            t1.c0_2.d(movSel ? 4279115832L : 4278718750L), rectShape);
                    // padding (5) also sets the poster's corner radius.
                    float padding = 5;
                    m1.q_2 rowPadded = y.a_2.j(rowMod, padding);
                    m1.f_2 centerVertically = m1.b_2.n;
                    y.s0 rowMeas = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                    long rowHash = comp.T;
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    v0.n1_2 rowLocals = comp.m();
                    m1.q_2 rowMerged = m1.a_2.c(rowPadded, composer);
                    m2.z_2 rNodeCtor = m2.f_2.b;
                    comp.f0(); if (comp.S) comp.l(rNodeCtor); else comp.p0();
                    m2.e_2 setMeasure = m2.f_2.e;
                    v0.q_2.G(rowMeas, setMeasure, composer);
                    m2.e_2 setLocals = m2.f_2.d;
                    v0.q_2.G(rowLocals, setLocals, composer);
                    Integer rowKeyBoxed = rowKey;
                    m2.e_2 setKey = m2.f_2.f;
                    v0.q_2.G(rowKeyBoxed, setKey, composer);
                    m2.d_2 keyUpdate = m2.f_2.g;
                    v0.q_2.C(composer, keyUpdate);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(rowMerged, setModifier, composer);
                    m1.q_2 posterMod = q1.f_2.a(y.u0_2.e(y.u0_2.k(base, 156), 48), e0.e_2.a(padding));
                    k2.q0_2 posterMeas = y.m_2.d(m1.b_2.d, false);
                    long posterHash = comp.T;
                    int posterKey = (int) (posterHash ^ posterHash >>> 32);
                    v0.n1_2 posterLocals = comp.m();
                    m1.q_2 posterMerged = m1.a_2.c(posterMod, composer);
                    comp.f0(); if (comp.S) comp.l(rNodeCtor); else comp.p0();
                    v0.q_2.G(posterMeas, setMeasure, composer);
                    v0.q_2.G(posterLocals, setLocals, composer);
                    m1.n_2.v(posterKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(posterMerged, setModifier, composer);
                    int imageFlags = MediaItemData.$stable | 0xc30;
                    MediaItemData item = mi;
                    MediaImagesKt.MediaItemImage(item, fillMax, false, k2.g_2.a, composer, imageFlags, 4);
                    // Closes the poster box; the column and the outer row are still open.
                    comp.q(true);
                    y.a_2.c(y.u0_2.k(base, 12), composer);
                    // The literal weight 1.0 passes this guard. A weight of zero or less would
                    // reach the z.a_2.a call.
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero");
                    }
                    y.g0_2 columnMod = new y.g0_2(1.0F, true);
                    y.v columnMeas = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                    long columnHash = comp.T;
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    v0.n1_2 columnLocals = comp.m();
                    m1.q_2 columnMerged = m1.a_2.c(columnMod, composer);
                    comp.f0(); if (comp.S) comp.l(rNodeCtor); else comp.p0();
                    v0.q_2.G(columnMeas, setMeasure, composer);
                    v0.q_2.G(columnLocals, setLocals, composer);
                    m1.n_2.v(columnKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(columnMerged, setModifier, composer);
                    z4.l_2.b(item.getName(), null, ThemeState.textPrimary, j3.q_2.Q(12), null, 0L, null, 0L, 0, false, 1, 0, null,
                            null, composer, 3072, 3072, 122866);
                    // Rótulo de status: assistido, progresso ou tipo da mídia
                    String status;
                    // Watched takes priority over progress, and progress takes priority over the
                    // type label.
                    if (item.getWatched()) {
                        status = "\u2713 ASSISTIDO";
                    } else if (item.getProgress() > 0.0F) {
                        // The percentage is truncated toward zero, so 0.456 gives 45. A progress
                        // above 1 gives values above 100.
                        status = v0.h1_2.l("Progresso ", (int) (item.getProgress() * 100), "%");
                    } else {
                        MediaType type = item.getType();
                        // A null type throws NullPointerException at the switch. Any constant
                        // outside these four reaches the s2.f_2 throw.
                        switch (type) {
                            case LIVE: status = "AO VIVO"; break;
                            case MOVIE: status = "FILME"; break;
                            case SERIES: status = "S\u00c9RIE"; break;
                            case EPISODE: status = "EPIS\u00d3DIO"; break;
                            default: throw new s2.f_2();
                        }
                    }
                    long secondary = ThemeState.textSecondary;
                    z4.l_2.b(status, null, secondary, j3.q_2.Q(8), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                            131058);
                    // Closes the text column; the overflow glyph below sits in the outer row.
                    comp.q(true);
                    z4.l_2.b("\u22ee", null, secondary, j3.q_2.Q(16), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3078, 0, 131058);
                    // Closes the outer row opened at the start of this case.
                    comp.q(true);
                } else { comp.X(); }
                return unit;
            }

            // Handles every switchIndex other than 0 and 1, including negative values.
            default: {
                boolean selected = (Boolean) o;
                v0.k_2 composer = (v0.k_2) o1;
                int p = (Integer) o2;
                if ((p & 6) == 0) p |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
                boolean render = (p & 0x13) != 18;
                int skipFlag = p & 1;
                v0.g0_2 comp = (v0.g0_2) composer;
                androidx.recyclerview.widget.d_2 cardApp = comp.a;
                if (comp.U(skipFlag, render)) {
                    y.z_2 fillMax = y.u0_2.c;
                    float cardRadius = 8;
                    m1.q_2 cardMod = s.m_2.e(q1.f_2.a(fillMax, e0.e_2.a(cardRadius)),
                            selected ? t1.c0_2.d(4279706938L) : ThemeState.getPanel2(), rectShape);
                    // tileRadius (7) is also the card's horizontal padding and the logo tile's
                    // corner radius.
                    float tileRadius = 7;
                    m1.q_2 cardPadded = y.a_2.k(cardMod, tileRadius, 6);
                    m1.f_2 centerVertically = m1.b_2.n;
                    y.s0 cardMeas = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                    long cardHash = comp.T;
                    v0.n1_2 cardLocals = comp.m();
                    m1.q_2 cardMerged = m1.a_2.c(cardPadded, composer);
                    m2.z_2 cardNodeCtor = m2.f_2.b;
                    comp.f0();
                    // cardHash was read before comp.f0, so this key comes from the same comp.T
                    // value the other nodes use.
                    int cardKey = (int) (cardHash ^ cardHash >>> 32);
                    if (comp.S) comp.l(cardNodeCtor); else comp.p0();
                    m2.e_2 setMeasure = m2.f_2.e;
                    v0.q_2.G(cardMeas, setMeasure, composer);
                    m2.e_2 setLocals = m2.f_2.d;
                    v0.q_2.G(cardLocals, setLocals, composer);
                    Integer cardKeyBoxed = cardKey;
                    m2.e_2 setKey = m2.f_2.f;
                    v0.q_2.G(cardKeyBoxed, setKey, composer);
                    m2.d_2 keyUpdate = m2.f_2.g;
                    v0.q_2.C(composer, keyUpdate);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(cardMerged, setModifier, composer);
                    m1.q_2 logoTileMod = s.m_2.e(q1.f_2.a(y.u0_2.h(base, 46), e0.e_2.a(tileRadius)), t1.c0_2.d(4278849046L), rectShape);
                    k2.q0_2 logoMeas = y.m_2.d(m1.b_2.h, false);
                    long logoHash = comp.T;
                    int logoKey = (int) (logoHash ^ logoHash >>> 32);
                    v0.n1_2 logoLocals = comp.m();
                    m1.q_2 logoMerged = m1.a_2.c(logoTileMod, composer);
                    comp.f0(); if (comp.S) comp.l(cardNodeCtor); else comp.p0();
                    v0.q_2.G(logoMeas, setMeasure, composer);
                    v0.q_2.G(logoLocals, setLocals, composer);
                    m1.n_2.v(logoKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(logoMerged, setModifier, composer);
                    int imageFlags = MediaItemData.$stable | 0xc30;
                    MediaItemData item = mi;
                    MediaImagesKt.MediaItemImage(item, fillMax, false, k2.g_2.b, composer, imageFlags, 4);
                    comp.q(true);
                    // cardRadius (8) is reused here as the width of the spacer between the logo
                    // and the text.
                    y.a_2.c(y.u0_2.k(base, cardRadius), composer);
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero");
                    }
                    y.g0_2 cardTextMod = new y.g0_2(1.0F, true);
                    y.v cardText = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                    long textHash = comp.T;
                    int textKey = (int) (textHash ^ textHash >>> 32);
                    v0.n1_2 cardTextLocals = comp.m();
                    m1.q_2 cardTextMerged = m1.a_2.c(cardTextMod, composer);
                    comp.f0(); if (comp.S) comp.l(cardNodeCtor); else comp.p0();
                    v0.q_2.G(cardText, setMeasure, composer);
                    v0.q_2.G(cardTextLocals, setLocals, composer);
                    m1.n_2.v(textKey, composer, setKey, composer, keyUpdate);
                    v0.q_2.G(cardTextMerged, setModifier, composer);
                    z4.l_2.b(item.getName(), null, t1.t_2.c, j3.q_2.P(8.5), b3.l_2.i, 0L, null, 0L, 2, false, 2, 0,
                            null, null, composer, 200064, 3120, 120786);
                    y.a_2.c(y.u0_2.e(base, 2), composer);
                    // A null type throws NullPointerException. Unlisted constants reach the s2.f_2
                    // throw. LIVE is labelled "CANAL" here rather than "AO VIVO" as in case 1.
                    MediaType type = item.getType();
                    String typeLabel;
                    switch (type) {
                        case LIVE: typeLabel = "CANAL"; break;
                        case MOVIE: typeLabel = "FILME"; break;
                        case SERIES: typeLabel = "S\u00c9RIE"; break;
                        case EPISODE: typeLabel = "EPIS\u00d3DIO"; break;
                        default: throw new s2.f_2();
                    }
                    z4.l_2.b(typeLabel, null, selected ? t1.c0_2.d(4292659199L) : ThemeState.textSecondary, j3.q_2.P(6.5), null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the text column and then the outer card, in that order.
                    comp.q(true);
                    comp.q(true);
                } else { comp.X(); }
                return unit;
            }
        }
    }
}
