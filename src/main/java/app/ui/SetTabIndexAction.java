/*
 * Zero-argument action that sets tabState and pageState to the same fixed index. getSettingsTiles
 * is called first.
 */
package app.ui;

import java.util.List;

public final class SetTabIndexAction implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final androidx.compose.runtime.MutableIntState tabState;
   public final androidx.compose.runtime.MutableIntState pageState;

   public SetTabIndexAction(int index, androidx.compose.runtime.MutableIntState tabState, androidx.compose.runtime.MutableIntState pageState) {
      this.index = index;
      this.tabState = tabState;
      this.pageState = pageState;
   }

   @Override
   public final Object invoke() {
      List sections = SettingsScreenKt.getSettingsTiles();
      androidx.compose.runtime.MutableIntState tabState = this.tabState;
      int index = this.index;
      // Tab is set before page, and both receive the same value. For example, index 2 leaves both
      // states reading 2.
      tabState.setIntValue(index);
      this.pageState.setIntValue(index);
      return kotlin.Unit.INSTANCE;
   }
}
