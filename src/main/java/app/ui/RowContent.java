/*
 * Composes one row of a lazy list from a list of row groups: the index picks a group, and its
 * entries become equal-width focusable tiles in a horizontal row spaced 10 apart. Kind 0 treats
 * the entries as MediaItemData, with 60-high tiles whose click sends the item to onSelect. Any
 * other kind treats them as SportsEngine.SportTeam, with 56-high tiles; it flags those whose
 * normalized name is among the stored favourite teams and sends that normalized name on click.
 * Both layouts then add weighted spacers so a short row keeps the cell width of a four-entry row.
 */
package app.ui;

import app.tv.ui.CallbackAction;
import app.tv.ui.FocusClickable;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiComposeBridges;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import java.util.ArrayList;
import java.util.List;

/** Renders one row of grouped items and pads rows shorter than four with empty cells. */
public final class RowContent implements kotlin.jvm.functions.Function4 {
    /**
     * 0 selects the media-item layout; every other value selects the team layout.
     */
    public final int kind;
    /**
     * One List per row; invoke casts the entry at the lazy index to List, then casts each element
     * to the type its kind expects.
     */
    public final ArrayList items;
    /**
     * Receives a MediaItemData in kind 0 and a normalized team name otherwise, both through
     * CallbackAction.
     */
    public final kotlin.jvm.functions.Function1 onSelect;

    public RowContent(ArrayList list, kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // If the caller left the itemScope bits (mask 6) empty, the composer is asked
                // whether itemScope changed, and 4 (changed) or 2 (same) is recorded.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Same check for index in the 0x30 bits, recording 32 for changed and 16 for same.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl = composer;
                // A masked value of 146 means no parameter is reported changed, and the composer
                // may then skip to the group end; otherwise the row is rebuilt.
                if (!composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // An index outside items throws IndexOutOfBoundsException, so the lazy item count
                // must not exceed items.size().
                List list = (List) items.get(index);
                // Distinct group keys per kind keep the media and team layouts apart in the
                // composer's slot table.
                composerImpl.startReplaceGroup(937769939);
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                // Children sit 10 apart and align to the top of the row.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(10), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                long key = composerImpl.getCompositeKeyHashCode();
                // Folds the 64-bit hash into an int by XORing its high and low halves, e.g.
                // 0x0000000500000003 becomes 5 ^ 3 = 6.
                int compositeKey = (int) (key ^ (key >>> 32));
                androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, rowModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                composerImpl.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused, and only the setters below apply changes.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // Measure policy, locals, key hash and the materialized modifier are written into
                // the node in this order, with the reconcile step just before the modifier.
                UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
                UiComposeBridges.set(composer, Integer.valueOf(compositeKey), UiComposeBridges.getSetCompositeKeyHash());
                UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                composerImpl.startReplaceGroup(-1458377479);
                for (MediaItemData mediaItemData : (List<MediaItemData>) list) {
                    androidx.compose.foundation.shape.RoundedCornerShape shape = TvUiBridgesKt.roundedCornerShape(12.0f);
                    // The non-short-circuit | makes both change checks run on every pass, so the
                    // composer's recorded inputs stay aligned across recompositions.
                    boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changedInstance(mediaItemData);
                    Object remembered = composerImpl.rememberedValue();
                    // A new CallbackAction is remembered only when onSelect or the item changed,
                    // or nothing is stored yet; otherwise the earlier one is reused, so the tile
                    // keeps the same lambda.
                    if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new CallbackAction(5, onSelect, mediaItemData);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Each tile takes weight 1, height 60 and corner radius 12, and draws its body
                    // through MediaItemCardComposable with the same shape and item.
                    FocusClickable.clickableFocusBorder((kotlin.jvm.functions.Function0) remembered, RadioSetBridgesKt.height(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), 60), 12.0f, 0.0f, 0.0f, false, null, false, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-364491553, true, new MediaItemCardComposable(shape, mediaItemData), composer, 54), composer, 805503360, 472);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1458318510);
                // Pads to four cells: a 3-item row gets 1 spacer and a 4-item row none. A row
                // above four makes size negative, so the loop adds nothing and the tiles simply
                // share the width.
                int size = 4 - list.size();
                for (int i = 0; i < size; i++) {
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), composer, 0);
                }
                composerImpl.endReplaceGroup();
                // Closing mirrors opening: first the node, then the outer replace group.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                return kotlin.Unit.INSTANCE;
            }
            default: {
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
                androidx.compose.runtime.Composer composerImpl = composer;
                if (!composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                List list = (List) items.get(index);
                composerImpl.startReplaceGroup(-978857161);
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(10), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                long key = composerImpl.getCompositeKeyHashCode();
                int compositeKey = (int) (key ^ (key >>> 32));
                androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, rowModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
                UiComposeBridges.set(composer, Integer.valueOf(compositeKey), UiComposeBridges.getSetCompositeKeyHash());
                UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                composerImpl.startReplaceGroup(527006997);
                for (SportsEngine.SportTeam sportTeam : (List<SportsEngine.SportTeam>) list) {
                    // The favourite lookup and the click payload both use the normalized name
                    // rather than the raw team name.
                    String normalize = SportsEngine.INSTANCE.normalize(sportTeam.getName());
                    // Read from preferences each time this row composes; a true result sets the
                    // tile's border flag and is handed to SportTeamContent.
                    boolean contains = AstraEnginePrefs.INSTANCE.getSportsFavoriteTeams().contains(normalize);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = TvUiBridgesKt.roundedCornerShape(12.0f);
                    // As in the media branch, both checks always run; the callback is rebuilt when
                    // onSelect or the normalized name changes.
                    boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changed(normalize);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new CallbackAction(6, onSelect, normalize);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Team tiles are 56 high. contains takes the position where the media branch
                    // passes false, and the last flag argument is 344 instead of 472.
                    FocusClickable.clickableFocusBorder((kotlin.jvm.functions.Function0) remembered, RadioSetBridgesKt.height(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), 56), 12.0f, 0.0f, 0.0f, false, null, contains, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-954673571, true, new SportTeamContent(shape, contains, sportTeam), composer, 54), composer, 805503360, 344);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(527063424);
                // Same four-cell padding as the media layout.
                int size = 4 - list.size();
                for (int i = 0; i < size; i++) {
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), composer, 0);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
