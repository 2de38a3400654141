/*
 * A two-argument composable callback that renders the source settings screen with the captured
 * browse state, settings flag and two integers, taking the composer from its first argument.
 */
package app.ui;

import app.screen.BrowseState;
import base.Unit;
import functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ComposeRetainWrapper implements Function2 {
    public final int mode;
    public final BrowseState state;
    public final boolean fromSettings;
    public final int isTv;
    public final int onBack;

    public ComposeRetainWrapper(BrowseState state, boolean fromSettings, int isTv, int onBack, int mode) {
        this.mode = mode;
        this.state = state;
        this.fromSettings = fromSettings;
        this.isTv = isTv;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object param1, Object p2) {
        int mode = this.mode;
        final Composer composer = (Composer) param1;
        ((Integer) p2).intValue();
        // Both branches make the same call, so any mode value renders the same screen.
        switch (mode) {
            case 0: {
                // OR-ing 1 sets the lowest bit of the captured integer before it is passed on,
                // e.g. 6 becomes 7 while 7 stays 7.
                int flags = ComposeUtils.updateChangedFlags(isTv | 1);
                ChannelScreenKt.SourceSettingsScreen(state, fromSettings, composer, flags, onBack);
                break;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(isTv | 1);
                ChannelScreenKt.SourceSettingsScreen(state, fromSettings, composer, flags, onBack);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
