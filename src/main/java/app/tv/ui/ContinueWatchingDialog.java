/*
 * Draws a full-screen, focus-holding dialog as a Compose content lambda that offers to continue,
 * restart or close playback of a titled item. invoke emits a centered root box holding a
 * fixed-width card column: a heading, the title, an optional progress bar or finished note, then
 * buttons whose highlight follows the shared selection index (0 continue, 1 restart, 2 close). Key
 * events go to a remembered KeyEventHandler built from the same flags, callbacks and selection
 * state. Back presses go to onDismiss, and a launched effect keyed on completed runs
 * RetryCoroutine with the dialog's focus requester.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.ui.KeyEventHandler;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class ContinueWatchingDialog implements Function2 {

    public final Function0 onDismiss;
    /**
     * When true, the dialog shows the progress bar (if progress is positive) and the two-button
     * row with the continue option; when false, only restart and close are offered.
     */
    public final boolean completed;
    /**
     * FocusRequester attached to the root box and passed to RetryCoroutine in the launched effect.
     */
    public final FocusRequester modifier;
    /**
     * Index of the highlighted button (0 continue, 1 restart, 2 close); it is read here for
     * highlighting and also handed to KeyEventHandler.
     */
    public final MutableIntState selection;
    public final Function0 onContinue;
    public final Function0 onRestart;
    /**
     * Chooses the heading text, and also the finished-content note whenever the progress bar is
     * not shown.
     */
    public final boolean watched;
    public final String title;
    /**
     * Fraction of playback; the bar clamps it to 0..1, while the percentage text uses the raw
     * value.
     */
    public final float progress;

    public ContinueWatchingDialog(Function0 onDismiss,
                               boolean completed,
                               FocusRequester modifier,
                               MutableIntState selection,
                               Function0 onContinue,
                               Function0 onRestart,
                               boolean watched,
                               String title,
                               float progress) {
        this.onDismiss = onDismiss;
        this.completed = completed;
        this.modifier = modifier;
        this.selection = selection;
        this.onContinue = onContinue;
        this.onRestart = onRestart;
        this.watched = watched;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changedFlags;
        // A value of 2 in the low two bits means the inputs are unchanged. Flags 2 give changed
        // false and let shouldExecute skip the body, while flags 0 or 3 give true.
        boolean changed = (intValue & 3) != 2;
        int skipBit = intValue & 1;
        Composer composerImpl = composer2;
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // When this is false the whole body is skipped, and the skipToGroupEnd call at the end
        // keeps the slot table in step.
        boolean shouldCompose = composerImpl.shouldExecute(changed, skipBit);
        Unit unit = Unit.INSTANCE;
        if (shouldCompose) {
            Function0 onDismiss = this.onDismiss;
            androidx.activity.compose.BackHandlerKt.BackHandler(false, onDismiss, composer2, 0, 1);
            boolean completed = this.completed;
            Boolean completedKey = completed;
            // The effect lambda is stored only when the slot is empty, so it is built on the first
            // composition and reused after that.
            Object rememberedValue = composerImpl.rememberedValue();
            FocusRequester modifier = this.modifier;
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = (Function2) (scope, continuation) -> RetryCoroutineKt.RetryCoroutine((CoroutineScope) scope, modifier, (kotlin.coroutines.Continuation) continuation);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Keyed on Unit and completed, so the effect restarts whenever completed changes and
            // otherwise runs once.
            EffectsKt.LaunchedEffect(unit, completedKey, (Function2) rememberedValue, composer2, 0);
            Modifier fullScreen = FocusableKt.focusGroup(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            long scrimColor = ColorKt.Color(3087007744L);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The root fills the screen with a scrim, forms a focus group, carries the focus
            // requester and is focusable, so keys are captured here while the dialog is shown.
            Modifier focusable = FocusableKt.focusable(FocusRequesterModifierKt.focusRequester(UiBridgesKt.background(fullScreen, scrimColor, rectangle), modifier), true, null);
            boolean changedCompleted = composerImpl.changed(completed);
            MutableIntState selection = this.selection;
            // The non-short-circuit | makes every composer.changed call run on each composition.
            // Each call reads and updates its own slot, so skipping one would shift the slots read
            // after it.
            boolean changedSelection = changedCompleted | composerImpl.changed(selection);
            Function0 onContinue = this.onContinue;
            boolean changedContinue = changedSelection | composerImpl.changed(onContinue);
            Function0 onRestart = this.onRestart;
            boolean handlersChanged = changedContinue | composerImpl.changed(onRestart) | composerImpl.changed(onDismiss);
            Object keyHandler = composerImpl.rememberedValue();
            // Rebuilt when any input the handler uses changes, so key presses never act on stale
            // callbacks or a stale selection state.
            if (handlersChanged || keyHandler == empty) {
                keyHandler = new KeyEventHandler(completed, onContinue, onRestart, onDismiss, selection, 2);
                composerImpl.updateRememberedValue(keyHandler);
            }
            // onPreviewKeyEvent gets each key before the focused child does, so the handler sees
            // key presses ahead of the buttons below.
            Modifier rootModifier = KeyInputModifierKt.onPreviewKeyEvent(focusable, (Function1) keyHandler);
            MeasurePolicy rootPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long rootKey = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR of its two halves; a key of
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer2, rootModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Each node follows a fixed order: start a reusable node, create it when inserting or
            // reuse the existing one, set measure policy, composition locals, key hash and
            // modifier, then endNode later. The column, progress track and button row repeat this
            // pattern.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = UiComposeBridges.getSetMeasurePolicy();
            UiComposeBridges.set(composer2, rootPolicy, setPolicy);
            Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composer2, rootLocals, setLocals);
            Integer rootHashValue = rootHash;
            Function2 setHash = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set(composer2, rootHashValue, setHash);
            Function1 applyHash = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            UiComposeBridges.reconcile(composer2, applyHash);
            Function2 setModifier = UiComposeBridges.getSetModifier();
            UiComposeBridges.set(composer2, rootMaterialized, setModifier);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The card is 560 wide, clipped to an 18-radius rounded shape, filled and padded by
            // 26; the clip comes before the background, so the fill keeps the rounded corners.
            Modifier cardModifier = RadioSetBridgesKt.padding(UiBridgesKt.background(ClipKt.clip(RadioSetBridgesKt.width(modifierCompanion, 560), TvUiBridgesKt.roundedCornerShape(18)), ColorKt.Color(4278784801L), rectangle), 26);
            float spacing = 12;
            // Column children are spaced 12 apart and start-aligned; the same spacing value is
            // reused for the button row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(RadioSetBridgesKt.spacedBy(spacing), Alignment.Companion.getStart(), composer2, 6);
            long columnKey = composerImpl.getCompositeKeyHashCode();
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer2, columnPolicy, setPolicy);
            UiComposeBridges.set(composer2, columnLocals, setLocals);
            UiComposeBridges.set(composer2, columnHash, setHash); UiComposeBridges.reconcile(composer2, applyHash);
            UiComposeBridges.set(composer2, columnMaterialized, setModifier);
            boolean watched = this.watched;
            // The heading switches on watched between the finished wording and the continue
            // question.
            TvUiBridgesKt.Text(watched ? "Conte\u00fado assistido" : "Continuar assistindo?", null, ColorKt.Color(4294967295L), TextUnitKt.getSp(22), FontWeight.Companion.getSemiBold(),
                    0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer2, 0, 0);
            long subtitleColor = ColorKt.Color(4292468712L);
            long subtitleSize = TextUnitKt.getSp(14);
            TvUiBridgesKt.Text(title, null, subtitleColor, subtitleSize, null, 0L, null, 0L, 2, false, 2, 0, null, null, 120818, composer2, 0, 0);
            float progress = this.progress;
            // The progress bar appears only when continuing is offered and some progress exists;
            // zero or negative progress falls through to the next branches.
            if (completed && progress > 0.0F) {
                // Each branch opens a replace group with a distinct key, so switching branches
                // replaces that group's content instead of misreading its slots.
                composerImpl.startReplaceGroup(-609217671);
                SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 2), composer2, 0);
                Modifier trackWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                float barHeight = 7;
                Modifier trackSize = RadioSetBridgesKt.height(trackWidth, barHeight);
                long trackColor = ColorKt.Color(4280627785L);
                float cornerRadius = 4;
                Modifier trackModifier = UiBridgesKt.background(trackSize, trackColor, TvUiBridgesKt.roundedCornerShape(cornerRadius));
                MeasurePolicy trackPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                long trackKey = composerImpl.getCompositeKeyHashCode();
                int trackHash = (int) (trackKey ^ trackKey >>> 32);
                CompositionLocalMap trackLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer2, trackModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UiComposeBridges.set(composer2, trackPolicy, setPolicy);
                UiComposeBridges.set(composer2, trackLocals, setLocals);
                UiComposeBridges.set(composer2, trackHash, setHash); UiComposeBridges.reconcile(composer2, applyHash);
                UiComposeBridges.set(composer2, trackMaterialized, setModifier);
                // The fill width is the clamped fraction of the track, so progress 0.45 fills 45%
                // and 1.3 fills the whole track.
                BoxKt.Box(UiBridgesKt.background(RadioSetBridgesKt.height(SizeKt.fillMaxWidth(modifierCompanion, RangesKt.coerceIn(progress, 0.0F, 1.0F)), barHeight), RadioSetBridgesKt.accentColor(), TvUiBridgesKt.roundedCornerShape(cornerRadius)), composer2, 0);
                composerImpl.endNode();
                // The percentage truncates toward zero and uses the unclamped value, so 0.456
                // reads as 45%.
                TvUiBridgesKt.Text("Voc\u00ea parou em " + (int) (progress * 100) + "%.", null, RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(12), null,
                        0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer2, 0, 0);
                composerImpl.endReplaceGroup();
            } else if (watched) {
                composerImpl.startReplaceGroup(-608755089);
                TvUiBridgesKt.Text("Voc\u00ea j\u00e1 terminou este conte\u00fado.", null, RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(12), null, 0L, null,
                        0L, 0, false, 0, 0, null, null, 131058, composer2, 0, 0);
                composerImpl.endReplaceGroup();
            } else {
                // The empty group still opens and closes, so the group layout keeps the same shape
                // across compositions.
                composerImpl.startReplaceGroup(-608643613);
                composerImpl.endReplaceGroup();
            }
            SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 4), composer2, 0);
            // completed chooses between a two-button row and a lone full-width restart button. In
            // both layouts restart stays at index 1, and close, added afterwards, stays at index
            // 2.
            if (completed) {
                composerImpl.startReplaceGroup(-608552039);
                Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(spacing), Alignment.Companion.getTop(), composer2, 6);
                long rowKey = composerImpl.getCompositeKeyHashCode();
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UiComposeBridges.set(composer2, rowPolicy, setPolicy);
                UiComposeBridges.set(composer2, rowLocals, setLocals);
                UiComposeBridges.set(composer2, rowHash, setHash); UiComposeBridges.reconcile(composer2, applyHash);
                UiComposeBridges.set(composer2, rowMaterialized, setModifier);
                MutableIntState selectionState = selection;
                // A button is drawn as selected when the shared index equals its slot, so at most
                // one of the three is highlighted at a time.
                boolean continueSelected = selectionState.getIntValue() == 0;
                float buttonWidth = 248;
                // Both row buttons get a fixed width of 248; the third argument is true only for
                // the first button of each layout.
                ScreenComponentsKt.DialogButton("Continuar de onde parou", continueSelected, true, RadioSetBridgesKt.width(modifierCompanion, buttonWidth), composer2, 3462);
                ScreenComponentsKt.DialogButton("Reiniciar", selectionState.getIntValue() == 1, false, RadioSetBridgesKt.width(modifierCompanion, buttonWidth), composer2, 3462);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-608194578);
                ScreenComponentsKt.DialogButton("Reiniciar", selection.getIntValue() == 1, true, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), composer2, 3462);
                composerImpl.endReplaceGroup();
            }
            ScreenComponentsKt.DialogButton("Fechar", selection.getIntValue() == 2, false, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), composer2, 3462);
            // These two endNode calls close the column and then the root box, balancing their
            // startReusableNode calls; the row and the track closed their own nodes earlier.
            composerImpl.endNode();
            composerImpl.endNode();
            return unit;
        }
        // Skipping leaves the nodes emitted last time in place.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
