package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Uma entrada do painel de opções do player: a linha de menu (MenuOption) com foco e marca. */
public final class PanelMenu {
  private PanelMenu() {}

  public static void menuItem(int changed, int defaults, String label, Function0 onClick, Modifier modifier, Composer composer, boolean selected) {
    PlayerScreensKt.MenuOption(label, onClick, modifier != null ? modifier : Modifier.Companion, selected, composer, 0, 0);
  }
}
