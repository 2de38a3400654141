/*
 * Draws the details row for one media item inside a selectable tile. invoke receives the selected
 * flag and decides whether recomposition can be skipped. Otherwise it emits a row layout node
 * holding the item's name and category name. The selected flag drives the background colour and
 * both text colours, and space-between arrangement pushes the two texts apart.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.cyratra.tv.data.MediaItemData;

public final class MediaItemDetailsContent implements Function3 {
    public final MediaItemData item;

    public MediaItemDetailsContent(MediaItemData item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The bits in mask 6 record whether selected changed. If the caller left them clear, the
        // composer adds 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(selected) ? 4 : 2;
        }
        // 0x13 is bits 1, 2 and 16. The value is 18 only when selected is unchanged, bit 16 came
        // from the caller and the force bit is clear, which is the only case where the body may be
        // skipped.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldCompose, forceFlag)) {
            // The modifiers apply in order: fill, clip to a rounded shape of 10, paint the
            // background, then pad with 12. Because the background follows the clip, it is painted
            // inside the rounded shape.
            Modifier modifier = TvUiBridgesKt.padding(UiBridgesKt.background(ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), TvUiBridgesKt.roundedCornerShape(10)),
                    selected ? ColorKt.Color(4294967295L) : ColorKt.Color(520093695), RectangleShapeKt.getRectangleShape()), 12, 0.0F, 2);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
            long contextKey = impl.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing its high and low halves, as
            // Long.hashCode does.
            int compositeKeyHash = (int) (contextKey ^ contextKey >>> 32);
            CompositionLocalMap currentCompositionLocals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Emit the row layout node
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, rowMeasurePolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, currentCompositionLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKeyHash, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            MediaItemData mediaItem = item;
            String name = mediaItem.getName();
            long nameColor = selected ? SportsHubScreensKt.focusedTextColor : ColorKt.Color(4294967295L);
            long nameSize = TextUnitKt.getSp(11.5);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // A layout weight must be positive; with the literal 1.0 this check always passes. The
            // weight then lets the name fill the width left beside the category text.
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            TvUiBridgesKt.Text(name, new LayoutWeightElement(1.0F, true), nameColor, nameSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, 120784, composer, 0, 0);
            // The category name is drawn at 9 sp, in the focused text colour when selected and in
            // the muted colour otherwise.
            TvUiBridgesKt.Text(mediaItem.getCategoryName(), null, selected ? SportsHubScreensKt.focusedTextColor : RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(9), null, 0L, null, 0L, 0, false, 1, 0, null, null, 122866, composer, 0, 0);
            impl.endNode();
        } else {
            // skipToGroupEnd keeps the row emitted earlier in place when nothing relevant changed.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
