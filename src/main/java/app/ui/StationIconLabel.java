/*
 * Draws a pill-shaped row whose colours, border and padding come from three inputs: focus, passed
 * in at call time, and the stored highlighted and isActive flags. The kind field is fixed by the
 * constructor that ran, and invoke switches on it. Both branches follow the same path. They check
 * whether the row may be skipped, work out the colours, and build a modifier chain: fill height,
 * clip to a rounded shape, background, optional border, then horizontal padding. They then emit
 * the row's layout node by hand with the icon and text as children. The kind-0 branch can leave
 * out the icon or the text, and the kind-1 branch always draws both.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

/**
 * Composable content of a pill with an optional icon and label (kind 0) or an
 * icon followed by a label (kind 1).
 */
public final class StationIconLabel implements kotlin.jvm.functions.Function3 {
    /**
     * Only the two constructors set this field, to 0 or 1; invoke treats any value other than 0 as
     * kind 1.
     */
    public final int kind;
    /**
     * When true together with focus, this selects a fixed background colour, the accent icon tint
     * and a fixed text colour.
     */
    public final boolean highlighted;
    /**
     * When unfocused, this changes the background strength, the border and the icon tint.
     */
    public final boolean isActive;
    public final String text;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    /**
     * Builds kind 0, where icon may be null and a blank text is left out of the row.
     */
    public StationIconLabel(boolean highlighted, boolean isActive, String text, androidx.compose.ui.graphics.vector.ImageVector icon) {
        kind = 0;
        this.highlighted = highlighted;
        this.isActive = isActive;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    boolean focused = (Boolean) focusedArg;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Bits 1 and 2 (mask 6) report whether focused changed; if neither is set, the
                    // composer is asked, and the code records 4 for changed or 2 for unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    // The row may skip only when changed & 0x13 equals 18 (bit 16 and bit 2 set,
                    // bit 1 clear); for example, an incoming 16 plus an unchanged 2 gives 18, but
                    // 2 alone gives 2 and the row is drawn.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    // The force bit (changed & 1) is passed to shouldExecute along with the skip
                    // test.
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        boolean highlighted = this.highlighted;
                        long textColor;
                        // Only focus together with highlighted picks a different text colour; both
                        // other branches give the same opaque white.
                        if (focused && highlighted) {
                            textColor = androidx.compose.ui.graphics.ColorKt.Color(4294964694L);
                        } else if (focused) {
                            textColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                        } else {
                            textColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                        }
                        boolean isActive = this.isActive;
                        // Background priority, highest first: focus with highlighted, then focus
                        // alone, then active (accent copied with 0.24 when highlighted, 0.3
                        // otherwise), then a fixed colour.
                        long backgroundColor = focused && highlighted ? androidx.compose.ui.graphics.ColorKt.Color(4280099376L)
                                : focused ? RadioSetBridgesKt.accentColor()
                                : isActive ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), highlighted ? 0.24F : 0.3F)
                                : androidx.compose.ui.graphics.ColorKt.Color(486539263);
                        androidx.compose.ui.Modifier base = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
                        float corner = 999;
                        // Clipping comes before the background, so the fill is drawn inside the
                        // rounded shape, and the background itself only needs a rectangle.
                        androidx.compose.ui.Modifier background = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(base, TvUiBridgesKt.roundedCornerShape(corner)), backgroundColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // A border is added only when the pill is neither focused nor active;
                        // otherwise the empty Modifier adds nothing to the chain.
                        androidx.compose.ui.Modifier bordered = background.then(!focused && !isActive
                                ? RadioSetBridgesKt.border(modifier, 1, RadioSetBridgesKt.borderColor(), TvUiBridgesKt.roundedCornerShape(corner))
                                : modifier);
                        String text = this.text;
                        // An icon-only pill (blank text) gets padding of 11 instead of 14.
                        androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(bordered, kotlin.text.StringsKt.isBlank(text) ? 11 : 14, 0.0F, 2);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // Children are placed 6 apart and centred vertically.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(6), centerVertically, composer, 54);
                        long keyHash = composerImpl.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XORing its high and low halves;
                        // for example, 0x0000000100000002 gives 3.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = UiComposeBridges.materializeModifier(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = UiComposeBridges.getConstructor();
                        // The layout node is reused on recomposition and created only while
                        // inserting; the endNode call at the end of this branch must pair with
                        // this start.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, rowPolicy, UiComposeBridges.getSetMeasurePolicy());
                        UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                        UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                        // The measure policy, locals, key hash and modifier are all set before any
                        // child is emitted.
                        UiComposeBridges.set(composer, rowModifier, UiComposeBridges.getSetModifier());
                        androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
                        // Each side of every condition opens its own replace group with a distinct
                        // key, so the slot table stays aligned when the icon or text appears or
                        // disappears.
                        if (icon != null) {
                            composerImpl.startReplaceGroup(59117108);
                            // A blank text gives the icon no content description.
                            String description = kotlin.text.StringsKt.isBlank(text) ? null : text;
                            // The icon is tinted accent when focused and highlighted, accent2 when
                            // active but unfocused, and the text colour otherwise.
                            long tint = focused && highlighted ? RadioSetBridgesKt.accentColor()
                                    : isActive && !focused ? RadioSetBridgesKt.accent2Color() : textColor;
                            RadioSetBridgesKt.Icon(icon, description, RadioSetBridgesKt.size(modifier, 15), tint, composer, 384);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(59499059);
                            composerImpl.endReplaceGroup();
                        }
                        // The label uses medium weight only when the pill is neither active nor
                        // focused, and bold otherwise.
                        if (!kotlin.text.StringsKt.isBlank(text)) {
                            composerImpl.startReplaceGroup(59544815);
                            TvUiBridgesKt.Text(text, null, textColor, androidx.compose.ui.unit.TextUnitKt.getSp(10.5),
                                    !isActive && !focused ? androidx.compose.ui.text.font.FontWeight.Companion.getMedium() : androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 1, 0, null,
                                    null, 122834, composer, 0, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(59825427);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endNode();
                    } else {
                        // When the row skips, the composer keeps the content it emitted last time.
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Kind 1: the icon is used without a null check, and the text is drawn even when
            // blank.
            default:
                {
                    boolean focused = (Boolean) focusedArg;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        androidx.compose.ui.Modifier base = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
                        float corner = 999;
                        androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(base, TvUiBridgesKt.roundedCornerShape(corner));
                        boolean highlighted = this.highlighted;
                        boolean isActive = this.isActive;
                        // Same priority as kind 0, but active uses accent copied with 0.28 when
                        // highlighted or 0.42 otherwise, and the fallback colour differs.
                        androidx.compose.ui.Modifier background = UiBridgesKt.background(clipped,
                                focused && highlighted ? androidx.compose.ui.graphics.ColorKt.Color(4280099376L)
                                : focused ? RadioSetBridgesKt.accentColor()
                                : isActive ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), highlighted ? 0.28F : 0.42F)
                                : androidx.compose.ui.graphics.ColorKt.Color(654311423), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // Any unfocused pill gets a border (accent copied with 0.7 when active, a
                        // fixed colour otherwise), and the horizontal padding is always 18.
                        androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(background.then(!focused
                                ? RadioSetBridgesKt.border(modifier, 1,
                                        isActive ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.7F) : androidx.compose.ui.graphics.ColorKt.Color(1224736767),
                                        TvUiBridgesKt.roundedCornerShape(corner))
                                : modifier), 18, 0.0F, 2);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // Children are placed 7 apart here, against 6 in kind 0.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(7), centerVertically, composer, 54);
                        long keyHash = composerImpl.getCompositeKeyHashCode();
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = UiComposeBridges.materializeModifier(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = UiComposeBridges.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, rowPolicy, UiComposeBridges.getSetMeasurePolicy());
                        UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                        UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                        UiComposeBridges.set(composer, rowModifier, UiComposeBridges.getSetModifier());
                        // The icon is accent only when focused and highlighted, and white
                        // otherwise; there is no separate active tint.
                        long iconTint = focused && highlighted ? RadioSetBridgesKt.accentColor() : androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                        androidx.compose.ui.Modifier iconSize = RadioSetBridgesKt.size(modifier, 16);
                        RadioSetBridgesKt.Icon(this.icon, null, iconSize, iconTint, composer, 432);
                        // The label is 11.5 sp and always bold, whatever the active or focus
                        // state.
                        long textColor = focused && highlighted ? androidx.compose.ui.graphics.ColorKt.Color(4294964694L) : androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(11.5);
                        androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                        TvUiBridgesKt.Text(this.text, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null,
                                null, 122834, composer, 0, 0);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 1; the icon comes before the text here, the reverse of the kind-0 constructor,
     * so calls are told apart by argument types.
     */
    public StationIconLabel(boolean highlighted, boolean isActive, androidx.compose.ui.graphics.vector.ImageVector icon, String text) {
        kind = 1;
        this.highlighted = highlighted;
        this.isActive = isActive;
        this.icon = icon;
        this.text = text;
    }
}
