/*
 * Calls a screen composable again with the flags it was first given: mode 0 composes the kiosk
 * screen and any other mode the settings content, both with the same view model and update
 * manager.
 */
package app.screen;

import androidx.compose.runtime.Composer;

import com.cyratra.tv.update.AppUpdateManager;

import app.kiosk.ComposeDpUnits;

import app.ui.SettingsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final AppUpdateManager updateManager;

    public final int changed;
    public final int mode;

    public ScreenWrapperLambda(HomeViewModel viewModel, AppUpdateManager updateManager, int changed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.updateManager = updateManager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        if(mode == 0) {
            // The flags come from the captured changed value with bit 0 set, passed through
            // v0.q_2.I, and not from the second invoke argument; the else branch derives them the
            // same way.
            int flags = v0.q_2.I(changed | 1);
            ComposeDpUnits.KioskScreen(viewModel, updateManager, composer, flags);
        } else {
            int flags = v0.q_2.I(changed | 1);
            SettingsScreen.SettingsContent(viewModel, updateManager, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
