package app.ui;

/**
 * Mode 0 shows BrowseScreen and mode 2 shows BrowseDialog. Mode 1 wraps a mode-3 instance with
 * LocalFocusEnabled set to true. Any other value draws the dimmed panel.
 */
public final class PanelContent implements l6.Function2 {

    public final int mode;

    public final app.screen.BrowseState state;

    public final l6.Function0 onDismiss;

    public PanelContent(app.screen.BrowseState state, l6.Function0 onDismiss, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override // l6.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                v0.Composer composer = (v0.Composer) p1;
                ((Integer) p2).getClass();
                // p2 is only type-checked. The forwarded flags always come from 57 here and from 9
                // in mode 2.
                int updatedFlags = v0.q_2.I(57);
                ChannelScreenKt.BrowseScreen(this.state, this.onDismiss, composer, updatedFlags);
                break;
            }
            case 1: {
                // Wraps the panel (mode 3) with the focus flag provided
                v0.Composer composer = (v0.Composer) p1;
                int changed = (Integer) p2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    // The inner instance is built with mode 3, which lands in the default branch
                    // below and reuses this state and onDismiss.
                    v0.q_2.a(app.tv.ui.FocusClickable.LocalFocusEnabled.a(Boolean.TRUE), g1.o_2.d(-1826388821, new PanelContent(this.state, this.onDismiss, 3), composer), composer, 56);
                } else {
                    composerImpl.X();
                }
                return w5.Unit.a;
            }
            case 2: {
                v0.Composer composer = (v0.Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = v0.q_2.I(9);
                ChannelScreenKt.BrowseDialog(this.state, this.onDismiss, composer, updatedFlags);
                break;
            }
            default: {
                // Dimmed full-screen box with a centered bordered panel
                v0.Composer composer = (v0.Composer) p1;
                int changed = (Integer) p2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
                androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    app.tv.tasks.Modifier fillModifier = s.m_2.j(y.u0_2.c);
                    long scrimColor = t1.c0_2.d(3087007744L);
                    t1.o0_2 rectangleShape = t1.c0_2.b;
                    app.tv.tasks.Modifier backgroundModifier = s.m_2.e(fillModifier, scrimColor, rectangleShape);
                    k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
                    long keyHash = composerImpl.T;
                    // Same XOR fold of the 64-bit key into an int as in the other boxes.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    v0.n1_2 localMap = composerImpl.m();
                    app.tv.tasks.Modifier materialized = m1.a_2.c(backgroundModifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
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
                    // The panel is 860 wide and 510 high. The single corner value is used for both
                    // the fill shape and the outline shape, so their rounding matches.
                    app.tv.tasks.Modifier panelSize = y.u0_2.e(y.u0_2.k(m1.m_2.a, 860), 510);
                    float corner = 18;
                    app.tv.tasks.Modifier panelModifier = y.a_2.j(s.m_2.g(s.m_2.e(q1.f_2.a(panelSize, e0.e_2.a(corner)), t1.c0_2.d(4194634517L), rectangleShape), 1,
                            t1.c0_2.d(4282528095L), e0.e_2.a(corner)), 20);
                    k2.q0_2 panelPolicy = y.m_2.d(m1.b_2.d, false);
                    long panelKeyHash = composerImpl.T;
                    int panelKey = (int) (panelKeyHash ^ panelKeyHash >>> 32);
                    v0.n1_2 panelLocalMap = composerImpl.m();
                    app.tv.tasks.Modifier panelMaterialized = m1.a_2.c(panelModifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(panelPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(panelLocalMap, setLocalMap, composer);
                    m1.n_2.v(panelKey, composer, setCompositeKey, composer, onAttach);
                    v0.q_2.G(panelMaterialized, setModifier, composer);
                    l6.Function0 onDismiss = this.onDismiss;
                    // The select handler is rebuilt when onDismiss or state changes, or when
                    // nothing is stored yet, so it never captures a stale pair.
                    boolean dismissChanged = composerImpl.h(onDismiss);
                    app.screen.BrowseState state = this.state;
                    boolean anyChanged = dismissChanged | composerImpl.j(state);
                    Object selectAction = composerImpl.R();
                    if (anyChanged || selectAction == v0.j_2.a) {
                        selectAction = new androidx.media3.ui.compose.c_2(23, onDismiss, state);
                        composerImpl.m0(selectAction);
                    }
                    // BrowsePanel receives onDismiss directly and also inside the select handler.
                    ChannelScreenKt.BrowsePanel(state, true, onDismiss, (l6.Function1) selectAction, composer, 56);
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.Unit.a;
            }
        }
        // Modes 0 and 2 break out to this return. Mode 1 and the default branch return early.
        return w5.Unit.a;
    }

    /**
     * changed is ignored, so this builds the same object as the three-argument constructor with
     * the same mode.
     */
    public PanelContent(app.screen.BrowseState state, l6.Function0 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
    }
}
