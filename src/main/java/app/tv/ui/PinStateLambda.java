/*
 * Replays one ProgressIndicator call. invoke casts the first argument to v0.k_2 and passes the
 * stored PIN length and error flag, with v0.q_2.I(1) as the changed value, then returns w5.n_2.a.
 */
package app.tv.ui;

public final class PinStateLambda implements l6.e_2 {
  public final int pinLength;
  public final boolean isError;

  public PinStateLambda(int pinLength, boolean isError, int kind) {
    this.pinLength = pinLength;
    this.isError = isError;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    v0.k_2 composer = (v0.k_2) composerArg;
    ((Number) changedArg).intValue();
    int changedFlags = v0.q_2.I(1);
    ScreenComponentsKt.ProgressIndicator(pinLength, isError, composer, changedFlags);
    return w5.n_2.a;
  }

}
