/*
 * Runs one of two non-suspending coroutine bodies chosen by variant. invoke builds a fresh copy
 * through create, bound to the given continuation, and runs its invokeSuspend at once with Unit.
 * The copy holds the same target and mediaItemState references, so its writes reach the caller's
 * state objects. Neither body suspends, so invoke returns Unit rather than a suspension marker.
 */
package app.ui;

import androidx.media3.common.Player;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

/**
 * Two coroutine bodies selected by variant. Variant 0 records a mute on a state and a counter;
 * variant 1 applies volume to a player. target is a androidx.compose.runtime.MutableIntState for variant 0 and a
 * LunaPlayerController, possibly null, for variant 1.
 */
public final class PlayerVolumeUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by the constructors: the one taking a LunaPlayerController sets 1, and the one
     * taking a counter sets 0.
     */
    public final int variant;
    public final Object target;
    public final boolean muted;
    /**
     * Variant 0 writes Boolean.TRUE into it. Variant 1 reads its value as a MediaItemData and only
     * tests it for null.
     */
    public final androidx.compose.runtime.MutableState mediaItemState;

    public PlayerVolumeUpdater(LunaPlayerController controller, boolean muted, androidx.compose.runtime.MutableState mediaItemState,
            kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.variant = 1;
        this.target = controller;
        this.muted = muted;
        this.mediaItemState = mediaItemState;
    }

    /**
     * Rebuilds an instance of the same variant from the fields. value is ignored because neither
     * body reads the scope.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) target;
                    return new PlayerVolumeUpdater(muted, mediaItemState, counter, continuation);
                }
            default:
                return new PlayerVolumeUpdater((LunaPlayerController) target, muted, mediaItemState, continuation);
        }
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int currentVariant = this.variant;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationValue;
        switch (currentVariant) {
            case 0:
                {
                    // The body runs on the new instance returned by create, not on this one.
                    PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    updater.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    updater.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentVariant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean muted = this.muted;
        androidx.compose.runtime.MutableState mediaItemState = this.mediaItemState;
        Object targetValue = target;
        switch (currentVariant) {
            case 0:
                {
                    androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) targetValue;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if result carries a failure. On the path from invoke, result is
                    // Unit, so this passes.
                    kotlin.ResultKt.throwOnFailure(result);
                    // Non-muted runs change nothing. Each muted run sets the state to TRUE and
                    // raises the counter by one, so two muted runs add 2.
                    if (muted) {
                        mediaItemState.setValue(Boolean.TRUE);
                        counter.setIntValue(((androidx.compose.runtime.IntState) counter).getIntValue() + 1);
                    }
                    return unit;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    LunaPlayerController controller = (LunaPlayerController) targetValue;
                    // A null controller or a null player makes the run a no-op.
                    if (controller != null) {
                        // Worked cases: muted with a media item gives 0.0F, muted with a null item
                        // gives 1.0F, and not muted gives 1.0F either way.
                        Player player = controller.getPlayer();
                        if (player != null) {
                            // Silence the player while a media item is present and muting is requested
                            player.setVolume((MediaItemData) mediaItemState.getValue() != null && muted ? 0.0F : 1.0F);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Variant 0 constructor. Its parameter order, boolean first, is what tells it apart from the
     * controller overload.
     */
    public PlayerVolumeUpdater(boolean muted, androidx.compose.runtime.MutableState mediaItemState, androidx.compose.runtime.MutableIntState counter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.muted = muted;
        this.mediaItemState = mediaItemState;
        this.target = counter;
    }
}
