/*
 * Yields the source elements whose predicate result equals spec.sendWhen, so false keeps the
 * rejected ones. One element is looked ahead into nextValue, and nextState records whether it is
 * valid, exhausted or not yet computed.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, m6.a_2 {
    // -1: not computed yet, 0: exhausted, 1: nextValue holds a matching element
    public int nextState = -1;
    public Object nextValue;
    public final Iterator source;
    public final FilteringSequence spec;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.spec = filteringSequence;
        this.source = filteringSequence.sequence.iterator();
    }

    /**
     * Pulls source elements until one matches or the source ends. For predicate isEven with
     * sendWhen true over [1, 2, 3], it consumes 1 and stores 2 with state 1.
     */
    public final void computeNext() {
        boolean booleanValue;
        while (true) {
            Iterator it = this.source;
            if (!it.hasNext()) {
                this.nextState = 0;
                return;
            }
            Object next = it.next();
            FilteringSequence filteringSequence = this.spec;
            booleanValue = ((Boolean) filteringSequence.predicate.invoke(next)).booleanValue();
            int i = 1;
            if (booleanValue != filteringSequence.sendWhen) {
                i = 0;
            }
            if (i != 0) {
                this.nextValue = next;
                this.nextState = 1;
                return;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Computes at most once per element. Repeated hasNext calls reuse the cached state without
        // advancing the source.
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clears the held element and resets the state to -1, so the next call looks ahead again.
        // After exhaustion, state 0 keeps hasNext false and makes next throw.
        this.nextValue = null;
        this.nextState = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
