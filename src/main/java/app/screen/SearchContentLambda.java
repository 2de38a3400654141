/*
 * Composes the main app body and chooses among four screens: source settings, a profile picker, a
 * startup progress screen or the full browsing layout. A LaunchedEffect keyed on the loading state
 * runs StartupCheckCoroutine with two remembered booleans, and once shown becomes true the source
 * settings screen takes over. The browsing layout is a full-size box holding the back handler and
 * the screen content under a focus-border composition local. It also holds up to three dialogs,
 * driven by the busy, pendingError and hasPendingItem states. Each callback handed to a dialog or
 * screen is remembered, so recompositions reuse the same instance.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasurePolicy;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.update.AppUpdateManager;

import app.compose.util.PlayerStateAction;
import app.compose.util.UiComposeBridges;

import app.tv.ui.FocusClickable;
import app.tv.ui.ScreenComponentsKt;

import app.ui.ChannelScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class SearchContentLambda implements Function2 {
    /**
     * When false, the body always goes to the source settings screen, whatever the startup check
     * reports.
     */
    public final boolean hasSource;
    public final HomeViewModel viewModel;
    /**
     * Read to choose between the startup progress screen and the rest, and handed to that screen
     * inside PlayerStateAction(8, ...).
     */
    public final MutableState startupFinished;
    /**
     * Read to choose the profile picker, handed to it inside PlayerStateAction(9, ...), and also
     * passed on to the screen content.
     */
    public final MutableState profileChosen;
    /**
     * Inverted before it is provided as FocusClickable.borderStyle, so true here provides false.
     */
    public final boolean focusDisabled;
    public final LunaRepository repository;
    public final boolean parentalFilter;
    public final AppUpdateManager updateManager;

    public SearchContentLambda(boolean hasSource, HomeViewModel viewModel, MutableState startupFinished, MutableState profileChosen, boolean focusDisabled, LunaRepository repository, boolean parentalFilter, AppUpdateManager updateManager) {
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
        Composer composerImpl = composer;
        // The low two bits of changed equal 2 when nothing changed, which lets the composer skip
        // the whole body.
        if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Verificação de abertura (StartupCheckCoroutine): uma carga com erro e sem fonte
            // confirmada volta ao cadastro da fonte; o aviso é dado uma só vez.
            Object prompted = composerImpl.rememberedValue();
            // Created only while the slot is empty and with no key, so both flags start false once
            // and then keep their values for as long as this composition position exists. prompted
            // is always read before shown.
            if(prompted == Composer.Companion.getEmpty()) {
                prompted = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(prompted);
            }
            Object shown = composerImpl.rememberedValue();
            if(shown == Composer.Companion.getEmpty()) {
                shown = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(shown);
            }
            // LaunchedEffect starts a coroutine only when the loading value changes. A new
            // StartupCheckCoroutine object is built on each pass, but the running one keeps the
            // states it was first given.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(this.viewModel.getLoading().getValue(), (Function2) new StartupCheckCoroutine(this.hasSource, this.viewModel, this.viewModel.getLoading(), (MutableState) prompted, (MutableState) shown), composer, 0);
            // Either condition leads here: with no source at all, or once the startup check has
            // set shown, the source settings screen replaces everything below.
            if(!this.hasSource || (Boolean) ((MutableState) shown).getValue()) {
                composerImpl.startReplaceGroup(-667119409);
                ChannelScreenKt.SourceSettingsScreen(this.viewModel, true, composer, 56, 0);
                composerImpl.endReplaceGroup();
            }
            else {
                boolean configured = this.viewModel.isSourceConfigured();
                Object empty = Composer.Companion.getEmpty();
                // Only an unconfigured source with startup finished reaches the profile picker or
                // the browsing layout, chosen by profileChosen; every other case, including any
                // configured source, shows the startup progress screen. For example, configured
                // false with startupFinished false gives the progress screen with startupPending
                // true.
                if(!configured && (Boolean) this.startupFinished.getValue()) {
                    if(!(Boolean) this.profileChosen.getValue()) {
                        composerImpl.startReplaceGroup(-667106829);
                        Object chooseProfile = composerImpl.rememberedValue();
                        // Keyed on nothing, so the picker's callback is built once; it wraps
                        // profileChosen rather than the view model.
                        if(chooseProfile == empty) {
                            chooseProfile = new PlayerStateAction(9, this.profileChosen);
                            composerImpl.updateRememberedValue(chooseProfile);
                        }

                        ChannelScreenKt.ProfilePickerContent(this.viewModel, (Function0) chooseProfile, composer, 56);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        composerImpl.startReplaceGroup(-667096480);
                        // Full-size box node emitted inline
                        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // The box is emitted by hand. Its measure policy, local map, key hash and
                        // modifier are gathered first and written into the node after
                        // startReusableNode, and the endNode at the end of this branch must pair
                        // with that call.
                        MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        long keyHash = composerImpl.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XOR of its high and low halves;
                        // for example, 0x0000000300000005 becomes 3 ^ 5 = 6.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = UiComposeBridges.materializeModifier(composer, fillModifier);
                        Function0 factory = UiComposeBridges.getConstructor();
                        composerImpl.startReusableNode();
                        // A new node is created only while the composer is inserting; on
                        // recomposition the existing node is reused and only updated by the set
                        // calls that follow.
                        if(composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        }
                        else {
                            composerImpl.useNode();
                        }

                        UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                        UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
                        UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
                        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                        UiComposeBridges.set(composer, modifier, UiComposeBridges.getSetModifier());
                        // Voltar (NavigationAction código 0): registrado antes das telas, que têm
                        // prioridade com os seus próprios tratadores.
                        boolean backChanged = composerImpl.changedInstance(this.viewModel);
                        Object back = composerImpl.rememberedValue();
                        if(backChanged || back == empty) {
                            back = new NavigationAction(this.viewModel, 0);
                            composerImpl.updateRememberedValue(back);
                        }
                        androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0) back, composer, 6, 0);
                        // The screen content is composed before the dialogs, so each dialog below
                        // is a later child of the same box node.
                        CompositionLocalKt.CompositionLocalProvider(FocusClickable.borderStyle.provides(!this.focusDisabled),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1117916360, true, new ScreenContentLambda(this.viewModel, this.repository, this.parentalFilter, this.profileChosen, this.updateManager), composer, 54), composer, 56);
                        // While busy, the browse dialog is shown, and its close callback calls
                        // closeSearchPopup; the empty group in the else keeps the two outcomes
                        // distinct.
                        if((Boolean) this.viewModel.getBusy().getValue()) {
                            composerImpl.startReplaceGroup(1024627901);
                            boolean viewModelChanged = composerImpl.changedInstance(this.viewModel);
                            Object closePopup = composerImpl.rememberedValue();
                            if(viewModelChanged || closePopup == empty) {
                                HomeViewModel vm = this.viewModel;
                                Function0 reference = () -> { vm.closeSearchPopup(); return Unit.INSTANCE; };
                                composerImpl.updateRememberedValue(reference);
                                closePopup = reference;
                            }

                            ChannelScreenKt.BrowseDialog(this.viewModel, (Function0) closePopup, composer, 8);
                            composerImpl.endReplaceGroup();
                        }
                        else {
                            composerImpl.startReplaceGroup(1024732650);
                            composerImpl.endReplaceGroup();
                        }

                        // A non-null pendingError holds the MediaItemData whose options dialog is
                        // shown, and closing that dialog calls closeItemActions.
                        MediaItemData item = (MediaItemData) this.viewModel.getPendingError().getValue();
                        if(item == null) {
                            composerImpl.startReplaceGroup(1024790433);
                            composerImpl.endReplaceGroup();
                        }
                        else {
                            composerImpl.startReplaceGroup(1024790434);
                            boolean viewModelChanged = composerImpl.changedInstance(this.viewModel);
                            Object closeActions = composerImpl.rememberedValue();
                            if(viewModelChanged || closeActions == empty) {
                                HomeViewModel vm = this.viewModel;
                                Function0 reference = () -> { vm.closeItemActions(); return Unit.INSTANCE; };
                                composerImpl.updateRememberedValue(reference);
                                closeActions = reference;
                            }

                            ScreenComponentsKt.MediaItemOptionsDialog(this.viewModel, item, (Function0) closeActions, composer, 8 | MediaItemData.$stable << 3);
                            composerImpl.endReplaceGroup();
                        }

                        // The PIN dialog takes three callbacks, remembered in this fixed order:
                        // verify, cancel and open settings. Each is rebuilt only when the view
                        // model instance changes, and verify returns verifyAndOpenAdultContent's
                        // Boolean result for the entered pin.
                        if((Boolean) this.viewModel.getHasPendingItem().getValue()) {
                            composerImpl.startReplaceGroup(1024992554);
                            String pendingName = (String) this.viewModel.getPendingName().getValue();
                            // Read from the repository preferences on every pass, so the dialog
                            // gets whether a PIN exists at the time of that pass.
                            boolean hasParentalPin = this.repository.getPreferences().hasParentalPin();
                            boolean viewModelChanged = composerImpl.changedInstance(this.viewModel);
                            Object verify = composerImpl.rememberedValue();
                            if(viewModelChanged || verify == empty) {
                                HomeViewModel vm = this.viewModel;
                                Function1<String, Boolean> reference = pin -> vm.verifyAndOpenAdultContent(pin);
                                composerImpl.updateRememberedValue(reference);
                                verify = reference;
                            }

                            Function1 verifyAction = (Function1) verify;
                            boolean viewModelChanged2 = composerImpl.changedInstance(this.viewModel);
                            Object cancel = composerImpl.rememberedValue();
                            if(viewModelChanged2 || cancel == empty) {
                                HomeViewModel vm = this.viewModel;
                                Function0 reference = () -> { vm.cancelAdultPin(); return Unit.INSTANCE; };
                                composerImpl.updateRememberedValue(reference);
                                cancel = reference;
                            }

                            Function0 cancelAction = (Function0) cancel;
                            boolean viewModelChanged3 = composerImpl.changedInstance(this.viewModel);
                            Object openSettings = composerImpl.rememberedValue();
                            if(viewModelChanged3 || openSettings == empty) {
                                HomeViewModel vm = this.viewModel;
                                openSettings = (Function0) () -> { vm.openParentalPinSettings(); return Unit.INSTANCE; };
                                composerImpl.updateRememberedValue(openSettings);
                            }

                            ScreenComponentsKt.PinVerifyDialog(pendingName, hasParentalPin, verifyAction, cancelAction, (Function0) openSettings, composer, 0);
                            composerImpl.endReplaceGroup();
                        }
                        else {
                            composerImpl.startReplaceGroup(1025484586);
                            composerImpl.endReplaceGroup();
                        }

                        // Closes the box node opened by startReusableNode, after every dialog
                        // group has been emitted inside it.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    }
                }
                else {
                    // startupPending is the inverse of startupFinished; the callback, built once
                    // as PlayerStateAction(8, startupFinished), is handed to the progress screen
                    // as its fourth argument.
                    composerImpl.startReplaceGroup(-667115615);
                    boolean sourceConfigured = this.viewModel.isSourceConfigured();
                    boolean startupPending = !(Boolean) this.startupFinished.getValue();
                    Object finishStartup = composerImpl.rememberedValue();
                    if(finishStartup == empty) {
                        finishStartup = new PlayerStateAction(8, this.startupFinished);
                        composerImpl.updateRememberedValue(finishStartup);
                    }

                    ScreenComponentsKt.StartupProgressScreen(null, sourceConfigured, startupPending, (Function0) finishStartup, composer, 3072, 1);
                    composerImpl.endReplaceGroup();
                }
            }
        }
        else {
            // skipToGroupEnd leaves the previously composed output in place.
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
