/*
 * Continuation state for the suspending call c_2.a. The fields keep locals across suspension, and
 * invokeSuspend stores the resumed result and calls a again with this object.
 */
package app.layout;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.ui.geometry.Rect rect;
    public Object[] items;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final c_2 requester;

    public SuspendContinuation(c_2 bringIntoViewRequesterNode, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.requester = bringIntoViewRequesterNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // resumed continuation, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.requester.a(null, this);
    }
}
