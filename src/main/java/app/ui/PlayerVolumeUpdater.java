package app.ui;

import androidx.media3.common.Player;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

/**
 * Two coroutine bodies selected by variant. Variant 0 records a mute on a state and a counter;
 * variant 1 applies volume to a player. target is a v0.x0_2 for variant 0 and a
 * LunaPlayerController, possibly null, for variant 1.
 */
public final class PlayerVolumeUpdater extends c6.i_2 implements l6.e_2 {
    public final int variant;
    public final Object target;
    public final boolean muted;
    public final v0.z0_2 mediaItemState;

    public PlayerVolumeUpdater(LunaPlayerController controller, boolean muted, v0.z0_2 mediaItemState,
            a6.c_2 continuation) {
        super(2, continuation);
        this.variant = 1;
        this.target = controller;
        this.muted = muted;
        this.mediaItemState = mediaItemState;
    }

    /**
     * Rebuilds an instance of the same variant with the same fields, so each invoke runs on a
     * fresh copy.
     */
    @Override
    public final a6.c_2 create(Object value, a6.c_2 continuation) {
        switch (variant) {
            case 0:
                {
                    v0.x0_2 counter = (v0.x0_2) target;
                    return new PlayerVolumeUpdater(muted, mediaItemState, counter, continuation);
                }
            default:
                return new PlayerVolumeUpdater((LunaPlayerController) target, muted, mediaItemState, continuation);
        }
    }

    /**
     * Runs invokeSuspend on a fresh copy and returns w5.n_2.a regardless of what that call
     * returns.
     */
    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int currentVariant = this.variant;
        v6.x_2 scope = (v6.x_2) scopeValue;
        a6.c_2 continuation = (a6.c_2) continuationValue;
        switch (currentVariant) {
            case 0:
                {
                    PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create(scope, continuation);
                    w5.n_2 unit = w5.n_2.a;
                    updater.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create(scope, continuation);
                    w5.n_2 unit = w5.n_2.a;
                    updater.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentVariant = this.variant;
        w5.n_2 unit = w5.n_2.a;
        boolean muted = this.muted;
        v0.z0_2 mediaItemState = this.mediaItemState;
        Object targetValue = target;
        switch (currentVariant) {
            case 0:
                {
                    v0.x0_2 counter = (v0.x0_2) targetValue;
                    b6.a_2 suspended = b6.a_2.COROUTINE_SUSPENDED;
                    u0.b_2.S(result);
                    // Only a muted request has any effect: the state becomes true and the counter
                    // grows by exactly one per run. An unmuted run changes nothing.
                    if (muted) {
                        GlassComponentsKt.writeBooleanValue(mediaItemState, true);
                        GlassComponentsKt.setIntState(counter, ((v0.f1_2) counter).g() + 1);
                    }
                    return unit;
                }
            default:
                {
                    b6.a_2 suspended = b6.a_2.COROUTINE_SUSPENDED;
                    u0.b_2.S(result);
                    LunaPlayerController controller = (LunaPlayerController) targetValue;
                    // A null controller or a null player makes this run a no-op, leaving the
                    // volume where it was.
                    if (controller != null) {
                        Player player = controller.getPlayer();
                        if (player != null) {
                            t6.g_2 dispatcher = GlassComponentsKt.dispatcherRef;
                            // Silence the player while a media item is present and muting is requested
                            player.setVolume((MediaItemData) mediaItemState.getValue() != null && muted ? 0.0F : 1.0F);
                        }
                    }
                    return unit;
                }
        }
    }

    public PlayerVolumeUpdater(boolean muted, v0.z0_2 mediaItemState, v0.x0_2 counter, a6.c_2 continuation) {
        super(2, continuation);
        this.variant = 0;
        this.muted = muted;
        this.mediaItemState = mediaItemState;
        this.target = counter;
    }
}
