package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyratra.tv.data.MediaType;

import app.callback.ScrollUpdateFunction;

import app.filter.RecentsFilter;

import app.input.KeyPressReceiverFunction;
import app.input.ScrollBarKt;

import app.scroll.ScrollController;

import app.tv.ui.SidebarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.j_2;

import java.util.List;

/**
 * Draws a category sidebar or a scroll bar, chosen by kind: 0 series, 1 live, 2 movies. Any other
 * kind draws the scroll bar, with target used as a ScrollController.
 */
public final class CategoryListLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * In the sidebar branches this goes to RecentsFilter; in the default branch it is the second
     * ScrollBar argument.
     */
    public final boolean showRecents;

    /**
     * The third argument is ignored. kind is forced to 3, which reaches the default branch.
     */
    public CategoryListLambda(ScrollController scrollController, boolean z, int ignoredKind) {
        this.kind = 3;
        this.target = scrollController;
        this.showRecents = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // p2 is ignored here, and I(1) is passed as the flags.
            default: {
                ScrollController scrollController = (ScrollController)this.target;
                Composer composer = (Composer)p1;
                ScrollBarKt.ScrollBar(scrollController, this.showRecents, composer, v0.q_2.I(1));
                return Unit.INSTANCE;
            }
            case 2: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                if(composer.U(n & 1, (n & 3) != 2)) {
                    // Categories are filtered through RecentsFilter with showRecents before
                    // drawing.
                    List list = homeViewModel.buildCategories(MediaType.MOVIE);
                    list = RecentsFilter.filter(list, this.showRecents);
                    // Movies and series read their selected id straight from state; live reads it
                    // through getLiveCategoryId.
                    String string = (String)homeViewModel.movieCategoryId.getValue();
                    boolean z = composer.j(homeViewModel);
                    Object object = composer.R();
                    // Both callbacks are rebuilt when j reports a changed view model or R returns
                    // the j_2.a marker, because they bind homeViewModel.
                    if(z || (object == j_2.a)) {
                        KeyPressReceiverFunction function1 = new KeyPressReceiverFunction(1, homeViewModel, HomeViewModel.class, "selectMovieCategory", "selectMovieCategory(Ljava/lang/String;)V", 0, 5);
                        composer.m0(function1);
                        object = function1;
                    }
                    // Index and offset are read on each pass and written back through
                    // updateMovieCategoryScroll(II).
                    int scrollIndex = homeViewModel.movieCategoryScrollIndex.g();
                    int scrollOffset = homeViewModel.movieCategoryScrollOffset.g();
                    boolean z2 = composer.j(homeViewModel);
                    Object object2 = composer.R();
                    if(z2 || (object2 == j_2.a)) {
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateMovieCategoryScroll", "updateMovieCategoryScroll(II)V", 0, 2);
                        composer.m0(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    // The null fourth argument and the flags value 6 are the same for all three
                    // kinds.
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6);
                }
                else {
                    composer.X();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                if(composer.U(n & 1, (n & 3) != 2)) {
                    // Live categories are selected through selectLiveCategory and scrolled through
                    // updateLiveCategoryScroll.
                    List list = homeViewModel.buildCategories(MediaType.LIVE);
                    list = RecentsFilter.filter(list, this.showRecents);
                    String string = homeViewModel.getLiveCategoryId();
                    boolean z = composer.j(homeViewModel);
                    Object object = composer.R();
                    if(z || (object == j_2.a)) {
                        KeyPressReceiverFunction function1 = new KeyPressReceiverFunction(1, homeViewModel, HomeViewModel.class, "selectLiveCategory", "selectLiveCategory(Ljava/lang/String;)V", 0, 4);
                        composer.m0(function1);
                        object = function1;
                    }
                    int scrollIndex = homeViewModel.liveCategoryScrollIndex.g();
                    int scrollOffset = homeViewModel.liveCategoryScrollOffset.g();
                    boolean z2 = composer.j(homeViewModel);
                    Object object2 = composer.R();
                    if(z2 || (object2 == j_2.a)) {
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateLiveCategoryScroll", "updateLiveCategoryScroll(II)V", 0, 1);
                        composer.m0(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6);
                }
                else {
                    composer.X();
                }

                return Unit.INSTANCE;
            }
            case 0: {
                int n = (Integer)p2;
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                ComposerImpl composer = (ComposerImpl)p1;
                if(composer.U(n & 1, (n & 3) != 2)) {
                    // Same shape as the movie branch, for MediaType.SERIES.
                    List list = homeViewModel.buildCategories(MediaType.SERIES);
                    list = RecentsFilter.filter(list, this.showRecents);
                    String string = (String)homeViewModel.seriesCategoryId.getValue();
                    boolean z = composer.j(homeViewModel);
                    Object object = composer.R();
                    if(z || (object == j_2.a)) {
                        KeyPressReceiverFunction function1 = new KeyPressReceiverFunction(1, homeViewModel, HomeViewModel.class, "selectSeriesCategory", "selectSeriesCategory(Ljava/lang/String;)V", 0, 6);
                        composer.m0(function1);
                        object = function1;
                    }
                    int scrollIndex = homeViewModel.seriesCategoryScrollIndex.g();
                    int scrollOffset = homeViewModel.seriesCategoryScrollOffset.g();
                    boolean z2 = composer.j(homeViewModel);
                    Object object2 = composer.R();
                    if(z2 || (object2 == j_2.a)) {
                        ScrollUpdateFunction scrollUpdateFunction = new ScrollUpdateFunction(2, homeViewModel, HomeViewModel.class, "updateSeriesCategoryScroll", "updateSeriesCategoryScroll(II)V", 0, 3);
                        composer.m0(scrollUpdateFunction);
                        object2 = scrollUpdateFunction;
                    }
                    SidebarKt.drawCategoryFilter(list, string, (Function1)object, null, scrollIndex, scrollOffset, (Function2)object2, composer, 6);
                }
                else {
                    composer.X();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * n must be 0, 1 or 2. Any other value takes the default branch, whose cast of a HomeViewModel
     * target to ScrollController fails with ClassCastException.
     */
    public CategoryListLambda(HomeViewModel homeViewModel, boolean z, int n) {
        this.kind = n;
        this.target = homeViewModel;
        this.showRecents = z;
    }
}
