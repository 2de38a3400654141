/*
 * Draws a horizontal playback progress row. It holds a fixed-width text, then a rounded track that
 * takes the remaining width and contains a buffered bar and a progress bar, then a spacer, then a
 * second fixed-width text. The focused flag arrives with each call, while the times and fractions
 * are fixed at construction. invoke folds the focus change state into the flags, then either
 * builds a row node with a nested box node or skips the group. Each startReusableNode is closed by
 * an endNode: the box's after the progress bar, the row's after the right text.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class ProgressTimeRow implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public final long durationMs;
   public final boolean isCompact;
   public final long positionMs;
   public final float bufferFraction;
   public final float progressFraction;

   public ProgressTimeRow(long durationMs, boolean isCompact, long positionMs, float bufferFraction, float progressFraction) {
      this.durationMs = durationMs;
      this.isCompact = isCompact;
      this.positionMs = positionMs;
      this.bufferFraction = bufferFraction;
      this.progressFraction = progressFraction;
   }

   @Override
   public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
      boolean focused = (Boolean) focusedArg;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = (Integer) changedArg;
      // Bits under mask 6 carry the change state of focused. Only when the caller left them clear
      // is composer.changed consulted, which adds 4 for changed and 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(focused) ? 4 : 2;
      }

      // Execution is skipped only when the bits under 0x13 equal 18. So changed 18 skips, 19 runs
      // because bit 0 is set, and 20 runs because bit 1 is clear.
      boolean shouldRender = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      androidx.compose.runtime.Composer composerImpl = composer;
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
         androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
         long rowKeyHash = composerImpl.getCompositeKeyHashCode();
         // The 64-bit composite key is folded to an int by XORing its upper 32 bits into its lower
         // 32 bits.
         int rowCompoundKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
         androidx.compose.runtime.CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowModifier = UiComposeBridges.materializeModifier(composer, fillMaxWidth);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         kotlin.jvm.functions.Function0 factory = UiComposeBridges.getConstructor();
         composerImpl.startReusableNode();
         // getInserting decides whether a node is created with the shared factory or an existing
         // node is used. The setters below run in both cases, so a reused node also receives the
         // current policy, locals, key and modifier.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         kotlin.jvm.functions.Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
         UiComposeBridges.set(composer, rowPolicy, setMeasurePolicy);
         kotlin.jvm.functions.Function2 setLocalMap = UiComposeBridges.getSetResolvedCompositionLocals();
         UiComposeBridges.set(composer, rowLocalMap, setLocalMap);
         Integer rowKey = rowCompoundKey;
         kotlin.jvm.functions.Function2 setCompositeKey = UiComposeBridges.getSetCompositeKeyHash();
         UiComposeBridges.set(composer, rowKey, setCompositeKey);
         kotlin.jvm.functions.Function1 setCompositeKeyHash = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
         UiComposeBridges.reconcile(composer, setCompositeKeyHash);
         kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
         UiComposeBridges.set(composer, rowModifier, setModifier);
         // The left slot, 55 wide, shows durationMs, and the right slot, 58 wide, shows
         // positionMs. Both are formatted by formatDuration.
         String startText = PlayerScreensKt.formatDuration(this.durationMs);
         long textColor = app.compose.util.BrowseBridgesKt.WHITE;
         long startTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(9);
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         TvUiBridgesKt.Text(startText, RadioSetBridgesKt.width(modifier, 55), textColor, startTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, 131056, composer, 0, 0);
         // The weight is the literal 1.0, so this check always passes.
         if (!(1.0F > 0.0)) {
            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
         }

         // The track is taller while focused or when the compact flag is set
         androidx.compose.ui.Modifier weighted = RadioSetBridgesKt.height(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), !focused && !this.isCompact ? (float) 4 : 7);
         float cornerRadius = 4;
         // The rounded clip is applied before the background is painted, so the rectangular
         // background stays inside the 4-radius corners.
         androidx.compose.ui.Modifier track = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(weighted, TvUiBridgesKt.roundedCornerShape(cornerRadius)), androidx.compose.ui.graphics.ColorKt.Color(4282664782L), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
         // With top-start alignment both bars grow from the left edge. The progress bar is emitted
         // after the buffered bar, so it is drawn over it.
         androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
         long boxKeyHash = composerImpl.getCompositeKeyHashCode();
         int boxCompoundKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
         androidx.compose.runtime.CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier boxModifier = UiComposeBridges.materializeModifier(composer, track);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         UiComposeBridges.set(composer, boxPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, boxLocalMap, setLocalMap);
         // The box node reuses the factory and the setter functions already fetched for the row.
         UiComposeBridges.set(composer, boxCompoundKey, setCompositeKey); UiComposeBridges.reconcile(composer, setCompositeKeyHash);
         UiComposeBridges.set(composer, boxModifier, setModifier);
         float buffered = this.bufferFraction;
         float minProgress = 0.0F;
         // The buffered bar is emitted only for a positive fraction. Both branches open a replace
         // group with its own key, so the group structure is the same whether or not the bar
         // exists.
         if (buffered > 0.0F) {
            composerImpl.startReplaceGroup(644418739);
            androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, buffered).then(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F)), androidx.compose.ui.graphics.ColorKt.Color(1442840575), TvUiBridgesKt.roundedCornerShape(cornerRadius)), composer, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(644580187);
            composerImpl.endReplaceGroup();
         }

         float progress = this.progressFraction;
         // Any started progress stays at least minimally visible
         if (progress > 0.0F) {
            minProgress = 0.002F;
         }

         // The width fraction has a lower bound. Progress 0.001 is drawn at 0.002, progress 0
         // stays 0 because the minimum is still 0, and 0.5 is drawn unchanged.
         androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, progress < minProgress ? minProgress : progress).then(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F)), RadioSetBridgesKt.accentColor(), TvUiBridgesKt.roundedCornerShape(cornerRadius)), composer, 0);
         // Closes the box node opened for the track, so the spacer and the right text that follow
         // become children of the row.
         composerImpl.endNode();
         androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.width(modifier, 12), composer, 0);
         long endValue = this.positionMs;
         // A positionMs of zero or less shows the literal 0:00 and formatDuration is not called.
         String endText = endValue > 0L ? PlayerScreensKt.formatDuration(endValue) : "0:00";
         long endTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(9);
         TvUiBridgesKt.Text(endText, RadioSetBridgesKt.width(modifier, 58), textColor, endTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, 131056, composer, 0, 0);
         // Closes the row node opened at the start of the render branch.
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
