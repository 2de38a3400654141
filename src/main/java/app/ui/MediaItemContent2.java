/*
 * Draws one media card as a composable lambda that takes the card's selected flag. An outer box
 * gets rounded clipping, a background, and a border whose width and color follow selection, and it
 * holds two stacked layers. The first layer reads the list in eventsState. When the list is empty
 * it draws the item's image, plus an "18+" overlay when locked is false. Otherwise it shows a
 * LunaPlayerView preview, with the list's first element as channel id and the rest as extra
 * entries. The second layer is a small rounded thumbnail in the top-start corner, emitted last in
 * the same box so it draws on top; the preview reports its controller through a remembered
 * callback that stores it in playerHolder.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerViewKt;
import app.data.sports.ThemeState;
import app.tv.ui.MediaImagesKt;
import app.screen.HomeViewModel;
import app.compose.util.Browse3BridgesKt;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

import java.util.List;

/**
 * MediaItemContent2 — cartão de média com duas camadas sobrepostas:
 *
 *   Camada 1 — Se a lista do estado estiver vazia, mostra a imagem do item
 *     (com o indicador "18+" por cima quando locked é falso); caso contrário
 *     mostra o leitor de pré-visualização com o primeiro elemento da lista
 *     e os restantes.
 *
 *   Camada 2 — Uma miniatura do item, alinhada e com fundo escuro, por cima.
 */
public final class MediaItemContent2 implements kotlin.jvm.functions.Function3 {
    /**
     * The item is drawn both as the empty-list image and as the corner thumbnail.
     */
    public final MediaItemData item;
    /**
     * Read only when the list is empty: false adds the "18+" overlay, and true leaves an empty
     * replace group in its place.
     */
    public final boolean locked;
    /**
     * Used only to read the live-preview auto-play preference through its repository.
     */
    public final HomeViewModel viewModel;
    /**
     * Its value is cast to List on every read; emptiness picks the layer-1 branch, and the first
     * element is cast to String and used as the preview channel id.
     */
    public final androidx.compose.runtime.MutableState eventsState;
    /**
     * Receives each LunaPlayerController the preview hands over, through the remembered callback
     * below.
     */
    public final androidx.compose.runtime.MutableState playerHolder;

    public MediaItemContent2(MediaItemData item,
                             boolean locked,
                             HomeViewModel viewModel,
                             androidx.compose.runtime.MutableState eventsState,
                             androidx.compose.runtime.MutableState playerHolder) {
        this.item = item;
        this.locked = locked;
        this.viewModel = viewModel;
        this.eventsState = eventsState;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke(Object o, Object composer, Object i) {
        // The first argument is the selected flag; a null here would fail on unboxing.
        boolean cardSelected = (Boolean) o;
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
        int changed = (Integer) i;
        // Only when the caller left bits 1-2 unset is the composer asked whether the flag differs
        // from the last composition: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composerRef.changed(cardSelected) ? 4 : 2;
        }
        // Skips only when the bits under mask 0x13 equal exactly 18, that is bits 1 and 4 set and
        // bit 0 clear; e.g. 2 | 16 = 18 skips, while 4 | 16 = 20 or 18 | 1 = 19 compose.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer thisComposer = composerRef;
        androidx.compose.runtime.Applier applierRef = thisComposer.getApplier();
        // When the composer declines, the else branch at the end skips to the group end and the
        // previous output stays.
        if (thisComposer.shouldExecute(shouldCompose, forceFlag)) {

            // Fundo do card: cantos arredondados e contorno que depende da seleção
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The same radius is used for the clip and for the border shape, so the border follows
            // the clipped corners.
            float cornerRadius = 11;
            androidx.compose.ui.Modifier clippedMod = androidx.compose.ui.draw.ClipKt.clip(fill, TvUiBridgesKt.roundedCornerShape(cornerRadius));
            // Packed ARGB value for the card background, drawn inside the clip and before the
            // border.
            long backgroundColor = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
            androidx.compose.ui.graphics.Shape rectShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // Selection changes both the border width (1.5 versus 1) and its color (a fixed color
            // versus a copy of selectedColor() with 0.55). The border is added after the
            // background so it draws over it.
            androidx.compose.ui.Modifier twoLayerMod = RadioSetBridgesKt.border(UiBridgesKt.background(clippedMod, backgroundColor, rectShape),
                    cardSelected ? (float) 1.5 : 1,
                    cardSelected ? androidx.compose.ui.graphics.ColorKt.Color(4278249078L)
                            : TvUiBridgesKt.copy(Browse3BridgesKt.selectedColor(), 0.55F),
                    TvUiBridgesKt.roundedCornerShape(cornerRadius));

            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            // The top-start alignment is reused by the thumbnail's align, which places it in the
            // card's top-start corner.
            androidx.compose.ui.layout.MeasurePolicy boxMeter = UiComposeBridges.maybeCachedBoxMeasurePolicy(alignment, false);
            long compositeKey = thisComposer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XOR of its high and low halves; e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            androidx.compose.runtime.CompositionLocalMap cLocals = thisComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier cMod = UiComposeBridges.materializeModifier(composerRef, twoLayerMod);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Opens the outer box node: it is created while inserting and reused otherwise. It is
            // closed only by the last endNode, after both layers.
            thisComposer.startReusableNode();
            if (thisComposer.getInserting()) thisComposer.createNode(nodeFactory);
            else thisComposer.useNode();
            kotlin.jvm.functions.Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
            // These setters configure the node just opened, in order: measure policy, composition
            // locals, key hash, deactivation check, then modifier.
            UiComposeBridges.set(composerRef, boxMeter, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composerRef, cLocals, setLocals);
            Integer boxedKey = cKey;
            kotlin.jvm.functions.Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set(composerRef, boxedKey, setKey);
            kotlin.jvm.functions.Function1 applyKey = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            UiComposeBridges.reconcile(composerRef, applyKey);
            kotlin.jvm.functions.Function2 setModifier = UiComposeBridges.getSetModifier();
            UiComposeBridges.set(composerRef, cMod, setModifier);

            // === Camada 1: imagem do item OU leitor de pré-visualização ===
            boolean empty = ((List) eventsState.getValue()).isEmpty();
            // Fit scaling is shared by both image calls, the full-card image and the thumbnail.
            androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
            // Each branch opens a replace group with its own key, so switching between an empty
            // and a non-empty list replaces the content instead of reusing the other branch's
            // slots.
            if (empty) {
                thisComposer.startReplaceGroup(1119128414);
                MediaImagesKt.MediaItemImage(item, fill,
                        true, contentScale, composerRef, MediaItemData.$stable | 0xdb0, 0);

                if (!locked) {
                    // Indicador de restrição de idade sobre fundo escurecido
                    thisComposer.startReplaceGroup(1119289180);
                    // The overlay fills the whole card with its own background color, and its box
                    // centers the text.
                    androidx.compose.ui.Modifier overlayLayerMod = UiBridgesKt.background(fill, androidx.compose.ui.graphics.ColorKt.Color(2952790016L), rectShape);
                    androidx.compose.ui.layout.MeasurePolicy overlayMeter = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long overlayCompositeKey = thisComposer.getCompositeKeyHashCode();
                    int overlayKey = (int) (overlayCompositeKey ^ overlayCompositeKey >>> 32);
                    androidx.compose.runtime.CompositionLocalMap overlayLocals = thisComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier overlayMod = UiComposeBridges.materializeModifier(composerRef, overlayLayerMod);
                    thisComposer.startReusableNode();
                    if (thisComposer.getInserting()) thisComposer.createNode(nodeFactory);
                    else thisComposer.useNode();
                    UiComposeBridges.set(composerRef, overlayMeter, setMeasurePolicy);
                    UiComposeBridges.set(composerRef, overlayLocals, setLocals);
                    UiComposeBridges.set(composerRef, overlayKey, setKey); UiComposeBridges.reconcile(composerRef, applyKey);
                    UiComposeBridges.set(composerRef, overlayMod, setModifier);

                    TvUiBridgesKt.Text("18+ \u2022 OK PARA DESBLOQUEAR", null, androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(10), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L,
                            0, false, 0, 0, null, null, 131026, composerRef, 0, 0);

                    // Closes the overlay node before its replace group ends.
                    thisComposer.endNode();
                    thisComposer.endReplaceGroup();
                } else {
                    // The locked case still opens and closes an empty group under its own key, so
                    // a change of locked is seen as a group change.
                    thisComposer.startReplaceGroup(1119597661);
                    thisComposer.endReplaceGroup();
                }
                // Closes the group opened for the empty-list branch.
                thisComposer.endReplaceGroup();
            } else {
                // Leitor de pré-visualização: primeiro elemento + restantes
                thisComposer.startReplaceGroup(1119643107);

                // The list is non-empty here, so firstOrNull returns its first element; e.g.
                // ["a","b","c"] gives channel id "a" and leaves ["b","c"] for the rest.
                String channelId = (String) kotlin.collections.CollectionsKt.firstOrNull((List) eventsState.getValue());
                List shareableEvents = kotlin.collections.CollectionsKt.drop((List) eventsState.getValue(), 1);
                // The auto-play preference is read again on each composition of this branch.
                boolean autoStart = viewModel.getRepository$cyratra_tv().getPreferences().livePreviewAutoPlay();

                // The callback is created once for this slot and reused on later compositions, so
                // LunaPlayerView always receives the same instance; it writes each controller it
                // gets into playerHolder.
                Object getter = thisComposer.rememberedValue();
                if (getter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    getter = (kotlin.jvm.functions.Function1<com.cyratra.tv.player.LunaPlayerController, kotlin.Unit>) controller -> { playerHolder.setValue(controller); return kotlin.Unit.INSTANCE; };
                    thisComposer.updateRememberedValue(getter);
                }
                // Full-card preview; the remaining positional arguments and trailing ints are
                // fixed values passed unchanged.
                LunaPlayerViewKt.LunaPlayerView(channelId, shareableEvents, fill,
                        autoStart, 0L, false, false, true, true, null, null,
                        (kotlin.jvm.functions.Function1) getter, composerRef, 113246592, 48, 1648);

                thisComposer.endReplaceGroup();
            }

            // === Camada 2: miniatura do item sobre fundo escuro ===
            androidx.compose.ui.Modifier thumbBgMod = RadioSetBridgesKt.padding(UiBridgesKt.background(
                    androidx.compose.ui.draw.ClipKt.clip(RadioSetBridgesKt.size(RadioSetBridgesKt.padding(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment), 8), 44), TvUiBridgesKt.roundedCornerShape(7)),
                    androidx.compose.ui.graphics.ColorKt.Color(3288797211L),
                    rectShape), 4);

            // The thumbnail modifier aligns top-start, insets by 8, sizes to 44, clips with radius
            // 7, adds a background, then pads by 4. That leaves 36 for the image inside the 44
            // square.
            androidx.compose.ui.layout.MeasurePolicy topMeter = UiComposeBridges.maybeCachedBoxMeasurePolicy(alignment, false);
            long topCompositeKey = thisComposer.getCompositeKeyHashCode();
            int tKey = (int) (topCompositeKey ^ topCompositeKey >>> 32);
            androidx.compose.runtime.CompositionLocalMap tLocals = thisComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier tMod = UiComposeBridges.materializeModifier(composerRef, thumbBgMod);
            // Opened while the outer box is still open, so the thumbnail becomes the outer box's
            // last child and draws over layer 1.
            thisComposer.startReusableNode();
            if (thisComposer.getInserting()) thisComposer.createNode(nodeFactory);
            else thisComposer.useNode();
            UiComposeBridges.set(composerRef, topMeter, setMeasurePolicy);
            UiComposeBridges.set(composerRef, tLocals, setLocals);
            UiComposeBridges.set(composerRef, tKey, setKey); UiComposeBridges.reconcile(composerRef, applyKey);
            UiComposeBridges.set(composerRef, tMod, setModifier);

            // Unlike the first image call, the third argument is false here and the trailing flags
            // differ.
            MediaImagesKt.MediaItemImage(item, fill,
                    false, contentScale, composerRef, MediaItemData.$stable | 0xc30, 4);

            // The first endNode closes the thumbnail box and the second closes the outer card box;
            // both are needed to balance the two startReusableNode calls.
            thisComposer.endNode();
            thisComposer.endNode();
        } else {
            // A skipped composition leaves the previously emitted card untouched.
            thisComposer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
