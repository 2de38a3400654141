package app.tv.ui;

import app.screen.Destination;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;
import java.util.ArrayList;
import java.util.Map;

/**
 * Draws one sidebar section for destination: an icon box, a title above a count line, and a
 * chevron. The first invoke argument is the focus flag.
 */
public final class SectionGridLambda implements kotlin.jvm.functions.Function3 {

    public final boolean selected;

    public final Destination destination;

    public final int channelCount;

    public final int movieCount;

    public final int seriesCount;

    public SectionGridLambda(boolean selected, Destination destination, int channelCount, int movieCount, int seriesCount) {
        this.selected = selected;
        this.destination = destination;
        this.channelCount = channelCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        boolean focused = (Boolean) focusedArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When neither bit 2 nor bit 4 is set, one of them is filled in from the composer's check
        // of focused: 4 if that returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(focused) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 1, 2 and 16. Only bits 16 and 2 with bit 1 clear give false: 18
        // gives false, while 19 and 20 give true. On false, the else branch calls X instead of
        // building anything.
        boolean shouldRender = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        androidx.compose.runtime.Applier applierRef = composerImpl.getApplier();
        if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
            androidx.compose.ui.Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), TvUiBridgesKt.roundedCornerShape(12));
            // selected is tested before focused, so a section that is both gets the selected
            // gradient.
            boolean selected = this.selected;
            androidx.compose.ui.graphics.Brush backgroundBrush;
            // Gradient depends on whether the section is selected, focused or idle
            if (selected) {
                long startColor = androidx.compose.ui.graphics.ColorKt.Color(3759413796L);
                Object start = UiBridgesKt.boxImpl(startColor);
                long endColor = androidx.compose.ui.graphics.ColorKt.Color(3490715168L);
                backgroundBrush = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
            } else if (focused) {
                long startColor = androidx.compose.ui.graphics.ColorKt.Color(2853708602L);
                Object start = UiBridgesKt.boxImpl(startColor);
                // The focused gradient ends in the theme accent, read on every invoke, with 0.26f
                // passed to t1.Color.b.
                long accentColor = TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()), 0.26f);
                backgroundBrush = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(accentColor)}));
            } else {
                long startColor = androidx.compose.ui.graphics.ColorKt.Color(2148538923L);
                Object start = UiBridgesKt.boxImpl(startColor);
                long endColor = androidx.compose.ui.graphics.ColorKt.Color(1577718304);
                backgroundBrush = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
            }
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(clippedModifier, backgroundBrush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
            // spacing feeds the row padding, the box's e0.e_2.a argument and the gap after the
            // box. Changing it moves all three.
            float spacing = 10;
            androidx.compose.ui.Modifier rowModifier = TvUiBridgesKt.padding(backgroundModifier, spacing, 0.0f, 2);
            androidx.compose.ui.Alignment.Vertical alignmentCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignmentCenter, composer, 48);
            long keyBits = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XOR of its halves; for example, high half 1 and
            // low half 2 give 3. The box and column nodes repeat this.
            int compositeKeyHash = (int) (keyBits ^ (keyBits >>> 32));
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentModifier = UiComposeBridges.materializeModifier(composer, rowModifier);
            kotlin.jvm.functions.Function0 applier = UiComposeBridges.getConstructor();
            // When composerImpl.S is true, the applier goes to l; otherwise p0 runs. The box and
            // column below repeat this exact sequence.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
            UiComposeBridges.set(composer, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composer, locals, setLocals);
            Integer boxedHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setHash = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set(composer, boxedHash, setHash);
            kotlin.jvm.functions.Function1 compositeKeyHash2 = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            UiComposeBridges.reconcile(composer, compositeKeyHash2);
            kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
            UiComposeBridges.set(composer, contentModifier, setModifier);
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The box fill uses one fixed colour when the section is idle and another when it is
            // selected or focused.
            androidx.compose.ui.Modifier boxModifier = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(TvUiBridgesKt.size(modifierCompanion, 36), TvUiBridgesKt.roundedCornerShape(spacing)),
                    androidx.compose.ui.graphics.ColorKt.Color(!selected && !focused ? 1712528945 : 872415231), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long keyBits2 = composerImpl.getCompositeKeyHashCode();
            int compositeKeyHash3 = (int) (keyBits2 ^ (keyBits2 >>> 32));
            androidx.compose.runtime.CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxContentModifier = UiComposeBridges.materializeModifier(composer, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, boxMeasurePolicy, setMeasurePolicy);
            UiComposeBridges.set(composer, locals2, setLocals);
            UiComposeBridges.set(composer, compositeKeyHash3, setHash);
            UiComposeBridges.reconcile(composer, compositeKeyHash2);
            UiComposeBridges.set(composer, boxContentModifier, setModifier);
            Object navItems = SidebarKtKt.getNavItems();
            Destination destination = this.destination;
            // navItems is keyed by destination, and the entry found is cast to z1.f_2.
            androidx.compose.ui.graphics.vector.ImageVector themeIcon = (androidx.compose.ui.graphics.vector.ImageVector) kotlin.collections.MapsKt.getValue((Map) navItems, destination);
            long iconColor = !selected && !focused ? androidx.compose.ui.graphics.ColorKt.Color(4290824664L) : androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            TvUiBridgesKt.Icon(themeIcon, null, TvUiBridgesKt.size(modifierCompanion, 24), iconColor, composer, 432);
            // This q(true) follows the box setup. The ones after the column and at the end follow
            // the column and the row, so the three f0() calls and three q(true) calls nest in
            // order.
            composerImpl.endNode();
            androidx.compose.foundation.layout.SpacerKt.Spacer(TvUiBridgesKt.width(modifierCompanion, spacing), composer, 0);
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.ui.Modifier rowColumnWeight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            long keyBits3 = composerImpl.getCompositeKeyHashCode();
            int compositeKeyHash4 = (int) (keyBits3 ^ (keyBits3 >>> 32));
            androidx.compose.runtime.CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentModifier2 = UiComposeBridges.materializeModifier(composer, rowColumnWeight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, measurePolicy2, setMeasurePolicy);
            UiComposeBridges.set(composer, locals3, setLocals);
            UiComposeBridges.set(composer, compositeKeyHash4, setHash);
            UiComposeBridges.reconcile(composer, compositeKeyHash2);
            UiComposeBridges.set(composer, contentModifier2, setModifier);
            // Only LIVE replaces its label, with "Canais"; other destinations show
            // destination.label.
            String string = destination == Destination.LIVE ? "Canais" : destination.label;
            // The count line is chosen by enum ordinal: 1 shows channelCount with " canais", 3
            // movieCount with " filmes", 4 seriesCount with " séries", and any other ordinal the
            // navLabels entry. Reordering the Destination constants changes this mapping.
            int ordinal = destination.ordinal();
            String formatCount = ordinal != 1
                    ? ordinal != 3
                    ? ordinal != 4 ? (String) kotlin.collections.MapsKt.getValue((Map) SidebarKtKt.getNavLabels(), destination) : SidebarKtKt.formatCount(this.seriesCount).concat(" s\u00e9ries")
                    : SidebarKtKt.formatCount(this.movieCount).concat(" filmes") : SidebarKtKt.formatCount(this.channelCount).concat(" canais");
            // The title colour is fixed when idle and androidx.compose.ui.graphics.ColorKt.Color(4294967295L) when selected or focused. The
            // style argument switches on selected only.
            TvUiBridgesKt.Text(string, null, !selected && !focused ? androidx.compose.ui.graphics.ColorKt.Color(4292994799L) : androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(13),
                    selected ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 1, 0, null, null, 122834, composer, 0, 0);
            androidx.compose.foundation.layout.SpacerKt.Spacer(TvUiBridgesKt.height(modifierCompanion, 2), composer, 0);
            TvUiBridgesKt.Text(formatCount, null, androidx.compose.ui.graphics.ColorKt.Color(!selected && !focused ? 4287601327L : 4293519350L), androidx.compose.ui.unit.TextUnitKt.getSp(8), null, 0L, null,
                    0L, 2, false, 1, 0, null, null, 120818, composer, 0, 0);
            composerImpl.endNode();
            // Chevron icon is built once and cached
            androidx.compose.ui.graphics.vector.ImageVector chevronIcon = androidx.compose.material.icons.outlined.ChevronRightKt.getChevronRight(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
            long chevronColor = !selected && !focused ? androidx.compose.ui.graphics.ColorKt.Color(4284904071L) : androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            TvUiBridgesKt.Icon(chevronIcon, null, TvUiBridgesKt.size(modifierCompanion, 20), chevronColor, composer, 432);
            // Pairs with the row setup's f0(), the outermost of the three.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
