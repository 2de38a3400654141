/*
 * Builds the PIN prompt shown before protected content. A kind 0 instance provides TRUE for
 * FocusClickable.borderStyle and runs a kind 1 copy with the same fields inside that provider, so
 * focus borders in the dialog see that value. The kind 1 instance draws a dimmed full-screen box
 * holding a rounded column card with a heading and the title. If isAdultContent is true, the card
 * then shows the PIN dots, an error line and a keypad; if false, it shows a hint with
 * Configurações and Cancelar buttons. pinState and pinError are shared with the callbacks built
 * here, and onBack serves the system back key as well as the keypad or Cancelar.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.input.InputHandler;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.BrowseBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.data.sports.ThemeState;

/**
 * PIN dialog; kind 0 provides the dialog's composition local and hosts kind 1, which draws the dialog.
 */
public final class PinScreenLambda implements Function2 {
  /**
   * 0 selects the provider wrapper, and any other value draws the dialog itself.
   */
  public final int kind;
  public final Function0 onBack;
  public final String title;
  public final boolean isAdultContent;
  /**
   * Read as a String whose length gives the number of filled PIN dots.
   */
  public final MutableState pinState;
  /**
   * Read as a Boolean; true shows the PIN incorreto line and is also passed to ProgressIndicator.
   */
  public final MutableState pinError;
  public final Function1 onPinSubmit;
  public final Function0 onSettings;
  /**
   * Attached with focusRequester to the Configurações button, which exists only in the branch
   * without PIN entry.
   */
  public final FocusRequester insets;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
      {
        Composer composer = (Composer) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        // The body runs only when the low bits signal a change or the composer is not skipping;
        // otherwise the group is skipped and its previous output stays.
        if (!composer.shouldExecute((dynamicInt & 3) != 2, dynamicInt & 1)) {
          composer.skipToGroupEnd();
        } else {
          // The kind 1 instance copies every field, so it draws the same state. Because it is
          // built again on each run, the remembered lambda wrapper carries the new instance
          // forward under the same key.
          androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(FocusClickable.borderStyle.provides(Boolean.TRUE), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(428104494, true, new PinScreenLambda(this.onBack, this.title, this.isAdultContent, this.pinState, this.pinError, this.onPinSubmit, this.onSettings, this.insets, 1), composer, 54), composer, 56);
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        // Only bits 0-1 are checked because the lambda has no parameters besides the composer; 2
        // in those bits means unchanged.
        boolean isApplier = (dynamicInt & 3) != 2;
        boolean shouldExecute = composer.shouldExecute(isApplier, dynamicInt & 1);
        if (!shouldExecute) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        Function0 action = this.onBack;
        // The system back key goes to onBack, the same callback the keypad and Cancelar button
        // receive.
        androidx.activity.compose.BackHandlerKt.BackHandler(false, action, composer, 0, 1);
        // The outer box fills the screen and is a focus group, so directional focus treats the
        // dialog's controls as one group.
        Modifier mod1 = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
        long mod2 = androidx.compose.ui.graphics.ColorKt.Color(3087007744L);
        Modifier mod3 = UiBridgesKt.background(mod1, mod2, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        // Centres the card inside the full-screen box.
        androidx.compose.ui.layout.MeasurePolicy policy = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);

        Composer composerImpl = composer;
        long tcid = composerImpl.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by xoring its high and low halves, the
        // form passed to the key hash setter below.
        int mid = (int) (tcid ^ (tcid >>> 32));
        androidx.compose.runtime.CompositionLocalMap comp = composerImpl.getCurrentCompositionLocalMap();

        Modifier mod = UiComposeBridges.materializeModifier(composer, mod3);

        Function0 applie = UiComposeBridges.getConstructor();

        // A node is created with the shared constructor when inserting and reused otherwise. Each
        // startReusableNode in this method is closed by one endNode, inner nodes first.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
          composerImpl.createNode(applie);
        } else {
          composerImpl.useNode();
        }

        // The measure policy, composition locals, key hash and modifier are written to the current
        // node. The same sequence repeats for the column and the button row.
        UiComposeBridges.set(composer, policy, UiComposeBridges.getSetMeasurePolicy());
        UiComposeBridges.set(composer, comp, UiComposeBridges.getSetResolvedCompositionLocals());
        UiComposeBridges.set(composer, Integer.valueOf(mid), UiComposeBridges.getSetCompositeKeyHash());
        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
        UiComposeBridges.set(composer, mod, UiComposeBridges.getSetModifier());

        // The card is 430 wide with an 18 rounded background. Padding is chained after the
        // background, so the background also covers the padded area.
        Modifier mod4 = RadioSetBridgesKt.width(Modifier.Companion, 430);
        long mod5 = androidx.compose.ui.graphics.ColorKt.Color(4111012641L);
        Modifier mod6 = UiBridgesKt.background(mod4, mod5, TvUiBridgesKt.roundedCornerShape(18f));
        Modifier mod7 = TvUiBridgesKt.padding(Modifier.Companion, 24, 22, 0);
        Modifier modifier = mod6.then(mod7);

        // The column stacks its children from the top, centred horizontally, as a second node
        // built with the same constructor.
        androidx.compose.ui.layout.MeasurePolicy l1 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);

        long tcid2 = composerImpl.getCompositeKeyHashCode();
        int mid2 = (int) (tcid2 ^ (tcid2 >>> 32));

        androidx.compose.runtime.CompositionLocalMap comp2 = composerImpl.getCurrentCompositionLocalMap();

        Modifier mod_2 = UiComposeBridges.materializeModifier(composer, modifier);

        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
          composerImpl.createNode(applie);
        } else {
          composerImpl.useNode();
        }

        UiComposeBridges.set(composer, l1, UiComposeBridges.getSetMeasurePolicy());
        UiComposeBridges.set(composer, comp2, UiComposeBridges.getSetResolvedCompositionLocals());
        UiComposeBridges.set(composer, mid2, UiComposeBridges.getSetCompositeKeyHash());
        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
        UiComposeBridges.set(composer, mod_2, UiComposeBridges.getSetModifier());

        // The heading is white at 22sp semibold, and the title below it uses 13sp.
        String str = "Conteúdo protegido";
        Modifier spacer = null;
        long mod7_2 = BrowseBridgesKt.WHITE;
        TvUiBridgesKt.Text(str, spacer, mod7_2, androidx.compose.ui.unit.TextUnitKt.getSp(22), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
        Modifier spacer1 = RadioSetBridgesKt.height(Modifier.Companion, 6);

        androidx.compose.foundation.layout.SpacerKt.Spacer(spacer1, composer, 0);
        String title = this.title;

        long mod8_2 = androidx.compose.ui.graphics.ColorKt.Color(4292731884L);
        TvUiBridgesKt.Text(title, null, mod8_2, androidx.compose.ui.unit.TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 2, 0, null, null, 122866, composer, 0, 0);

        Modifier spacer3 = RadioSetBridgesKt.height(Modifier.Companion, 10);

        androidx.compose.foundation.layout.SpacerKt.Spacer(spacer3, composer, 0);

        boolean isAdultContent = this.isAdultContent;

        // Each branch has its own replace group key, so switching isAdultContent replaces the
        // dialog body instead of reusing its slots.
        if (isAdultContent) {
          // PIN entry with its dots, error text and keypad
          composerImpl.startReplaceGroup(1063076777);
          String text = "Digite seu PIN de 4 números";
          Modifier spacer4 = null;
          long mod9_0 = RadioSetBridgesKt.mutedTextColor();
          TvUiBridgesKt.Text(text, spacer4, mod9_0, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
  
          Modifier spacer5 = RadioSetBridgesKt.height(Modifier.Companion, 12);

          androidx.compose.foundation.layout.SpacerKt.Spacer(spacer5, composer, 0);

          MutableState stateValue = this.pinState;
          // The dot count is the number of characters entered so far.
          int i = ((String) stateValue.getValue()).length();

          MutableState bool = this.pinError;
          Boolean errValue = (Boolean) bool.getValue();

          ScreenComponentsKt.ProgressIndicator(i, errValue, composer, 0);

          // pinError is read again here. The else branch opens an empty group, so both paths keep
          // the same group structure.
          if ((Boolean) bool.getValue()) {
            composerImpl.startReplaceGroup(1063278556);
            Modifier spacer7 = RadioSetBridgesKt.height(Modifier.Companion, 6);

            androidx.compose.foundation.layout.SpacerKt.Spacer(spacer7, composer, 0);

            String errText = "PIN incorreto";

            long mod10_1 = androidx.compose.ui.graphics.ColorKt.Color(4294933898L);
            TvUiBridgesKt.Text(errText, null, mod10_1, androidx.compose.ui.unit.TextUnitKt.getSp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
            composerImpl.endReplaceGroup();
          } else {
            composerImpl.startReplaceGroup(1063451536);
            composerImpl.endReplaceGroup();
          }

          Modifier spacer8 = RadioSetBridgesKt.height(Modifier.Companion, 14);

          androidx.compose.foundation.layout.SpacerKt.Spacer(spacer8, composer, 0);

          // The InputHandler is rebuilt when either state object or onPinSubmit changes, and is
          // created with kind 1 and the submit callback first.
          boolean c_1 = composerImpl.changed(stateValue) | composerImpl.changed(bool);
          Function1 func = this.onPinSubmit;
          boolean combined = c_1 | composerImpl.changed(func);
          Object rem = composerImpl.rememberedValue();

          Object aVar = Composer.Companion.getEmpty();
          if (combined || rem == aVar) {
              rem = new InputHandler(func, stateValue, bool, 1);
              composerImpl.updateRememberedValue(rem);
          }
  
          Function1 callback = (Function1) rem;

          // pinAction depends only on the two states, so a new onPinSubmit leaves it unchanged;
          // PinStateAction gets kind 2.
          boolean stateChanged = composerImpl.changed(stateValue) | composerImpl.changed(bool);
          Object pinAction = composerImpl.rememberedValue();
          if (stateChanged || pinAction == aVar) {
              pinAction = new PinStateAction(stateValue, bool, 2);
              composerImpl.updateRememberedValue(pinAction);
          }

          // The keypad receives the remembered handler as a Function1, the state action as a
          // Function0, and onBack.
          ScreenComponentsKt.PinKeypad(callback, (Function0) pinAction, this.onBack, composer, 0);

          composerImpl.endReplaceGroup();
        } else {
          // No PIN set yet: hint plus buttons for the settings and for going back
          composerImpl.startReplaceGroup(1062410060);
          // Shown when no PIN entry is offered, in the same muted colour and 12sp size as the
          // prompt in the other branch.
          String hintText = "Defina um PIN numérico nas Configurações para abrir conteúdos adultos.";
          Modifier spacer9 = null;
          long color11 = RadioSetBridgesKt.mutedTextColor();
          TvUiBridgesKt.Text(hintText, spacer9, color11, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
  
          Modifier spacer10 = RadioSetBridgesKt.height(Modifier.Companion, 18);

          androidx.compose.foundation.layout.SpacerKt.Spacer(spacer10, composer, 0);

          // The buttons sit in a row spaced 10 apart, built as a third node with the same
          // constructor.
          androidx.compose.ui.layout.MeasurePolicy result = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(10f), Alignment.Companion.getTop(), composer, 6);
          long tcid3 = composerImpl.getCompositeKeyHashCode();
          int mid3 = (int) (tcid3 ^ (tcid3 >>> 32));

          androidx.compose.runtime.CompositionLocalMap mod_9 = composerImpl.getCurrentCompositionLocalMap();

          Modifier mod_3 = UiComposeBridges.materializeModifier(composer, Modifier.Companion);
  
          composerImpl.startReusableNode();
          if (composerImpl.getInserting()) {
            composerImpl.createNode(applie);
          } else {
            composerImpl.useNode();
          }

          UiComposeBridges.set(composer, result, UiComposeBridges.getSetMeasurePolicy());
          UiComposeBridges.set(composer, mod_9, UiComposeBridges.getSetResolvedCompositionLocals());
          UiComposeBridges.set(composer, mid3, UiComposeBridges.getSetCompositeKeyHash());
          UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
          UiComposeBridges.set(composer, mod_3, UiComposeBridges.getSetModifier());

          // Giving insets to this button lets callers move focus to Configurações through that
          // FocusRequester.
          Modifier clickable = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.insets);
          ScreenComponentsKt.TextOptionButton("Configurações", this.onSettings, clickable, true, composer, 390, 0);
          // Cancelar reuses onBack, so it and the back key run the same callback.
          ScreenComponentsKt.TextOptionButton("Cancelar", this.onBack, null, false, composer, 6, 12);

          // Closes the row node before its replace group, in reverse of the opening order.
          composerImpl.endNode();
          composerImpl.endReplaceGroup();
        }

        // Closes the column, then the box, in reverse of how they were opened.
        composerImpl.endNode();
        composerImpl.endNode();

        return Unit.INSTANCE;
      }
    }
  }

  public PinScreenLambda(Function0 onBack, String title, boolean isAdultContent, MutableState pinState, MutableState pinError, Function1 onPinSubmit, Function0 onSettings, FocusRequester insets, int kind) {
    this.kind = kind;
    this.onBack = onBack;
    this.title = title;
    this.isAdultContent = isAdultContent;
    this.pinState = pinState;
    this.pinError = pinError;
    this.onPinSubmit = onPinSubmit;
    this.onSettings = onSettings;
    this.insets = insets;
  }

}
