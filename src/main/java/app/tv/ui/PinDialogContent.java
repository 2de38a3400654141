package app.tv.ui;

/**
 * Composable body with two roles picked by kind. Kind 0 wraps a kind-1 copy of itself, and kind 1
 * draws the PIN dialog.
 */
public final class PinDialogContent implements l6.e_2 {
    // 0: provides the composition local around the dialog body, 1: the dialog body itself
    public final int kind;
    public final String message;
    public final l6.c_2 onConfirm;
    public final l6.a_2 onClose;
    public final v0.z0_2 pinState;
    public final l6.c_2 onPinChanged;
    public final v0.z0_2 errorState;
    public final v0.z0_2 visibilityState;
    public final v0.x0_2 focusRequester;

    /**
     * Parameter order differs from field order: clickAction becomes onClose, function1 becomes
     * onPinChanged, and function12 becomes onConfirm.
     */
    public PinDialogContent(l6.a_2 clickAction, String str, l6.c_2 function1, l6.c_2 function12, v0.z0_2 mutableState, v0.z0_2 mutableState2, v0.x0_2 coroutineScope, v0.z0_2 mutableState3, int i) {
        this.kind = i;
        this.onClose = clickAction;
        this.message = str;
        this.onPinChanged = function1;
        this.onConfirm = function12;
        this.pinState = mutableState;
        this.errorState = mutableState2;
        this.focusRequester = coroutineScope;
        this.visibilityState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.k_2 composer = (v0.k_2) obj;
                int flags = ((Number) obj2).intValue();
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(flags & 1, (flags & 3) != 2)) {
                    // Arguments follow the constructor's parameter order, so this copy keeps every
                    // field and differs only in kind.
                    v0.q_2.a(FocusClickable.borderStyle.a(Boolean.TRUE), g1.o_2.d(-1146643946, new PinDialogContent(this.onClose, this.message, this.onPinChanged, this.onConfirm, this.pinState, this.errorState, this.focusRequester, this.visibilityState, 1), composer), composer, 56);
                } else {
                    // When U reports nothing to recompose, X is called and nothing is emitted.
                    composerImpl.X();
                }
                return w5.n_2.a;
            default:
                v0.k_2 composer2 = (v0.k_2) obj;
                int intValue = ((Number) obj2).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                v0.g0_2 composerImpl2 = (v0.g0_2) composer2;
                androidx.recyclerview.widget.d_2 applier = composerImpl2.a;
                if (composerImpl2.U(intValue & 1, shouldCompose)) {
                    a.a_2.a(false, this.onClose, composer2, 0, 1);
                    m1.q_2 backgroundColor = s.m_2.e(s.m_2.j(y.u0_2.c), t1.c0_2.d(3087007744L), t1.c0_2.b);
                    k2.q0_2 paintStyle = y.m_2.d(m1.b_2.h, false);
                    long j = composerImpl2.T;
                    // Folds the 64-bit T into an int by xoring its halves. For example,
                    // 0x0000000100000002 gives 3.
                    int i6 = (int) (j ^ (j >>> 32));
                    v0.n1_2 m = composerImpl2.m();
                    m1.q_2 materialize = m1.a_2.c(backgroundColor, composer2);
                    m2.g_2.a.getClass();
                    m2.z_2 composeNodeApplier = m2.f_2.b;
                    // A node is created only while inserting; otherwise the existing one is
                    // reused. The same setters run afterwards in both cases.
                    composerImpl2.f0();
                    if (composerImpl2.S) {
                        composerImpl2.l(composeNodeApplier);
                    } else {
                        composerImpl2.p0();
                    }
                    m2.e_2 nodeSetter = m2.f_2.e;
                    v0.q_2.G(paintStyle, nodeSetter, composer2);
                    m2.e_2 nodeSetter2 = m2.f_2.d;
                    v0.q_2.G(m, nodeSetter2, composer2);
                    m2.e_2 nodeSetter3 = m2.f_2.f;
                    v0.q_2.G(Integer.valueOf(i6), nodeSetter3, composer2);
                    m2.d_2 nodeUpdater = m2.f_2.g;
                    v0.q_2.C(composer2, nodeUpdater);
                    m2.e_2 nodeSetter4 = m2.f_2.c;
                    v0.q_2.G(materialize, nodeSetter4, composer2);
                    m1.m_2 modifierCompanion = m1.m_2.a;
                    m1.q_2 padding = s.m_2.e(y.u0_2.k(modifierCompanion, 420), t1.c0_2.d(4111012641L), e0.e_2.a(18)).then(y.a_2.k(modifierCompanion, 24, 22));
                    y.v rowColumn = y.t_2.a(y.g_2.c, m1.b_2.p, composer2, 48);
                    long j2 = composerImpl2.T;
                    int i7 = (int) (j2 ^ (j2 >>> 32));
                    v0.n1_2 m2 = composerImpl2.m();
                    m1.q_2 materialize2 = m1.a_2.c(padding, composer2);
                    composerImpl2.f0();
                    if (composerImpl2.S) {
                        composerImpl2.l(composeNodeApplier);
                    } else {
                        composerImpl2.p0();
                    }
                    v0.q_2.G(rowColumn, nodeSetter, composer2);
                    v0.q_2.G(m2, nodeSetter2, composer2);
                    // Same hash and updater steps as the outer node, done in a single call.
                    m1.n_2.v(i7, composer2, nodeSetter3, composer2, nodeUpdater);
                    v0.q_2.G(materialize2, nodeSetter4, composer2);
                    z4.l_2.b("PIN do conteúdo adulto", null, t1.t_2.c, j3.q_2.Q(21), b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131026);
                    y.a_2.c(y.u0_2.e(modifierCompanion, 7), composer2);
                    long mutedColor = app.data.sports.ThemeState.MUTED_TEXT;
                    long sp = j3.q_2.Q(12);
                    z4.l_2.b(this.message, null, mutedColor, sp, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    y.a_2.c(y.u0_2.e(modifierCompanion, 12), composer2);
                    v0.z0_2 mutableState = this.pinState;
                    v0.z0_2 mutableState2 = this.errorState;
                    // The second argument negates the same V check that picks the branch below, so
                    // the indicator and the error text stay in step.
                    ScreenComponentsKt.ProgressIndicator(((String) mutableState.getValue()).length(), !t6.i_2.V((String) mutableState2.getValue()), composer2, 0);
                    if (t6.i_2.V((String) mutableState2.getValue())) {
                        // Each branch opens a group with its own key and closes it, so the two
                        // states keep separate slot structures.
                        composerImpl2.c0(-1812197904);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.c0(-1812349742);
                        y.a_2.c(y.u0_2.e(modifierCompanion, 6), composer2);
                        z4.l_2.b((String) mutableState2.getValue(), null, t1.c0_2.d(4294933898L), j3.q_2.Q(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                        composerImpl2.q(false);
                    }
                    y.a_2.c(y.u0_2.e(modifierCompanion, 14), composer2);
                    l6.c_2 function1 = this.onPinChanged;
                    boolean changed = composerImpl2.h(function1);
                    l6.c_2 function12 = this.onConfirm;
                    boolean changed2 = changed | composerImpl2.h(function12);
                    Object rememberedValue = composerImpl2.R();
                    v0.c_2 emptyComposerValue = v0.j_2.a;
                    // Rebuild the keypad callback when either handler changed
                    if (changed2 || rememberedValue == emptyComposerValue) {
                        // Also built on first composition. Only the two handlers are compared, so
                        // new state holders alone never rebuild this callback.
                        RadioScreenLambda radioScreenLambda = new RadioScreenLambda(function1, function12, mutableState, mutableState2, this.focusRequester, this.visibilityState);
                        composerImpl2.m0(radioScreenLambda);
                        rememberedValue = radioScreenLambda;
                    }
                    l6.c_2 function13 = (l6.c_2) rememberedValue;
                    Object rememberedValue2 = composerImpl2.R();
                    // Remembered once and never rebuilt, so it keeps the first pinState and
                    // errorState it saw.
                    if (rememberedValue2 == emptyComposerValue) {
                        rememberedValue2 = new SearchFieldAction(mutableState, mutableState2, 1);
                        composerImpl2.m0(rememberedValue2);
                    }
                    ScreenComponentsKt.PinKeypad(function13, (l6.a_2) rememberedValue2, this.onClose, composer2, 48);
                    // Closes the padded column opened before the title.
                    composerImpl2.q(true);
                    // Closes the background box. Each node start above needs exactly one of these.
                    composerImpl2.q(true);
                } else {
                    composerImpl2.X();
                }
                return w5.n_2.a;
        }
    }
}
