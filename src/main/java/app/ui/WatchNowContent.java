/*
 * Draws one "watch now" card as a composable lambda that takes the focused flag. A full-size box
 * with corner radius 10 gets a background whose color follows focus, is padded by 14, and holds a
 * row laid out with SpaceBetween. The row shows the item's name first, weighted to take the
 * remaining width, then a fixed "▶ Assistir" label at the end. When focused, both texts use
 * SportsHubScreensKt.RED. Otherwise the title uses a fixed color and the label uses
 * accent2Color().
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;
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

/**
 * WatchNowContent — conteúdo do cartão: o nome do título seguido da
 * etiqueta "Assistir".
 */
public final class WatchNowContent implements Function3 {
    /**
     * Only its name is read, once per composition.
     */
    public final MediaItemData mediaItem;

    public WatchNowContent(MediaItemData mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final Object invoke(Object o, Object composer, Object i) {
        boolean focused = (Boolean) o;
        Composer composerRef = (Composer) composer;
        int changed = ((Number) i).intValue();
        // Only when the caller left bits 1-2 unset is the composer asked about the focused flag: 4
        // marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composerRef.changed(focused) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18; e.g. 2 | 16 skips, while 4 | 16 or 18 | 1
        // compose.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer thisComposer = composerRef;
        if (thisComposer.shouldExecute(shouldCompose, forceFlag)) {

            // Fundo: a cor depende do foco; espaçamento interior de 14
            Modifier padded = TvUiBridgesKt.padding(UiBridgesKt.background(ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), TvUiBridgesKt.roundedCornerShape(10)),
                    focused ? ColorKt.Color(4294967295L) : ColorKt.Color(520093695), RectangleShapeKt.getRectangleShape()), 14, 0.0F, 2);

            // Linha com o título e a etiqueta
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // SpaceBetween combined with the weighted title makes the title fill the free space
            // and puts the label at the end.
            MeasurePolicy meter = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composerRef, 54);
            long compositeKey = thisComposer.getCompositeKeyHashCode();
            // Folds the 64-bit key to an int by XOR of its high and low halves; e.g. halves 1 and
            // 2 give 3.
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap cLocals = thisComposer.getCurrentCompositionLocalMap();
            // Resolves any composed elements in the padded chain against this composer before the
            // chain is set on the node.
            Modifier cMod = ComposedModifierKt.materializeModifier(composerRef, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Opens the row node, which stays open until the endNode at the end.
            thisComposer.startReusableNode();
            if (thisComposer.getInserting()) thisComposer.createNode(nodeFactory);
            else thisComposer.useNode();
            UiComposeBridges.set(composerRef, meter, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composerRef, cLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composerRef, cKey, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composerRef, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composerRef, cMod, UiComposeBridges.getSetModifier());

            // Título
            String watchText = mediaItem.getName();
            // Focus turns the title RED; otherwise it uses a fixed packed ARGB color.
            long watchColor = focused ? SportsHubScreensKt.RED : ColorKt.Color(4294967295L);
            long fs = TextUnitKt.getSp(11.5);
            FontWeight fw = FontWeight.Companion.getSemiBold();
            // The guard compares constants and never throws; the weight below is 1.0 with fill
            // true.
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title carries the weight, so the label keeps its natural width and a long name
            // is confined to the width left over.
            TvUiBridgesKt.Text(watchText, new LayoutWeightElement(1.0F, true), watchColor, fs, fw, 0L, null, 0L, 2, false, 1, 0, null, null, 120784, composerRef, 0, 0);

            // Etiqueta de assistir
            TvUiBridgesKt.Text("\u25b6 Assistir", null,
                    focused ? SportsHubScreensKt.RED : RadioSetBridgesKt.accent2Color(),
                    TextUnitKt.getSp(10.5),
                    FontWeight.Companion.getBold(),
                    0L, null, 0L, 0, false, 0, 0, null, null, 131026, composerRef, 0, 0);

            // Closes the row node opened above.
            thisComposer.endNode();
        } else {
            // A skipped composition keeps the previously emitted card.
            thisComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
