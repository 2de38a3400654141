package app.tv.ui;

import app.data.sports.ThemeState;
import app.ui.KeyEventHandler;

/**
 * Full-screen dialog offering continue, restart and close. Selection index 0 is continue, 1 is
 * restart and 2 is close. The continue option appears only when completed is true.
 */
public final class ContinueWatchingDialog implements l6.e_2 {

    public final l6.a_2 onDismiss;
    public final boolean completed;
    public final r1.u_2 modifier;
    public final v0.x0_2 selection;
    public final l6.a_2 onContinue;
    public final l6.a_2 onRestart;
    public final boolean watched;
    public final String title;
    public final float progress;

    public ContinueWatchingDialog(l6.a_2 onDismiss,
                               boolean completed,
                               r1.u_2 modifier,
                               v0.x0_2 selection,
                               l6.a_2 onContinue,
                               l6.a_2 onRestart,
                               boolean watched,
                               String title,
                               float progress) {
        this.onDismiss = onDismiss;
        this.completed = completed;
        this.modifier = modifier;
        this.selection = selection;
        this.onContinue = onContinue;
        this.onRestart = onRestart;
        this.watched = watched;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        v0.k_2 composer2 = (v0.k_2) composer;
        int intValue = (Integer) changedFlags;
        // When U returns false the body is skipped and only X runs at the end.
        boolean changed = (intValue & 3) != 2;
        int skipBit = intValue & 1;
        v0.g0_2 composerImpl = (v0.g0_2) composer2;
        androidx.recyclerview.widget.d_2 applier = composerImpl.a;
        boolean shouldCompose = composerImpl.U(skipBit, changed);
        w5.n_2 unit = w5.n_2.a;
        if (shouldCompose) {
            l6.a_2 onDismiss = this.onDismiss;
            a.a_2.a(false, onDismiss, composer2, 0, 1);
            boolean completed = this.completed;
            Boolean completedKey = completed;
            // RetryCoroutine is built only when the slot reads back the empty marker, so it keeps
            // the modifier from that first pass. The effect below is keyed on completed.
            Object rememberedValue = composerImpl.R();
            r1.u_2 modifier = this.modifier;
            v0.c_2 empty = v0.j_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new RetryCoroutine(modifier, null);
                composerImpl.m0(rememberedValue);
            }
            v0.q_2.f(unit, completedKey, (l6.e_2) rememberedValue, composer2);
            m1.q_2 fullScreen = s.m_2.j(y.u0_2.c);
            long scrimColor = t1.c0_2.d(3087007744L);
            t1.o0_2 rectangle = t1.c0_2.b;
            m1.q_2 focusable = s.m_2.l(r1.d_2.j(s.m_2.e(fullScreen, scrimColor, rectangle), modifier), null, 3);
            boolean changedCompleted = composerImpl.i(completed);
            v0.x0_2 selection = this.selection;
            boolean changedSelection = changedCompleted | composerImpl.h(selection);
            l6.a_2 onContinue = this.onContinue;
            boolean changedContinue = changedSelection | composerImpl.h(onContinue);
            l6.a_2 onRestart = this.onRestart;
            // The key handler is rebuilt whenever completed, selection or any of the three
            // callbacks change, so it never calls a stale callback. Otherwise the earlier instance
            // is reused.
            boolean handlersChanged = changedContinue | composerImpl.h(onRestart) | composerImpl.h(onDismiss);
            Object keyHandler = composerImpl.R();
            if (handlersChanged || keyHandler == empty) {
                keyHandler = new KeyEventHandler(completed, onContinue, onRestart, onDismiss, selection, 2);
                composerImpl.m0(keyHandler);
            }
            m1.q_2 rootModifier = e2.d_2.e(focusable, (l6.c_2) keyHandler);
            k2.q0_2 rootPolicy = y.m_2.d(m1.b_2.h, false);
            long rootKey = composerImpl.T;
            // Folds the 64-bit key into an int. The shift binds before XOR, so 0x100000002 gives 2
            // ^ 1 = 3.
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            v0.n1_2 rootLocals = composerImpl.m();
            m1.q_2 rootMaterialized = m1.a_2.c(rootModifier, composer2);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // Every node follows the same order: f0, then l or p0 depending on S, then policy,
            // locals, hash and modifier. Nodes close with q(true) and c0 groups with q(false), and
            // these must stay balanced on every branch.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            m2.e_2 setPolicy = m2.f_2.e;
            v0.q_2.G(rootPolicy, setPolicy, composer2);
            m2.e_2 setLocals = m2.f_2.d;
            v0.q_2.G(rootLocals, setLocals, composer2);
            Integer rootHashValue = rootHash;
            m2.e_2 setHash = m2.f_2.f;
            v0.q_2.G(rootHashValue, setHash, composer2);
            m2.d_2 applyHash = m2.f_2.g;
            v0.q_2.C(composer2, applyHash);
            m2.e_2 setModifier = m2.f_2.c;
            v0.q_2.G(rootMaterialized, setModifier, composer2);
            m1.m_2 modifierCompanion = m1.m_2.a;
            m1.q_2 cardModifier = y.a_2.j(s.m_2.e(q1.f_2.a(y.u0_2.k(modifierCompanion, 560), e0.e_2.a(18)), t1.c0_2.d(4278784801L), rectangle), 26);
            float spacing = 12;
            y.v columnPolicy = y.t_2.a(y.g_2.g(spacing), m1.b_2.o, composer2, 6);
            long columnKey = composerImpl.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            v0.n1_2 columnLocals = composerImpl.m();
            m1.q_2 columnMaterialized = m1.a_2.c(cardModifier, composer2);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(columnPolicy, setPolicy, composer2);
            v0.q_2.G(columnLocals, setLocals, composer2);
            m1.n_2.v(columnHash, composer2, setHash, composer2, applyHash);
            v0.q_2.G(columnMaterialized, setModifier, composer2);
            boolean watched = this.watched;
            z4.l_2.b(watched ? "Conte\u00fado assistido" : "Continuar assistindo?", null, t1.t_2.c, j3.q_2.Q(22), b3.l_2.i,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
            long subtitleColor = t1.c0_2.d(4292468712L);
            long subtitleSize = j3.q_2.Q(14);
            z4.l_2.b(title, null, subtitleColor, subtitleSize, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer2, 3456, 3120, 120818);
            float progress = this.progress;
            // The bar needs both completed and a positive progress. Otherwise watched alone
            // decides whether the finished text shows.
            if (completed && progress > 0.0F) {
                // Each branch opens its own keyed group, even the empty one, so there is one group
                // per branch.
                composerImpl.c0(-609217671);
                y.a_2.c(y.u0_2.e(modifierCompanion, 2), composer2);
                m1.q_2 trackWidth = y.u0_2.c(modifierCompanion, 1.0F);
                float barHeight = 7;
                m1.q_2 trackSize = y.u0_2.e(trackWidth, barHeight);
                long trackColor = t1.c0_2.d(4280627785L);
                float cornerRadius = 4;
                m1.q_2 trackModifier = s.m_2.e(trackSize, trackColor, e0.e_2.a(cornerRadius));
                k2.q0_2 trackPolicy = y.m_2.d(m1.b_2.d, false);
                long trackKey = composerImpl.T;
                int trackHash = (int) (trackKey ^ trackKey >>> 32);
                v0.n1_2 trackLocals = composerImpl.m();
                m1.q_2 trackMaterialized = m1.a_2.c(trackModifier, composer2);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                v0.q_2.G(trackPolicy, setPolicy, composer2);
                v0.q_2.G(trackLocals, setLocals, composer2);
                m1.n_2.v(trackHash, composer2, setHash, composer2, applyHash);
                v0.q_2.G(trackMaterialized, setModifier, composer2);
                y.m_2.a(s.m_2.e(y.u0_2.e(y.u0_2.c(modifierCompanion, j3.q_2.y(progress, 0.0F, 1.0F)), barHeight), ThemeState.getAccent(), e0.e_2.a(cornerRadius)), composer2, 0);
                composerImpl.q(true);
                // The percentage truncates and is not clamped, so 0.456 shows 45 and 1.2 shows
                // 120.
                z4.l_2.b(v0.h1_2.l("Voc\u00ea parou em ", (int) (progress * 100), "%."), null, ThemeState.MUTED_TEXT, j3.q_2.Q(12), null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                composerImpl.q(false);
            } else if (watched) {
                composerImpl.c0(-608755089);
                z4.l_2.b("Voc\u00ea j\u00e1 terminou este conte\u00fado.", null, ThemeState.MUTED_TEXT, j3.q_2.Q(12), null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131058);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-608643613);
                composerImpl.q(false);
            }
            y.a_2.c(y.u0_2.e(modifierCompanion, 4), composer2);
            // With completed, continue and restart share a row. Otherwise restart alone fills the
            // width.
            if (completed) {
                composerImpl.c0(-608552039);
                m1.q_2 rowModifier = y.u0_2.c(modifierCompanion, 1.0F);
                y.s0 rowPolicy = y.r0.a(y.g_2.g(spacing), m1.b_2.m, composer2, 6);
                long rowKey = composerImpl.T;
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                v0.n1_2 rowLocals = composerImpl.m();
                m1.q_2 rowMaterialized = m1.a_2.c(rowModifier, composer2);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                v0.q_2.G(rowPolicy, setPolicy, composer2);
                v0.q_2.G(rowLocals, setLocals, composer2);
                m1.n_2.v(rowHash, composer2, setHash, composer2, applyHash);
                v0.q_2.G(rowMaterialized, setModifier, composer2);
                v0.f1_2 selectionState = (v0.f1_2) selection;
                boolean continueSelected = selectionState.g() == 0;
                float buttonWidth = 248;
                ScreenComponentsKt.DialogButton("Continuar de onde parou", continueSelected, true, y.u0_2.k(modifierCompanion, buttonWidth), composer2, 3462);
                ScreenComponentsKt.DialogButton("Reiniciar", selectionState.g() == 1, false, y.u0_2.k(modifierCompanion, buttonWidth), composer2, 3462);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-608194578);
                ScreenComponentsKt.DialogButton("Reiniciar", ((v0.f1_2) selection).g() == 1, true, y.u0_2.c(modifierCompanion, 1.0F), composer2, 3462);
                composerImpl.q(false);
            }
            // Close is shown in every state and always maps to index 2.
            ScreenComponentsKt.DialogButton("Fechar", ((v0.f1_2) selection).g() == 2, false, y.u0_2.c(modifierCompanion, 1.0F), composer2, 3462);
            // Closes the column node, then the root node.
            composerImpl.q(true);
            composerImpl.q(true);
            return unit;
        }
        composerImpl.X();
        return unit;
    }
}
