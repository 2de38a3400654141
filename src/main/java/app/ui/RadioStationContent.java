/*
 * Composable content that serves three roles, chosen by constructor. The five-argument constructor
 * makes a restart lambda whose two-argument invoke forwards the stored values to VisualizerScreen,
 * with 1 ORed into the flags. The four-argument constructors set kind to 0 or 1 for the
 * three-argument invoke. That invoke receives a focused flag and builds either a station row or a
 * palette card. The station row has a logo, the name, the subtitle or tags, a live label when
 * highlighted and a favorite toggle. The palette card has two color swatches, an active mark when
 * checked, the name and a description. Fields that a role does not use are left null, false or 0.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.tv.ui.FocusClickable;
import app.data.sports.ThemePreset;
import app.data.sports.ThemeState;
import com.cyratra.tv.radio.RadioStation;

import java.util.List;

/**
 * Composable content that draws either a radio station row (kind 0) or a
 * theme palette card (kind 1).
 * With two arguments it is the restart lambda of VisualizerScreen (the full-screen visualiser):
 * there selected and focused carry isPlaying and isBuffering.
 */
public final class RadioStationContent implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {

    /**
     * Used only by the two-argument invoke; both kind constructors set it to null.
     */
    public final RadioStation station;

    public final boolean selected;

    public final boolean focused;

    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The caller's changed flags for the restart. The two-argument invoke ORs in 1 before passing
     * them on.
     */
    public final int changed;

    /**
     * Restart constructor: it copies the visualizer arguments and leaves the kind fields empty.
     */
    public RadioStationContent(RadioStation station, boolean selected, boolean focused, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.station = station;
        this.selected = selected;
        this.focused = focused;
        this.onClick = onClick;
        this.changed = changed;
        // The restart lambda draws through VisualizerScreen, never through the kinds of invoke with three
        // arguments.
        this.kind = 2;
        this.highlighted = false;
        this.item = null;
        this.extra = null;
        this.checked = false;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is only unboxed, and the stored flags plus the force bit are
        // used instead. For example, a stored 6 becomes 7 before updateChangedFlags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VisualizerPresetsKt.VisualizerScreen(this.station, this.selected, this.focused, this.onClick, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * kind picks the branch in invoke: 0 draws a station row, any other value a palette card. item
     * and extra are cast by that branch, so kind 0 needs a RadioStation and a Function0, kind 1 a
     * ThemePreset and a String; other types fail with ClassCastException.
     */
    public final int kind;
    /**
     * In a station row it gives the live station the accent background, accent border and live
     * label; in a palette card it picks the gradient pair.
     */
    public final boolean highlighted;
    public final Object item;
    public final Object extra;
    /**
     * In a station row it is passed to the favorite button content; in a palette card it shows the
     * active mark and removes the outline.
     */
    public final boolean checked;

    /**
     * Station-row constructor: item holds the station and extra holds the toggle callback that the
     * favorite button runs.
     */
    public RadioStationContent(boolean highlighted, RadioStation station, kotlin.jvm.functions.Function0 onFavoriteToggle, boolean checked) {
        kind = 0;
        this.highlighted = highlighted;
        this.item = station;
        this.extra = onFavoriteToggle;
        this.checked = checked;
        this.station = null;
        this.selected = false;
        this.focused = false;
        this.onClick = null;
        this.changed = 0;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        // Values read once from fields before the switch. Each branch casts item and extra to its
        // own types.
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        Object extra = this.extra;
        Object item = this.item;
        boolean checked = this.checked;
        boolean highlighted = this.highlighted;
        switch (kind) {
            case 0:
                {
                    RadioStation station = (RadioStation) item;
                    kotlin.jvm.functions.Function0 onFavoriteToggle = (kotlin.jvm.functions.Function0) extra;
                    // focusedArg is unboxed to a boolean, so a null or non-Boolean value fails
                    // before anything is drawn.
                    boolean focused = (Boolean) focusedArg;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If bits 1 and 2 carry no answer for focused, the composer is asked, and 4
                    // (changed) or 2 (unchanged) is set.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    // 0x13 keeps the force bit, the flag bits for focused and the bit of the next
                    // slot, and only the value 18 allows skipping. For example, changed 18 skips,
                    // while changed 20 or 19 composes.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        float corner = 12;
                        // Background priority: highlighted wins with the accent at 0.2 alpha, then
                        // focused with one fixed color at 0.08 alpha, and otherwise another fixed
                        // color at 0.24 alpha.
                        androidx.compose.ui.Modifier background = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(fillWidth, TvUiBridgesKt.roundedCornerShape(corner)),
                                highlighted ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.2F)
                                : focused ? TvUiBridgesKt.copy(androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), 0.08F) : TvUiBridgesKt.copy(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L), 0.24F), rectangleShape);
                        float borderWidth = 1;
                        long borderColor;
                        float borderAlpha;
                        // The border uses the accent at 0.46 alpha when the row is highlighted or
                        // focused. A fixed color at 0.06 alpha is used only when it is neither.
                        if (!highlighted && !focused) {
                            borderColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                            borderAlpha = 0.06F;
                        } else {
                            borderColor = RadioSetBridgesKt.accentColor();
                            borderAlpha = 0.46F;
                        }
                        // The border is drawn on the clipped background with the same radius of
                        // 12, and the padding is applied after it, so the content sits inside the
                        // outline.
                        androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(RadioSetBridgesKt.border(background, borderWidth, TvUiBridgesKt.copy(borderColor, borderAlpha),
                                TvUiBridgesKt.roundedCornerShape(corner)), corner, 0.0F, 2);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // The row centers its children vertically and lays them out from the
                        // start: logo, spacer, weighted text column, optional live label and
                        // favorite button.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        long rowKeyHash = composerImpl.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XORing its upper and lower
                        // halves.
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = UiComposeBridges.materializeModifier(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = UiComposeBridges.getConstructor();
                        // The first composition creates the row node and later ones reuse it. The
                        // last endNode in this branch closes it, after the favorite button.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
                        UiComposeBridges.set(composer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                        UiComposeBridges.set(composer, rowLocals, setLocals);
                        Integer rowKeyValue = rowKey;
                        kotlin.jvm.functions.Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
                        UiComposeBridges.set(composer, rowKeyValue, setKey);
                        kotlin.jvm.functions.Function1 setKeyChange = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                        UiComposeBridges.reconcile(composer, setKeyChange);
                        kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
                        UiComposeBridges.set(composer, rowModifier, setModifier);
                        // The logo is fixed at 48 and is followed by a spacer whose width reuses
                        // the corner value 12.
                        RadioScreenKt.StationLogo(station, RadioSetBridgesKt.size(modifier, 48), false, composer,
                                0x30 | RadioStation.$stable, 4);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.width(modifier, corner), composer, 0);
                        if (!(1.0F > 0.0)) {
                            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the text column take the width left over
                        // after the logo, the spacer, the live label and the button.
                        androidx.compose.ui.Modifier weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        long columnKeyHash = composerImpl.getCompositeKeyHashCode();
                        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = UiComposeBridges.materializeModifier(composer, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, columnPolicy, setMeasurePolicy);
                        UiComposeBridges.set(composer, columnLocals, setLocals);
                        // The column gets the same sequence of policy, locals, key and modifier as
                        // the row, using its own key hash.
                        UiComposeBridges.set(composer, columnKey, setKey); UiComposeBridges.reconcile(composer, setKeyChange);
                        UiComposeBridges.set(composer, columnModifier, setModifier);
                        // Station name, in 12 sp semi-bold and the light text color.
                        TvUiBridgesKt.Text(station.getName(), null, RadioSetBridgesKt.lightTextColor(), androidx.compose.ui.unit.TextUnitKt.getSp(12), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L,
                                2, false, 1, 0, null, null, 120786, composer, 0, 0);
                        // Example: a blank subtitle with tags Pop, Rock, Jazz and Blues gives Pop
                        // • Rock • Jazz. Fewer than three tags show all of them, no tags give an
                        // empty line, and a non-blank subtitle is shown as is.
                        String subtitle = station.getSubtitle();
                        // Fall back to the first tags when the subtitle is blank
                        TvUiBridgesKt.Text(kotlin.text.StringsKt.isBlank(subtitle)
                                ? kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(station.getTags(), 3), " \u2022 ", "", "", -1, "...", null)
                                : subtitle, null, RadioSetBridgesKt.mutedTextColor(), androidx.compose.ui.unit.TextUnitKt.getSp(9), null, 0L, null, 0L, 2, false,
                                1, 0, null, null, 120818, composer, 0, 0);
                        // Closes the text column, so the live label and the button become siblings
                        // in the row.
                        composerImpl.endNode();
                        // The two branches use distinct replace-group keys, which lets Compose
                        // swap the live label in and out when highlighted changes. The empty group
                        // keeps the slot structure for the case where the row is not highlighted.
                        if (highlighted) {
                            composerImpl.startReplaceGroup(970492848);
                            TvUiBridgesKt.Text("AO VIVO", null, RadioSetBridgesKt.accentColor(), androidx.compose.ui.unit.TextUnitKt.getSp(9), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                                    false, 0, 0, null, null, 131026, composer, 0, 0);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.width(modifier, 14), composer, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(970644686);
                            composerImpl.endReplaceGroup();
                        }
                        // The favorite button is 34 square and runs onFavoriteToggle. Its content
                        // is a remembered FavoriteButtonContent built from checked, with 0 as its
                        // second argument.
                        FocusClickable.clickableFocusBorder(onFavoriteToggle, RadioSetBridgesKt.size(modifier, 34), 17, 0.0F, 0.0F,
                                false, null, false, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1199994955, true, new FavoriteButtonContent(checked, 0), composer, 54), composer,
                                805503408, 472);
                        // Closes the row node opened at the start of this branch.
                        composerImpl.endNode();
                    } else {
                        // Skipped: the row from the previous composition is kept.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // description becomes the last text line under the palette name.
                    ThemePreset palette = (ThemePreset) item;
                    String description = (String) extra;
                    boolean focused = (Boolean) focusedArg;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same focused-flag resolution and skip test as the station branch.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        float corner = 12;
                        androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillWidth, TvUiBridgesKt.roundedCornerShape(corner));
                        List gradientColors;
                        // Highlighted cards get one start and end gradient pair, and other cards
                        // get another. Both are boxed Color values for verticalGradient.
                        if (highlighted) {
                            long startValue = androidx.compose.ui.graphics.ColorKt.Color(4279506463L);
                            Object startColor = UiBridgesKt.boxImpl(startValue);
                            long endValue = androidx.compose.ui.graphics.ColorKt.Color(4278716685L);
                            gradientColors = kotlin.collections.CollectionsKt.listOf(new Object[]{startColor, UiBridgesKt.boxImpl(endValue)});
                        } else {
                            long startValue = androidx.compose.ui.graphics.ColorKt.Color(4280883023L);
                            Object startColor = UiBridgesKt.boxImpl(startValue);
                            long endValue = androidx.compose.ui.graphics.ColorKt.Color(4279307560L);
                            gradientColors = kotlin.collections.CollectionsKt.listOf(new Object[]{startColor, UiBridgesKt.boxImpl(endValue)});
                        }
                        // The outline is added only when the card is neither focused nor checked,
                        // so a focused or active card shows just the gradient. Padding of 12
                        // follows.
                        androidx.compose.ui.Modifier cardModifier = RadioSetBridgesKt.padding(androidx.compose.foundation.BackgroundKt.background(clipped, UiBridgesKt.verticalGradient(gradientColors), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F)
                                .then(!focused && !checked
                                        ? RadioSetBridgesKt.border(modifier, 1, androidx.compose.ui.graphics.ColorKt.Color(822083583), TvUiBridgesKt.roundedCornerShape(corner))
                                        : modifier),
                                corner);
                        // Outer column: the swatch row on top, then a spacer, the name and the
                        // description.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        long columnKeyHash = composerImpl.getCompositeKeyHashCode();
                        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = UiComposeBridges.materializeModifier(composer, cardModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = UiComposeBridges.getConstructor();
                        // The column node comes first, then the nested row node. The row is closed
                        // before the name text, and the column is closed at the end.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
                        UiComposeBridges.set(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                        UiComposeBridges.set(composer, columnLocals, setLocals);
                        Integer columnKeyValue = columnKey;
                        kotlin.jvm.functions.Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
                        UiComposeBridges.set(composer, columnKeyValue, setKey);
                        kotlin.jvm.functions.Function1 setKeyChange = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                        UiComposeBridges.reconcile(composer, setKeyChange);
                        kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
                        UiComposeBridges.set(composer, columnModifier, setModifier);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // The swatch row centers its children vertically and adds no extra
                        // modifier.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        long rowKeyHash = composerImpl.getCompositeKeyHashCode();
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = UiComposeBridges.materializeModifier(composer, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, rowPolicy, setMeasurePolicy);
                        UiComposeBridges.set(composer, rowLocals, setLocals);
                        UiComposeBridges.set(composer, rowKey, setKey); UiComposeBridges.reconcile(composer, setKeyChange);
                        UiComposeBridges.set(composer, rowModifier, setModifier);
                        // Two color swatches previewing the palette
                        androidx.compose.ui.Modifier primarySize = RadioSetBridgesKt.size(modifier, 24);
                        androidx.compose.foundation.shape.RoundedCornerShape circle = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                        // Primary swatch: a 24 circle in the palette's accent. The secondary
                        // swatch is a 16 circle in accent2, after a 6 gap.
                        androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(primarySize, circle), RadioSetBridgesKt.accent(palette), rectangleShape), composer, 0);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.width(modifier, 6), composer, 0);
                        androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(RadioSetBridgesKt.size(modifier, 16), circle), RadioSetBridgesKt.accent2(palette), rectangleShape),
                                composer, 0);
                        if (!(1.0F > 0.0)) {
                            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The weighted spacer pushes the active mark to the end of the row.
                        androidx.compose.foundation.layout.SpacerKt.Spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer, 0);
                        // The replace-group keys differ per branch, so the active mark is added or
                        // removed when checked flips.
                        if (checked) {
                            composerImpl.startReplaceGroup(1728475293);
                            TvUiBridgesKt.Text("\u2713 Ativo", null, RadioSetBridgesKt.accent(palette), androidx.compose.ui.unit.TextUnitKt.getSp(9.5), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                                    false, 0, 0, null, null, 131026, composer, 0, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(1728710738);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the swatch row; the texts that follow belong to the column.
                        composerImpl.endNode();
                        // v0.h1_2.o was an outline for a fixed size; the exact size is unknown, 6dp like the swatch gap
                        androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifier, 6), composer, 0);
                        // Palette name, in bold 12 sp.
                        TvUiBridgesKt.Text(palette.getName(), null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), androidx.compose.ui.unit.TextUnitKt.getSp(12), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 1, 0,
                                null, null, 122834, composer, 0, 0);
                        TvUiBridgesKt.Text(description, null, RadioSetBridgesKt.mutedTextColor(), androidx.compose.ui.unit.TextUnitKt.getSp(8.5), null, 0L, null, 0L, 0,
                                false, 1, 0, null, null, 122866, composer, 0, 0);
                        // Closes the card column.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Palette-card constructor: item holds the ThemePreset and extra holds the description string.
     */
    public RadioStationContent(boolean highlighted, boolean checked, ThemePreset palette, String description) {
        kind = 1;
        this.highlighted = highlighted;
        this.checked = checked;
        this.item = palette;
        this.extra = description;
        this.station = null;
        this.selected = false;
        this.focused = false;
        this.onClick = null;
        this.changed = 0;
    }
}
