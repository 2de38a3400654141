/*
 * Walks a DropSequence's source in one of two modes picked by kind. Mode 0 skips the first count
 * elements. Mode 1 yields at most count elements. remaining starts at count and only counts down.
 * Skipping is lazy: it happens on the first hasNext or next, so no source element is read before
 * then.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DropIterator implements Iterator, m6.a_2 {
    // 0: skips the first count elements, 1: yields at most count elements
    public final int kind;
    public final Iterator iterator;
    public int remaining;

    /**
     * The byte argument only selects take mode (kind 1).
     */
    public DropIterator(DropSequence dropSequence, byte takeMode) {
        this.kind = 1;
        this.remaining = dropSequence.count;
        this.iterator = dropSequence.sequence.iterator();
    }

    public DropIterator(DropSequence dropSequence) {
        this.kind = 0;
        this.iterator = dropSequence.sequence.iterator();
        this.remaining = dropSequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Skips while elements remain, stopping early if the source runs out. For count 2
                // over [a, b, c], a and b are consumed and c is next.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.hasNext();
            default:
                // Once remaining reaches 0, take mode reports no more elements even if the source
                // has some.
                return this.remaining > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.next();
            default:
                // Each returned element costs one from remaining. For count 2 over [a, b, c], it
                // returns a, then b, and a third call throws.
                int i = this.remaining;
                if (i == 0) {
                    throw new NoSuchElementException();
                }
                this.remaining = i - 1;
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        // Both modes reject removal because the iterator is read-only.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
