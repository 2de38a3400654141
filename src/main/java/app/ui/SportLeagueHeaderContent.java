/*
 * Composes a league tile as a centred column. The selected flag chooses the background and whether
 * a border is drawn; the column then shows a logo or trophy icon, the league name and a line
 * counting today's events. The column's layout node is created or reused directly on the composer,
 * configured with measure policy, composition locals, key hash and modifier, filled with children
 * and closed with endNode. The shape in colors clips the tile and outlines its border, and the
 * title field serves as the logo image URL.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.SportsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

import com.cyratra.tv.sports.SportsEngine;

import app.data.sports.ThemeState;

public final class SportLeagueHeaderContent implements kotlin.jvm.functions.Function3 {
    /**
     * A Shape, used both to clip the tile and as the outline of the unselected border.
     */
    public final androidx.compose.ui.graphics.Shape colors;

    public final String title;

    public final SportsEngine.SportLeague league;

    public final int eventCount;

    public SportLeagueHeaderContent(androidx.compose.ui.graphics.Shape colors, String title, SportsEngine.SportLeague league, int eventCount) {
        this.colors = colors;
        this.title = title;
        this.league = league;
        this.eventCount = eventCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changedInstance = ((Number) obj3).intValue();

        // With bits 2 and 4 clear, the caller gave no change state for selected. The code then
        // asks the composer and records 4 for changed or 2 for unchanged.
        if ((changedInstance & 6) == 0) {
            changedInstance |= composer.changed(selected) ? 4 : 2;
        }
        // Skipped only when bits 2 and 16 are set and bit 1 is clear. For example, incoming 0 with
        // selected unchanged gives 2, and 2 & 0x13 is 2, not 18, so the tile is composed.
        boolean shouldCompose = (changedInstance & 0x13) != 18;
        int forceFlag = changedInstance & 1;
        androidx.compose.runtime.Composer row = composer;
        if (row.shouldExecute(shouldCompose, forceFlag)) {
            androidx.compose.ui.Modifier token = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.graphics.Shape colors = this.colors;

            androidx.compose.ui.Modifier selectionBorder = UiBridgesKt.background(
                    androidx.compose.ui.draw.ClipKt.clip(token, colors),
                    selected ? SportsBridgesKt.getSurfaceOverlayColor() : SportsBridgesKt.getFavoriteStarColor(),
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()
            );
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Unselected cards get a thin border instead of the highlight
            androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(
                    selectionBorder.then(!selected ? RadioSetBridgesKt.border(modifier, 1, SportsBridgesKt.getDividerColor(), colors) : modifier),
                    10, 10, 0
            );

            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), alignment, composer, 54);

            long key = row.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR-ing its high and low halves.
            int hashCode = (int) (key ^ key >>> 32);
            androidx.compose.runtime.CompositionLocalMap localMap = row.getCurrentCompositionLocalMap();

            androidx.compose.ui.Modifier finalModifier = UiComposeBridges.materializeModifier(composer, padded);

            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = UiComposeBridges.getConstructor();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused, and the set calls below run in both cases.
            row.startReusableNode();
            if (row.getInserting()) {
                row.createNode(factory);
            } else {
                row.useNode();
            }
            UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, hashCode, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, finalModifier, UiComposeBridges.getSetModifier());

            String imageUrl = this.title;
            // A null or blank title falls back to the trophy icon. The two arms use distinct
            // replace-group keys, so switching between image and icon replaces the group's content
            // instead of reusing it.
            if (imageUrl != null && !kotlin.text.StringsKt.isBlank(imageUrl)) {
                row.startReplaceGroup(-1612086173);
                SportsBridgesKt.AsyncImage(
                        imageUrl, null,
                        RadioSetBridgesKt.size(modifier, 40),
                        androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer,
                        0
                );
                row.endReplaceGroup();
            } else {
                row.startReplaceGroup(-1611869142);
                androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.EmojiEventsKt.getEmojiEvents(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                // The icon tint and the event-count text both read the theme's second accent
                // colour at composition time.
                long secondary = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue());
                RadioSetBridgesKt.Icon(icon, null, RadioSetBridgesKt.size(modifier, 32), secondary, composer, 432);
                row.endReplaceGroup();
            }

            androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.height(modifier, 6), composer, 0);
            SportsEngine.SportLeague league = this.league;
            TvUiBridgesKt.Text(
                    league.getName(),
                    null,
                    androidx.compose.ui.graphics.ColorKt.Color(4294967295L),
                    androidx.compose.ui.unit.TextUnitKt.getSp(10),
                    androidx.compose.ui.text.font.FontWeight.Companion.getBold(),
                    0L,
                    SportsBridgesKt.boxTextAlign(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    120274,
                    composer,
                    0,
                    0
            );

            // StandingsLookupAction applies the same check on the same path before calling its
            // callback.
            boolean hasStandings = SportsEngine.INSTANCE.hasStandings(league.getPath());
            int eventCount = this.eventCount;
            // Example: with standings and eventCount 3, the line reads "Ver Tabela • 3 hoje";
            // without standings it reads "3 evento(s) hoje".
            String text = hasStandings
                    ? "Ver Tabela \u2022 " + eventCount + " hoje"
                    : eventCount + " evento(s) hoje";
            TvUiBridgesKt.Text(
                    text,
                    null,
                    UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue()),
                    androidx.compose.ui.unit.TextUnitKt.getSp(8.5),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    122866,
                    composer,
                    0,
                    0
            );
            // Closes the node opened by startReusableNode after all children are emitted; leaving
            // it out would unbalance the composer's node nesting.
            row.endNode();
        } else {
            row.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
