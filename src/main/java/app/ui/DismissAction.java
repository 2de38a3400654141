/*
 * Runs once on dismissal: unless skipCallback is set, it passes the channel taken from the
 * ChannelVariant to onSelect, and then it clears the player state.
 */
package app.ui;

public final class DismissAction implements kotlin.jvm.functions.Function0 {

    public final boolean skipCallback;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final ChannelVariant channel;

    public final androidx.compose.runtime.MutableState player;

    public DismissAction(boolean skipCallback, kotlin.jvm.functions.Function1 onSelect, ChannelVariant channel, androidx.compose.runtime.MutableState player) {
        this.skipCallback = skipCallback;
        this.onSelect = onSelect;
        this.channel = channel;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        if (!this.skipCallback) {
            kotlin.jvm.functions.Function1 onSelect = this.onSelect;
            if (onSelect != null) {
                onSelect.invoke(this.channel.getChannel());
            }
        }
        // The player state is cleared on every call, whether or not onSelect ran or was null.
        this.player.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
