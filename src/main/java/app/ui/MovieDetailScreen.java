package app.ui;

import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;

import java.util.ArrayList;
import java.util.Collection;

import checks.Checks;
import collections.ErrorLog;
import app.tv.ui.MediaImagesKt;
import app.tv.ui.ScreenComponentsKt;
import core.Unit;
import coroutines.CoroutineScope;
import draw.ComposeOffset;
import app.focus.FocusModifiers;
import app.focus.FocusNode;
import font.ComposeFontWeight;
import foundation.BoxLayout;
import functions.ClickAction;
import functions.Function1;
import functions.Function2;
import gradient.Gradients;
import graphics.Color;
import graphics.ColorUtils;
import layout.ArrangementSpecs;
import layout.Boxes;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.Columns;
import layout.ComposeThemeTokens;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import layout.WeightModifier;
import lazylayout.Closeables;
import measure.ColorSet;
import measure.ContentScale;
import measure.MeasurePolicy;
import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeNodeProperties;
import node.NodeSetter;
import node.NodeUpdater;
import runtime.ComposeEmptyMarker;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.EmptyComposerValue;
import runtime.MutableState;
import app.screen.BrowseState;
import app.screen.NavigationAction;
import shapes.DimensionUnits;
import strings.StringUtils;
import text.EmptyStateView;
import app.tv.tasks.AlignmentSpecs;
import uicore.BoxAlignment;
import app.tv.tasks.ComposeLayoutHelper;
import app.tv.tasks.HorizontalAlignment;
import app.tv.tasks.Modifier;
import app.tv.tasks.ModifierCompanion;
import uicore.NodeUpdates;
import uicore.VerticalAlignment;
import units.ComposeDpUnits;

/**
 * Composable body for the movie detail layout, called with a composer and a changed-flags int.
 * Every value it reads is captured at construction, so the remembered click actions below can be
 * rebuilt from fields alone.
 */
public final class MovieDetailScreen implements Function2 {

   public final ArrayList recommendations;
   public final BrowseState actions;
   public final MediaItemData item;
   public final MutableState statusMessage;
   public final LunaPreferences.PlaybackState playbackState;
   public final boolean finished;
   public final MutableState playing;
   public final MutableState preparing;
   public final CoroutineScope settings;
   public final MediaItemData featured;
   public final FocusNode shape;
   public final MutableState isSaved;

   public MovieDetailScreen(final ArrayList recommendations, final BrowseState actions, final MediaItemData movieForActions, final MutableState feedback, final LunaPreferences.PlaybackState playbackState, final boolean finished, final MutableState playing, final MutableState preparing, final CoroutineScope settings, final MediaItemData featuredItem, final FocusNode focusRequesters, final MutableState isSaved) {
      this.recommendations = recommendations;
      this.actions = actions;
      this.item = movieForActions;
      this.statusMessage = feedback;
      this.playbackState = playbackState;
      this.finished = finished;
      this.playing = playing;
      this.preparing = preparing;
      this.settings = settings;
      this.featured = featuredItem;
      this.shape = focusRequesters;
      this.isSaved = isSaved;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The low two bits carry the change state. Only the pattern 2 marks everything unchanged, so
      // any other value renders. Bit 0 is passed on separately as the force flag.
      boolean shouldRender = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      androidx.recyclerview.widget.d_2 applier = composerImpl.applier;
      // When the composer allows skipping, the whole body is bypassed and skipToGroupEnd keeps the
      // previous output in place.
      if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
         // Root column
         ComposeThemeTokens fillMaxSize = SizeModifiers.fillMaxSize;
         VerticalArrangement top = ArrangementSpecs.top;
         HorizontalAlignment start = AlignmentSpecs.start;
         ColumnMeasurePolicy rootPolicy = Columns.measurePolicy(top, start, composer, 0);
         long rootKeyHash = composerImpl.compoundKeyHash;
         // Folds the 64-bit compound key into an int by xoring its two halves. For example,
         // 0x0000000100000002 gives 1 ^ 2 = 3. Each node below repeats this with the key current
         // at its own position.
         int rootHash = (int) (rootKeyHash ^ rootKeyHash >>> 32);
         CompositionLocalMap rootLocals = composerImpl.currentLocalMap();
         Modifier rootModifier = ComposeLayoutHelper.materializeModifier(fillMaxSize, composer);
         ComposeNode.companion.getClass();
         ComposeNodeFactory constructor = ComposeNodeProperties.constructor;
         // Every node follows the same sequence: start, create when inserting or reuse otherwise,
         // then set policy, locals, key hash and modifier. Each start must be matched by an
         // end(true) in nesting order.
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         NodeSetter setMeasurePolicy = ComposeNodeProperties.setMeasurePolicy;
         ComposeUtils.set(rootPolicy, setMeasurePolicy, composer);
         NodeSetter setLocalMap = ComposeNodeProperties.setLocalMap;
         ComposeUtils.set(rootLocals, setLocalMap, composer);
         Integer rootHashValue = rootHash;
         NodeSetter setKeyHash = ComposeNodeProperties.setKeyHash;
         ComposeUtils.set(rootHashValue, setKeyHash, composer);
         NodeUpdater applyKeyHash = ComposeNodeProperties.applyKeyHash;
         ComposeUtils.update(composer, applyKeyHash);
         NodeSetter setModifier = ComposeNodeProperties.setModifier;
         ComposeUtils.set(rootModifier, setModifier, composer);

         // Header box with backdrop image
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         Modifier headerModifier = BoxLayout.background(ComposeOffset.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 430), DimensionUnits.rounded(16)), ColorUtils.fromLong(4278653214L),
               ColorUtils.rectangleShape);
         BoxAlignment topStart = AlignmentSpecs.topStart;
         MeasurePolicy headerPolicy = Boxes.measurePolicy(topStart, false);
         long headerKeyHash = composerImpl.compoundKeyHash;
         int headerHash = (int) (headerKeyHash ^ headerKeyHash >>> 32);
         CompositionLocalMap headerLocals = composerImpl.currentLocalMap();
         Modifier headerMaterialized = ComposeLayoutHelper.materializeModifier(headerModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(headerPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(headerLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(headerHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(headerMaterialized, setModifier, composer);
         int stableFlags = MediaItemData.$stable;
         MediaItemData movie = this.item;
         ContentScale crop = ColorSet.crop;
         // The movie image fills the whole header with crop scaling. The same item is drawn again
         // in the poster with different flags.
         MediaImagesKt.mediaImage(movie, fillMaxSize, true, crop, composer, stableFlags | 0xdb0, 0);

         // Gradient overlays
         long firstStopColor = ColorUtils.fromLong(4127328017L);
         Color firstStop = new Color(firstStopColor);
         long secondStopColor = ColorUtils.fromLong(3808560913L);
         Color secondStop = new Color(secondStopColor);
         long thirdStopColor = ColorUtils.fromLong(2298611473L);
         Color thirdStop = new Color(thirdStopColor);
         long lastStopColor = ColorUtils.fromInt(855770897);
         // The two overlays come after the image so they draw over it, vertical first and
         // horizontal on top. Moving them before the image call would hide the gradients.
         Boxes.emptyBox(BoxLayout.brushBackground(fillMaxSize, Gradients.verticalGradient(ErrorLog.listOf(new Color[]{firstStop, secondStop, thirdStop, new Color(lastStopColor)}), 0.0F, 0.0F, 14)), composer, 6);
         long sideStartColor = ColorUtils.fromInt(570558225);
         Color sideStart = new Color(sideStartColor);
         long sideMiddleColor = ColorUtils.fromLong(2281834257L);
         Color sideMiddle = new Color(sideMiddleColor);
         long sideEndColor = ColorUtils.fromLong(3758229265L);
         Boxes.emptyBox(BoxLayout.brushBackground(fillMaxSize, Gradients.horizontalGradient(14, ErrorLog.listOf(new Color[]{sideStart, sideMiddle, new Color(sideEndColor)}))), composer, 6);

         // Content row: poster and details
         float contentPadding = 18;
         // The same 18 serves as outer padding and as the gap between poster and details, so
         // changing it moves both.
         Modifier contentModifier = ColumnLayout.padding(fillMaxSize, contentPadding);
         SpacedArrangement contentSpacing = ArrangementSpecs.spacedBy(contentPadding);
         VerticalAlignment centerVertically = AlignmentSpecs.centerVertically;
         RowMeasurePolicy contentPolicy = RowLayout.measurePolicy(contentSpacing, centerVertically, composer, 6);
         long contentKeyHash = composerImpl.compoundKeyHash;
         int contentHash = (int) (contentKeyHash ^ contentKeyHash >>> 32);
         CompositionLocalMap contentLocals = composerImpl.currentLocalMap();
         Modifier contentMaterialized = ComposeLayoutHelper.materializeModifier(contentModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(contentPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(contentLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(contentHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(contentMaterialized, setModifier, composer);

         // Poster
         Modifier posterWidth = SizeModifiers.width(modifierCompanion, 205);
         ComposeThemeTokens fillMaxHeight = SizeModifiers.fillMaxHeight;
         Modifier posterModifier = ComposeOffset.clip(posterWidth.then(fillMaxHeight), DimensionUnits.rounded(14));
         MeasurePolicy posterPolicy = Boxes.measurePolicy(topStart, false);
         long posterKeyHash = composerImpl.compoundKeyHash;
         int posterHash = (int) (posterKeyHash ^ posterKeyHash >>> 32);
         CompositionLocalMap posterLocals = composerImpl.currentLocalMap();
         Modifier posterMaterialized = ComposeLayoutHelper.materializeModifier(posterModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(posterPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(posterLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(posterHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(posterMaterialized, setModifier, composer);
         MediaImagesKt.mediaImage(movie, fillMaxSize, false, crop, composer, stableFlags | 0xc30, 4);
         // Closes only the poster box. The content row stays open for the details area.
         composerImpl.end(true);

         // Details area
         if (!(1.0F > 0.0)) {
            Checks.throwIllegalArgument("invalid weight; must be greater than zero");
         }
         // Weight 1 with fill true gives the details box all the width left after the 205 poster
         // and the 18 gap.
         Modifier detailsModifier = new WeightModifier(1.0F, true).then(fillMaxHeight);
         MeasurePolicy detailsPolicy = Boxes.measurePolicy(topStart, false);
         long detailsKeyHash = composerImpl.compoundKeyHash;
         int detailsHash = (int) (detailsKeyHash ^ detailsKeyHash >>> 32);
         CompositionLocalMap detailsLocals = composerImpl.currentLocalMap();
         Modifier detailsMaterialized = ComposeLayoutHelper.materializeModifier(detailsModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(detailsPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(detailsLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(detailsHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(detailsMaterialized, setModifier, composer);
         Modifier infoModifier = ColumnLayout.paddingDefaults(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 54, 7);
         ColumnMeasurePolicy infoPolicy = Columns.measurePolicy(ArrangementSpecs.spacedBy(6), start, composer, 6);
         long infoKeyHash = composerImpl.compoundKeyHash;
         int infoHash = (int) (infoKeyHash ^ infoKeyHash >>> 32);
         CompositionLocalMap infoLocals = composerImpl.currentLocalMap();
         Modifier infoMaterialized = ComposeLayoutHelper.materializeModifier(infoModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(infoPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(infoLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(infoHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(infoMaterialized, setModifier, composer);
         // The title is limited to 2 lines at 28sp bold.
         EmptyStateView.text(movie.getName(), null, Color.white, ComposeDpUnits.sp(28), ComposeFontWeight.bold, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
               200064, 3120, 120786);
         MovieDetailsKt.metadataRow(movie.getRating(), movie.getYear(), movie.getDuration(), movie.getGenre(), composer, 0);
         // A missing description, cast or director falls back to fixed text, shown in at most 3, 2
         // and 1 lines respectively.
         MovieDetailsKt.detailSection("Descrição",
               MovieDetailsKt.orDefault(movie.getDescription(), "Conteúdo disponível na sua lista de reprodução."),
               3, composer, 390);
         MovieDetailsKt.detailSection("Elenco", MovieDetailsKt.orDefault(movie.getCast(), "Não informado"), 2, composer, 390);
         MovieDetailsKt.detailSection("Direção", MovieDetailsKt.orDefault(movie.getDirector(), "Não informado"), 1, composer, 390);
         MutableState statusMessage = this.statusMessage;
         String message = (String) statusMessage.getValue();
         // Each branch opens its own replace group with a distinct key, and the empty branch still
         // opens and closes one. Switching between a message and none then replaces the group
         // instead of shifting later slots.
         if (message == null) {
            composerImpl.startReplaceGroup(785432474);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(785432475);
            EmptyStateView.text(message, null, ColorUtils.fromLong(4294942863L), ComposeDpUnits.sp(10), null, 0L, null, 0L, 2, false, 2, 0, null,
                  null, composer, 3456, 3120, 120818);
            composerImpl.end(false);
         }
         // Closes the info column. The action row that follows is a sibling inside the details
         // box.
         composerImpl.end(true);

         // Action buttons row
         BoxAlignment actionAlignment = AlignmentSpecs.bottomStart;
         // The action row is aligned to the bottom-start of the details box, so it overlaps that
         // box's lower area rather than following the info column.
         Modifier actionRowModifier = VerticalArrangement.boxScope.align(modifierCompanion, actionAlignment);
         float smallSpacing = 12;
         RowMeasurePolicy actionPolicy = RowLayout.measurePolicy(ArrangementSpecs.spacedBy(smallSpacing), centerVertically, composer, 6);
         long actionKeyHash = composerImpl.compoundKeyHash;
         int actionHash = (int) (actionKeyHash ^ actionKeyHash >>> 32);
         CompositionLocalMap actionLocals = composerImpl.currentLocalMap();
         Modifier actionMaterialized = ComposeLayoutHelper.materializeModifier(actionRowModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeUtils.set(actionPolicy, setMeasurePolicy, composer);
         ComposeUtils.set(actionLocals, setLocalMap, composer);
         NodeUpdates.updateKeyHash(actionHash, composer, setKeyHash, composer, applyKeyHash);
         ComposeUtils.set(actionMaterialized, setModifier, composer);
         MutableState preparing = this.preparing;
         boolean isPreparing = (Boolean) preparing.getValue();
         LunaPreferences.PlaybackState playbackState = this.playbackState;
         boolean finished = this.finished;
         // Label priority is preparing first, then saved progress, then a finished title, else the
         // default. A finished title with progress still shows "Continuar".
         String playLabel = isPreparing ? "Preparando…"
               : playbackState.getHasProgress() ? "Continuar" : finished ? "Assistir novamente" : "Assistir Agora";
         // Non-short-circuit | makes every changed check run on each pass, so each one compares
         // against its own stored value in order. Any value the play action captures must be
         // included here, or the remembered action keeps stale captures.
         boolean playChanged = composerImpl.changed(playbackState) | composerImpl.changedFlag(finished);
         MutableState playing = this.playing;
         playChanged = playChanged | composerImpl.changedInstance(playing) | composerImpl.changedInstance(preparing);
         CoroutineScope scope = this.settings;
         playChanged = playChanged | composerImpl.changed(scope) | composerImpl.changedInstance(statusMessage);
         BrowseState browseState = this.actions;
         playChanged = playChanged | composerImpl.changed(browseState) | composerImpl.changed(movie);
         MediaItemData featuredItem = this.featured;
         playChanged = playChanged | composerImpl.changed(featuredItem);
         // On first composition this yields the EMPTY marker, which forces creation even when no
         // check reported a change.
         Object playAction = composerImpl.rememberedValue();
         EmptyComposerValue empty = ComposeEmptyMarker.EMPTY;
         if (playChanged || playAction == empty) {
            playAction = new PlaybackState(playbackState, finished, playing, scope, preparing, browseState, featuredItem, statusMessage, movie);
            composerImpl.updateRememberedValue(playAction);
         }
         ClickAction onPlay = (ClickAction) playAction;
         // The play button carries the focus requester held in shape, so focus requests land on
         // it.
         Modifier playModifier = FocusModifiers.focusRequester(SizeModifiers.width(modifierCompanion, 200), this.shape);
         float buttonHeight = 50;
         ScreenComponentsKt.actionButton(buttonHeight, 3072, playLabel, onPlay, playModifier, composer);
         // The trailer button only appears when the trailer URL is not blank. Both branches use
         // their own group key, so toggling it keeps later slots aligned.
         if (!StringUtils.isBlank(movie.getTrailerUrl())) {
            composerImpl.startReplaceGroup(-2069150404);
            boolean trailerChanged = composerImpl.changed(movie) | composerImpl.changed(browseState);
            Object trailerAction = composerImpl.rememberedValue();
            if (trailerChanged || trailerAction == empty) {
               trailerAction = new MediaItemClickAction(movie, browseState, 2);
               composerImpl.updateRememberedValue(trailerAction);
            }
            ScreenComponentsKt.trailerButton(buttonHeight, 3120, null, (ClickAction) trailerAction, SizeModifiers.width(modifierCompanion, 170), composer);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-2068421966);
            composerImpl.end(false);
         }
         MutableState isSaved = this.isSaved;
         boolean saved = (Boolean) isSaved.getValue();
         boolean saveChanged = composerImpl.changedInstance(isSaved) | composerImpl.changed(browseState) | composerImpl.changed(featuredItem);
         Object saveAction = composerImpl.rememberedValue();
         if (saveChanged || saveAction == empty) {
            saveAction = new PlayerActionLambda(browseState, featuredItem, isSaved, 1);
            composerImpl.updateRememberedValue(saveAction);
         }
         ClickAction onSave = (ClickAction) saveAction;
         // 190 is used both as the save button width and as the recommendations row height, so
         // changing it affects both.
         float rowHeight = 190;
         ScreenComponentsKt.saveButton(saved, onSave, SizeModifiers.width(modifierCompanion, rowHeight), buttonHeight, composer, 3456);
         // The navigation action depends only on browseState, so it is rebuilt only when that
         // changes.
         boolean navigationChanged = composerImpl.changed(browseState);
         Object navigationAction = composerImpl.rememberedValue();
         if (navigationChanged || navigationAction == empty) {
            navigationAction = new NavigationAction(browseState, 3);
            composerImpl.updateRememberedValue(navigationAction);
         }
         ScreenComponentsKt.secondaryButton(buttonHeight, 3120, null, (ClickAction) navigationAction, SizeModifiers.width(modifierCompanion, 125), composer);
         // These ends close, in order, the action row, details box, content row and header box.
         // Recommendations then sit in the root column below the header.
         composerImpl.end(true);
         composerImpl.end(true);
         composerImpl.end(true);
         composerImpl.end(true);

         // Recommendations row
         Collection recommendations = this.recommendations;
         // With an empty list the whole section, including its title and spacers, is left out.
         if (!recommendations.isEmpty()) {
            composerImpl.startReplaceGroup(1230353608);
            ColumnLayout.spacer(SizeModifiers.height(modifierCompanion, smallSpacing), composer);
            ScreenComponentsKt.sectionTitle("Recomendados para você", null, composer, 6, 6);
            ColumnLayout.spacer(SizeModifiers.height(modifierCompanion, 8), composer);
            SpacedArrangement rowSpacing = ArrangementSpecs.spacedBy(10);
            Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), rowHeight);
            // Row content is rebuilt when the list or browseState changes. Otherwise the
            // remembered builder is passed to lazyRow again.
            boolean rowChanged = composerImpl.changed(recommendations) | composerImpl.changed(browseState);
            Object rowContent = composerImpl.rememberedValue();
            if (rowChanged || rowContent == empty) {
               rowContent = new androidx.media3.ui.compose.c_2(21, recommendations, browseState);
               composerImpl.updateRememberedValue(rowContent);
            }
            Closeables.lazyRow(rowModifier, null, null, rowSpacing, null, null, false, null, (Function1) rowContent, composer, 24582, 494);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(1231398215);
            composerImpl.end(false);
         }
         // Closes the root column opened at the top.
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
