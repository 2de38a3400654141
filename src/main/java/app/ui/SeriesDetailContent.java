package app.ui;

import app.brush.GradientBrush;
import app.clip.ComposeOffset;
import app.collections.ErrorLog;
import app.color.Color;
import app.color.ColorUtils;
import app.compose.util.ComposerGroups;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.data.sports.ThemeState;
import app.drawing.BoxLayout;
import app.focus.FocusModifiers;
import app.focus.FocusNode;
import app.font.ComposeFontWeight;
import app.functions.ClickAction;
import app.functions.Function1;
import app.functions.Function2;
import app.layout.ArrangementSpecs;
import app.layout.ColumnLayout;
import app.layout.ComposeBox;
import app.layout.ComposeLayoutNode;
import app.layout.ComposeRowColumn;
import app.layout.FillModifier;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SizeModifiers;
import app.layout.SpacedArrangement;
import app.layout.VerticalAlignment;
import app.lazy.SportsLambda;
import app.list.Closeables;
import app.measure.ImageScale;
import app.measure.PaintStyle;
import app.nodes.ComposeNodeApplier;
import app.nodes.ComposeNodeFactory;
import app.nodes.ComposeNodeProperties;
import app.nodes.NodeSetter;
import app.nodes.NodeUpdater;
import app.runtime.ComposeEmptyMarker;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptyComposerValue;
import app.runtime.MutableState;
import app.screen.BrowseState;
import app.screen.NavigationAction;
import app.shape.DimensionUnits;
import app.strings.StringUtils;
import app.text.EmptyStateView;
import app.tv.tasks.Alignment;
import app.tv.tasks.AlignmentSpecs;
import app.tv.tasks.ComposeLayoutHelper;
import app.tv.tasks.ComposeVerticalAlignment;
import app.tv.tasks.Modifier;
import app.tv.tasks.ModifierCompanion;
import app.tv.tasks.TextFormat;
import app.tv.ui.MediaImagesKt;
import app.tv.ui.ScreenComponentsKt;
import app.units.ComposeDpUnits;
import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;
import java.util.Map;

/**
 * Composable body for the series detail screen. It draws a header (backdrop, gradients, title
 * column and action buttons) followed by a loading message, an empty message or the episode list.
 * The class captures all the state it reads, so it can be invoked as (composer, changed flags).
 */
public final class SeriesDetailContent implements Function2 {
    public final BrowseState viewModel;
    public final Object episodes;
    public final MediaItemData mediaItem;
    public final MediaItemData relatedItem;
    public final MutableState statusText;
    public final boolean hasProgress;
    public final boolean isWatched;
    public final MutableState resumeState;
    public final MutableState preparingState;
    public final CoroutineScope playAction;
    public final SeriesDetails seriesDetails;
    public final EpisodeData episode;
    public final FocusNode shape;
    public final MutableState favoriteState;

    public SeriesDetailContent(BrowseState viewModel, Map episodes, MediaItemData mediaItem, MediaItemData relatedItem, MutableState statusText, boolean hasProgress, boolean isWatched, MutableState resumeState, MutableState preparingState, CoroutineScope playAction, SeriesDetails seriesDetails, EpisodeData episode, FocusNode shape, MutableState favoriteState) {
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
        Alignment alignment = AlignmentSpecs.CENTER;
        // The low two bits equal 2 only when the caller reports no changed inputs. Only in that
        // case may the body be skipped.
        boolean notSkipping = (flags & 3) != 2;
        int flag = flags & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        // When no update is needed, skipToGroupEnd jumps over this whole body so the slot
        // positions stay aligned.
        if (impl.shouldUpdate(flag, notSkipping)) {
            FillModifier fill = SizeModifiers.fillMax;
            Modifier insetModifier = ColumnLayout.inset(fill, 18, 0.0F, 2);
            VerticalAlignment startArrangement = ArrangementSpecs.START;
            ComposeVerticalAlignment verticalAlignment = AlignmentSpecs.CENTER_VERTICAL;
            ComposeLayoutNode columnNode = ComposeRowColumn.layout(startArrangement, verticalAlignment, composer, 0);
            long keyBits = impl.compositeKey;
            // Folds the 64-bit composite key into an int by XOR-ing its high and low words. For
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = (int) (keyBits ^ keyBits >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier localModifier = ComposeLayoutHelper.materialize(insetModifier, composer);
            ComposeNodeFactory.INSTANCE.getClass();
            ComposeNodeApplier applier = ComposeNodeProperties.applier;
            // Every node uses the same sequence: startNode, then create on first insertion or
            // reuse afterwards, then the five setters in a fixed order. All nodes below repeat it
            // and must keep it identical on every pass.
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            NodeSetter setModifier = ComposeNodeProperties.setModifier;
            ComposeUtils.set(columnNode, setModifier, composer);
            NodeSetter setDensity = ComposeNodeProperties.setDensity;
            ComposeUtils.set(localMap, setDensity, composer);
            Integer keyBoxed = keyHash;
            NodeSetter setKey = ComposeNodeProperties.setKey;
            ComposeUtils.set(keyBoxed, setKey, composer);
            NodeUpdater updateNode = ComposeNodeProperties.updateNode;
            ComposeUtils.update(composer, updateNode);
            NodeSetter setContent = ComposeNodeProperties.setContent;
            ComposeUtils.set(localModifier, setContent, composer);
            ModifierCompanion weightModifier = ModifierCompanion.companion;
            // The header takes the full row weight at a fixed height of 286, offset by the same 12
            // used later as list spacing.
            Modifier sized = SizeModifiers.height(SizeModifiers.weight(weightModifier, 1.0F), 286);
            float gap = 12;
            Modifier scaledModifier = ComposeOffset.offset(sized, DimensionUnits.toDp(gap));
            // The panel colour is read from ThemeState when this runs.
            Modifier backgroundModifier = BoxLayout.background(scaledModifier, ((Color) ThemeState.panelState.getValue()).value, ColorUtils.RECTANGLE);
            Alignment boxAlignment = AlignmentSpecs.TOP_START;
            PaintStyle measurePolicy = ComposeBox.boxPolicy(boxAlignment, false);
            impl = (ComposerImpl) composer;
            long headerBits = impl.compositeKey;
            int headerKey = (int) (headerBits ^ headerBits >>> 32);
            CompositionLocalMap localMap2 = impl.currentCompositionLocalMap();
            localModifier = ComposeLayoutHelper.materialize(backgroundModifier, composer);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposeUtils.set(measurePolicy, setModifier, composer);
            ComposeUtils.set(localMap2, setDensity, composer);
            TextFormat.updateKey(headerKey, composer, setKey, composer, updateNode);
            ComposeUtils.set(localModifier, setContent, composer);
            int imageFlags = MediaItemData.$stable | 0xdb0;
            MediaItemData mediaItem = this.mediaItem;
            // The backdrop is emitted first. The two gradient boxes after it are drawn over it in
            // emission order.
            MediaImagesKt.BackdropImage(mediaItem, fill, true, ImageScale.DEFAULT, composer, imageFlags, 0);
            Color color = new Color(ColorUtils.colorOfLong(4194436881L));
            Color color2 = new Color(ColorUtils.colorOfLong(3791783697L));
            Color color3 = new Color(ColorUtils.colorOfInt(1912735505));
            int hashSeed = Color.HASH_SEED;
            long transparentValue = Color.TRANSPARENT;
            // Four colour stops, the last one transparent, so this overlay fades out toward its
            // end.
            Modifier gradientFill = BoxLayout.chain(fill, GradientBrush.gradient(ErrorLog.colorsOf(new Color[]{color, color2, color3, new Color(transparentValue)}), 0.0F, 0.0F, 14));
            int renderFlags = 6;
            ComposeBox.render(gradientFill, composer, renderFlags);
            Color color4 = new Color(transparentValue);
            Color color5 = new Color(ColorUtils.colorOfInt(570558225));
            long color6 = ColorUtils.colorOfLong(3221358353L);
            // Three stops that start transparent and darken toward the bottom, stacked over the
            // first gradient.
            Modifier verticalFill = BoxLayout.chain(fill, GradientBrush.verticalGradient(14, ErrorLog.colorsOf(new Color[]{color4, color5, new Color(color6)})));
            ComposeBox.render(verticalFill, composer, renderFlags);
            Alignment alignG = AlignmentSpecs.BOTTOM_START;
            VerticalAlignment centerV = VerticalAlignment.CENTER;
            // Title box, bottom-start aligned, 34 in from the left, fixed at 570 × 238.
            Modifier titleModifier = SizeModifiers.height(SizeModifiers.width(ColumnLayout.padding(centerV.align(weightModifier, alignG), 34, 0.0F, 0.0F, 0.0F, 14), 570), 238);
            PaintStyle measureLoader = ComposeBox.boxPolicy(boxAlignment, false);
            long compositeKey = impl.compositeKey;
            int titleKey = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap localMap3 = impl.currentCompositionLocalMap();
            localModifier = ComposeLayoutHelper.materialize(titleModifier, composer);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposeUtils.set(measureLoader, setModifier, composer);
            ComposeUtils.set(localMap3, setDensity, composer);
            TextFormat.updateKey(titleKey, composer, setKey, composer, updateNode);
            ComposeUtils.set(localModifier, setContent, composer);
            // Text column with 48 of padding below it, which keeps the button row clear of the
            // text.
            Modifier spacedModifier = ColumnLayout.padding(SizeModifiers.weight(weightModifier, 1.0F), 0.0F, 0.0F, 0.0F, 48, 7);
            ComposeLayoutNode columnNode2 = ComposeRowColumn.layout(startArrangement, verticalAlignment, composer, 0);
            keyBits = impl.compositeKey;
            int columnKey = (int) (keyBits ^ keyBits >>> 32);
            CompositionLocalMap localMap4 = impl.currentCompositionLocalMap();
            localModifier = ComposeLayoutHelper.materialize(spacedModifier, composer);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposeUtils.set(columnNode2, setModifier, composer);
            ComposeUtils.set(localMap4, setDensity, composer);
            TextFormat.updateKey(columnKey, composer, setKey, composer, updateNode);
            ComposeUtils.set(localModifier, setContent, composer);
            long accent = ThemeState.getAccent();
            float dp3 = 3;
            // Badge background in the accent colour with 3 rounding, then 7 × 3 of symmetric
            // padding.
            Modifier tintedModifier = BoxLayout.background(weightModifier, accent, DimensionUnits.toDp(dp3));
            float dp7 = 7;
            Modifier paddedModifier = ColumnLayout.paddingSymmetric(tintedModifier, dp7, dp3);
            PaintStyle measureColumn = ComposeBox.boxPolicy(boxAlignment, false);
            compositeKey = impl.compositeKey;
            int badgeKey = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap localMap5 = impl.currentCompositionLocalMap();
            localModifier = ComposeLayoutHelper.materialize(paddedModifier, composer);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposeUtils.set(measureColumn, setModifier, composer);
            ComposeUtils.set(localMap5, setDensity, composer);
            TextFormat.updateKey(badgeKey, composer, setKey, composer, updateNode);
            ComposeUtils.set(localModifier, setContent, composer);
            long seriesAccent = ThemeState.getAccent2();
            long textSize = ComposeDpUnits.toSp(8);
            ComposeFontWeight bold = ComposeFontWeight.bold;
            EmptyStateView.renderText("SÉRIE", null, seriesAccent, textSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // Closes the badge box node only; the text column stays open.
            impl.endGroup(true);
            ColumnLayout.spacer(SizeModifiers.height(weightModifier, 6), composer);
            long white = Color.WHITE;
            EmptyStateView.renderText(mediaItem.getName(), null, white, ComposeDpUnits.toSp(34), bold, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120786);
            ColumnLayout.spacer(SizeModifiers.height(weightModifier, 5), composer);
            // A null genre goes through orDefault with an empty fallback rather than reaching the
            // row as null.
            SeriesUiKt.SeriesMetadataRow(mediaItem.getRating(), mediaItem.getYear(), mediaItem.getSeasonsCount(), SeriesUiKt.orDefault(mediaItem.getGenre(), ""), composer, 0);
            ColumnLayout.spacer(SizeModifiers.height(weightModifier, dp7), composer);
            // The description falls back to a fixed sentence when orDefault gets none.
            EmptyStateView.renderText(SeriesUiKt.orDefault(mediaItem.getDescription(), "Série disponível na sua lista."), null, ColorUtils.colorOfLong(4292271334L), ComposeDpUnits.toSp(12), null, 0L, null, ComposeDpUnits.toSp(17), 2, false, 3, 0, null, null, composer, 3456, 3126, 119794);
            MutableState statusText = this.statusText;
            String value = (String) statusText.getValue();
            // The two branches use different replace-group keys, so flipping between no status and
            // a status replaces that slot. The null branch still opens and closes an empty group
            // to keep the structure the same.
            if (value == null) {
                impl.startReplaceGroup(1199160121);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1199160122);
                EmptyStateView.renderText(value, null, ColorUtils.colorOfLong(4294942863L), ComposeDpUnits.toSp(10), null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120818);
                impl.endGroup(false);
            }
            // Closes the text column; the title box is still open for the button row.
            impl.endGroup(true);
            Modifier buttonRowModifier = centerV.align(weightModifier, AlignmentSpecs.CENTER_END);
            RowMeasurePolicy measureRow = RowLayout.measure(ArrangementSpecs.spacedBy(8), AlignmentSpecs.TOP_CENTER, composer, 6);
            long rowBits = impl.compositeKey;
            int rowKey = (int) (rowBits ^ rowBits >>> 32);
            CompositionLocalMap localMap6 = impl.currentCompositionLocalMap();
            Modifier rowModifier = ComposeLayoutHelper.materialize(buttonRowModifier, composer);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposeUtils.set(measureRow, setModifier, composer);
            ComposeUtils.set(localMap6, setDensity, composer);
            TextFormat.updateKey(rowKey, composer, setKey, composer, updateNode);
            ComposeUtils.set(rowModifier, setContent, composer);
            MutableState preparingState = this.preparingState;
            boolean isPreparing = (Boolean) preparingState.getValue();
            boolean hasProgress = this.hasProgress;
            boolean isWatched = this.isWatched;
            String primaryLabel;
            // Label priority: preparing wins over progress, progress over watched, and the plain
            // label is the fallback.
            if (isPreparing) {
                primaryLabel = "Preparando…";
            } else if (hasProgress) {
                primaryLabel = "Continuar";
            } else if (isWatched) {
                primaryLabel = "Assistir novamente";
            } else {
                primaryLabel = "Assistir";
            }
            ComposerImpl compose = (ComposerImpl) composer;
            // Uses |= rather than || so every changed* call runs on every pass. Each call reads a
            // slot, and skipping one would misalign the rest.
            boolean changedResume = compose.changedBoolean(hasProgress);
            changedResume |= compose.changedBoolean(isWatched);
            MutableState resumeState = this.resumeState;
            changedResume |= compose.changedObject(resumeState);
            changedResume |= compose.changedObject(preparingState);
            CoroutineScope playAction = this.playAction;
            changedResume |= compose.changedInstance(playAction);
            changedResume |= compose.changedObject(statusText);
            SeriesDetails seriesDetails = this.seriesDetails;
            changedResume |= compose.changedInstance(seriesDetails);
            BrowseState viewModel = this.viewModel;
            changedResume |= compose.changedInstance(viewModel);
            MediaItemData relatedItem = this.relatedItem;
            changedResume |= compose.changedInstance(relatedItem);
            EpisodeData episode = this.episode;
            changedResume |= compose.changedInstance(episode);
            Object rememberedAction = compose.rememberedValue();
            EmptyComposerValue footerText = ComposeEmptyMarker.EMPTY;
            // EMPTY means nothing is remembered yet (first composition). Otherwise the action is
            // rebuilt only when a captured input changed.
            if (changedResume || rememberedAction == footerText) {
                rememberedAction = new EpisodeSelectAction(hasProgress, isWatched, resumeState, playAction, preparingState, seriesDetails, viewModel, relatedItem, episode, statusText);
                compose.updateRememberedValue(rememberedAction);
            }
            ClickAction clickAction = (ClickAction) rememberedAction;
            // Only the primary button receives the shared focus node, so focus requests through it
            // land here.
            Modifier focusModifier = FocusModifiers.focusable(SizeModifiers.width(weightModifier, 135), this.shape);
            float buttonSize = 38;
            ScreenComponentsKt.PrimaryActionButton(buttonSize, 3072, primaryLabel, clickAction, focusModifier, composer);
            // The trailer button appears only for a non-blank trailer URL. Each branch has its own
            // group key, so toggling the URL swaps the slot cleanly.
            if (!StringUtils.isBlank(mediaItem.getTrailerUrl())) {
                impl.startReplaceGroup(-227495141);
                boolean changedTrailer = compose.changedInstance(mediaItem);
                changedTrailer |= compose.changedInstance(viewModel);
                Object trailerAction = compose.rememberedValue();
                if (changedTrailer || trailerAction == footerText) {
                    trailerAction = new MediaItemClickAction(mediaItem, viewModel, 4);
                    compose.updateRememberedValue(trailerAction);
                }
                ScreenComponentsKt.TrailerButton(buttonSize, 3120, null, (ClickAction) trailerAction, SizeModifiers.width(weightModifier, 130), composer);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-226843583);
                impl.endGroup(false);
            }
            MutableState favoriteState = this.favoriteState;
            boolean isFavorite = (Boolean) favoriteState.getValue();
            // The favourite flag is read before the remembered action, so the button shows the
            // current value even when the cached action is reused.
            boolean changedFavorite = compose.changedObject(favoriteState);
            changedFavorite |= compose.changedInstance(viewModel);
            changedFavorite |= compose.changedInstance(relatedItem);
            Object favoriteAction = compose.rememberedValue();
            if (changedFavorite || favoriteAction == footerText) {
                favoriteAction = new PlayerActionLambda(viewModel, relatedItem, favoriteState, 2);
                compose.updateRememberedValue(favoriteAction);
            }
            Modifier modifier5 = SizeModifiers.width(weightModifier, 145);
            int renderFlags2 = 3456;
            ScreenComponentsKt.MyListButton(isFavorite, (ClickAction) favoriteAction, modifier5, buttonSize, composer, renderFlags2);
            boolean changedBack = compose.changedInstance(viewModel);
            Object backAction = compose.rememberedValue();
            if (changedBack || backAction == footerText) {
                // Rebuilt only when the view model instance changes.
                backAction = new NavigationAction(viewModel, 6);
                compose.updateRememberedValue(backAction);
            }
            ScreenComponentsKt.BackButton(buttonSize, 3120, null, (ClickAction) backAction, SizeModifiers.width(weightModifier, 105), composer);
            // closes the button row, the title box and the header box
            ComposerGroups.endGroups(impl, true, true, true);
            ColumnLayout.spacer(SizeModifiers.height(weightModifier, 10), composer);
            // Loading is checked before emptiness, so an empty episode map while loading still
            // shows the loading text.
            if ((Boolean) viewModel.loading.getValue()) {
                impl.startReplaceGroup(-8602918);
                PaintStyle loadingPolicy = ComposeBox.boxPolicy(alignment, false);
                keyBits = impl.compositeKey;
                int loadingKey = (int) (keyBits ^ keyBits >>> 32);
                CompositionLocalMap loadingLocals = impl.currentCompositionLocalMap();
                Modifier loadingModifier = ComposeLayoutHelper.materialize(fill, composer);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(applier);
                } else {
                    impl.useNode();
                }
                ComposeUtils.set(loadingPolicy, setModifier, composer);
                ComposeUtils.set(loadingLocals, setDensity, composer);
                TextFormat.updateKey(loadingKey, composer, setKey, composer, updateNode);
                ComposeUtils.set(loadingModifier, setContent, composer);
                EmptyStateView.renderText("Carregando episódios…", null, ThemeState.MUTED_TEXT, ComposeDpUnits.toSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // The first call closes the box node and the second closes the replace group.
                // Their order must match the opens above.
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                Object episodes = this.episodes;
                // The captured episodes value is cast to Map here; the constructor only ever
                // stores a Map.
                if (((Map) episodes).isEmpty()) {
                    impl.startReplaceGroup(-8412640);
                    PaintStyle emptyPolicy = ComposeBox.boxPolicy(alignment, false);
                    keyBits = impl.compositeKey;
                    int emptyKey = (int) (keyBits ^ keyBits >>> 32);
                    CompositionLocalMap emptyLocals = impl.currentCompositionLocalMap();
                    Modifier emptyModifier = ComposeLayoutHelper.materialize(fill, composer);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(applier);
                    } else {
                        impl.useNode();
                    }
                    ComposeUtils.set(emptyPolicy, setModifier, composer);
                    ComposeUtils.set(emptyLocals, setDensity, composer);
                    TextFormat.updateKey(emptyKey, composer, setKey, composer, updateNode);
                    ComposeUtils.set(emptyModifier, setContent, composer);
                    EmptyStateView.renderText("A fonte não retornou episódios para esta série.", null, ThemeState.MUTED_TEXT, ComposeDpUnits.toSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    impl.endGroup(true);
                    impl.endGroup(false);
                } else {
                    impl.startReplaceGroup(-8169631);
                    SpacedArrangement gridSpacing = ArrangementSpecs.spacedBy(gap);
                    // Non-short-circuit | keeps all four slot reads happening on every pass.
                    boolean changedEpisodes = compose.changedInstance(episodes) | compose.changedInstance(viewModel) | compose.changedInstance(mediaItem) | compose.changedInstance(relatedItem);
                    Object lazyAction = compose.rememberedValue();
                    if (changedEpisodes || lazyAction == footerText) {
                        lazyAction = new SportsLambda(episodes, viewModel, mediaItem, relatedItem, 7);
                        compose.updateRememberedValue(lazyAction);
                    }
                    // The remembered lambda supplies the list items; spacing reuses the header's
                    // gap of 12.
                    Closeables.lazyColumn(fill, null, null, gridSpacing, null, null, false, null, (Function1) lazyAction, composer, 24582, 494);
                    impl.endGroup(false);
                }
            }
            // Closes the outer column opened at the top of the body.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
