/*
 * Replays a clickableFocusBorder call from stored arguments. The constructor keeps every argument
 * of one call. invoke, given a Composer and an int, passes them all back to
 * FocusClickable.clickableFocusBorder, rewriting only the changed mask, and then returns Unit.
 */
package app.tv.ui;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final kotlin.jvm.functions.Function0 onClick;
  public final androidx.compose.ui.Modifier modifier;
  public final float cornerRadius;
  public final float focusScale;
  public final float borderWidth;
  public final boolean isFocused;
  public final kotlin.jvm.functions.Function0 onLongClick;
  public final boolean autoFocus;
  public final kotlin.jvm.functions.Function0 onFocus;
  public final kotlin.jvm.functions.Function3 content;
  public final int changed;
  /**
   * defaults is passed as the last argument exactly as stored, while changed is rewritten in
   * invoke before use.
   */
  public final int defaults;

  public ButtonContentLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, float cornerRadius, float focusScale, float borderWidth, boolean isFocused, kotlin.jvm.functions.Function0 onLongClick, boolean autoFocus, kotlin.jvm.functions.Function0 onFocus, kotlin.jvm.functions.Function3 content, int changed, int defaults) {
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
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();
    // Or-ing in 1 sets the lowest bit before updateChangedFlags adjusts the mask. The
    // shouldExecute calls elsewhere in this package read that bit through flags & 1.
    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    FocusClickable.clickableFocusBorder(this.onClick, this.modifier, this.cornerRadius, this.focusScale, this.borderWidth, this.isFocused, this.onLongClick, this.autoFocus, this.onFocus, this.content, composer, changedFlags, this.defaults);
    return kotlin.Unit.INSTANCE;
  }


}
