/*
 * Renders one of four composable bodies, chosen by kind: a scroll bar bound to a ScrollState, or a
 * category sidebar for series, live or movie items. The three sidebar cases share one recipe. Each
 * builds the category list from HomeViewModel for its media type and filters it through
 * RecentsFilter with showRecents. It then reads the selected category id and the saved scroll
 * index and offset. It hands all of this to SidebarKt.drawCategoryFilter, together with two
 * remembered callbacks that write the selection and the scroll position back into the view model.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyratra.tv.data.MediaType;

import app.callback.ScrollUpdateFunction;

import app.filter.RecentsFilter;

import app.input.ScrollBarKt;

import androidx.compose.foundation.ScrollState;

import app.tv.ui.SidebarKt;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import java.util.List;

public final class CategoryListLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is series, 1 is live, 2 is movie, and any other value is the
     * scroll bar.
     */
    public final int kind;
    /**
     * Holds either a ScrollState or a HomeViewModel, and each branch casts it to the type its
     * constructor stored, so kind and target must agree.
     */
    public final Object target;
    /**
     * Goes to the scroll bar as its second argument in the default branch, and to RecentsFilter in
     * the sidebar branches.
     */
    public final boolean showRecents;

    /**
     * Fixes kind at 3, which matches no case label, so invoke reaches the default scroll bar
     * branch whatever the third argument holds.
     */
    public CategoryListLambda(ScrollState scrollController, boolean z, int ignoredKind) {
        this.kind = 3;
        this.target = scrollController;
        this.showRecents = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Draws the scroll bar with no skip check, passing
            // RecomposeScopeImplKt.updateChangedFlags(1) as its flags.
            default: {
                ScrollState scrollController = (ScrollState)this.target;
                Composer composer = (Composer)p1;
                ScrollBarKt.ScrollBar(scrollController, this.showRecents, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                // The low two bits of n equal 2 when Compose reports no change, and then
                // shouldExecute may return false so the body is skipped through skipToGroupEnd.
                // For example, n = 2 gives (2 & 3) == 2, so false is passed with n & 1 = 0, while
                // n = 3 passes true and runs the body.
                if(composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // The list is rebuilt on every executed pass: the movie categories are fetched
                    // and then filtered according to showRecents.
                    List list = homeViewModel.buildCategories(MediaType.MOVIE);
                    list = RecentsFilter.INSTANCE.filter(list, this.showRecents);
                    String string = (String)homeViewModel.getMovieCategoryId().getValue();
                    // rememberedValue reads slots in call order, so the selection callback must be
                    // read before the scroll callback on every pass. The lambda is replaced only
                    // when homeViewModel differs from the last pass or the slot is still empty, so
                    // the same instance survives recompositions.
                    boolean z = composer.changed(homeViewModel);
                    Object object = composer.rememberedValue();
                    if(z || (object == Composer.Companion.getEmpty())) {
                        Function1 function1 = (Function1<String, Unit>)id -> { homeViewModel.selectMovieCategory$cyratra_tv(id); return Unit.INSTANCE; };
                        composer.updateRememberedValue(function1);
                        object = function1;
                    }
                    // Index and offset are read from the view model's int states, so the sidebar
                    // is drawn at the scroll position last stored there.
                    int scrollIndex = homeViewModel.getMovieCategoryScrollIndex().getIntValue();
                    int scrollOffset = homeViewModel.getMovieCategoryScrollOffset().getIntValue();
                    boolean z2 = composer.changed(homeViewModel);
                    Object object2 = composer.rememberedValue();
                    if(z2 || (object2 == Composer.Companion.getEmpty())) {
                        // A two-argument function reference bound to
                        // homeViewModel.updateMovieCategoryScroll. Its descriptor (II)V takes two
                        // ints and returns nothing, and it is passed to the sidebar as the scroll
                        // callback.
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateMovieCategoryScroll", "updateMovieCategoryScroll(II)V", 0, 2);
                        composer.updateRememberedValue(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    // The null fourth argument and the trailing 6, 8 flags are the same in all
                    // three sidebar branches, which differ only in media type, state getters and
                    // callbacks.
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // The live variant keeps the movie branch's slot order and skip logic, but uses LIVE
            // categories, selectLiveCategory and updateLiveCategoryScroll.
            case 1: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                if(composer.shouldExecute((n & 3) != 2, n & 1)) {
                    List list = homeViewModel.buildCategories(MediaType.LIVE);
                    list = RecentsFilter.INSTANCE.filter(list, this.showRecents);
                    String string = (String)homeViewModel.getLiveCategoryId().getValue();
                    boolean z = composer.changed(homeViewModel);
                    Object object = composer.rememberedValue();
                    if(z || (object == Composer.Companion.getEmpty())) {
                        Function1 function1 = (Function1<String, Unit>)id -> { homeViewModel.selectLiveCategory(id); return Unit.INSTANCE; };
                        composer.updateRememberedValue(function1);
                        object = function1;
                    }
                    int scrollIndex = homeViewModel.getLiveCategoryScrollIndex().getIntValue();
                    int scrollOffset = homeViewModel.getLiveCategoryScrollOffset().getIntValue();
                    boolean z2 = composer.changed(homeViewModel);
                    Object object2 = composer.rememberedValue();
                    if(z2 || (object2 == Composer.Companion.getEmpty())) {
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateLiveCategoryScroll", "updateLiveCategoryScroll(II)V", 0, 1);
                        composer.updateRememberedValue(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // The series variant uses SERIES categories, selectSeriesCategory and
            // updateSeriesCategoryScroll, in the same order.
            case 0: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                if(composer.shouldExecute((n & 3) != 2, n & 1)) {
                    List list = homeViewModel.buildCategories(MediaType.SERIES);
                    list = RecentsFilter.INSTANCE.filter(list, this.showRecents);
                    String string = (String)homeViewModel.getSeriesCategoryId().getValue();
                    boolean z = composer.changed(homeViewModel);
                    Object object = composer.rememberedValue();
                    if(z || (object == Composer.Companion.getEmpty())) {
                        Function1 function1 = (Function1<String, Unit>)id -> { homeViewModel.selectSeriesCategory$cyratra_tv(id); return Unit.INSTANCE; };
                        composer.updateRememberedValue(function1);
                        object = function1;
                    }
                    int scrollIndex = homeViewModel.getSeriesCategoryScrollIndex().getIntValue();
                    int scrollOffset = homeViewModel.getSeriesCategoryScrollOffset().getIntValue();
                    boolean z2 = composer.changed(homeViewModel);
                    Object object2 = composer.rememberedValue();
                    if(z2 || (object2 == Composer.Companion.getEmpty())) {
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateSeriesCategoryScroll", "updateSeriesCategoryScroll(II)V", 0, 3);
                        composer.updateRememberedValue(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for the sidebar branches: n becomes kind, so callers pass 0, 1 or 2 to pick series,
     * live or movie.
     */
    public CategoryListLambda(HomeViewModel homeViewModel, boolean z, int n) {
        this.kind = n;
        this.target = homeViewModel;
        this.showRecents = z;
    }
}
