/*
 * Draws one of three focus-aware card layouts for a slot that receives a focus flag, a composer
 * and an integer of changed bits. The captured variant picks the layout: 0 is a gradient row with
 * an optional icon and a label, 1 is a bordered box holding only the icon, and any other value is
 * a bordered row with an icon and a small label. Each branch first settles whether the focus
 * argument changed. It then either emits one layout node with its modifier, measure policy and
 * children, or skips the group. The compact and focused flags together choose the colours and
 * sizes.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CardContent implements Function3 {
    /**
     * Selects the switch branch in invoke. Only 0 and 1 have their own case, so 2, -1 or any other
     * value falls to the default branch.
     */
    public final int variant;
    /**
     * In variant 0 it forces the accent gradient. In variant 1 and the default branch it chooses
     * full or translucent accent over the neutral colours. In variant 1 it also enlarges the icon
     * from 24 to 29.
     */
    public final boolean compact;
    /**
     * Checked for null only in variant 0; the other branches pass it to Icon as it is.
     */
    public final ImageVector icon;
    public final String label;


    /**
     * The parameter order (variant, label, icon, compact) differs from the field order, so callers
     * pass the label second and the compact flag last.
     */
    public CardContent(int variant, String label, ImageVector icon, boolean compact) {
        this.variant = variant;
        this.compact = compact;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // The rounded corners come from the clip applied before each background, so the background
        // itself is painted with a plain rectangle shape.
        Shape shape = RectangleShapeKt.getRectangleShape();
        Unit unit = Unit.INSTANCE;
        Modifier.Companion baseModifier = Modifier.Companion;
        boolean compact = this.compact;
        switch (variant) {
            case 0: {
                boolean focused = (Boolean) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Mask 6 holds what is already known about the focus argument. When both bits are
                // clear, the composer is asked and 4 (changed) or 2 (same) is recorded.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(focused) ? 4 : 2;
                }
                // Skipping is possible only when the bits under mask 0x13 equal exactly 18. With
                // incoming bits 16 and an unchanged flag, 16|2 = 18 gives false. With a changed
                // flag, 16|4 = 20 and 20 & 0x13 = 16, so the branch runs.
                boolean shouldRun = (intValue & 0x13) != 18;
                Composer composerImpl = composer;
                // Emit the content only when this slot has to be recomposed
                if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
                    Brush background;
                    // Only the state that is neither compact nor focused gets the two fixed
                    // colours. Compact alone, focused alone or both get the accent-to-accent2
                    // gradient at alphas 0.88 and 0.94.
                    if (!compact && !focused) {
                        long startColor = ColorKt.Color(4279572781L);
                        Object start = UiBridgesKt.boxImpl(startColor);
                        long endColor = ColorKt.Color(4279244839L);
                        background = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
                    } else {
                        long startColor = TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.88F);
                        Object start = UiBridgesKt.boxImpl(startColor);
                        long endColor = TvUiBridgesKt.copy(RadioSetBridgesKt.accent2Color(), 0.94F);
                        background = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
                    }
                    // Built from the inside out: fill the slot, clip to a radius of 20, paint the
                    // brush, then pad by 16 so the row's children sit inside the painted area.
                    Modifier modifier = TvUiBridgesKt.padding(BackgroundKt.background(ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), TvUiBridgesKt.roundedCornerShape(20)), background, shape, 1.0F), 16, 0.0F, 2);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // Children are grouped in the horizontal centre and aligned on the row's
                    // vertical middle.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XORing its upper and lower halves;
                    // for example, 0x1_0000_0002 becomes 1 ^ 2 = 3.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 constructor = UiComposeBridges.getConstructor();
                    // On first composition (inserting) a new node is built with the constructor;
                    // on recomposition the existing node is reused. The setters below run in both
                    // cases and must stay between startReusableNode and endNode.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are handed over in this
                    // order, each paired with its setter from UiComposeBridges, with the
                    // deactivated-node reconcile placed just before the modifier.
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    ImageVector icon = this.icon;
                    // The two replace groups use different keys, so switching between having an
                    // icon and having none swaps whole groups instead of mismatching slots. The
                    // empty group keeps a group present when the icon is null.
                    if (icon != null) {
                        composerImpl.startReplaceGroup(739081940);
                        long iconTint = ColorKt.Color(4294967295L);
                        // An 18-size icon is followed by a 6-wide spacer that separates it from
                        // the label.
                        RadioSetBridgesKt.Icon(icon, null, RadioSetBridgesKt.size(baseModifier, 18), iconTint, composer, 3504);
                        SpacerKt.Spacer(RadioSetBridgesKt.width(baseModifier, 6), composer, 6);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(739207831);
                        composerImpl.endReplaceGroup();
                    }
                    long textColor = ColorKt.Color(4294967295L);
                    long fontSize = TextUnitKt.getSp(12);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The label is drawn at 12 sp in medium weight, after the optional icon.
                    TvUiBridgesKt.Text(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, 116690, composer, 0, 0);
                    composerImpl.startReplaceGroup(739540151);
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    // When skipping, the composer jumps past this group and keeps whatever it
                    // emitted last time.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean focused = (Boolean) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float cornerRadius = 17;
                    Modifier clipped = ClipKt.clip(fill, TvUiBridgesKt.roundedCornerShape(cornerRadius));
                    long color;
                    // Colour priority: compact and focused gives the full accent, and compact
                    // alone gives the accent at 0.82 alpha. Otherwise a focused card gets the
                    // constant colour at 0.15 alpha and an unfocused card gets the theme card
                    // background.
                    if (compact && focused) {
                        color = RadioSetBridgesKt.accentColor();
                    } else if (compact) {
                        color = TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.82F);
                    } else {
                        color = focused ? TvUiBridgesKt.copy(ColorKt.Color(4294967295L), 0.15F) : app.tv.theme.ColorKt.getCardBackground();
                    }
                    Modifier withBackground = UiBridgesKt.background(clipped, color, shape);
                    float borderWidth = 1;
                    long borderBase;
                    float borderAlpha;
                    // Both branches use the same base colour; only the alpha differs, 0.4 when
                    // focused and 0.1 otherwise.
                    if (focused) {
                        borderBase = ColorKt.Color(4294967295L);
                        borderAlpha = 0.4F;
                    } else {
                        borderBase = ColorKt.Color(4294967295L);
                        borderAlpha = 0.1F;
                    }
                    // The border uses the same radius of 17 as the clip, so its outline follows
                    // the clipped corners.
                    Modifier withBorder = RadioSetBridgesKt.border(withBackground, borderWidth, TvUiBridgesKt.copy(borderBase, borderAlpha), TvUiBridgesKt.roundedCornerShape(cornerRadius));
                    // A centred box whose single child is the icon.
                    MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, withBorder);
                    Function0 constructor = UiComposeBridges.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    long iconTint = RadioSetBridgesKt.lightTextColor();
                    // Compact cards show a larger icon, 29 instead of 24, tinted with
                    // lightTextColor. The label goes in as Icon's second argument, where variant 0
                    // passes null, and no text is drawn in this variant.
                    Modifier iconModifier = RadioSetBridgesKt.size(baseModifier, compact ? 29 : 24);
                    RadioSetBridgesKt.Icon(this.icon, this.label, iconModifier, iconTint, composer, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for every variant other than 0 and 1. It follows the colour and border rules
            // of variant 1, but uses a radius of 16, a padding of 13, and a row of a 23-size icon,
            // an 8-wide spacer and a 10 sp semi-bold label.
            default: {
                boolean focused = (Boolean) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float cornerRadius = 16;
                    Modifier withBackground = UiBridgesKt.background(ClipKt.clip(fill, TvUiBridgesKt.roundedCornerShape(cornerRadius)),
                            compact && focused ? RadioSetBridgesKt.accentColor()
                            : compact ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.82F)
                            : focused ? TvUiBridgesKt.copy(ColorKt.Color(4294967295L), 0.15F) : app.tv.theme.ColorKt.getCardBackground(), shape);
                    float borderWidth = 1;
                    long borderBase;
                    float borderAlpha;
                    if (focused) {
                        borderBase = ColorKt.Color(4294967295L);
                        borderAlpha = 0.4F;
                    } else {
                        borderBase = ColorKt.Color(4294967295L);
                        borderAlpha = 0.1F;
                    }
                    // Padding comes after the border, so the border frames the whole card while
                    // the children are inset by 13.
                    Modifier modifier = TvUiBridgesKt.padding(RadioSetBridgesKt.border(withBackground, borderWidth, TvUiBridgesKt.copy(borderBase, borderAlpha), TvUiBridgesKt.roundedCornerShape(cornerRadius)), 13, 0.0F, 2);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 constructor = UiComposeBridges.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    long white = ColorKt.Color(4294967295L);
                    Modifier iconModifier = RadioSetBridgesKt.size(baseModifier, 23);
                    ImageVector icon = this.icon;
                    String label = this.label;
                    // Icon and text share one colour constant, and the label is passed to both
                    // Icon and Text.
                    RadioSetBridgesKt.Icon(icon, label, iconModifier, white, composer, 3456);
                    SpacerKt.Spacer(RadioSetBridgesKt.width(baseModifier, 8), composer, 6);
                    TvUiBridgesKt.Text(label, null, white, TextUnitKt.getSp(10), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 1, 0, null, null,
                            118738, composer, 0, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
