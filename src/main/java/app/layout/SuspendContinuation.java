package app.layout;

public final class SuspendContinuation extends c6.c_2 {
    public s1.c_2 rect;
    public Object[] items;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final BringIntoViewRequesterNode requester;

    public SuspendContinuation(BringIntoViewRequesterNode bringIntoViewRequesterNode, c6.c_2 continuationImpl) {
        super(continuationImpl);
        this.requester = bringIntoViewRequesterNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call. bringIntoView then continues from its
        // saved label instead of starting over, which is why null is passed as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.requester.bringIntoView(null, this);
    }
}
