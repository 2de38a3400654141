/*
 * Draws one team row as a composable lambda that takes the focused flag. The row fills its space,
 * is clipped to teamSpec, and gets a background color chosen by focus, with a border only when it
 * is neither focused nor compact. Inside, the team logo, the short name and a star icon sit left
 * to right, spaced by 10 and centered vertically. The name takes the width left over, so the icon
 * ends at the row's end. isCompact switches the icon between a filled star and a star border, each
 * with its own tint.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import com.cyratra.tv.sports.SportsEngine;
import app.data.sports.ThemeState;
import app.compose.util.SportsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

/**
 * SportTeamContent — mostra o logótipo, o nome curto da equipa e um ícone
 * no fim da linha.
 */
public final class SportTeamContent implements kotlin.jvm.functions.Function3 {
    /**
     * One shape serves as the clip, which also bounds the background, and as the border outline,
     * so all follow the same corners.
     */
    public final androidx.compose.ui.graphics.Shape teamSpec;
    /**
     * When true, there is no border and the icon is a filled star with a fixed tint.
     */
    public final boolean isCompact;
    public final SportsEngine.SportTeam team;

    public SportTeamContent(androidx.compose.ui.graphics.Shape teamSpec, boolean isCompact, SportsEngine.SportTeam team) {
        this.teamSpec = teamSpec;
        this.isCompact = isCompact;
        this.team = team;
    }

    @Override
    public final Object invoke(Object o, Object composer, Object i) {
        boolean focused = (Boolean) o;
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
        int changed = ((Number) i).intValue();
        // Only when the caller left bits 1-2 unset is the composer asked about the focused flag: 4
        // marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composerRef.changed(focused) ? 4 : 2;
        }
        // Skips when the masked bits equal 18 (bits 1 and 4 set, bit 0 clear); e.g. 2 | 16 skips,
        // while 4 | 16 composes.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer thisComposer = composerRef;
        if (thisComposer.shouldExecute(shouldCompose, forceFlag)) {

            // Fundo: surfaceOverlayColor quando focado, favoriteStarColor caso contrário
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The background is drawn inside the teamSpec clip, so its rectangle shape still shows
            // the clipped corners.
            androidx.compose.ui.Modifier borderedMod = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(fill, teamSpec),
                    focused ? SportsBridgesKt.getSurfaceOverlayColor() : SportsBridgesKt.getFavoriteStarColor(),
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

            // Contorno só quando não está focado nem é compacto
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            // When focused or compact, the plain Modifier.Companion adds nothing once chained with
            // then.
            androidx.compose.ui.Modifier withBorder = focused || isCompact ? emptyModifier
                    : RadioSetBridgesKt.border(emptyModifier, 1, SportsBridgesKt.getDividerColor(), teamSpec);
            // The border is chained after the background so it draws on top, and the padding wraps
            // both so the row's content sits inside them.
            androidx.compose.ui.Modifier paddedMod = TvUiBridgesKt.padding(borderedMod.then(withBorder), 12, 0.0F, 2);

            // Linha com logótipo, nome curto e ícone
            androidx.compose.ui.layout.MeasurePolicy meter = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(10), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composerRef, 54);
            long compositeKey = thisComposer.getCompositeKeyHashCode();
            // Same 64-to-32-bit fold by XOR of the two halves; e.g. high half 5 and low half 3
            // give 6.
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            androidx.compose.runtime.CompositionLocalMap cLocals = thisComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier cMod = UiComposeBridges.materializeModifier(composerRef, paddedMod);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Opens the row node; the children emitted up to the closing endNode become its items
            // in order.
            thisComposer.startReusableNode();
            if (thisComposer.getInserting()) thisComposer.createNode(nodeFactory);
            else thisComposer.useNode();
            UiComposeBridges.set(composerRef, meter, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composerRef, cLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composerRef, cKey, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composerRef, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composerRef, cMod, UiComposeBridges.getSetModifier());

            // Logótipo (30)
            String logo = team.getLogo();
            String initials = team.getAbbr();
            // teamLogo receives both the logo and the abbreviation, at size 30.
            SportsHubScreensKt.teamLogo(logo, initials, 30, composerRef, 0x180);

            // Nome curto
            String shortName = team.getShortName();
            long nameColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            long nameFs = androidx.compose.ui.unit.TextUnitKt.getSp(11.5);
            androidx.compose.ui.text.font.FontWeight nameFw = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            // The guard compares constants and never throws. Weight 1.0 with fill true gives the
            // name all the width left after the logo and the icon.
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            TvUiBridgesKt.Text(shortName, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), nameColor, nameFs, nameFw, 0L, null, 0L,
                    2, false, 1, 0, null, null, 120784, composerRef, 0, 0);

            // Ícone: variante compacta ou padrão
            androidx.compose.ui.graphics.vector.ImageVector iconImage = isCompact ? androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE)
                    : androidx.compose.material.icons.filled.StarBorderKt.getStarBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            // The tint follows the same switch: a fixed packed ARGB color in compact mode,
            // mutedTextColor() otherwise.
            long iconTint = isCompact ? androidx.compose.ui.graphics.ColorKt.Color(4294956367L)
                    : RadioSetBridgesKt.mutedTextColor();
            // Icon at size 18 with a null content description.
            RadioSetBridgesKt.Icon(iconImage, null, RadioSetBridgesKt.size(emptyModifier, 18), iconTint,
                    composerRef, 0x1b0);

            // Closes the row node opened above.
            thisComposer.endNode();
        } else {
            // A skipped composition keeps the previously emitted row.
            thisComposer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
