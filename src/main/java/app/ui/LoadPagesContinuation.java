/*
 * Continuation object for UnseenItemsEmitter.collectBatches. Its fields hold a page list, an
 * iterator, three cached values, a current page, a done flag and the resume result.
 */
package app.ui;

import app.screen.BrowseState;

import java.util.Iterator;
import java.util.List;

public final class LoadPagesContinuation extends c6.c_2 {
    public k1.w_2 cachedA;
    public k1.w_2 cachedB;
    public k1.w_2 cachedC;
    public BrowseState currentPage;
    public boolean done;
    public final UnseenItemsEmitter owner;
    public List pages;
    public Iterator iterator;
    public Object result;
    public int labelState;

    public LoadPagesContinuation(UnseenItemsEmitter owner, a6.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelState, then re-enters collectBatches with a null first
        // argument and this object, and returns whatever that call returns.
        labelState |= Integer.MIN_VALUE;
        Object next = this.owner.collectBatches(null, this);
        return next;
    }
}
