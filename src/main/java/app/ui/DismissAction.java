package app.ui;

/**
 * Invokes onSelect with the event's channel unless skipCallback is true or onSelect is null. Then
 * it clears player.
 */
public final class DismissAction implements l6.Function0 {

    public final boolean skipCallback;

    public final l6.Function1 onSelect;

    public final Event channel;

    public final v0.MutableState player;

    public DismissAction(boolean skipCallback, l6.Function1 onSelect, Event channel, v0.MutableState player) {
        this.skipCallback = skipCallback;
        this.onSelect = onSelect;
        this.channel = channel;
        this.player = player;
    }

    @Override // l6.Function0
    public final Object invoke() {
        if (!this.skipCallback) {
            l6.Function1 onSelect = this.onSelect;
            if (onSelect != null) {
                onSelect.invoke(this.channel.channel);
            }
        }
        // This runs in every case, including when the callback is skipped.
        this.player.setValue(null);
        return w5.Unit.a;
    }
}
