/*
 * Runs one navigation or reset command on a HomeViewModel, picked by the action code given at
 * construction, so a single class serves as many no-argument callbacks. Codes 1 and 8 invalidate
 * the catalog, 2 and 7 open Setup, 3 and 6 pop the screen stack, and 4 and 5 go to the default
 * screen. Code 9 wipes the configured source, 0 performs back handling, and any other code
 * navigates to Unknown.
 */
package app.screen;

import com.cyratra.tv.data.Catalog;
import com.cyratra.tv.data.LunaRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class NavigationAction implements Function0 {
    public final int action;
    public final HomeViewModel viewModel;

    public NavigationAction(HomeViewModel homeViewModel, int n) {
        this.action = n;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            default: {
                this.viewModel.navigateTo(Screen.Unknown.INSTANCE);
                return Unit.INSTANCE;
            }
            // Resets to a blank state. The stored source is cleared and the repository invalidated
            // first. Then the catalog, the three per-category maps and the series details cache
            // are emptied. Finally the screen is set directly to Setup, without navigateTo, and
            // any load error is dropped.
            case 9: {
                HomeViewModel homeViewModel = this.viewModel;
                LunaRepository lunaRepository = homeViewModel.getRepository$cyratra_tv();
                lunaRepository.getPreferences().clearSource();
                lunaRepository.invalidate();
                Catalog catalog = new Catalog();
                homeViewModel.getCatalog().setValue(catalog);
                homeViewModel.setLiveByCategory$cyratra_tv(kotlin.collections.MapsKt.emptyMap());
                homeViewModel.setMovieByCategory$cyratra_tv(kotlin.collections.MapsKt.emptyMap());
                homeViewModel.setSeriesByCategory$cyratra_tv(kotlin.collections.MapsKt.emptyMap());
                homeViewModel.getSeriesDetailsCache().clear();
                homeViewModel.setScreen$cyratra_tv(Screen.Setup.INSTANCE);
                homeViewModel.getLoadError().setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                this.viewModel.invalidateCatalog$cyratra_tv();
                return Unit.INSTANCE;
            }
            case 7: {
                this.viewModel.navigateTo(Screen.Setup.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.viewModel.popScreen$cyratra_tv();
                return Unit.INSTANCE;
            }
            case 5: {
                this.viewModel.goToDefaultScreen$cyratra_tv();
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.goToDefaultScreen$cyratra_tv();
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.popScreen$cyratra_tv();
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.navigateTo(Screen.Setup.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.invalidateCatalog$cyratra_tv();
                return Unit.INSTANCE;
            }
            // Case 0 has no body of its own and leaves the switch, reaching the back handling
            // below.
            case 0: 
        }
        // Back handling: close the topmost overlay first, then pop the screen stack
        HomeViewModel homeViewModel = this.viewModel;
        MutableState mutableState = homeViewModel.getPendingError();
        // Only the first matching step runs per call. A pending item, the one the PIN dialog is
        // shown for, is cleared first. Next comes an open item-options value, whose clearing also
        // raises kioskRefreshTick by one. Then comes the busy popup.
        if((Boolean) homeViewModel.getHasPendingItem().getValue()) {
            homeViewModel.clearSelection();
        }
        else if(mutableState.getValue() != null) {
            mutableState.setValue(null);
            homeViewModel.getKioskRefreshTick().setIntValue(homeViewModel.getKioskRefreshTick().getIntValue() + 1);
        }
        else if((Boolean) homeViewModel.getBusy().getValue()) {
            homeViewModel.setBusy$cyratra_tv(false);
        }
        else if(!homeViewModel.popScreen$cyratra_tv()) {
            homeViewModel.selectDestination$cyratra_tv((Destination) homeViewModel.getDestination().getValue());
        }

        return Unit.INSTANCE;
    }
}
