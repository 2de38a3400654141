package app.compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chamadas a composables do player vindas de classes-lambda Kotlin (onda 8, painéis do player). */
public final class PlayerB8Bridges {
  private PlayerB8Bridges() {}

  /** PlayerOverlayChip(label, onClick, modifier, selected) com o composer e as flags do chamador. */
  public static void playerOverlayChip(String label, boolean selected, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed, int defaults) {
    app.ui.PlayerScreensKt.PlayerOverlayChip(label, onClick, modifier, selected, composer, changed, defaults);
  }
}
