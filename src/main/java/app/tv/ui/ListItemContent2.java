/*
 * Draws one row of a lazy list from a shared element list and click callback. invoke receives the
 * item scope, the row index, a Composer and a changed mask, reads the element at that index and
 * casts it to the type that kind selects. Every case follows the same order: compute the changed
 * flags, skip if the composer allows it, open a replace group, remember a Function0 pairing
 * onItemClick with the element, then emit the row composable. The remembered action is rebuilt
 * only when the callback or the element changes, so recompositions otherwise keep the same click
 * object.
 */
package app.tv.ui;

import app.ui.MediaItemCallback;
import app.ui.WatchNowContent;
import app.ui.EventCallback;
import app.ui.MediaItemClickAction2;
import app.ui.MediaItemDetailsContent;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.compose.util.RadioSetBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Lazy list item content; kind 0 shows a streaming platform, 1 and 3 show media items and 2 a sport event.
 */
public final class ListItemContent2 implements Function4 {
  /**
   * Selects the switch case. 0, 1 and 2 have their own cases, and any other value takes the
   * default media-item branch.
   */
  public final int kind;
  /**
   * Elements are read with get(index). The element type must match kind or the cast in that case
   * throws ClassCastException.
   */
  public final List items;
  public final Function1 onItemClick;

  @Override
  public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
    switch (kind) {
      case 1:
      {
        // The local items is the LazyItemScope argument and shadows the field; the element list is
        // read through this.items.
        LazyItemScope items;
        int index;
        Composer composer;
        int dynamicInt;
        items = (LazyItemScope) scopeArg;
        index = ((Number) indexArg).intValue();
        composer = (Composer) composerArg;
        dynamicInt = ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        int flags = dynamicInt;
        // Bits 1-2 of the mask describe the scope and bits 4-5 the index. When the caller left
        // them unset, the composer is asked: 4 or 32 marks a change, 2 or 16 marks none.
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.changed(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.changed(index) ? 32 : 16;
        }
        // Skipping needs flags & 147 to equal 146. For an incoming mask of 0 with scope and index
        // unchanged, flags is 2 | 16 = 18 and 18 & 147 = 18, so the first argument is true and the
        // row runs.
        if (!composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
          composerImpl.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        MediaItemData data = (MediaItemData) this.items.get(index);
        // Each case has its own group key, and every return past this point is preceded by the
        // matching endReplaceGroup.
        composerImpl.startReplaceGroup(317147630);

        // The non-short-circuit | runs both h and j on every pass. A new action is built only when
        // either returns true or R() gives Composer.Companion.getEmpty(); otherwise the object from R() is passed on.
        boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(data);
        Object callbackAction = composerImpl.rememberedValue();
        if (changed || callbackAction == Composer.Companion.getEmpty()) {
          callbackAction = new MediaItemCallback(onItemClick, data);
          composerImpl.updateRememberedValue(callbackAction);
        }
        // The row is full width and 40 high; the default case builds the same row 42 high.
        Modifier rowModifier = RadioSetBridgesKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 40);

        // The row content is a remembered composable lambda around WatchNowContent for this
        // element, kept under its own key across recompositions.
        Function3 materialized = ComposableLambdaKt.rememberComposableLambda(-2028346668, true, new WatchNowContent(data), composer, 54);
        // The remembered action is cast to Function0 and the row gets corner radius 10. The
        // default case passes the same remaining arguments and masks.
        FocusClickable.clickableFocusBorder((Function0) callbackAction, rowModifier, 10, 0.0f, 0.0f, false, null, false, null, materialized, composer, 805503408, 472);
        composerImpl.endReplaceGroup();
        return Unit.INSTANCE;
      }
      case 2: {
        LazyItemScope items;
        int index;
        Composer composer;
        int dynamicInt;
        items = (LazyItemScope) scopeArg;
        index = ((Number) indexArg).intValue();
        composer = (Composer) composerArg;
        dynamicInt = ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.changed(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.changed(index) ? 32 : 16;
        }
        if (!composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
          composerImpl.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        SportsEngine.SportEvent event = (SportsEngine.SportEvent) this.items.get(index);
        composerImpl.startReplaceGroup(997184741);

        // Same remember pattern as case 1, keyed on onItemClick and the event instance, producing
        // an EventCallback.
        boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(event);
        Object callbackAction = composerImpl.rememberedValue();
        if (changed || callbackAction == Composer.Companion.getEmpty()) {
          callbackAction = new EventCallback(onItemClick, event);
          composerImpl.updateRememberedValue(callbackAction);
        }
        app.ui.SportsHubScreensKt.eventButton(event, false, null, (Function0) callbackAction, composer, SportsEngine.SportEvent.$stable | 48, 4);
        composerImpl.endReplaceGroup();
        
        return Unit.INSTANCE;
      }
      case 0:
      {
        LazyItemScope items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.changed(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.changed(index) ? 32 : 16;
        }
        if (!composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
          composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The cast happens before the replace group opens, so a wrong element type fails with no
        // group left open.
        StreamingPlatform platform = (StreamingPlatform) this.items.get(index);
        composerImpl.startReplaceGroup(1320584439);

        boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(platform);
        Object callbackAction = composerImpl.rememberedValue();
        if (changed || callbackAction == Composer.Companion.getEmpty()) {
          // CallbackAction is built with kind 1 and receives the platform as its captured element.
          callbackAction = new CallbackAction(1, onItemClick, platform);
          composerImpl.updateRememberedValue(callbackAction);
        }
        // The 114 x 44 platform card (PlatformOverlayLambda in the minified build) is PlatformChip.
        PlatformChipKt.PlatformChip(platform, (Function0) callbackAction, composer, 0);
        composerImpl.endReplaceGroup();
        return Unit.INSTANCE;
      }
      default:
      {
        LazyItemScope items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.changed(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.changed(index) ? 32 : 16;
        }
        if (!composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
          composerImpl.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        // Reached for kind 3 and any other value outside 0 to 2; the element must be a
        // MediaItemData.
        MediaItemData data = (MediaItemData) this.items.get(index);
        composerImpl.startReplaceGroup(-592759489);

        boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(data);
        Object callbackAction = composerImpl.rememberedValue();
        if (changed || callbackAction == Composer.Companion.getEmpty()) {
          // MediaItemClickAction2 takes the place of case 1's MediaItemCallback and is rebuilt
          // under the same conditions.
          callbackAction = new MediaItemClickAction2(onItemClick, data);
          composerImpl.updateRememberedValue(callbackAction);
        }
        Modifier rowModifier = RadioSetBridgesKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 42);
        // Content comes from MediaItemDetailsContent instead of WatchNowContent, under a different
        // lambda key.
        Function3 materialized = ComposableLambdaKt.rememberComposableLambda(294934207, true, new MediaItemDetailsContent(data), composer, 54);
        FocusClickable.clickableFocusBorder((Function0) callbackAction, rowModifier, 10, 0.0f, 0.0f, false, null, false, null, materialized, composer, 805503408, 472);
        composerImpl.endReplaceGroup();
        return Unit.INSTANCE;
      }
    }
  }


  /**
   * The argument order differs from the field order: the list first, then the callback, then kind.
   */
  public ListItemContent2(List items, Function1 onItemClick, int kind) {
    this.kind = kind;
    this.items = items;
    this.onItemClick = onItemClick;
  }
}
