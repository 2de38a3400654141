package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.update.AppUpdateManager;

import app.compose.util.PlayerStateAction;

import app.input.KeyPressReceiverFunction;

import app.tv.ui.FocusClickable;
import app.tv.ui.ScreenComponentsKt;

import app.ui.ChannelScreenKt;

import app.ui.overlay.ActionReference;

import k2.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.c_2;
import v0.n1_2;
import v0.z0_2;

/**
 * Non-kiosk content. It picks the source settings, the profile picker, the startup progress or the
 * main screen with its dialogs, based on hasSource, isSourceConfigured and the two state holders.
 */
public final class SearchContentLambda implements Function2 {
    public final boolean hasSource;
    public final HomeViewModel viewModel;
    public final z0_2 startupFinished;
    public final z0_2 profileChosen;
    public final boolean focusDisabled;
    public final LunaRepository repository;
    public final boolean parentalFilter;
    public final AppUpdateManager updateManager;

    public SearchContentLambda(boolean hasSource, HomeViewModel viewModel, z0_2 startupFinished, z0_2 profileChosen, boolean focusDisabled, LunaRepository repository, boolean parentalFilter, AppUpdateManager updateManager) {
        this.hasSource = hasSource;
        this.viewModel = viewModel;
        this.startupFinished = startupFinished;
        this.profileChosen = profileChosen;
        this.focusDisabled = focusDisabled;
        this.repository = repository;
        this.parentalFilter = parentalFilter;
        this.updateManager = updateManager;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if(composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // Without a source, only the settings screen is shown, with true as its second
            // argument.
            if(!this.hasSource) {
                composerImpl.c0(-667119409);
                ChannelScreenKt.SourceSettingsScreen(this.viewModel, true, composer, 56, 0);
                composerImpl.q(false);
            }
            else {
                boolean configured = this.viewModel.isSourceConfigured();
                // Each value from R below is compared with this marker. A new action is built and
                // handed to m0 only on a match, or when j flags a changed view model.
                c_2 empty = v0.j_2.a;
                // The profile picker and the main screen need an unconfigured source and a
                // finished startup. A configured source or a pending startup falls through to the
                // progress screen.
                if(!configured && (Boolean) this.startupFinished.getValue()) {
                    if(!(Boolean) this.profileChosen.getValue()) {
                        composerImpl.c0(-667106829);
                        Object chooseProfile = composerImpl.R();
                        // This is bound to profileChosen only, so it is built once and is not
                        // rebuilt when viewModel changes.
                        if(chooseProfile == empty) {
                            chooseProfile = new PlayerStateAction(9, this.profileChosen);
                            composerImpl.m0(chooseProfile);
                        }

                        ChannelScreenKt.ProfilePickerContent(this.viewModel, (Function0) chooseProfile, composer, 56);
                        composerImpl.q(false);
                    }
                    else {
                        composerImpl.c0(-667096480);
                        // Full-size box node emitted inline
                        y.z_2 fillModifier = y.u0_2.c;
                        q0_2 measurePolicy = y.m_2.d(m1.b_2.d, false);
                        long keyHash = composerImpl.T;
                        // Folds the 64-bit key into an int by XOR of its two halves. For example,
                        // 0x0000000100000002 gives 3.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        n1_2 localMap = composerImpl.m();
                        m1.q_2 modifier = m1.a_2.c(fillModifier, composer);
                        m2.g_2.a.getClass();
                        m2.z_2 factory = m2.f_2.b;
                        composerImpl.f0();
                        if(composerImpl.S) {
                            composerImpl.l(factory);
                        }
                        else {
                            composerImpl.p0();
                        }

                        v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                        v0.q_2.G(localMap, m2.f_2.d, composer);
                        v0.q_2.G(compositeKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(modifier, m2.f_2.c, composer);
                        // Focus is enabled for the screen content exactly when focusDisabled is
                        // false.
                        v0.q_2.a(FocusClickable.LocalFocusEnabled.a(!this.focusDisabled),
                                g1.o_2.d(-1117916360, new ScreenContentLambda(this.viewModel, this.repository, this.parentalFilter, this.profileChosen, this.updateManager), composer), composer, 56);
                        // The three dialogs are composed after the screen content, in this order:
                        // busy, item options, PIN.
                        if((Boolean) this.viewModel.busy.getValue()) {
                            composerImpl.c0(1024627901);
                            boolean viewModelChanged = composerImpl.j(this.viewModel);
                            Object closePopup = composerImpl.R();
                            // Also rebuilt when j reports a changed viewModel, not only on the
                            // empty marker, because the reference binds this.viewModel.
                            if(viewModelChanged || closePopup == empty) {
                                ActionReference reference = new ActionReference(0, this.viewModel, HomeViewModel.class, "closeSearchPopup", "closeSearchPopup()V", 0, 5);
                                composerImpl.m0(reference);
                                closePopup = reference;
                            }

                            ChannelScreenKt.showDismissDialog(this.viewModel, (Function0) closePopup, composer, 8);
                            composerImpl.q(false);
                        }
                        else {
                            composerImpl.c0(1024732650);
                            composerImpl.q(false);
                        }

                        // pendingError holds the MediaItemData whose options dialog is open; null
                        // means no dialog.
                        MediaItemData item = (MediaItemData) this.viewModel.pendingError.getValue();
                        if(item == null) {
                            composerImpl.c0(1024790433);
                            composerImpl.q(false);
                        }
                        else {
                            composerImpl.c0(1024790434);
                            boolean viewModelChanged = composerImpl.j(this.viewModel);
                            Object closeActions = composerImpl.R();
                            if(viewModelChanged || closeActions == empty) {
                                ActionReference reference = new ActionReference(0, this.viewModel, HomeViewModel.class, "closeItemActions", "closeItemActions()V", 0, 6);
                                composerImpl.m0(reference);
                                closeActions = reference;
                            }

                            ScreenComponentsKt.MediaItemOptionsDialog(this.viewModel, item, (Function0) closeActions, composer, 8 | MediaItemData.$stable << 3);
                            composerImpl.q(false);
                        }

                        if((Boolean) this.viewModel.hasPendingItem.getValue()) {
                            composerImpl.c0(1024992554);
                            String pendingName = (String) this.viewModel.pendingName.getValue();
                            // Read from preferences each time this branch runs, so a PIN set
                            // elsewhere shows up on the next pass.
                            boolean hasParentalPin = this.repository.getPreferences().hasParentalPin();
                            boolean viewModelChanged = composerImpl.j(this.viewModel);
                            Object verify = composerImpl.R();
                            if(viewModelChanged || verify == empty) {
                                // Takes the entered String and returns the boolean result of
                                // verifyAndOpenAdultContent.
                                KeyPressReceiverFunction reference = new KeyPressReceiverFunction(1, this.viewModel, HomeViewModel.class, "verifyAndOpenAdultContent", "verifyAndOpenAdultContent(Ljava/lang/String;)Z", 0, 7);
                                composerImpl.m0(reference);
                                verify = reference;
                            }

                            Function1 verifyAction = (Function1) verify;
                            boolean viewModelChanged2 = composerImpl.j(this.viewModel);
                            Object cancel = composerImpl.R();
                            if(viewModelChanged2 || cancel == empty) {
                                ActionReference reference = new ActionReference(0, this.viewModel, HomeViewModel.class, "cancelAdultPin", "cancelAdultPin()V", 0, 7);
                                composerImpl.m0(reference);
                                cancel = reference;
                            }

                            Function0 cancelAction = (Function0) cancel;
                            boolean viewModelChanged3 = composerImpl.j(this.viewModel);
                            Object openSettings = composerImpl.R();
                            if(viewModelChanged3 || openSettings == empty) {
                                openSettings = new ActionReference(0, this.viewModel, HomeViewModel.class, "openParentalPinSettings", "openParentalPinSettings()V", 0, 8);
                                composerImpl.m0(openSettings);
                            }

                            ScreenComponentsKt.PinVerifyDialog(pendingName, hasParentalPin, verifyAction, cancelAction, (Function0) openSettings, composer, 0);
                            composerImpl.q(false);
                        }
                        else {
                            composerImpl.c0(1025484586);
                            composerImpl.q(false);
                        }

                        // q(true) pairs with f0 above, and q(false) pairs with c0(-667096480).
                        // Both are needed, in this order.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                }
                else {
                    composerImpl.c0(-667115615);
                    boolean sourceConfigured = this.viewModel.isSourceConfigured();
                    // The progress screen gets both flags, so it also shows while the source is
                    // configured but startup has not finished.
                    boolean startupPending = !(Boolean) this.startupFinished.getValue();
                    Object finishStartup = composerImpl.R();
                    if(finishStartup == empty) {
                        // This is bound to startupFinished only, so it is kept for the life of the
                        // slot.
                        finishStartup = new PlayerStateAction(8, this.startupFinished);
                        composerImpl.m0(finishStartup);
                    }

                    ScreenComponentsKt.StartupProgressScreen(null, sourceConfigured, startupPending, (Function0) finishStartup, composer, 3072, 1);
                    composerImpl.q(false);
                }
            }
        }
        else {
            composerImpl.X();
        }

        return Unit.INSTANCE;
    }
}
