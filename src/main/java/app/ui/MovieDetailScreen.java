/*
 * Renders a movie detail page as a composable body: a full-size column holding a rounded header
 * box and, only when the list has items, a row of recommendations. The header stacks a backdrop
 * image, two gradient overlays and a row with the poster and a details box. The details box holds
 * the title, rating row, detail fields, an optional status line and a bottom-aligned row of action
 * buttons. All data comes from the constructor; the statusMessage, preparing and isSaved states
 * are read during composition, so their changes reach the screen. Each click lambda is kept in the
 * composer's remembered slots and rebuilt only when one of its captured inputs changes.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;

import java.util.ArrayList;
import java.util.Collection;

import app.compose.util.DetailsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.tv.ui.MediaImagesKt;
import app.tv.ui.ScreenComponentsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.BackgroundKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyDslKt;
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

/**
 * Holds everything the body needs as final fields, so one instance fully describes what to draw
 * for a given movie and its current state.
 */
public final class MovieDetailScreen implements Function2 {

   public final ArrayList recommendations;
   public final HomeViewModel actions;
   public final MediaItemData item;
   /**
    * Optional status text: null hides the status line, and any other value is shown under the
    * detail fields. The play action also receives this state.
    */
   public final MutableState statusMessage;
   public final LunaPreferences.PlaybackState playbackState;
   public final boolean finished;
   public final MutableState playing;
   public final MutableState preparing;
   /**
    * Passed only to PlaybackResumeAction, and compared with changed() so that a new scope rebuilds
    * the play lambda.
    */
   public final CoroutineScope settings;
   /**
    * The backdrop, poster, text and trailer all use item. The play action receives both item and
    * this value, and the save action receives only this one.
    */
   public final MediaItemData featured;
   /**
    * Attached to the play button through focusRequester, so requesting focus on it moves focus to
    * that button.
    */
   public final FocusRequester shape;
   /**
    * Its value drives the save button's look, and the instance itself is handed to the save
    * action.
    */
   public final MutableState isSaved;

   /**
    * Parameters are stored under other names: movieForActions becomes item, feedback becomes
    * statusMessage, featuredItem becomes featured and focusRequesters becomes shape. No checks are
    * made.
    */
   public MovieDetailScreen(final ArrayList recommendations, final HomeViewModel actions, final MediaItemData movieForActions, final MutableState feedback, final LunaPreferences.PlaybackState playbackState, final boolean finished, final MutableState playing, final MutableState preparing, final CoroutineScope settings, final MediaItemData featuredItem, final FocusRequester focusRequesters, final MutableState isSaved) {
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
      // When the two low bits of changed equal 2, the caller reports no change and shouldExecute
      // may skip; bit 0 is passed as the force flag. For example, changed 2 gives shouldRender
      // false and force 0, while changed 3 gives shouldRender true and force 1.
      boolean shouldRender = (changed & 3) != 2;
      int forceFlag = changed & 1;
      Composer composerImpl = composer;
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         // Root column
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
         Alignment.Horizontal start = Alignment.Companion.getStart();
         MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
         long rootKeyHash = composerImpl.getCompositeKeyHashCode();
         // Folds the 64-bit key hash into an int by XOR of its high and low halves; for example,
         // 0x0000000100000002 gives 1 ^ 2 = 3. Every node below repeats the same fold.
         int rootHash = (int) (rootKeyHash ^ rootKeyHash >>> 32);
         CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         // This one constructor and the four setters fetched next are reused for every layout node
         // in the body.
         Function0 constructor = UiComposeBridges.getConstructor();
         // Node protocol repeated for each layout: start a reusable node, create it on first
         // insertion or reuse the existing one on recomposition, then set the measure policy,
         // composition locals, key hash and modifier. Each startReusableNode must be closed by an
         // endNode in nesting order, or the composer's group structure no longer lines up.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
         UiComposeBridges.set(composer, rootPolicy, setMeasurePolicy);
         Function2 setLocalMap = UiComposeBridges.getSetResolvedCompositionLocals();
         UiComposeBridges.set(composer, rootLocals, setLocalMap);
         Integer rootHashValue = rootHash;
         Function2 setKeyHash = UiComposeBridges.getSetCompositeKeyHash();
         UiComposeBridges.set(composer, rootHashValue, setKeyHash);
         Function1 applyKeyHash = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
         UiComposeBridges.reconcile(composer, applyKeyHash);
         Function2 setModifier = UiComposeBridges.getSetModifier();
         UiComposeBridges.set(composer, rootModifier, setModifier);

         // Header box with backdrop image
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The header is full width and 430 tall, clipped to 16-radius rounded corners and then
         // filled with a solid color. The image, overlays and content below all draw inside this
         // clip.
         Modifier headerModifier = UiBridgesKt.background(ClipKt.clip(RadioSetBridgesKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 430), TvUiBridgesKt.roundedCornerShape(16)), ColorKt.Color(4278653214L),
               RectangleShapeKt.getRectangleShape());
         Alignment topStart = Alignment.Companion.getTopStart();
         // With a top-start box policy, the header's children stack in call order, so each later
         // child paints over the earlier ones.
         MeasurePolicy headerPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
         long headerKeyHash = composerImpl.getCompositeKeyHashCode();
         int headerHash = (int) (headerKeyHash ^ headerKeyHash >>> 32);
         CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, headerPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, headerLocals, setLocalMap);
         UiComposeBridges.set(composer, headerHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, headerMaterialized, setModifier);
         int stableFlags = MediaItemData.$stable;
         MediaItemData movie = this.item;
         ContentScale crop = ContentScale.Companion.getCrop();
         // The backdrop fills the header with crop scaling. It is emitted first so that both
         // gradients and the content row sit on top of it.
         MediaImagesKt.MediaItemImage(movie, fillMaxSize, true, crop, composer, stableFlags | 0xdb0, 0);

         // Gradient overlays
         long firstStopColor = ColorKt.Color(4127328017L);
         Object firstStop = UiBridgesKt.boxImpl(firstStopColor);
         long secondStopColor = ColorKt.Color(3808560913L);
         Object secondStop = UiBridgesKt.boxImpl(secondStopColor);
         long thirdStopColor = ColorKt.Color(2298611473L);
         Object thirdStop = UiBridgesKt.boxImpl(thirdStopColor);
         long lastStopColor = ColorKt.Color(855770897);
         // A four-stop vertical gradient, followed by a three-stop horizontal one. Both are
         // full-size boxes with no content, so they only tint the backdrop, and the horizontal one
         // paints over the vertical one.
         BoxKt.Box(BackgroundKt.background(fillMaxSize, UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{firstStop, secondStop, thirdStop, UiBridgesKt.boxImpl(lastStopColor)})), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
         long sideStartColor = ColorKt.Color(570558225);
         Object sideStart = UiBridgesKt.boxImpl(sideStartColor);
         long sideMiddleColor = ColorKt.Color(2281834257L);
         Object sideMiddle = UiBridgesKt.boxImpl(sideMiddleColor);
         long sideEndColor = ColorKt.Color(3758229265L);
         BoxKt.Box(BackgroundKt.background(fillMaxSize, DetailsBridgesKt.horizontalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{sideStart, sideMiddle, UiBridgesKt.boxImpl(sideEndColor)})), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);

         // Content row: poster and details
         float contentPadding = 18;
         // The row is inset by 18 on every side, keeps 18 between poster and details, and centers
         // its children vertically.
         Modifier contentModifier = RadioSetBridgesKt.padding(fillMaxSize, contentPadding);
         Arrangement.HorizontalOrVertical contentSpacing = RadioSetBridgesKt.spacedBy(contentPadding);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy contentPolicy = RowKt.rowMeasurePolicy(contentSpacing, centerVertically, composer, 6);
         long contentKeyHash = composerImpl.getCompositeKeyHashCode();
         int contentHash = (int) (contentKeyHash ^ contentKeyHash >>> 32);
         CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, contentPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, contentLocals, setLocalMap);
         UiComposeBridges.set(composer, contentHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, contentMaterialized, setModifier);

         // Poster
         Modifier posterWidth = RadioSetBridgesKt.width(modifierCompanion, 205);
         Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
         // The poster is 205 wide and takes the row's full height, clipped to 14-radius corners.
         // The same movie image is drawn inside it with crop scaling, and the node is closed right
         // away.
         Modifier posterModifier = ClipKt.clip(posterWidth.then(fillMaxHeight), TvUiBridgesKt.roundedCornerShape(14));
         MeasurePolicy posterPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
         long posterKeyHash = composerImpl.getCompositeKeyHashCode();
         int posterHash = (int) (posterKeyHash ^ posterKeyHash >>> 32);
         CompositionLocalMap posterLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier posterMaterialized = ComposedModifierKt.materializeModifier(composer, posterModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, posterPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, posterLocals, setLocalMap);
         UiComposeBridges.set(composer, posterHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, posterMaterialized, setModifier);
         MediaImagesKt.MediaItemImage(movie, fillMaxSize, false, crop, composer, stableFlags | 0xc30, 4);
         composerImpl.endNode();

         // Details area
         if (!(1.0F > 0.0)) {
            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
         }
         // Weight 1 with fill true makes the details box take all width left after the 205-wide
         // poster and the 18 spacing. The check above always passes for the constant 1.0.
         Modifier detailsModifier = new LayoutWeightElement(1.0F, true).then(fillMaxHeight);
         // The details area is a box, so the info column and the action row share its space, and
         // the action row is placed by its own alignment.
         MeasurePolicy detailsPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
         long detailsKeyHash = composerImpl.getCompositeKeyHashCode();
         int detailsHash = (int) (detailsKeyHash ^ detailsKeyHash >>> 32);
         CompositionLocalMap detailsLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier detailsMaterialized = ComposedModifierKt.materializeModifier(composer, detailsModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, detailsPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, detailsLocals, setLocalMap);
         UiComposeBridges.set(composer, detailsHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, detailsMaterialized, setModifier);
         Modifier infoModifier = DetailsBridgesKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 54, 7);
         // A column with 6 between children: title, rating row, three detail fields and the
         // optional status line.
         MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(RadioSetBridgesKt.spacedBy(6), start, composer, 6);
         long infoKeyHash = composerImpl.getCompositeKeyHashCode();
         int infoHash = (int) (infoKeyHash ^ infoKeyHash >>> 32);
         CompositionLocalMap infoLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, infoPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, infoLocals, setLocalMap);
         UiComposeBridges.set(composer, infoHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, infoMaterialized, setModifier);
         // The title is drawn in white at 28 sp bold, from the movie's name.
         TvUiBridgesKt.Text(movie.getName(), null, ColorKt.Color(4294967295L), TextUnitKt.getSp(28), FontWeight.Companion.getBold(), 0L, null, 0L, 2, false, 2, 0, null, null,
               120786, composer, 0, 0);
         // Rating, year, duration and genre are passed straight from the movie to RatingRow.
         MovieDetailsKt.RatingRow(movie.getRating(), movie.getYear(), movie.getDuration(), movie.getGenre(), composer, 0);
         // Each detail field passes its raw value through cleanListText together with its own
         // fallback text. The description gets 3 as the third argument, the cast 2 and the
         // director 1.
         MovieDetailsKt.DetailField("Descrição",
               MovieDetailsKt.cleanListText(movie.getDescription(), "Conteúdo disponível na sua lista de reprodução."),
               3, composer, 390);
         MovieDetailsKt.DetailField("Elenco", MovieDetailsKt.cleanListText(movie.getCast(), "Não informado"), 2, composer, 390);
         MovieDetailsKt.DetailField("Direção", MovieDetailsKt.cleanListText(movie.getDirector(), "Não informado"), 1, composer, 390);
         MutableState statusMessage = this.statusMessage;
         String message = (String) statusMessage.getValue();
         // A null message emits an empty group, and a non-null one emits a text group under a
         // different key, so the composer can tell when the status line appears or disappears
         // between recompositions.
         if (message == null) {
            composerImpl.startReplaceGroup(785432474);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(785432475);
            TvUiBridgesKt.Text(message, null, ColorKt.Color(4294942863L), TextUnitKt.getSp(10), null, 0L, null, 0L, 2, false, 2, 0, null,
                  null, 120818, composer, 0, 0);
            composerImpl.endReplaceGroup();
         }
         // Closes the info column; the details box stays open for the action row.
         composerImpl.endNode();

         // Action buttons row
         Alignment actionAlignment = Alignment.Companion.getBottomStart();
         // BottomStart alignment inside the details box places the buttons at its lower-left
         // corner, over the same area as the info column.
         Modifier actionRowModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, actionAlignment);
         float smallSpacing = 12;
         MeasurePolicy actionPolicy = RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(smallSpacing), centerVertically, composer, 6);
         long actionKeyHash = composerImpl.getCompositeKeyHashCode();
         int actionHash = (int) (actionKeyHash ^ actionKeyHash >>> 32);
         CompositionLocalMap actionLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier actionMaterialized = ComposedModifierKt.materializeModifier(composer, actionRowModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         UiComposeBridges.set(composer, actionPolicy, setMeasurePolicy);
         UiComposeBridges.set(composer, actionLocals, setLocalMap);
         UiComposeBridges.set(composer, actionHash, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
         UiComposeBridges.set(composer, actionMaterialized, setModifier);
         MutableState preparing = this.preparing;
         boolean isPreparing = (Boolean) preparing.getValue();
         LunaPreferences.PlaybackState playbackState = this.playbackState;
         boolean finished = this.finished;
         // Precedence is preparing, then saved progress, then finished, then the default label.
         // For example, not preparing, no progress and finished true gives "Assistir novamente";
         // preparing true gives "Preparando…" whatever the other values are.
         String playLabel = isPreparing ? "Preparando…"
               : playbackState.getHasProgress() ? "Continuar" : finished ? "Assistir novamente" : "Assistir Agora";
         // Every input captured by the play lambda is checked. Using | rather than || keeps every
         // changed() call running, so each input's slot is read on every composition and later
         // slots keep their positions. If any input changed, or nothing is stored yet, a new
         // PlaybackResumeAction replaces the stored one; otherwise the stored one is reused.
         boolean playChanged = composerImpl.changed(playbackState) | composerImpl.changed(finished);
         MutableState playing = this.playing;
         playChanged = playChanged | composerImpl.changedInstance(playing) | composerImpl.changedInstance(preparing);
         CoroutineScope scope = this.settings;
         playChanged = playChanged | composerImpl.changed(scope) | composerImpl.changedInstance(statusMessage);
         HomeViewModel browseState = this.actions;
         playChanged = playChanged | composerImpl.changed(browseState) | composerImpl.changed(movie);
         MediaItemData featuredItem = this.featured;
         playChanged = playChanged | composerImpl.changed(featuredItem);
         // Reads the next remembered slot; the empty sentinel means this is the first composition
         // at this position.
         Object playAction = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (playChanged || playAction == empty) {
            playAction = new PlaybackResumeAction(playbackState, finished, playing, scope, preparing, browseState, featuredItem, statusMessage, movie);
            composerImpl.updateRememberedValue(playAction);
         }
         Function0 onPlay = (Function0) playAction;
         // The play button is 200 wide and carries the focus requester. It and the buttons after
         // it are all 50 tall.
         Modifier playModifier = FocusRequesterModifierKt.focusRequester(RadioSetBridgesKt.width(modifierCompanion, 200), this.shape);
         float buttonHeight = 50;
         ScreenComponentsKt.actionButton(playLabel, onPlay, playModifier, buttonHeight, composer, 3072);
         // The trailer button appears only when the trailer URL is not blank. The other branch
         // still opens and closes its own group, so the following slots stay aligned when the URL
         // changes.
         if (!kotlin.text.StringsKt.isBlank(movie.getTrailerUrl())) {
            composerImpl.startReplaceGroup(-2069150404);
            // The trailer lambda depends only on the movie and the view model.
            boolean trailerChanged = composerImpl.changed(movie) | composerImpl.changed(browseState);
            Object trailerAction = composerImpl.rememberedValue();
            if (trailerChanged || trailerAction == empty) {
               trailerAction = new MediaItemClickAction(movie, browseState, 2);
               composerImpl.updateRememberedValue(trailerAction);
            }
            ScreenComponentsKt.trailerButton(null, (Function0) trailerAction, RadioSetBridgesKt.width(modifierCompanion, 170), buttonHeight, composer, 3120);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-2068421966);
            composerImpl.endReplaceGroup();
         }
         MutableState isSaved = this.isSaved;
         boolean saved = (Boolean) isSaved.getValue();
         // The save lambda depends on the state instance, the view model and featured. The current
         // saved flag only drives the button's look, so toggling it does not rebuild the lambda.
         boolean saveChanged = composerImpl.changedInstance(isSaved) | composerImpl.changed(browseState) | composerImpl.changed(featuredItem);
         Object saveAction = composerImpl.rememberedValue();
         if (saveChanged || saveAction == empty) {
            saveAction = new PlayerActionLambda(browseState, featuredItem, isSaved, 1);
            composerImpl.updateRememberedValue(saveAction);
         }
         Function0 onSave = (Function0) saveAction;
         // 190 serves both as the save button's width and as the recommendations row height, so
         // changing it moves both.
         float rowHeight = 190;
         ScreenComponentsKt.saveButton(saved, onSave, RadioSetBridgesKt.width(modifierCompanion, rowHeight), buttonHeight, composer, 3456);
         // The navigation lambda depends only on the view model, so it survives every other
         // change.
         boolean navigationChanged = composerImpl.changed(browseState);
         Object navigationAction = composerImpl.rememberedValue();
         if (navigationChanged || navigationAction == empty) {
            navigationAction = new NavigationAction(browseState, 3);
            composerImpl.updateRememberedValue(navigationAction);
         }
         ScreenComponentsKt.secondaryButton(null, (Function0) navigationAction, RadioSetBridgesKt.width(modifierCompanion, 125), buttonHeight, composer, 3120);
         // These four close, in order, the action row, the details box, the content row and the
         // header box.
         composerImpl.endNode();
         composerImpl.endNode();
         composerImpl.endNode();
         composerImpl.endNode();

         // Recommendations row
         Collection recommendations = this.recommendations;
         // The recommendations block is drawn only when the list has items. An empty list emits an
         // empty group and nothing else, so the page ends at the header.
         if (!recommendations.isEmpty()) {
            composerImpl.startReplaceGroup(1230353608);
            // 12 of space, the section title and then 8 more of space come before the row.
            SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, smallSpacing), composer, 0);
            ScreenComponentsKt.sectionTitle("Recomendados para você", null, composer, 6, 6);
            SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 8), composer, 0);
            Arrangement.HorizontalOrVertical rowSpacing = RadioSetBridgesKt.spacedBy(10);
            Modifier rowModifier = RadioSetBridgesKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), rowHeight);
            // The row content is remembered against the list and the view model. changed()
            // compares with equals, so a new but equal list keeps the stored content.
            boolean rowChanged = composerImpl.changed(recommendations) | composerImpl.changed(browseState);
            Object rowContent = composerImpl.rememberedValue();
            if (rowChanged || rowContent == empty) {
               rowContent = new RecommendedRowContent((ArrayList) recommendations, browseState);
               composerImpl.updateRememberedValue(rowContent);
            }
            // A lazy row that is full width and 190 tall, with 10 between items. Its items come
            // from RecommendedRowContent.
            LazyDslKt.LazyRow(rowModifier, null, null, false, rowSpacing, null, null, false, null, (Function1) rowContent, composer, 24582, 494);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(1231398215);
            composerImpl.endReplaceGroup();
         }
         // Closes the root column opened at the start of the body.
         composerImpl.endNode();
      } else {
         // When the body is skipped, the composer jumps past this group and keeps what it emitted
         // last time.
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
