/*
 * A single shared sequence with no elements. Dropping or taking any count returns the same
 * instance, and iteration uses Kotlin's empty iterator.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, CountedSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // app.util.sequence.CountedSequence
    public final Sequence drop(int i) {
        return INSTANCE;
    }

    @Override // app.util.sequence.CountedSequence
    public final Sequence take(int i) {
        return INSTANCE;
    }

    @Override // app.util.sequence.Sequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
