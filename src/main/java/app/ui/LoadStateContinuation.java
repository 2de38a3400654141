/*
 * Resume state for the suspending ChannelScreenKt.prefetchShortEpg; its fields keep that
 * function's values across suspensions.
 */
package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.data.MediaItemData;

public final class LoadStateContinuation extends c6.c_2 {
    public k1.w_2 sourceState;
    public k1.w_2 pageState;
    public k1.w_2 resultState;
    public BrowseState player;
    public MediaItemData item;
    public int index;
    public Object result;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of resumeState before re-entering the function flags the call as a
        // resumption of this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return ChannelScreenKt.prefetchShortEpg(null, null, null, null, null, 0, this);
    }

    public LoadStateContinuation(a6.c_2 continuation) {
        super(continuation);
    }
}
