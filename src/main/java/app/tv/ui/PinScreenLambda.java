package app.tv.ui;

import app.input.InputHandler;
import app.data.sports.ThemeState;

/**
 * PIN dialog; kind 0 provides the dialog's composition local and hosts kind 1, which draws the dialog.
 */
public final class PinScreenLambda implements l6.e_2 {
  public final int kind;
  public final l6.a_2 onBack;
  public final String title;
  public final boolean isAdultContent;
  public final v0.z0_2 pinState;
  public final v0.z0_2 pinError;
  public final l6.c_2 onPinSubmit;
  public final l6.a_2 onSettings;
  public final r1.u_2 insets;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
      {
        v0.k_2 composer = (v0.k_2) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        if (!((v0.g0_2) composer).U(dynamicInt & 1, (dynamicInt & 3) != 2)) {
          ((v0.g0_2) composer).X();
        } else {
          // Every field is forwarded to the kind-1 instance. A field added to the class has to be
          // passed here too.
          v0.q_2.a(FocusClickable.LocalInsideDialog.a(Boolean.TRUE), g1.o_2.d(428104494, new PinScreenLambda(this.onBack, this.title, this.isAdultContent, this.pinState, this.pinError, this.onPinSubmit, this.onSettings, this.insets, 1), composer), composer, 56);
        }
        return w5.n_2.a;
      }
      default: {
        v0.k_2 composer = (v0.k_2) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        boolean isApplier = (dynamicInt & 3) != 2;
        boolean shouldExecute = ((v0.g0_2) composer).U(dynamicInt & 1, isApplier);
        androidx.recyclerview.widget.d_2 applier = ((v0.g0_2) composer).a;
        if (!shouldExecute) {
          ((v0.g0_2) composer).X();
          return w5.n_2.a;
        }
        l6.a_2 action = this.onBack;
        // onBack is shared by a.a_2.a, the keypad and the Cancel button, so all three run the same
        // callback.
        a.a_2.a(false, action, composer, 0, 1);
        m1.q_2 mod1 = s.m_2.j(y.u0_2.c);
        long mod2 = t1.c0_2.d(3087007744L);
        m1.q_2 mod3 = s.m_2.e(mod1, mod2, t1.c0_2.b);
        k2.q0_2 policy = y.m_2.d(m1.b_2.h, false);

        v0.g0_2 composerImpl = (v0.g0_2) composer;
        long tcid = composerImpl.T;
        // Folds the 64-bit T into an int by XOR of its halves. For example, T = 4294967298 (high
        // 1, low 2) gives 1 ^ 2 = 3.
        int mid = (int) (tcid ^ (tcid >>> 32));
        v0.n1_2 comp = composerImpl.m();

        m1.q_2 mod = m1.a_2.c(mod3, composer);

        m2.g_2.a.getClass();
        // applie is read once and reused by all three f0 blocks in this method.
        m2.z_2 applie = m2.f_2.b;

        // Three f0 blocks are opened in this method. The q(true) calls close them innermost first,
        // and the last one closes this outer block.
        composerImpl.f0();
        if (composerImpl.S) {
          composerImpl.l(applie);
        } else {
          composerImpl.p0();
        }

        v0.q_2.G(policy, m2.f_2.e, composer);
        v0.q_2.G(comp, m2.f_2.d, composer);
        v0.q_2.G(Integer.valueOf(mid), m2.f_2.f, composer);
        v0.q_2.C(composer, m2.f_2.g);
        v0.q_2.G(mod, m2.f_2.c, composer);

        m1.q_2 mod4 = y.u0_2.k(m1.m_2.a, 430);
        long mod5 = t1.c0_2.d(4111012641L);
        m1.q_2 mod6 = s.m_2.e(mod4, mod5, e0.e_2.a(18f));
        m1.q_2 mod7 = y.a_2.k(m1.m_2.a, 24, 22);
        m1.q_2 modifier = mod6.then(mod7);

        y.v l1 = y.t_2.a(y.g_2.c, m1.b_2.p, composer, 48);

        long tcid2 = composerImpl.T;
        int mid2 = (int) (tcid2 ^ (tcid2 >>> 32));

        v0.n1_2 comp2 = composerImpl.m();

        m1.q_2 mod_2 = m1.a_2.c(modifier, composer);

        composerImpl.f0();
        if (composerImpl.S) {
          composerImpl.l(applie);
        } else {
          composerImpl.p0();
        }

        v0.q_2.G(l1, m2.f_2.e, composer);
        v0.q_2.G(comp2, m2.f_2.d, composer);
        m1.n_2.v(mid2, composer, m2.f_2.f, composer, m2.f_2.g);
        v0.q_2.G(mod_2, m2.f_2.c, composer);

        String str = "Conteúdo protegido";
        m1.q_2 spacer = null;
        long mod7_2 = t1.t_2.c;
        z4.l_2.b(str, spacer, mod7_2, j3.q_2.Q(22), b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        m1.q_2 spacer1 = y.u0_2.e(m1.m_2.a, 6);

        y.a_2.c(spacer1, composer);
        String title = this.title;

        long mod8_2 = t1.c0_2.d(4292731884L);
        z4.l_2.b(title, null, mod8_2, j3.q_2.Q(13), null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3456, 3072, 122866);

        m1.q_2 spacer3 = y.u0_2.e(m1.m_2.a, 10);

        y.a_2.c(spacer3, composer);

        boolean isAdultContent = this.isAdultContent;

        // Both branches open a group with c0 and close it with q(false) before the shared closing
        // calls. Either path therefore leaves the same nesting.
        if (isAdultContent) {
          // PIN entry with its dots, error text and keypad
          composerImpl.c0(1063076777);
          String text = "Digite seu PIN de 4 números";
          m1.q_2 spacer4 = null;
          long mod9_0 = ThemeState.MUTED_TEXT;
          z4.l_2.b(text, spacer4, mod9_0, j3.q_2.Q(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
  
          m1.q_2 spacer5 = y.u0_2.e(m1.m_2.a, 12);

          y.a_2.c(spacer5, composer);

          v0.z0_2 stateValue = this.pinState;
          // pinState must hold a non-null String and pinError a non-null Boolean. A null throws
          // NullPointerException on length() or on unboxing; another type throws
          // ClassCastException.
          int i = ((String) stateValue.getValue()).length();

          v0.z0_2 bool = this.pinError;
          Boolean errValue = (Boolean) bool.getValue();

          ScreenComponentsKt.ProgressIndicator(i, errValue, composer, 0);

          if ((Boolean) bool.getValue()) {
            composerImpl.c0(1063278556);
            m1.q_2 spacer7 = y.u0_2.e(m1.m_2.a, 6);

            y.a_2.c(spacer7, composer);

            String errText = "PIN incorreto";

            long mod10_1 = t1.c0_2.d(4294933898L);
            z4.l_2.b(errText, null, mod10_1, j3.q_2.Q(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            composerImpl.q(false);
          } else {
            composerImpl.c0(1063451536);
            composerImpl.q(false);
          }

          m1.q_2 spacer8 = y.u0_2.e(m1.m_2.a, 14);

          y.a_2.c(spacer8, composer);

          // The non-short-circuit | runs every h call on each pass. InputHandler is rebuilt when h
          // reports any of pinState, pinError or onPinSubmit, but PinStateAction only for the two
          // states. A new onPinSubmit alone therefore leaves the stored PinStateAction in place.
          boolean c_1 = composerImpl.h(stateValue) | composerImpl.h(bool);
          l6.c_2 func = this.onPinSubmit;
          boolean combined = c_1 | composerImpl.h(func);
          Object rem = composerImpl.R();

          v0.c_2 aVar = v0.j_2.a;
          if (combined || rem == aVar) {
              rem = new InputHandler(func, stateValue, bool, 1);
              composerImpl.m0(rem);
          }
  
          l6.c_2 callback = (l6.c_2) rem;

          boolean stateChanged = composerImpl.h(stateValue) | composerImpl.h(bool);
          Object pinAction = composerImpl.R();
          if (stateChanged || pinAction == aVar) {
              pinAction = new PinStateAction(stateValue, bool, 2);
              composerImpl.m0(pinAction);
          }

          ScreenComponentsKt.PinKeypad(callback, (l6.a_2) pinAction, this.onBack, composer, 0);

          composerImpl.q(false);
        } else {
          // No PIN set yet: hint plus buttons for the settings and for going back
          composerImpl.c0(1062410060);
          String hintText = "Defina um PIN numérico nas Configurações para abrir conteúdos adultos.";
          m1.q_2 spacer9 = null;
          long color11 = ThemeState.MUTED_TEXT;
          z4.l_2.b(hintText, spacer9, color11, j3.q_2.Q(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
  
          m1.q_2 spacer10 = y.u0_2.e(m1.m_2.a, 18);

          y.a_2.c(spacer10, composer);

          y.s0 result = y.r0.a(y.g_2.g(10f), m1.b_2.m, composer, 6);
          long tcid3 = composerImpl.T;
          int mid3 = (int) (tcid3 ^ (tcid3 >>> 32));

          v0.n1_2 mod_9 = composerImpl.m();

          m1.q_2 mod_3 = m1.a_2.c(m1.m_2.a, composer);
  
          composerImpl.f0();
          if (composerImpl.S) {
            composerImpl.l(applie);
          } else {
            composerImpl.p0();
          }

          v0.q_2.G(result, m2.f_2.e, composer);
          v0.q_2.G(mod_9, m2.f_2.d, composer);
          m1.n_2.v(mid3, composer, m2.f_2.f, composer, m2.f_2.g);
          v0.q_2.G(mod_3, m2.f_2.c, composer);

          m1.q_2 clickable = r1.d_2.j(m1.m_2.a, this.insets);
          // Settings gets the insets modifier and true in the last position; Cancel gets no
          // modifier and false there.
          ScreenComponentsKt.TextOptionButton(390, 0, "Configurações", this.onSettings, clickable, composer, true);
          ScreenComponentsKt.TextOptionButton(6, 12, "Cancelar", this.onBack, null, composer, false);

          // Closes this branch's f0 block first, then its c0 group.
          composerImpl.q(true);
          composerImpl.q(false);
        }

        // Close the f0 block opened for l1, then the outer one opened for policy.
        composerImpl.q(true);
        composerImpl.q(true);

        return w5.n_2.a;
      }
    }
  }

  public PinScreenLambda(l6.a_2 onBack, String title, boolean isAdultContent, v0.z0_2 pinState, v0.z0_2 pinError, l6.c_2 onPinSubmit, l6.a_2 onSettings, r1.u_2 insets, int kind) {
    this.kind = kind;
    this.onBack = onBack;
    this.title = title;
    this.isAdultContent = isAdultContent;
    this.pinState = pinState;
    this.pinError = pinError;
    this.onPinSubmit = onPinSubmit;
    this.onSettings = onSettings;
    this.insets = insets;
  }

}
