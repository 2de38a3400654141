package app.tv.ui;

/**
 * Restart lambda of BackgroundScreen.DrawBackground: recomposes it with the same content and
 * the stored change bits, bit 0 forced on.
 */
public final class DrawBackgroundRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final kotlin.jvm.functions.Function2 content;
  public final int changed;

  public DrawBackgroundRestart(kotlin.jvm.functions.Function2 content, int changed) {
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    BackgroundScreen.DrawBackground(this.content, (androidx.compose.runtime.Composer) composerArg,
        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return kotlin.Unit.INSTANCE;
  }
}
