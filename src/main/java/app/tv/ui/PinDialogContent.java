/*
 * Draws a PIN entry dialog in two nested stages that share the same fields. Kind 0 provides
 * FocusClickable.borderStyle as true, then composes a copy of itself with kind 1 inside that
 * provider, so the whole dialog body sees the value. Kind 1 emits a full-screen centered box
 * holding a fixed-width rounded column. The column shows a title, the message, a progress
 * indicator, an optional error line and a PIN keypad. The keypad reads and changes the PIN and
 * error states through two remembered callbacks, and the back key and the keypad both route to
 * onClose.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class PinDialogContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: provides the composition local around the dialog body, 1: the dialog body itself
    public final int kind;
    public final String message;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function0 onClose;
    public final androidx.compose.runtime.MutableState pinState;
    public final kotlin.jvm.functions.Function1 onPinChanged;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState visibilityState;
    public final androidx.compose.runtime.MutableIntState focusRequester;

    /**
     * The argument order differs from the field order: the Function0 becomes onClose, the first
     * Function1 becomes onPinChanged and the second becomes onConfirm. The last int picks the
     * stage, and kind 0 passes 1 when it builds the inner body.
     */
    public PinDialogContent(kotlin.jvm.functions.Function0 clickAction, String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableIntState coroutineScope, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.kind = i;
        this.onClose = clickAction;
        this.message = str;
        this.onPinChanged = function1;
        this.onConfirm = function12;
        this.pinState = mutableState;
        this.errorState = mutableState2;
        this.focusRequester = coroutineScope;
        this.visibilityState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Creates the kind 1 copy inside the provider, not directly. Without that, the
                    // dialog body would compose without the border style value.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(FocusClickable.borderStyle.provides(Boolean.TRUE), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1146643946, true, new PinDialogContent(this.onClose, this.message, this.onPinChanged, this.onConfirm, this.pinState, this.errorState, this.focusRequester, this.visibilityState, 1), composer, 54), composer, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl2 = composer2;
                androidx.compose.runtime.Applier applier = composerImpl2.getApplier();
                if (composerImpl2.shouldExecute(shouldCompose, intValue & 1)) {
                    // Back presses are sent to onClose, the same action the keypad's close path
                    // uses.
                    androidx.activity.compose.BackHandlerKt.BackHandler(false, this.onClose, composer2, 0, 1);
                    // The outer box fills the whole screen and paints a solid background on a
                    // rectangle shape behind the card.
                    androidx.compose.ui.Modifier backgroundColor = UiBridgesKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.ui.graphics.ColorKt.Color(3087007744L), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    androidx.compose.ui.layout.MeasurePolicy paintStyle = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    // Folds the 64-bit composite key hash into an int by XOR-ing its high and low
                    // halves. The result is stored on the node through the key-hash setter.
                    long j = composerImpl2.getCompositeKeyHashCode();
                    int i6 = (int) (j ^ (j >>> 32));
                    androidx.compose.runtime.CompositionLocalMap m = composerImpl2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize = UiComposeBridges.materializeModifier(composer2, backgroundColor);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 composeNodeApplier = UiComposeBridges.getConstructor();
                    // When inserting, such as on first composition, a new layout node is created.
                    // Otherwise the existing node is reused. The same start must be matched by an
                    // endNode further down.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(composeNodeApplier);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Each setter is fetched once and reused for the inner column, so both nodes
                    // get their measure policy, locals, key hash, reconcile step and modifier in
                    // the same order.
                    kotlin.jvm.functions.Function2 nodeSetter = UiComposeBridges.getSetMeasurePolicy();
                    UiComposeBridges.set(composer2, paintStyle, nodeSetter);
                    kotlin.jvm.functions.Function2 nodeSetter2 = UiComposeBridges.getSetResolvedCompositionLocals();
                    UiComposeBridges.set(composer2, m, nodeSetter2);
                    kotlin.jvm.functions.Function2 nodeSetter3 = UiComposeBridges.getSetCompositeKeyHash();
                    UiComposeBridges.set(composer2, Integer.valueOf(i6), nodeSetter3);
                    kotlin.jvm.functions.Function1 nodeUpdater = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                    UiComposeBridges.reconcile(composer2, nodeUpdater);
                    kotlin.jvm.functions.Function2 nodeSetter4 = UiComposeBridges.getSetModifier();
                    UiComposeBridges.set(composer2, materialize, nodeSetter4);
                    androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The card is 420 wide with a background and 18-radius rounded corners, and
                    // the padding is applied after the background, inside the painted area.
                    androidx.compose.ui.Modifier padding = UiBridgesKt.background(RadioSetBridgesKt.width(modifierCompanion, 420), androidx.compose.ui.graphics.ColorKt.Color(4111012641L), TvUiBridgesKt.roundedCornerShape(18)).then(TvUiBridgesKt.padding(modifierCompanion, 24, 22, 0));
                    // The column stacks its children from the top and centers each one
                    // horizontally.
                    androidx.compose.ui.layout.MeasurePolicy rowColumn = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer2, 48);
                    long j2 = composerImpl2.getCompositeKeyHashCode();
                    int i7 = (int) (j2 ^ (j2 >>> 32));
                    androidx.compose.runtime.CompositionLocalMap m2 = composerImpl2.getCurrentCompositionLocalMap();
                    // The inner column repeats the node steps of the outer box with its own
                    // policy, locals, key hash and modifier.
                    androidx.compose.ui.Modifier materialize2 = UiComposeBridges.materializeModifier(composer2, padding);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(composeNodeApplier);
                    } else {
                        composerImpl2.useNode();
                    }
                    UiComposeBridges.set(composer2, rowColumn, nodeSetter);
                    UiComposeBridges.set(composer2, m2, nodeSetter2);
                    UiComposeBridges.set(composer2, i7, nodeSetter3); UiComposeBridges.reconcile(composer2, nodeUpdater);
                    UiComposeBridges.set(composer2, materialize2, nodeSetter4);
                    TvUiBridgesKt.Text("PIN do conteúdo adulto", null, app.compose.util.BrowseBridgesKt.WHITE, androidx.compose.ui.unit.TextUnitKt.getSp(21), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer2, 0, 0);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 7), composer2, 0);
                    long mutedColor = app.compose.util.RadioSetBridgesKt.mutedTextColor();
                    long sp = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    // Shows the caller's message at 12 sp in the muted text color, under the
                    // title.
                    TvUiBridgesKt.Text(this.message, null, mutedColor, sp, null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer2, 0, 0);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 12), composer2, 0);
                    androidx.compose.runtime.MutableState mutableState = this.pinState;
                    androidx.compose.runtime.MutableState mutableState2 = this.errorState;
                    // The indicator receives the current PIN length and whether any error text is
                    // present. For example, pin "123" and error "" give (3, false).
                    ScreenComponentsKt.ProgressIndicator(((String) mutableState.getValue()).length(), !kotlin.text.StringsKt.isBlank((String) mutableState2.getValue()), composer2, 0);
                    // Each branch opens a replace group with its own key, so the slot layout stays
                    // consistent when the error line appears or disappears. A blank error produces
                    // an empty group.
                    if (kotlin.text.StringsKt.isBlank((String) mutableState2.getValue())) {
                        composerImpl2.startReplaceGroup(-1812197904);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(-1812349742);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 6), composer2, 0);
                        // Draws the current error text at 11 sp, after a 6-unit spacer, only while
                        // the error is non-blank.
                        TvUiBridgesKt.Text((String) mutableState2.getValue(), null, androidx.compose.ui.graphics.ColorKt.Color(4294933898L), androidx.compose.ui.unit.TextUnitKt.getSp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer2, 0, 0);
                        composerImpl2.endReplaceGroup();
                    }
                    androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 14), composer2, 0);
                    kotlin.jvm.functions.Function1 function1 = this.onPinChanged;
                    // The non-short-circuit | makes sure changed() runs for both handlers on every
                    // pass, which keeps the composer's recorded slots in step.
                    boolean changed = composerImpl2.changed(function1);
                    kotlin.jvm.functions.Function1 function12 = this.onConfirm;
                    boolean changed2 = changed | composerImpl2.changed(function12);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    Object emptyComposerValue = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Rebuild the keypad callback when either handler changed
                    if (changed2 || rememberedValue == emptyComposerValue) {
                        // The callback captures both handlers and all four states, so key presses
                        // act on the same state objects the dialog reads.
                        RadioScreenLambda radioScreenLambda = new RadioScreenLambda(function1, function12, mutableState, mutableState2, this.focusRequester, this.visibilityState);
                        composerImpl2.updateRememberedValue(radioScreenLambda);
                        rememberedValue = radioScreenLambda;
                    }
                    kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) rememberedValue;
                    // The second callback depends only on the PIN and error states, so it is
                    // created once, when its slot is empty, and never rebuilt.
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (rememberedValue2 == emptyComposerValue) {
                        rememberedValue2 = new SearchFieldAction(mutableState, mutableState2, 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // The keypad receives the remembered key callback, the remembered second
                    // action and onClose.
                    ScreenComponentsKt.PinKeypad(function13, (kotlin.jvm.functions.Function0) rememberedValue2, this.onClose, composer2, 48);
                    // The two endNode calls close the column and then the box, the reverse of the
                    // order they were started.
                    composerImpl2.endNode();
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
