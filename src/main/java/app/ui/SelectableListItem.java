package app.ui;

import app.compose.util.RadioBridges;
import app.compose.util.TvUiBridgesKt;
import app.tv.ui.FocusClickable;
import java.util.List;

/**
 * Row content for a list of strings. Each index becomes a 34-high FocusClickable.clickableFocusBorder wrapping a
 * CheckedLabel.
 */
public final class SelectableListItem implements kotlin.jvm.functions.Function4 {
   public final List items;
   public final int selectedIndex;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final boolean compact;

   public SelectableListItem(List items, int selectedIndex, kotlin.jvm.functions.Function1 onSelect, boolean compact) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
      this.compact = compact;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      boolean indexChanged = true;
      // 0x93 masks bits 0, 1, 4 and 7. Only exactly 146 (bits 1, 4 and 7 set, bit 0 clear) gives
      // false.
      boolean shouldRender = (dirty & 0x93) != 146;
      int forceFlag = dirty & 1;
      androidx.compose.runtime.Composer composerImpl = composer;
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         // items must hold Strings and index must be in range, or this throws ClassCastException
         // or IndexOutOfBoundsException.
         String item = (String) this.items.get(index);
         composerImpl.startReplaceGroup(-52045451);
         boolean isSelected;
         // Only an exact match selects the item, so a selectedIndex of -1 or out of range leaves
         // every item unselected.
         if (index == this.selectedIndex) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         kotlin.jvm.functions.Function1 onSelect = this.onSelect;
         // The remembered click action is rebuilt when the callback or the index changes
         boolean invalid = composerImpl.changed(onSelect) | (((dirty & 0x70 ^ 0x30) <= 32 || !composerImpl.changed(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
         Object remembered = composerImpl.rememberedValue();
         // A new action is also built when R() returns v0.j_2.a.
         if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new CounterStepLambda(onSelect, index);
            composerImpl.updateRememberedValue(remembered);
         }

         FocusClickable.clickableFocusBorder((kotlin.jvm.functions.Function0) remembered, TvUiBridgesKt.height(androidx.compose.ui.Modifier.Companion, 34), 999, 0.0F, 0.0F, false, null, isSelected, null,
               RadioBridges.function3(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1463222566, true, new CheckedLabel(item, this.compact, isSelected), composer, 54)), composer, 805503408, 344);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
