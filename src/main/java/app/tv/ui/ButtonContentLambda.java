package app.tv.ui;

/**
 * Replays one clickableFocusBorder call with the arguments captured at construction. Fields follow
 * that method's parameter order, so keep them aligned if its signature changes.
 */
public final class ButtonContentLambda implements l6.e_2 {
  public final l6.a_2 onClick;
  public final m1.q_2 modifier;
  public final float cornerRadius;
  public final float focusScale;
  public final float borderWidth;
  public final boolean isFocused;
  public final l6.a_2 onLongClick;
  public final boolean autoFocus;
  public final l6.a_2 onFocus;
  public final l6.f_2 content;
  public final int changed;
  public final int defaults;

  public ButtonContentLambda(l6.a_2 onClick, m1.q_2 modifier, float cornerRadius, float focusScale, float borderWidth, boolean isFocused, l6.a_2 onLongClick, boolean autoFocus, l6.a_2 onFocus, l6.f_2 content, int changed, int defaults) {
    this.onClick = onClick;
    this.modifier = modifier;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.borderWidth = borderWidth;
    this.isFocused = isFocused;
    this.onLongClick = onLongClick;
    this.autoFocus = autoFocus;
    this.onFocus = onFocus;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    v0.k_2 composer = (v0.k_2) composerArg;
    ((Number) changedArg).intValue();
    // The incoming changedArg is discarded. Bit 0 is forced on in the stored flags, and defaults
    // is passed through unchanged.
    int changedFlags = v0.q_2.I(this.changed | 1);
    FocusClickable.clickableFocusBorder(this.onClick, this.modifier, this.cornerRadius, this.focusScale, this.borderWidth, this.isFocused, this.onLongClick, this.autoFocus, this.onFocus, this.content, composer, changedFlags, this.defaults);
    return w5.n_2.a;
  }


}
