/*
 * Composes the top-level screen: the kiosk screen in kiosk mode, otherwise a background wrapping
 * the SearchContentLambda content. After either one, it shows an app update prompt when the update
 * manager holds an update. The constructor captures every value the non-kiosk content needs,
 * because all of them are handed on to SearchContentLambda. Each branch sits in its own replace
 * group, so switching modes replaces the content instead of reusing slots.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.update.AppUpdateInfo;
import com.cyratra.tv.update.AppUpdateManager;
import com.cyratra.tv.update.AppUpdatePromptKt;

import app.kiosk.ComposeDpUnits;

import app.tv.ui.BackgroundScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MainScreenContent implements Function2 {
    public final boolean kioskMode;
    public final HomeViewModel viewModel;
    public final AppUpdateManager updateManager;
    public final boolean hasSource;
    public final MutableState startupFinished;
    public final MutableState profileChosen;
    public final boolean focusDisabled;
    public final LunaRepository repository;
    public final boolean parentalFilter;

    public MainScreenContent(boolean kioskMode, HomeViewModel viewModel, AppUpdateManager updateManager, boolean hasSource, MutableState startupFinished, MutableState profileChosen, boolean focusDisabled, LunaRepository repository, boolean parentalFilter) {
        this.kioskMode = kioskMode;
        this.viewModel = viewModel;
        this.updateManager = updateManager;
        this.hasSource = hasSource;
        this.startupFinished = startupFinished;
        this.profileChosen = profileChosen;
        this.focusDisabled = focusDisabled;
        this.repository = repository;
        this.parentalFilter = parentalFilter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = (Integer) p2;
        Composer composer = (Composer) p1;
        Composer composerImpl = composer;
        // The body is skipped when the low two bits of changed equal 2, meaning nothing changed,
        // and skipToGroupEnd then keeps the previous output.
        if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            if(this.kioskMode) {
                composerImpl.startReplaceGroup(-1387583414);
                ComposeDpUnits.KioskScreen(this.viewModel, this.updateManager, composer, AppUpdateManager.$stable << 3 | 8);
                composerImpl.endReplaceGroup();
            }
            else {
                composerImpl.startReplaceGroup(-1387315636);
                // rememberComposableLambda keeps one lambda instance for this key and refreshes
                // what it captures, so the background's content slot stays stable across
                // recompositions.
                BackgroundScreen.DrawBackground(ComposableLambdaKt.rememberComposableLambda(1572488415, true, new SearchContentLambda(this.hasSource, this.viewModel, this.startupFinished, this.profileChosen, this.focusDisabled, this.repository, this.parentalFilter, this.updateManager), composer, 54), composer, 6);
                composerImpl.endReplaceGroup();
            }

            // In kiosk mode only mandatory updates are prompted
            AppUpdateInfo update = this.updateManager.getUpdate();
            // An empty group is still opened when no prompt is shown, so the two outcomes keep
            // distinct group keys. For example, a non-mandatory update in kiosk mode takes this
            // empty branch, while the same update outside kiosk mode shows the prompt.
            if(update == null || this.kioskMode && !update.getMandatory()) {
                composerImpl.startReplaceGroup(-1380887383);
                composerImpl.endReplaceGroup();
            }
            else {
                composerImpl.startReplaceGroup(-1380939277);
                AppUpdatePromptKt.AppUpdatePrompt(this.updateManager, composer, AppUpdateManager.$stable);
                composerImpl.endReplaceGroup();
            }
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
