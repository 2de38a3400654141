package app.tv.ui;

import android.content.Context;

import app.ui.PlayerScreens;
import app.ui.PlayerOverlayPanel;

/**
 * Composable with two roles chosen by kind. The Object fields hold different types per kind, and
 * each branch casts them.
 */
public final class AudioSubtitlesSettingsContent implements l6.e_2 {
    public final Object context;
    public final Object navigator;
    public final Object optionState;
    public final boolean expanded;
    // 0: PIN change dialog, 1: audio/subtitle sync card
    public final int kind;

    public AudioSubtitlesSettingsContent(Context context, r1.u_2 navigator, boolean expanded, v0.z0_2 optionState) {
        this.kind = 1;
        this.context = context;
        this.navigator = navigator;
        this.expanded = expanded;
        this.optionState = optionState;
    }

    /**
     * The last argument is ignored. Here context holds function1, navigator holds function12, and
     * optionState holds clickAction.
     */
    public AudioSubtitlesSettingsContent(boolean z, l6.c_2 function1, l6.c_2 function12, l6.a_2 clickAction, int i) {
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
                // This branch reads no flags and never skips. It always calls PinChangeDialog.
                v0.k_2 composer = (v0.k_2) obj;
                ((Number) obj2).intValue();
                l6.c_2 function1 = (l6.c_2) this.context;
                l6.c_2 function12 = (l6.c_2) this.navigator;
                l6.a_2 clickAction = (l6.a_2) this.optionState;
                ScreenComponentsKt.PinChangeDialog(this.expanded, function1, function12, clickAction, composer, v0.q_2.I(3073));
                return w5.n_2.a;
            default:
                v0.k_2 composer2 = (v0.k_2) obj;
                int intValue = ((Number) obj2).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                v0.g0_2 composerImpl = (v0.g0_2) composer2;
                if (composerImpl.U(intValue & 1, shouldCompose)) {
                    // Only kind 1 stores a real Context, navigator and state, so these casts fit
                    // this branch alone.
                    PlayerScreens.InfoCard("Sincronia Áudio / Legendas", "Voltar retorna às opções", 250, g1.o_2.d(1869197639, new PlayerOverlayPanel((Context) this.context, (r1.u_2) this.navigator, this.expanded, (v0.z0_2) this.optionState), composer2), composer2, 3510);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
        }
    }
}
