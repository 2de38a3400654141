/*
 * Draws a series detail screen as a composable lambda: a padded full-size column whose top is a
 * 286-high rounded header and whose remainder shows a loading message, an empty message or a
 * season list. The header stacks the media image, a horizontal and a vertical gradient overlay, a
 * title column (badge, name, metadata, description, optional status) and a bottom row of action
 * buttons. Every layout node follows the same sequence: start a reusable node, create or reuse it,
 * set measure policy, composition locals, key hash and modifier, emit children, then end it. Click
 * handlers are cached in composer slots and rebuilt only when a value they capture changes.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.DetailsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.data.sports.ThemeState;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.screen.HomeViewModel;
import app.screen.NavigationAction;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.tv.ui.MediaImagesKt;
import app.tv.ui.ScreenComponentsKt;
import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;
import java.util.Map;

/**
 * Has the two-argument composable shape (composer, changed flags); all captured state arrives once
 * through the constructor and is re-read on every invocation.
 */
public final class SeriesDetailContent implements Function2 {
    public final HomeViewModel viewModel;
    /**
     * Held as Object although the constructor only accepts a Map; it is cast back to Map for the
     * emptiness check and for SeasonListContent.
     */
    public final Object episodes;
    public final MediaItemData mediaItem;
    public final MediaItemData relatedItem;
    /**
     * A null value hides the status line; a non-null value is shown under the description and the
     * state is also captured by the primary button's action.
     */
    public final MutableState statusText;
    /**
     * Together with isWatched and the preparing state, this picks the primary button label.
     */
    public final boolean hasProgress;
    public final boolean isWatched;
    public final MutableState resumeState;
    public final MutableState preparingState;
    public final CoroutineScope playAction;
    public final SeriesDetails seriesDetails;
    public final EpisodeData episode;
    /**
     * Attached to the primary button through focusRequester, so whoever holds this requester can
     * move focus to that button.
     */
    public final FocusRequester shape;
    /**
     * Read for the My List button's checked look and handed to its action so the action can update
     * it.
     */
    public final MutableState favoriteState;

    public SeriesDetailContent(HomeViewModel viewModel, Map episodes, MediaItemData mediaItem, MediaItemData relatedItem, MutableState statusText, boolean hasProgress, boolean isWatched, MutableState resumeState, MutableState preparingState, CoroutineScope playAction, SeriesDetails seriesDetails, EpisodeData episode, FocusRequester shape, MutableState favoriteState) {
        this.viewModel = viewModel;
        this.episodes = episodes;
        this.mediaItem = mediaItem;
        this.relatedItem = relatedItem;
        this.statusText = statusText;
        this.hasProgress = hasProgress;
        this.isWatched = isWatched;
        this.resumeState = resumeState;
        this.preparingState = preparingState;
        this.playAction = playAction;
        this.seriesDetails = seriesDetails;
        this.episode = episode;
        this.shape = shape;
        this.favoriteState = favoriteState;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        Composer composer = (Composer) composerRaw;
        int flags = (Integer) changedRaw;
        // Centre alignment is only used further down, for the loading and empty-message boxes.
        Alignment alignment = Alignment.Companion.getCenter();
        // The low two bits of flags are the caller's change report: a value of 2 means nothing
        // changed, so the body may be skipped; 0, 1 or 3 force execution. Example: flags 2 gives
        // notSkipping false, and shouldExecute then decides whether to skip to the group end.
        boolean notSkipping = (flags & 3) != 2;
        int flag = flags & 1;
        Composer impl = composer;
        if (impl.shouldExecute(notSkipping, flag)) {
            // This full-size modifier is reused for the header image, both gradient layers, the
            // loading and empty boxes and the LazyColumn.
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier insetModifier = TvUiBridgesKt.padding(fill, 18, 0.0F, 2);
            Arrangement.Vertical startArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal verticalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnNode = ColumnKt.columnMeasurePolicy(startArrangement, verticalAlignment, composer, 0);
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves; every
            // node below uses the same fold. Example: 0x0000000100000002 folds to 1 ^ 2 = 3.
            long keyBits = impl.getCompositeKeyHashCode();
            int keyHash = (int) (keyBits ^ keyBits >>> 32);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier localModifier = ComposedModifierKt.materializeModifier(composer, insetModifier);
            // Only touches the ComposeUiNode companion; the node factory itself comes from the
            // bridge on the next line.
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 applier = UiComposeBridges.getConstructor();
            // A node must be started before createNode or useNode, and createNode only runs while
            // inserting; on recomposition the existing node is reused instead.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            // The four setter functions fetched here are reused for every later node, always
            // applied in the order measure policy, locals, key hash, modifier.
            Function2 setModifier = UiComposeBridges.getSetMeasurePolicy();
            UiComposeBridges.set(composer, columnNode, setModifier);
            Function2 setDensity = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composer, localMap, setDensity);
            Integer keyBoxed = keyHash;
            Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set(composer, keyBoxed, setKey);
            Function1 updateNode = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            // Runs between setting the key hash and the modifier, the same position it takes for
            // every node in this method.
            UiComposeBridges.reconcile(composer, updateNode);
            Function2 setContent = UiComposeBridges.getSetModifier();
            UiComposeBridges.set(composer, localModifier, setContent);
            Modifier.Companion weightModifier = Modifier.Companion;
            // Header box: full width, 286 high, clipped to a 12-radius rounded shape before the
            // panel colour is painted. Because the clip comes first, the rectangle-shaped
            // background still shows rounded corners.
            Modifier sized = RadioSetBridgesKt.height(SizeKt.fillMaxWidth(weightModifier, 1.0F), 286);
            float gap = 12;
            Modifier scaledModifier = ClipKt.clip(sized, TvUiBridgesKt.roundedCornerShape(gap));
            Modifier backgroundModifier = UiBridgesKt.background(scaledModifier, UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getPanelState().getValue()), RectangleShapeKt.getRectangleShape());
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            // Top-start box policy, shared by the header, title and badge boxes.
            MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            impl = composer;
            long headerBits = impl.getCompositeKeyHashCode();
            int headerKey = (int) (headerBits ^ headerBits >>> 32);
            CompositionLocalMap localMap2 = impl.getCurrentCompositionLocalMap();
            localModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, measurePolicy, setModifier);
            UiComposeBridges.set(composer, localMap2, setDensity);
            UiComposeBridges.set(composer, headerKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
            UiComposeBridges.set(composer, localModifier, setContent);
            int imageFlags = MediaItemData.$stable | 0xdb0;
            MediaItemData mediaItem = this.mediaItem;
            // Children of a Box draw in emission order, so the image is the bottom layer; the two
            // gradient boxes emitted after it are painted over it.
            MediaImagesKt.MediaItemImage(mediaItem, fill, true, ContentScale.Companion.getCrop(), composer, imageFlags, 0);
            Object color = UiBridgesKt.boxImpl(ColorKt.Color(4194436881L));
            Object color2 = UiBridgesKt.boxImpl(ColorKt.Color(3791783697L));
            Object color3 = UiBridgesKt.boxImpl(ColorKt.Color(1912735505));
            long transparentValue = ColorKt.Color(0);
            // Horizontal gradient of four stops ending in the transparentValue stop, spread over
            // the whole header as the first overlay.
            Modifier gradientFill = BackgroundKt.background(fill, DetailsBridgesKt.horizontalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{color, color2, color3, UiBridgesKt.boxImpl(transparentValue)})), RectangleShapeKt.getRectangleShape(), 1.0F);
            int renderFlags = 6;
            // An empty Box only draws its modifier, so this call is just the gradient layer.
            BoxKt.Box(gradientFill, composer, renderFlags);
            Object color4 = UiBridgesKt.boxImpl(transparentValue);
            Object color5 = UiBridgesKt.boxImpl(ColorKt.Color(570558225));
            long color6 = ColorKt.Color(3221358353L);
            // Second overlay: a vertical gradient whose first stop is the same transparent value,
            // drawn on top of the horizontal one.
            Modifier verticalFill = BackgroundKt.background(fill, UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{color4, color5, UiBridgesKt.boxImpl(color6)})), RectangleShapeKt.getRectangleShape(), 1.0F);
            BoxKt.Box(verticalFill, composer, renderFlags);
            Alignment alignG = Alignment.Companion.getBottomStart();
            BoxScopeInstance centerV = BoxScopeInstance.INSTANCE;
            // Title box anchored bottom-start inside the header via the box scope, offset 34 from
            // the start and sized 570 by 238.
            Modifier titleModifier = RadioSetBridgesKt.height(RadioSetBridgesKt.width(DetailsBridgesKt.padding(centerV.align(weightModifier, alignG), 34, 0.0F, 0.0F, 0.0F, 14), 570), 238);
            MeasurePolicy measureLoader = UiComposeBridges.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            long compositeKey = impl.getCompositeKeyHashCode();
            int titleKey = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap localMap3 = impl.getCurrentCompositionLocalMap();
            localModifier = ComposedModifierKt.materializeModifier(composer, titleModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, measureLoader, setModifier);
            UiComposeBridges.set(composer, localMap3, setDensity);
            UiComposeBridges.set(composer, titleKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
            UiComposeBridges.set(composer, localModifier, setContent);
            // Full-width inner column holding badge, name, metadata, description and the optional
            // status line.
            Modifier spacedModifier = DetailsBridgesKt.padding(SizeKt.fillMaxWidth(weightModifier, 1.0F), 0.0F, 0.0F, 0.0F, 48, 7);
            MeasurePolicy columnNode2 = ColumnKt.columnMeasurePolicy(startArrangement, verticalAlignment, composer, 0);
            keyBits = impl.getCompositeKeyHashCode();
            int columnKey = (int) (keyBits ^ keyBits >>> 32);
            CompositionLocalMap localMap4 = impl.getCurrentCompositionLocalMap();
            localModifier = ComposedModifierKt.materializeModifier(composer, spacedModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, columnNode2, setModifier);
            UiComposeBridges.set(composer, localMap4, setDensity);
            UiComposeBridges.set(composer, columnKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
            UiComposeBridges.set(composer, localModifier, setContent);
            // Badge: accent-coloured background with 3-radius corners, padded 7 and 3, containing
            // the "SÉRIE" label in the second accent colour.
            long accent = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue());
            float dp3 = 3;
            Modifier tintedModifier = UiBridgesKt.background(weightModifier, accent, TvUiBridgesKt.roundedCornerShape(dp3));
            float dp7 = 7;
            Modifier paddedModifier = TvUiBridgesKt.padding(tintedModifier, dp7, dp3, 0);
            MeasurePolicy measureColumn = UiComposeBridges.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            compositeKey = impl.getCompositeKeyHashCode();
            int badgeKey = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap localMap5 = impl.getCurrentCompositionLocalMap();
            localModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, measureColumn, setModifier);
            UiComposeBridges.set(composer, localMap5, setDensity);
            UiComposeBridges.set(composer, badgeKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
            UiComposeBridges.set(composer, localModifier, setContent);
            long seriesAccent = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue());
            long textSize = TextUnitKt.getSp(8);
            FontWeight bold = FontWeight.Companion.getBold();
            TvUiBridgesKt.Text("SÉRIE", null, seriesAccent, textSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
            // Closes only the badge box; the inner column stays open for the following text.
            impl.endNode();
            SpacerKt.Spacer(RadioSetBridgesKt.height(weightModifier, 6), composer, 0);
            long white = ColorKt.Color(4294967295L);
            // The series name in white, 34 sp bold.
            TvUiBridgesKt.Text(mediaItem.getName(), null, white, TextUnitKt.getSp(34), bold, 0L, null, 0L, 2, false, 2, 0, null, null, 120786, composer, 0, 0);
            SpacerKt.Spacer(RadioSetBridgesKt.height(weightModifier, 5), composer, 0);
            // Genre goes through normalizeList with an empty fallback before it is passed to
            // MetadataRow with rating, year and season count.
            SeriesUiKt.MetadataRow(mediaItem.getRating(), mediaItem.getYear(), mediaItem.getSeasonsCount(), SeriesUiKt.normalizeList(mediaItem.getGenre(), ""), composer, 0);
            SpacerKt.Spacer(RadioSetBridgesKt.height(weightModifier, dp7), composer, 0);
            // Description uses the same helper with a fixed sentence as fallback, drawn at 12 sp
            // with a 17 sp line height.
            TvUiBridgesKt.Text(SeriesUiKt.normalizeList(mediaItem.getDescription(), "Série disponível na sua lista."), null, ColorKt.Color(4292271334L), TextUnitKt.getSp(12), null, 0L, null, TextUnitKt.getSp(17), 2, false, 3, 0, null, null, 119794, composer, 0, 0);
            MutableState statusText = this.statusText;
            String value = (String) statusText.getValue();
            // Both branches open a replace group with a different key, so the composer can tell
            // the null and non-null layouts apart; the empty group keeps the group structure
            // balanced when there is no status.
            if (value == null) {
                impl.startReplaceGroup(1199160121);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1199160122);
                TvUiBridgesKt.Text(value, null, ColorKt.Color(4294942863L), TextUnitKt.getSp(10), null, 0L, null, 0L, 2, false, 2, 0, null, null, 120818, composer, 0, 0);
                impl.endReplaceGroup();
            }
            // Closes the inner text column; the title box is still open and receives the button
            // row.
            impl.endNode();
            Modifier buttonRowModifier = centerV.align(weightModifier, Alignment.Companion.getBottomStart());
            // Button row aligned bottom-start in the title box, with children spaced 8 apart and
            // centred vertically.
            MeasurePolicy measureRow = RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(8), Alignment.Companion.getCenterVertically(), composer, 6);
            long rowBits = impl.getCompositeKeyHashCode();
            int rowKey = (int) (rowBits ^ rowBits >>> 32);
            CompositionLocalMap localMap6 = impl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, measureRow, setModifier);
            UiComposeBridges.set(composer, localMap6, setDensity);
            UiComposeBridges.set(composer, rowKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
            UiComposeBridges.set(composer, rowModifier, setContent);
            MutableState preparingState = this.preparingState;
            boolean isPreparing = (Boolean) preparingState.getValue();
            boolean hasProgress = this.hasProgress;
            boolean isWatched = this.isWatched;
            String primaryLabel;
            // Label priority is preparing, then progress, then watched. Example: preparing true
            // with hasProgress true shows "Preparando…"; preparing false with both hasProgress and
            // isWatched true shows "Continuar".
            if (isPreparing) {
                primaryLabel = "Preparando…";
            } else if (hasProgress) {
                primaryLabel = "Continuar";
            } else if (isWatched) {
                primaryLabel = "Assistir novamente";
            } else {
                primaryLabel = "Assistir";
            }
            Composer compose = composer;
            // Non-short-circuit |= makes every changed() call run on each composition; each call
            // reads composer slots, so skipping some would misalign later reads.
            boolean changedResume = compose.changed(hasProgress);
            changedResume |= compose.changed(isWatched);
            MutableState resumeState = this.resumeState;
            changedResume |= compose.changed(resumeState);
            changedResume |= compose.changed(preparingState);
            CoroutineScope playAction = this.playAction;
            changedResume |= compose.changedInstance(playAction);
            changedResume |= compose.changed(statusText);
            SeriesDetails seriesDetails = this.seriesDetails;
            changedResume |= compose.changedInstance(seriesDetails);
            HomeViewModel viewModel = this.viewModel;
            changedResume |= compose.changedInstance(viewModel);
            MediaItemData relatedItem = this.relatedItem;
            changedResume |= compose.changedInstance(relatedItem);
            EpisodeData episode = this.episode;
            changedResume |= compose.changedInstance(episode);
            Object rememberedAction = compose.rememberedValue();
            // The composer's empty sentinel: a remembered slot equal to it has never been written,
            // so the action must be built even when no input changed.
            Object footerText = Composer.Companion.getEmpty();
            if (changedResume || rememberedAction == footerText) {
                // Rebuilt whenever any captured value differs from the previous composition;
                // otherwise the cached instance is reused, so the button sees a stable lambda.
                rememberedAction = new EpisodeSelectAction(hasProgress, isWatched, resumeState, playAction, preparingState, seriesDetails, viewModel, relatedItem, episode, statusText);
                compose.updateRememberedValue(rememberedAction);
            }
            Function0 clickAction = (Function0) rememberedAction;
            // The primary button is 135 wide and is the one bound to the focus requester.
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(RadioSetBridgesKt.width(weightModifier, 135), this.shape);
            float buttonSize = 38;
            ScreenComponentsKt.PrimaryActionButton(primaryLabel, clickAction, focusModifier, buttonSize, composer, 3072);
            // The trailer button and its cached action exist only when the trailer URL is not
            // blank; the other branch opens an empty group under a separate key to keep the group
            // structure consistent.
            if (!kotlin.text.StringsKt.isBlank(mediaItem.getTrailerUrl())) {
                impl.startReplaceGroup(-227495141);
                boolean changedTrailer = compose.changedInstance(mediaItem);
                changedTrailer |= compose.changedInstance(viewModel);
                Object trailerAction = compose.rememberedValue();
                if (changedTrailer || trailerAction == footerText) {
                    // Keyed only on the media item and view model, the two values it captures.
                    trailerAction = new MediaItemClickAction(mediaItem, viewModel, 4);
                    compose.updateRememberedValue(trailerAction);
                }
                ScreenComponentsKt.TrailerButton(null, (Function0) trailerAction, RadioSetBridgesKt.width(weightModifier, 130), buttonSize, composer, 3120);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-226843583);
                impl.endReplaceGroup();
            }
            MutableState favoriteState = this.favoriteState;
            // The favourite value is read here for display, and the state itself is handed to the
            // action so the action can change it.
            boolean isFavorite = (Boolean) favoriteState.getValue();
            boolean changedFavorite = compose.changed(favoriteState);
            changedFavorite |= compose.changedInstance(viewModel);
            changedFavorite |= compose.changedInstance(relatedItem);
            Object favoriteAction = compose.rememberedValue();
            if (changedFavorite || favoriteAction == footerText) {
                favoriteAction = new PlayerActionLambda(viewModel, relatedItem, favoriteState, 2);
                compose.updateRememberedValue(favoriteAction);
            }
            Modifier modifier5 = RadioSetBridgesKt.width(weightModifier, 145);
            int renderFlags2 = 3456;
            ScreenComponentsKt.MyListButton(isFavorite, (Function0) favoriteAction, modifier5, buttonSize, composer, renderFlags2);
            // Back action depends only on the view model, so it is rebuilt only when that instance
            // changes.
            boolean changedBack = compose.changedInstance(viewModel);
            Object backAction = compose.rememberedValue();
            if (changedBack || backAction == footerText) {
                backAction = new NavigationAction(viewModel, 6);
                compose.updateRememberedValue(backAction);
            }
            ScreenComponentsKt.BackButton(null, (Function0) backAction, RadioSetBridgesKt.width(weightModifier, 105), buttonSize, composer, 3120);
            // closes the button row, the title box and the header box
            impl.endNode(); impl.endNode(); impl.endNode();
            // Gap of 10 between the header and the lower area, inside the outer column.
            SpacerKt.Spacer(RadioSetBridgesKt.height(weightModifier, 10), composer, 0);
            // Loading is checked first, so while it is true neither the empty message nor the
            // season list is shown, whatever the episodes map holds.
            if ((Boolean) viewModel.getLoading().getValue()) {
                impl.startReplaceGroup(-8602918);
                MeasurePolicy loadingPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(alignment, false);
                keyBits = impl.getCompositeKeyHashCode();
                int loadingKey = (int) (keyBits ^ keyBits >>> 32);
                CompositionLocalMap loadingLocals = impl.getCurrentCompositionLocalMap();
                Modifier loadingModifier = ComposedModifierKt.materializeModifier(composer, fill);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(applier);
                } else {
                    impl.useNode();
                }
                UiComposeBridges.set(composer, loadingPolicy, setModifier);
                UiComposeBridges.set(composer, loadingLocals, setDensity);
                UiComposeBridges.set(composer, loadingKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
                UiComposeBridges.set(composer, loadingModifier, setContent);
                TvUiBridgesKt.Text("Carregando episódios…", null, RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                impl.endNode();
                impl.endReplaceGroup();
            } else {
                Object episodes = this.episodes;
                // An empty map shows a centred message instead of a list; the loading, empty and
                // list branches each use their own replace-group key.
                if (((Map) episodes).isEmpty()) {
                    impl.startReplaceGroup(-8412640);
                    MeasurePolicy emptyPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(alignment, false);
                    keyBits = impl.getCompositeKeyHashCode();
                    int emptyKey = (int) (keyBits ^ keyBits >>> 32);
                    CompositionLocalMap emptyLocals = impl.getCurrentCompositionLocalMap();
                    Modifier emptyModifier = ComposedModifierKt.materializeModifier(composer, fill);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(applier);
                    } else {
                        impl.useNode();
                    }
                    UiComposeBridges.set(composer, emptyPolicy, setModifier);
                    UiComposeBridges.set(composer, emptyLocals, setDensity);
                    UiComposeBridges.set(composer, emptyKey, setKey); UiComposeBridges.reconcile(composer, updateNode);
                    UiComposeBridges.set(composer, emptyModifier, setContent);
                    TvUiBridgesKt.Text("A fonte não retornou episódios para esta série.", null, RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                    impl.endNode();
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(-8169631);
                    // Season list items are spaced by the same 12 used for the header corner
                    // radius.
                    Arrangement.HorizontalOrVertical gridSpacing = RadioSetBridgesKt.spacedBy(gap);
                    // All four checks use | so each runs every time; the list content is rebuilt
                    // when the map, view model or either media item changes.
                    boolean changedEpisodes = compose.changedInstance(episodes) | compose.changedInstance(viewModel) | compose.changedInstance(mediaItem) | compose.changedInstance(relatedItem);
                    Object lazyAction = compose.rememberedValue();
                    if (changedEpisodes || lazyAction == footerText) {
                        lazyAction = new SeasonListContent((Map) episodes, viewModel, mediaItem, relatedItem);
                        compose.updateRememberedValue(lazyAction);
                    }
                    // The LazyColumn fills the rest of the outer column; its item content comes
                    // from the cached SeasonListContent.
                    LazyDslKt.LazyColumn(fill, null, null, false, gridSpacing, null, null, false, null, (Function1) lazyAction, composer, 24582, 494);
                    impl.endReplaceGroup();
                }
            }
            // Closes the outer column opened at the start of the body.
            impl.endNode();
        } else {
            // Reached only when the caller reported no changes and the composer allowed skipping;
            // the previous output is kept.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
