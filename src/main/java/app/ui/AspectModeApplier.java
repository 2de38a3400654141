/*
 * A no-argument callback that pushes a fixed aspect mode to the player controller and then clears
 * a shared Compose state to null.
 */
package app.ui;

import kotlin.Unit;
import com.cyratra.tv.player.LunaPlayerController;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class AspectModeApplier implements Function0 {
    public final LunaPlayerController player;
    public final int aspectMode;
    public final MutableState state;

    public AspectModeApplier(int aspectMode, LunaPlayerController player, MutableState state) {
        this.player = player;
        this.aspectMode = aspectMode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LunaPlayerController player = this.player;
        // A null player skips only the apply step; the state below is cleared to null either way,
        // and Unit is returned.
        if (player != null) {
            player.applyAspectMode(aspectMode);
        }
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
