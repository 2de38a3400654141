package app.ui;

import base.Unit;
import com.cyratra.tv.player.LunaPlayerController;
import functions.ClickAction;
import runtime.MutableState;

public final class AspectModeApplier implements ClickAction {
    public final LunaPlayerController player;
    public final int aspectMode;
    public final MutableState state;

    public AspectModeApplier(int aspectMode, LunaPlayerController player, MutableState state) {
        this.player = player;
        this.aspectMode = aspectMode;
        this.state = state;
    }

    /**
     * The aspect mode is applied only when a player exists, but the state is cleared to null
     * either way, even when there is no player.
     */
    @Override
    public final Object invoke() {
        LunaPlayerController player = this.player;
        if (player != null) {
            player.applyAspectMode(aspectMode);
        }
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
