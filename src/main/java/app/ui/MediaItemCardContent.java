/*
 * Draws one row of a media list for a composable that receives a selected flag: a 1-based index, a
 * rounded box holding the item image, the item name and, when requested, a heart glyph. The row's
 * background, border and text styling depend on live and selected, with live taking precedence.
 * Layout nodes are emitted by hand through the composer: each node is started, created or reused,
 * given its measure policy, locals, key hash and modifier, filled with children and then ended, so
 * the start and end calls must stay paired and in this order.
 */
package app.ui;

import app.compose.util.Browse3BridgesKt;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;
import app.tv.ui.MediaImagesKt;
import com.cyratra.tv.data.MediaItemData;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public final class MediaItemCardContent implements kotlin.jvm.functions.Function3 {
    public final boolean isLive;
    public final int index;
    public final MediaItemData item;
    public final boolean showFavorite;

    public MediaItemCardContent(boolean isLive, int index, MediaItemData item, boolean showFavorite) {
        this.isLive = isLive;
        this.index = index;
        this.item = item;
        this.showFavorite = showFavorite;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        final boolean selected = (Boolean) param1;
        final Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        // The flag bits with values 2 and 4 record whether selected changed; they are filled in
        // only when the caller left both clear, 4 meaning changed and 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(selected) ? 4 : 2;
        }
        // The body may be skipped only when the masked flags equal 18, i.e. selected unchanged (2)
        // with the 16 bit set and the force bit 1 clear; for example incoming flags 16 with an
        // unchanged selected become 18 and, unless forced, jump to the group end.
        final boolean shouldRun = (intValue & 0x13) != 18;
        final int forceFlag = intValue & 1;
        final Composer composerImpl = composer;
        final androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            final Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            final float cornerRadius = 6;
            final Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fill, TvUiBridgesKt.roundedCornerShape(cornerRadius));
            final boolean isLive = this.isLive;
            // Live uses the selection colour at 0.34 alpha, otherwise selected uses it at 0.2,
            // otherwise a fixed colour; when both are true the live colour wins.
            final long background = isLive ? TvUiBridgesKt.copy(Browse3BridgesKt.selectedColor(), 0.34F)
                    : selected ? TvUiBridgesKt.copy(Browse3BridgesKt.selectedColor(), 0.2F) : androidx.compose.ui.graphics.ColorKt.Color(3339721512L);
            final androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // Row background plus a highlight border when live or selected
            final Modifier rowModifier = TvUiBridgesKt.padding(RadioSetBridgesKt.border(UiBridgesKt.background(clipped, background, rectangle),
                    !isLive && !selected ? (float) 0 : 1,
                    !isLive && !selected ? androidx.compose.ui.graphics.ColorKt.Color(0L) : TvUiBridgesKt.copy(Browse3BridgesKt.selectedColor(), 0.75F),
                    TvUiBridgesKt.roundedCornerShape(cornerRadius)), 8, 0.0F, 2);
            final androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            final androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            final long rowKeyHashRaw = composerImpl.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to an int by XOR-ing its high half into its
            // low half; e.g. 0x1_0000_0002 gives 2 ^ 1 = 3.
            final int rowKeyHash = (int) (rowKeyHashRaw ^ rowKeyHashRaw >>> 32);
            final CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier rowMaterialized = UiComposeBridges.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            final kotlin.jvm.functions.Function0 constructor = UiComposeBridges.getConstructor();
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused, and the set calls below then update its policy, locals, key
            // hash and modifier.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            final kotlin.jvm.functions.Function2 setPolicy = UiComposeBridges.getSetMeasurePolicy();
            UiComposeBridges.set(composer, rowPolicy, setPolicy);
            final kotlin.jvm.functions.Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composer, rowLocals, setLocals);
            final Integer rowKeyHashBoxed = rowKeyHash;
            final kotlin.jvm.functions.Function2 setKeyHash = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set(composer, rowKeyHashBoxed, setKeyHash);
            final kotlin.jvm.functions.Function1 updates = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            UiComposeBridges.reconcile(composer, updates);
            final kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
            UiComposeBridges.set(composer, rowMaterialized, setModifier);
            // Positions are shown 1-based, so index 0 is labelled 1.
            final String indexLabel = String.valueOf(this.index + 1);
            // Only live rows colour the index with the selection colour; selection alone leaves it
            // muted.
            final long indexColor = isLive ? Browse3BridgesKt.selectedColor() : RadioSetBridgesKt.mutedTextColor();
            final long indexSize = androidx.compose.ui.unit.TextUnitKt.getSp(9);
            final Modifier.Companion modifierCompanion = Modifier.Companion;
            TvUiBridgesKt.Text(indexLabel, RadioSetBridgesKt.width(modifierCompanion, 26), indexColor, indexSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, 131056, composer, 0, 0);
            // A box of size 31, clipped to radius 5, with its own background and a padding of 2,
            // holds the image centred.
            final Modifier imageBox = RadioSetBridgesKt.padding(UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(RadioSetBridgesKt.size(modifierCompanion, 31), TvUiBridgesKt.roundedCornerShape(5)), androidx.compose.ui.graphics.ColorKt.Color(4278653214L), rectangle), 2);
            final androidx.compose.ui.layout.MeasurePolicy boxPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            final long boxKeyHashRaw = composerImpl.getCompositeKeyHashCode();
            final int boxKeyHash = (int) (boxKeyHashRaw ^ boxKeyHashRaw >>> 32);
            final CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier boxMaterialized = UiComposeBridges.materializeModifier(composer, imageBox);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, boxPolicy, setPolicy);
            UiComposeBridges.set(composer, boxLocals, setLocals);
            UiComposeBridges.set(composer, boxKeyHash, setKeyHash); UiComposeBridges.reconcile(composer, updates);
            UiComposeBridges.set(composer, boxMaterialized, setModifier);
            final int imageFlags = MediaItemData.$stable | 0xc30;
            final MediaItemData item = this.item;
            // The image reuses the row's fill-max-size modifier, so it fills the padded box and is
            // cropped to it.
            MediaImagesKt.MediaItemImage(item, fill, false, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), composer, imageFlags, 4);
            // Closes the image box node; the spacer and name that follow are children of the row
            // again.
            composerImpl.endNode();
            androidx.compose.foundation.layout.SpacerKt.Spacer(RadioSetBridgesKt.width(modifierCompanion, 7), composer, 6);
            final String name = item.getName();
            final long nameColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            final long nameSize = androidx.compose.ui.unit.TextUnitKt.getSp(9);
            // Live rows draw the name semi-bold, other rows at normal weight.
            final androidx.compose.ui.text.font.FontWeight composeFontWeight = isLive ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the name take the row width left after the index, image box
            // and spacer, which pushes the heart to the end.
            TvUiBridgesKt.Text(name, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), nameColor, nameSize, composeFontWeight, 0L,
                    null, 0L, 2, false, 1, 0, null, null, 120784, composer, 0, 0);
            if (this.showFavorite) {
                // Distinct group keys for the two branches let the composer tell a row with the
                // heart from one without when showFavorite changes; the single endReplaceGroup
                // closes whichever group was started.
                composerImpl.startReplaceGroup(1630493148);
                TvUiBridgesKt.Text("\u2665", null, Browse3BridgesKt.selectedColor(),
                        androidx.compose.ui.unit.TextUnitKt.getSp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        131058, composer, 0, 0);
            } else {
                composerImpl.startReplaceGroup(-994271912);
            }
            composerImpl.endReplaceGroup();
            // Closes the row node, so it must stay after every child of the row.
            composerImpl.endNode();
        } else {
            // Skipping leaves the previously composed row as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
