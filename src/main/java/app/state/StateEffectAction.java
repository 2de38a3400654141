package app.state;

import app.ui.ChannelScreenKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateEffectAction implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final int id;
    public final Object target;

    public StateEffectAction(boolean enabled, Object target, int changed, int defaults, int id) {
        this.id = id;
        this.enabled = enabled;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The type of target must match id: a Function0 for id 0, a Modifier for any other id.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but not used. Bit 0 of changed is always set
                // before it passes through updateChangedFlags.
                BackHandlerKt.BackHandler(this.enabled, (Function0) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChannelScreenKt.LoadingDots(this.enabled, (Modifier) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
