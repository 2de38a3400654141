package app.ui;

import java.util.List;

public final class SetTabIndexAction implements l6.a_2 {
   public final int index;
   public final v0.x0_2 tabState;
   public final v0.x0_2 pageState;

   /**
    * One index is written to both tabState and pageState, so the two stay equal after a click.
    */
   public SetTabIndexAction(int index, v0.x0_2 tabState, v0.x0_2 pageState) {
      this.index = index;
      this.tabState = tabState;
      this.pageState = pageState;
   }

   @Override
   public final Object invoke() {
      List sections = SettingsScreen.sections;
      v0.f1_2 tabState = (v0.f1_2) this.tabState;
      int index = this.index;
      // Both states are cast to v0.f1_2, so another type throws ClassCastException.
      tabState.h(index);
      ((v0.f1_2) this.pageState).h(index);
      return w5.n_2.a;
   }
}
