/*
 * Item-content lambda for an indexed list of strings. For each index it reads the string and marks
 * it selected when the index equals selectedIndex. It then emits a 34-high focusable clickable
 * that wraps a CheckedLabel. The click action is a remembered CounterStepLambda holding onSelect
 * and the index. It is reused across calls until one of those inputs is reported as changed.
 */
package app.ui;

import app.tv.ui.FocusClickable;
import java.util.List;

/**
 * Row content for a list of strings. Each index becomes a 34-high FocusClickable.clickableFocusBorder wrapping a
 * CheckedLabel.
 */
public final class SelectableListItem implements l6.g_2 {
   public final List items;
   public final int selectedIndex;
   public final l6.c_2 onSelect;
   public final boolean compact;

   public SelectableListItem(List items, int selectedIndex, l6.c_2 onSelect, boolean compact) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
      this.compact = compact;
   }

   @Override
   public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      a0.c_2 itemScope = (a0.c_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      v0.k_2 composer = (v0.k_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Bits under mask 6 track the scope argument and bits under mask 0x30 track the index. Each
      // group is filled with 4 or 2, or with 32 or 16, only when the caller left it blank.
      if ((changed & 6) == 0) {
         dirty = (((v0.g0_2) composer).h(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= ((v0.g0_2) composer).f(index) ? 32 : 16;
      }

      boolean indexChanged = true;
      // Work is skipped only when the bits under 0x93 read exactly 146. So dirty 146 skips, 147
      // runs because of bit 0, and 18 runs because bit 7 is clear.
      boolean shouldRender = (dirty & 0x93) != 146;
      int forceFlag = dirty & 1;
      v0.g0_2 composerImpl = (v0.g0_2) composer;
      if (composerImpl.U(forceFlag, shouldRender)) {
         // index must lie within items. Otherwise get throws, and an element that is not a String
         // fails the cast.
         String item = (String) this.items.get(index);
         composerImpl.c0(-52045451);
         boolean isSelected;
         if (index == this.selectedIndex) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         l6.c_2 onSelect = this.onSelect;
         // The remembered click action is rebuilt when the callback or the index changes
         boolean invalid = composerImpl.h(onSelect) | (((dirty & 0x70 ^ 0x30) <= 32 || !composerImpl.f(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
         Object remembered = composerImpl.R();
         // A slot that still holds v0.j_2.a also causes a new action to be created and stored with
         // m0.
         if (invalid || remembered == v0.j_2.a) {
            remembered = new CounterStepLambda(onSelect, index);
            composerImpl.m0(remembered);
         }

         // isSelected is passed both to clickableFocusBorder and to CheckedLabel, so both receive
         // the same selection state for the row.
         FocusClickable.clickableFocusBorder((l6.a_2) remembered, y.u0_2.e(m1.m_2.a, 34), 999, 0.0F, 0.0F, false, null, isSelected, null,
               g1.o_2.d(-1463222566, new CheckedLabel(item, this.compact, isSelected), composer), composer, 805503408, 344);
         composerImpl.q(false);
      } else {
         composerImpl.X();
      }

      return w5.n_2.a;
   }
}
