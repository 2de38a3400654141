package app.screen;

import com.cyratra.tv.data.Catalog;
import com.cyratra.tv.data.LunaRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.j1_2;

/**
 * One Function0 per action code. Code 0 runs the back handling below; any unlisted code opens
 * InfoDestination.
 */
public final class NavigationAction implements Function0 {
    public final int action;
    public final HomeViewModel viewModel;

    public NavigationAction(HomeViewModel homeViewModel, int n) {
        this.action = n;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        // Codes 1 and 8, 2 and 7, 3 and 6, and 4 and 5 each run the same action.
        switch (this.action) {
            default: {
                this.viewModel.navigateTo(InfoDestination.INSTANCE);
                return Unit.INSTANCE;
            }
            // Clears the stored source and invalidates the repository. It then empties the
            // catalog, the three category maps and the series cache, resets the screen and clears
            // loadError.
            case 9: {
                HomeViewModel homeViewModel = this.viewModel;
                LunaRepository lunaRepository = homeViewModel.repository;
                lunaRepository.getPreferences().clearSource();
                lunaRepository.invalidate();
                Catalog catalog = new Catalog(null, null, null, null, null, null, 63, null);
                homeViewModel.catalog.setValue(catalog);
                homeViewModel.liveByCategory = x5.u_2.d;
                homeViewModel.movieByCategory = x5.u_2.d;
                homeViewModel.seriesByCategory = x5.u_2.d;
                homeViewModel.seriesDetailsCache.clear();
                homeViewModel.setScreen(SelectionUtils.INSTANCE);
                homeViewModel.loadError.setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                this.viewModel.invalidateCatalog();
                return Unit.INSTANCE;
            }
            case 7: {
                this.viewModel.navigateTo(SelectionUtils.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.viewModel.popScreen();
                return Unit.INSTANCE;
            }
            case 5: {
                this.viewModel.goToDefaultScreen();
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.goToDefaultScreen();
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.popScreen();
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.navigateTo(SelectionUtils.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.invalidateCatalog();
                return Unit.INSTANCE;
            }
            // Code 0 falls out of the switch into the back handling below.
            case 0: 
        }
        // Back handling: close the topmost overlay first, then pop the screen stack
        HomeViewModel homeViewModel = this.viewModel;
        j1_2 mutableState = homeViewModel.pendingError;
        // Only one step runs per call: the PIN prompt first, then the item dialog, the busy state,
        // and finally the screen stack.
        if((Boolean) homeViewModel.hasPendingItem.getValue()) {
            homeViewModel.clearSelection();
        }
        else if(mutableState.getValue() != null) {
            mutableState.setValue(null);
            // Closing the item dialog also bumps kioskRefreshTick by one.
            homeViewModel.kioskRefreshTick.h(homeViewModel.kioskRefreshTick.g() + 1);
        }
        else if((Boolean) homeViewModel.busy.getValue()) {
            homeViewModel.setBusy(false);
        }
        else if(!homeViewModel.popScreen()) {
            homeViewModel.selectDestination((NavSection) homeViewModel.destination.getValue());
        }

        return Unit.INSTANCE;
    }
}
