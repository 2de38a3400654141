package app.ui;

import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;

/**
 * Label content for a pill-shaped list item, given the focus flag on each call. The background
 * depends on focus, selection and the compact flag, and a check mark is prefixed when the item is
 * selected.
 */
public final class CheckedLabel implements kotlin.jvm.functions.Function3 {
   public final boolean compact;
   public final boolean selected;
   public final String label;

   public CheckedLabel(String label, boolean compact, boolean selected) {
      this.compact = compact;
      this.selected = selected;
      this.label = label;
   }

   @Override
   public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
      boolean focused = (Boolean) focusedArg;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // The focus bits (mask 6) are filled in only when the caller left them zero, so flags the
      // caller supplied always win.
      if ((changed & 6) == 0) {
         changed |= composer.changed(focused) ? 4 : 2;
      }

      // 0x13 masks bits 0, 1 and 4. The value is false only for exactly 18 (bits 1 and 4 set, bit
      // 0 clear), so 18 gives false while 19 or 20 give true.
      boolean shouldRender = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      androidx.compose.runtime.Composer composerImpl = composer;
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
         float cornerRadius = 999;
         androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillMaxSize, TvUiBridgesKt.roundedCornerShape(cornerRadius));
         boolean isSelected = this.selected;
         boolean isCompact = this.compact;
         // Background: dark when focused in compact mode, accent when focused, tinted accent when selected
         androidx.compose.ui.Modifier background = UiBridgesKt.background(clipped,
               focused && isCompact ? androidx.compose.ui.graphics.ColorKt.Color(4280099376L)
               : focused ? UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()) : isSelected ? TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()), isCompact ? 0.24F : 0.28F) : androidx.compose.ui.graphics.ColorKt.Color(486539263),
               androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         // A thin border is drawn only for items that are neither focused nor selected
         androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(background.then(!focused && !isSelected ? TvUiBridgesKt.border(modifier, 1, androidx.compose.ui.graphics.ColorKt.Color(822083583), TvUiBridgesKt.roundedCornerShape(cornerRadius)) : modifier),
               14, 0.0F, 2);
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
         long keyHash = composerImpl.getCompositeKeyHashCode();
         // Folds the 64-bit hash into an int by XORing its halves, so 0x0000000100000002 becomes
         // 3.
         int compoundKey = (int) (keyHash ^ keyHash >>> 32);
         androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, padded);
         kotlin.jvm.functions.Function0 factory = UiComposeBridges.getConstructor();
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
         UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
         UiComposeBridges.set(composer, compoundKey, UiComposeBridges.getSetCompositeKeyHash());
         UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
         UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
         String text = this.label;
         // A selected item shows "✓ " plus the label. The second font weight applies when the item
         // is selected or focused.
         TvUiBridgesKt.Text(isSelected ? "\u2713 " + text : text, null, focused && isCompact ? androidx.compose.ui.graphics.ColorKt.Color(4294964694L) : androidx.compose.ui.graphics.ColorKt.Color(4294967295L),
               androidx.compose.ui.unit.TextUnitKt.getSp(10.5), !isSelected && !focused ? androidx.compose.ui.text.font.FontWeight.Companion.getMedium() : androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null,
               null, 131026, composer, 0, 0);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
