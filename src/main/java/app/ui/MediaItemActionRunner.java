/*
 * Runs one of four browse actions, chosen by branchIndex, against the shared BrowseState. The
 * state holder carries a MediaItemData for branches 0 and 1, which toggle that item's favourite,
 * and a Boolean for the other two. Callers must pair the branch with a holder of the matching
 * type.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

import app.screen.BrowseState;

public final class MediaItemActionRunner implements l6.a_2 {
    public final int branchIndex;
    public final BrowseState viewModel;
    public final v0.z0_2 state;

    public MediaItemActionRunner(BrowseState viewModel, v0.z0_2 state, int branchIndex) {
        this.branchIndex = branchIndex;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.branchIndex) {
            case 0:
                this.viewModel.toggleFavorite((MediaItemData) this.state.getValue());
                return w5.n_2.a;
            case 1:
                this.viewModel.toggleFavorite((MediaItemData) this.state.getValue());
                return w5.n_2.a;
            case 2:
                BrowseState viewModel = this.viewModel;
                viewModel.repository.clearHistory();
                viewModel.historyCache.clear();
                // Bump the version so observers reload the history
                v0.f1_2 version = viewModel.historyVersion;
                version.h(version.g() + 1);
                // Set only after repository, cache and version are updated, so anything observing
                // this holder sees true once the clear is complete.
                this.state.setValue(Boolean.TRUE);
                return w5.n_2.a;
            default:
                // Flips the Boolean first, then reads it back, so the view model field and the
                // stored preference both receive the new value. Starting from false, all three end
                // up true.
                this.state.setValue(!((Boolean) this.state.getValue()));
                Boolean value = (Boolean) this.state.getValue();
                boolean keep = value;
                this.viewModel.keepCatalogClock.setValue(value);
                this.viewModel.repository.getPreferences().setKeepCatalogClock(keep);
                return w5.n_2.a;
        }
    }
}
