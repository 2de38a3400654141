/*
 * Composable content for a next-episode prompt drawn over the player. Mode 0 builds a dimmed
 * full-screen layer with a card holding a heading, episodeTitle, the seconds read from
 * countdownSeconds, a line of text and a row of two focusable buttons. Any other mode provides a
 * true LocalFocusEnabled value and renders, inside it, a fresh mode-0 instance with the same
 * fields. The two MutableState fields are shared by the cached back action and the secondary
 * button action. The two focus values are shared by the row's focus setup and the button
 * modifiers.
 */
package app.ui;

import com.cyratra.tv.player.LunaPlayerController;

public final class PlayerOverlayLambda implements l6.Function2 {

    /**
     * 0 selects the card layout, and every other value selects the wrapper.
     */
    public final int mode;

    /**
     * Passed together with countdownSeconds to both the back action and the secondary action.
     */
    public final v0.MutableState overlayState;

    /**
     * Read on each composition of mode 0 and shown with an s suffix. It must hold an Integer, or
     * the cast fails.
     */
    public final v0.MutableState countdownSeconds;

    public final String episodeTitle;

    /**
     * Attached to the primary button's modifier and handed, together with secondaryFocus, to the
     * row's cached focus setup.
     */
    public final r1.u_2 primaryFocus;

    public final r1.u_2 secondaryFocus;

    public final l6.Function0 onPrimary;

    /**
     * May be null. It is only passed on to the secondary action and used in the check that decides
     * whether that action is rebuilt.
     */
    public final LunaPlayerController controller;

    public final l6.Function0 onSecondary;

    public PlayerOverlayLambda(v0.MutableState overlayState, v0.MutableState countdownSeconds, String episodeTitle, r1.u_2 primaryFocus, r1.u_2 secondaryFocus, l6.Function0 onPrimary, LunaPlayerController controller, l6.Function0 onSecondary, int mode) {
        this.mode = mode;
        this.overlayState = overlayState;
        this.countdownSeconds = countdownSeconds;
        this.episodeTitle = episodeTitle;
        this.primaryFocus = primaryFocus;
        this.secondaryFocus = secondaryFocus;
        this.onPrimary = onPrimary;
        this.controller = controller;
        this.onSecondary = onSecondary;
    }

    @Override // l6.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                // Next-episode card: title, countdown and two focusable buttons over a dimmed background
                v0.Composer composer = (v0.Composer) p1;
                int changed = (Integer) p2;
                // shouldCompose is false only when changed & 3 equals 2. For example, changed = 6
                // gives 2 and allows skipping, while changed = 5 gives 1 and forces composition.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
                androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    // A new StateAction is created only when the value from R equals emptyMarker.
                    // No parameter check takes part here, unlike the two button actions below.
                    Object backAction = composerImpl.R();
                    v0.MutableState overlayState = this.overlayState;
                    v0.MutableState countdownSeconds = this.countdownSeconds;
                    v0.c_2 emptyMarker = v0.j_2.a;
                    if (backAction == emptyMarker) {
                        backAction = new app.tv.ui.StateAction(overlayState, countdownSeconds, 3);
                        composerImpl.m0(backAction);
                    }
                    a.a_2.a(false, (l6.Function0) backAction, composer, 48, 1);
                    app.tv.tasks.Modifier fillModifier = s.m_2.j(y.u0_2.c);
                    long scrimColor = t1.c0_2.d(2566914048L);
                    t1.o0_2 rectangleShape = t1.c0_2.b;
                    app.tv.tasks.Modifier backgroundModifier = s.m_2.e(fillModifier, scrimColor, rectangleShape);
                    k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
                    long keyHash = composerImpl.T;
                    // XOR of the high and low 32 bits of the key hash; for example,
                    // 0x0000000500000003 gives 5 ^ 3 = 6.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    v0.n1_2 localMap = composerImpl.m();
                    app.tv.tasks.Modifier materialized = m1.a_2.c(backgroundModifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    // The branch on S picks between l(nodeFactory) and p0(). The box, the column
                    // and the row each go through this same choice.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    // The same setter functions are reused for the column and the row, so each
                    // node gets its own policy, locals, key and modifier.
                    m2.e_2 setMeasurePolicy = m2.f_2.e;
                    v0.q_2.G(boxPolicy, setMeasurePolicy, composer);
                    m2.e_2 setLocalMap = m2.f_2.d;
                    v0.q_2.G(localMap, setLocalMap, composer);
                    Integer boxedKey = compositeKey;
                    m2.e_2 setCompositeKey = m2.f_2.f;
                    v0.q_2.G(boxedKey, setCompositeKey, composer);
                    m2.d_2 onAttach = m2.f_2.g;
                    v0.q_2.C(composer, onAttach);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(materialized, setModifier, composer);
                    m1.m_2 companion = m1.m_2.a;
                    app.tv.tasks.Modifier cardShape = q1.f_2.a(y.u0_2.k(companion, 520), e0.e_2.a(18));
                    // countdown refers to countdownSeconds as a State, read for the text below and
                    // passed to the secondary action.
                    v0.State countdown = countdownSeconds;
                    app.tv.tasks.Modifier cardModifier = y.a_2.j(s.m_2.e(cardShape, t1.c0_2.d(4111012641L), rectangleShape), 24);
                    m1.e_2 centerHorizontally = m1.b_2.p;
                    y.v columnPolicy = y.t_2.a(y.g_2.c, centerHorizontally, composer, 48);
                    long columnKeyHash = composerImpl.T;
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    v0.n1_2 columnLocalMap = composerImpl.m();
                    app.tv.tasks.Modifier columnMaterialized = m1.a_2.c(cardModifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(columnPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(columnLocalMap, setLocalMap, composer);
                    m1.n_2.v(columnKey, composer, setCompositeKey, composer, onAttach);
                    v0.q_2.G(columnMaterialized, setModifier, composer);
                    z4.l_2.b("Próximo episódio", null, t1.t_2.c, j3.q_2.Q(22), b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    y.a_2.c(y.u0_2.e(companion, 8), composer);
                    long titleColor = t1.c0_2.d(4292336869L);
                    long titleSize = j3.q_2.Q(14);
                    z4.l_2.b(episodeTitle, null, titleColor, titleSize, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120818);
                    y.a_2.c(y.u0_2.e(companion, 16), composer);
                    // The countdown value is concatenated with s, so 10 becomes 10s; a null value
                    // would show as nulls.
                    z4.l_2.b((Integer) countdown.getValue() + "s", null, app.data.sports.ThemeState.accentColor(), j3.q_2.Q(54), b3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    z4.l_2.b("Iniciando automaticamente…", null, app.data.sports.ThemeState.mutedTextColor, j3.q_2.Q(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    y.a_2.c(y.u0_2.e(companion, 20), composer);
                    // spacing 12 is used both for the row arrangement and as an argument to each
                    // clickableFocusBorder call.
                    float spacing = 12;
                    y.d_2 rowArrangement = y.g_2.g(spacing);
                    // The focus setup that captures both focus values is created only when the
                    // value from R equals emptyMarker. It is not rebuilt if either focus value
                    // later differs.
                    Object focusSetup = composerImpl.R();
                    r1.u_2 primaryFocus = this.primaryFocus;
                    r1.u_2 secondaryFocus = this.secondaryFocus;
                    if (focusSetup == emptyMarker) {
                        focusSetup = new f0.h0_2(14, primaryFocus, secondaryFocus);
                        composerImpl.m0(focusSetup);
                    }
                    app.tv.tasks.Modifier rowModifier = e2.d_2.e(companion, (l6.Function1) focusSetup);
                    y.s0 rowPolicy = y.r0.a(rowArrangement, m1.b_2.m, composer, 6);
                    long rowKeyHash = composerImpl.T;
                    int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    v0.n1_2 rowLocalMap = composerImpl.m();
                    app.tv.tasks.Modifier rowMaterialized = m1.a_2.c(rowModifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(rowPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(rowLocalMap, setLocalMap, composer);
                    m1.n_2.v(rowKey, composer, setCompositeKey, composer, onAttach);
                    v0.q_2.G(rowMaterialized, setModifier, composer);
                    app.tv.tasks.Modifier primaryWidth = y.u0_2.k(companion, 220);
                    float buttonHeight = 48;
                    app.tv.tasks.Modifier primaryModifier = r1.d_2.j(y.u0_2.e(primaryWidth, buttonHeight), primaryFocus);
                    l6.Function0 onPrimary = this.onPrimary;
                    // primaryClick is rebuilt when primaryChanged is true or when the stored value
                    // equals emptyMarker, so a new onPrimary reaches the button.
                    boolean primaryChanged = composerImpl.h(onPrimary);
                    Object primaryClick = composerImpl.R();
                    if (primaryChanged || primaryClick == emptyMarker) {
                        primaryClick = new coil3.network.okhttp.a_2(onPrimary, 5);
                        composerImpl.m0(primaryClick);
                    }
                    app.tv.ui.FocusClickable.clickableFocusBorder((l6.Function0) primaryClick, primaryModifier, spacing, 1.02F, 0.0F, false, null, false, null, ChannelScreenKt.primaryButtonContent, composer, 805506432, 464);
                    app.tv.tasks.Modifier secondaryModifier = r1.d_2.j(y.u0_2.e(y.u0_2.k(companion, 180), buttonHeight), secondaryFocus);
                    LunaPlayerController controller = this.controller;
                    // A change reported for either controller or onSecondary rebuilds the
                    // secondary action.
                    boolean controllerChanged = composerImpl.j(controller);
                    l6.Function0 onSecondary = this.onSecondary;
                    boolean secondaryChanged = controllerChanged | composerImpl.h(onSecondary);
                    Object secondaryClick = composerImpl.R();
                    if (secondaryChanged || secondaryClick == emptyMarker) {
                        q.e0_2 secondaryAction = new q.e0_2(controller, onSecondary, overlayState, countdown, 2);
                        composerImpl.m0(secondaryAction);
                        secondaryClick = secondaryAction;
                    }
                    // Both buttons pass the same trailing flag values; only the click action, the
                    // modifier and the content lambda differ.
                    app.tv.ui.FocusClickable.clickableFocusBorder((l6.Function0) secondaryClick, secondaryModifier, spacing, 1.02F, 0.0F, false, null, false, null, ChannelScreenKt.secondaryButtonContent, composer, 805506432, 464);
                    a0.x_2.M(composerImpl, true, true, true);
                } else {
                    // Taken when U returns false; none of the card construction above runs.
                    composerImpl.X();
                }
                return w5.Unit.a;
            }
            default: {
                // Wraps the overlay (mode 0) with the focus flag provided
                v0.Composer composer = (v0.Composer) p1;
                int changed = (Integer) p2;
                // Same skip test as mode 0: shouldCompose depends on changed & 3 being other than
                // 2.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    // The inner mode-0 instance receives this instance's fields unchanged, so both
                    // modes render the same overlay data.
                    v0.q_2.a(app.tv.ui.FocusClickable.LocalFocusEnabled.a(Boolean.TRUE),
                            g1.o_2.d(-873820750, new PlayerOverlayLambda(overlayState, countdownSeconds, episodeTitle, this.primaryFocus, secondaryFocus, this.onPrimary, this.controller, onSecondary, 0), composer), composer, 56);
                } else {
                    composerImpl.X();
                }
                return w5.Unit.a;
            }
        }
    }
}
