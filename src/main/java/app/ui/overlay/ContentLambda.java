/*
 * Packs one of four bodies into a single two-argument lambda: each constructor fills the five
 * Object fields with its own inputs and fixes variant, and invoke switches on variant and casts
 * the fields back to the types that constructor took. Variant 0 wraps content and an overlay under
 * a modifier built from the state, variant 1 forwards animation arguments to q.d_2.b, variant 2
 * shows the dual-view channel panel, and variant 3 builds a channel-choice card with a list and a
 * close button. The fields are final, so an instance always takes the same branch.
 */
package app.ui.overlay;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import components.ActionButtons;
import components.DualViewChannelsLambda;
import components.OptionPanels;

import java.util.List;

import k2.a0_2;
import k2.q0_2;

import m2.z_2;

import q.a1;
import q.w0_2;
import q.w_2;

import t1.c0_2;

import theme.AppColors;

import v0.g0_2;
import v0.n1_2;
import v0.z0_2;

import y.b0_2;
import y.u0_2;
import y.v;

public final class ContentLambda implements l6.e_2 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases, and 3, set only by the event
     * constructor, falls to default.
     */
    public final int variant;
    /**
     * The five slots hold different inputs per variant, and their names do not follow argument
     * order; the event constructor, for example, puts afterSelect in fifth and channels in second.
     * invoke must cast each slot to the type its constructor stored, or a ClassCastException is
     * thrown.
     */
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 3 constructor, used for the channel-choice card.
     */
    public ContentLambda(SportsEngine.SportEvent event, l6.a_2 afterSelect, List channels, l6.c_2 onChannelSelected, l6.a_2 onClose) {
        variant = 3;
        first = event;
        this.fifth = afterSelect;
        second = channels;
        third = onChannelSelected;
        this.fourth = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    m1.q_2 modifier = (m1.q_2) first;
                    z0_2 state = (z0_2) second;
                    g1.i_2 content = (g1.i_2) third;
                    m0.c_2 overlay = (m0.c_2) fourth;
                    l6.a_2 onDismiss = (l6.a_2) this.fifth;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of changed decide the second argument to U: changed = 2
                    // gives false, while 0, 1 or 3 give true; skipBit is bit 0 alone.
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    // When U returns false the body is passed over and X is called instead; the
                    // method still returns w5.n_2.a.
                    if (composerImpl.U(skipBit, shouldRun)) {
                        // The placement callback depends only on state, so it is built once, when
                        // R still yields the v0.j_2.a sentinel, stored with m0 and reused
                        // afterwards; a later state change does not rebuild it.
                        Object onPlaced = composerImpl.R();
                        if (onPlaced == v0.j_2.a) {
                            onPlaced = new androidx.media3.ui.compose.b_2(5, state);
                            composerImpl.m0(onPlaced);
                        }
                        m1.q_2 placedModifier = a0_2.k(modifier, (l6.c_2) onPlaced);
                        q0_2 measurePolicy = y.m_2.d(m1.b_2.d, true);
                        long keyHash = composerImpl.T;
                        // Folds the 64-bit key into an int by XORing its high half into its low
                        // half: T = 0x0000000100000002 gives 2 ^ 1 = 3.
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        n1_2 locals = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(placedModifier, composer);
                        z_2 constructor = m2.f_2.b;
                        // Every call from f0 down to the q(true) that ends this branch runs
                        // between that pair, with the S flag choosing between l(constructor) and
                        // p0.
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                        v0.q_2.G(locals, m2.f_2.d, composer);
                        v0.q_2.G(compoundKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(materialized, m2.f_2.c, composer);
                        // The content is invoked before the overlay, which then gets onDismiss and
                        // the fixed flag value 6.
                        content.invoke(composer, Integer.valueOf(0));
                        overlay.b(onDismiss, composer, 6);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            case 1:
                {
                    // Only forwards the five stored values: changedArg is not read and I(1) is
                    // passed as the last argument in its place.
                    a1 animationState = (a1) first;
                    w0_2 animation = (w0_2) second;
                    Float initial = (Float) third;
                    Float target = (Float) this.fourth;
                    w_2 options = (w_2) this.fifth;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    q.d_2.b(animationState, animation, initial, target, options, composer, v0.q_2.I(1));
                    return w5.n_2.a;
                }
            case 2:
                {
                    List channels = (List) first;
                    l6.c_2 onSelect = (l6.c_2) third;
                    MediaItemData media = (MediaItemData) this.fourth;
                    r1.u_2 focusRequester = (r1.u_2) this.fifth;
                    z0_2 state = (z0_2) second;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        // The panel body is wrapped under key -1362581048 around a
                        // DualViewChannelsLambda holding this variant's five inputs, with 264 and
                        // 3510 passed as fixed values.
                        OptionPanels.optionPanel("2\u00ba Canal (Dual View)", "Voltar retorna \u00e0s op\u00e7\u00f5es", 264,
                                g1.o_2.d(-1362581048, new DualViewChannelsLambda(channels, onSelect, media, focusRequester, state, 0), composer),
                                composer, 3510);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    SportsEngine.SportEvent event = (SportsEngine.SportEvent) first;
                    l6.a_2 afterSelect = (l6.a_2) this.fifth;
                    List channels = (List) second;
                    l6.c_2 onChannelSelected = (l6.c_2) third;
                    l6.a_2 onClose = (l6.a_2) this.fourth;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        m1.m_2 companion = m1.m_2.a;
                        // The card is 520 wide, and the same radius of 18 feeds both e0.e_2.a
                        // shapes, so the two stay equal.
                        m1.q_2 widthModifier = u0_2.k(companion, 520);
                        float radius = 18;
                        m1.q_2 cardModifier = y.a_2.j(s.m_2.g(s.m_2.e(q1.f_2.a(widthModifier, e0.e_2.a(radius)), c0_2.d(4111603763L), c0_2.b),
                                1, c0_2.c(1090519039), e0.e_2.a(radius)), 20);
                        // The column spaces what follows 10 apart; the two texts, the list and the
                        // box are all emitted before the two final q(true) calls.
                        v column = y.t_2.a(y.g_2.g(10), m1.b_2.o, composer, 6);
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        n1_2 locals = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(cardModifier, composer);
                        z_2 constructor = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.p0();
                        }
                        // The setters are kept in locals so the inner box can reuse them along
                        // with constructor.
                        m2.e_2 setMeasurePolicy = m2.f_2.e;
                        v0.q_2.G(column, setMeasurePolicy, composer);
                        m2.e_2 setLocals = m2.f_2.d;
                        v0.q_2.G(locals, setLocals, composer);
                        Integer keyValue = compoundKey;
                        m2.e_2 setCompoundKey = m2.f_2.f;
                        v0.q_2.G(keyValue, setCompoundKey, composer);
                        m2.d_2 applyKey = m2.f_2.g;
                        v0.q_2.C(composer, applyKey);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(materialized, setModifier, composer);
                        z4.l_2.b("Escolher canal para assistir", null, t1.t_2.c, j3.q_2.Q(16), b3.l_2.j, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        z4.l_2.b(event.getDisplayTitle(), null, AppColors.secondaryText(), j3.q_2.Q(11), null, 0L, null, 0L, 2, false, 1,
                                0, null, null, composer, 3072, 3120, 120818);
                        // The list area gets 310 as its size and spaces its items 6 apart.
                        m1.q_2 listModifier = u0_2.e(companion, 310);
                        y.d_2 spacing = y.g_2.g(6);
                        // Uses | rather than || so all four checks run on every pass. onClose is
                        // left out because it goes only to the close button, not into the list
                        // content.
                        boolean invalid = composerImpl.j(event) | composerImpl.h(afterSelect) | composerImpl.j(channels) | composerImpl.h(onChannelSelected);
                        Object listContent = composerImpl.R();
                        if (invalid || listContent == v0.j_2.a) {
                            // Rebuilt when event, afterSelect, channels or onChannelSelected
                            // changes, or on the first pass.
                            listContent = new b0.w_2(event, channels, afterSelect, onChannelSelected);
                            composerImpl.m0(listContent);
                        }
                        a.a_2.d(listModifier, null, null, spacing, null, null, false, null, (l6.c_2) listContent, composer, 24582, 494);
                        m1.e_2 alignment = m1.b_2.q;
                        // The inner box is aligned with m1.b_2.q and holds only the close button.
                        b0_2 alignModifier = new b0_2(alignment);
                        q0_2 boxPolicy = y.m_2.d(m1.b_2.d, false);
                        long boxKeyHash = composerImpl.T;
                        int boxCompoundKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                        n1_2 boxLocals = composerImpl.m();
                        m1.q_2 boxMaterialized = m1.a_2.c(alignModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(boxPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(boxLocals, setLocals, composer);
                        // Takes the compound key, setCompoundKey and applyKey in one call, where
                        // the outer column used separate G and C calls.
                        m1.n_2.v(boxCompoundKey, composer, setCompoundKey, composer, applyKey);
                        v0.q_2.G(boxMaterialized, setModifier, composer);
                        ActionButtons.actionButton("Fechar", null, false, null, onClose, composer, 390, 10);
                        // These two q(true) calls match the two f0 calls above, the inner box
                        // first; dropping either leaves them unpaired.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }

    /**
     * Variant 2 constructor; onSelect goes to third and state to second, out of argument order.
     */
    public ContentLambda(List channels, l6.c_2 onSelect, MediaItemData media, r1.u_2 focusRequester, z0_2 state) {
        variant = 2;
        first = channels;
        third = onSelect;
        this.fourth = media;
        this.fifth = focusRequester;
        second = state;
    }

    /**
     * Variant 0 constructor; the slots follow argument order.
     */
    public ContentLambda(m1.q_2 modifier, z0_2 state, g1.i_2 content, m0.c_2 overlay, l6.a_2 onDismiss) {
        variant = 0;
        first = modifier;
        second = state;
        third = content;
        this.fourth = overlay;
        this.fifth = onDismiss;
    }

    /**
     * Variant 1 constructor; changed is accepted but not stored.
     */
    public ContentLambda(a1 animationState, w0_2 animation, Float initial, Float target, w_2 options, int changed) {
        variant = 1;
        first = animationState;
        second = animation;
        third = initial;
        this.fourth = target;
        this.fifth = options;
    }
}
