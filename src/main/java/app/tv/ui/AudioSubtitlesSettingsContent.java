/*
 * Supplies composable content for one of two screens, picked by kind. Kind 0 shows the parental
 * PIN dialog with a boolean, two Function1 handlers and a Function0 action. Kind 1 shows an info
 * card whose body is a PlayerOverlayPanel built from a Context, a FocusRequester, a boolean and a
 * MutableState. Both modes share the three Object fields and the boolean. invoke casts each Object
 * field back to the type its constructor stored, so a field must only be read in the mode that set
 * it.
 */
package app.tv.ui;

import android.content.Context;

import app.ui.PlayerScreensKt;
import app.ui.PlayerOverlayPanel;

public final class AudioSubtitlesSettingsContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the Context in kind 1 but the first Function1 in kind 0. navigator and optionState
     * also change type by kind in the same way.
     */
    public final Object context;
    public final Object navigator;
    public final Object optionState;
    public final boolean expanded;
    // 0: PIN change dialog, 1: audio/subtitle sync card
    public final int kind;

    public AudioSubtitlesSettingsContent(Context context, androidx.compose.ui.focus.FocusRequester navigator, boolean expanded, androidx.compose.runtime.MutableState optionState) {
        this.kind = 1;
        this.context = context;
        this.navigator = navigator;
        this.expanded = expanded;
        this.optionState = optionState;
    }

    /**
     * Selects kind 0 and keeps the argument order: the second Function1 goes into navigator and
     * the Function0 into optionState.
     */
    public AudioSubtitlesSettingsContent(boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 clickAction, int i) {
        this.kind = 0;
        this.expanded = z;
        this.context = function1;
        this.navigator = function12;
        this.optionState = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.context;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.navigator;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.optionState;
                app.components.ParentalPinDialogKt.ParentalPinDialog(this.expanded, function1, function12, clickAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the change flags equal 2 only when the caller reports no
                // changed inputs. Only then may shouldExecute return false and skip the body
                // through skipToGroupEnd.
                boolean shouldCompose = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // rememberComposableLambda keeps one lambda instance under its key across
                    // recompositions. The card's content is the overlay panel, built from the
                    // fields cast back to their kind 1 types.
                    PlayerScreensKt.InfoCard("Sincronia Áudio / Legendas", "Voltar retorna às opções", 250, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1869197639, true, new PlayerOverlayPanel((Context) this.context, (androidx.compose.ui.focus.FocusRequester) this.navigator, this.expanded, (androidx.compose.runtime.MutableState) this.optionState), composer2, 54), composer2, 3510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
