/*
 * Composable lambda for one league tile: a shape-clipped, padded column showing a logo or fallback
 * icon, the league name, and a count line when gamesToday is positive. The selected argument picks
 * the background color and whether a border is drawn. The column node is opened first, its
 * children are emitted inside it, and endNode closes it last.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.SportsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

import com.cyratra.tv.sports.SportsEngine;

import app.data.sports.ThemeState;

public final class SportLeagueContent implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.ui.graphics.Shape shape;
    public final SportsEngine.SportLeague league;
    public final String logoUrl;
    public final int gamesToday;

    public SportLeagueContent(androidx.compose.ui.graphics.Shape shape1, String logoUrl, SportsEngine.SportLeague league, int gamesToday) {
        this.shape = shape1;
        this.league = league;
        this.logoUrl = logoUrl;
        this.gamesToday = gamesToday;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zSelected = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int param = (Integer) obj3;
        // When bits 2 and 4 are clear, the selected argument is checked through composer.changed
        // and recorded as 4 for changed or 2 for unchanged.
        if ((param & 6) == 0) {
            param |= composer.changed(zSelected) ? 4 : 2;
        }
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute((param & 19) != 18, param & 1)) {
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.graphics.Shape cardShape = this.shape;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillMaxSize, cardShape);
            // Selected tiles use getSurfaceOverlayColor() and the others use
            // getFavoriteStarColor().
            androidx.compose.ui.Modifier background = UiBridgesKt.background(clipped, zSelected ? SportsBridgesKt.getSurfaceOverlayColor() : SportsBridgesKt.getFavoriteStarColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // When selected, the bare companion is used, and chaining Modifier.Companion with then
            // adds nothing. The 1-unit divider-colored border therefore appears only on unselected
            // tiles.
            androidx.compose.ui.Modifier border = !zSelected ? RadioSetBridgesKt.border(companion, 1, SportsBridgesKt.getDividerColor(), cardShape) : companion;
            androidx.compose.ui.Modifier padding = TvUiBridgesKt.padding(background.then(border), 10, 10, 0);

            androidx.compose.ui.layout.MeasurePolicy composeColumn = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
            long compoundKey = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XORing its upper and lower
            // halves.
            int i2 = (int) (compoundKey ^ (compoundKey >>> 32));
            androidx.compose.runtime.CompositionLocalMap current = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = UiComposeBridges.materializeModifier(composer, padding);
            kotlin.jvm.functions.Function0 skippableApplier = UiComposeBridges.getConstructor();
            composerImpl.startReusableNode();
            // While inserting, a new node is created; otherwise the existing one is reused. The
            // setters then apply the measure policy, locals, key hash and modifier in that order.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(skippableApplier);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, composeColumn, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, current, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, Integer.valueOf(i2), UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, columnModifier, UiComposeBridges.getSetModifier());

            // A null or blank logoUrl, such as "  ", shows the EmojiEvents icon at size 34 tinted
            // from accent2. Any other string goes to AsyncImage at size 44 with Fit scaling.
            if (this.logoUrl == null || kotlin.text.StringsKt.isBlank(this.logoUrl)) {
                // Each branch uses its own replace-group key, so switching between icon and image
                // replaces that slot's content instead of reusing it.
                composerImpl.startReplaceGroup(-1824242496);
                androidx.compose.ui.graphics.vector.ImageVector fallbackIcon = androidx.compose.material.icons.filled.EmojiEventsKt.getEmojiEvents(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long iconTint = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue());
                RadioSetBridgesKt.Icon(fallbackIcon, null, RadioSetBridgesKt.size(companion, 34), iconTint, composer, 432);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1824412903);
                SportsBridgesKt.AsyncImage(this.logoUrl, null, RadioSetBridgesKt.size(companion, 44), androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 0);
                composerImpl.endReplaceGroup();
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(companion, 6), composer, 0);
            TvUiBridgesKt.Text(this.league.getName(), null, androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(10), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, SportsBridgesKt.boxTextAlign(3), 0L, 2, false, 1, 0, null, null, 120274, composer, 0, 0);
            int gamesToday = this.gamesToday;
            // A count of 0 or less shows nothing, and a count of 3 shows "3 hoje".
            if (gamesToday > 0) {
                composerImpl.startReplaceGroup(-1823871054);
                long countColor = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue());
                TvUiBridgesKt.Text(gamesToday + " hoje", null, countColor, androidx.compose.ui.unit.TextUnitKt.getSp(8.5d), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                composerImpl.endReplaceGroup();
            } else {
                // The empty group keeps a group in this slot on both paths, so the count line can
                // appear or vanish as a group replacement.
                composerImpl.startReplaceGroup(-1823782642);
                composerImpl.endReplaceGroup();
            }
            // Closes the column node after the logo, spacer, name and optional count.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
