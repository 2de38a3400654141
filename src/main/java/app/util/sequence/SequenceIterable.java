package app.util.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, m6.a_2 {
    public final h6.i_2 source;

    public SequenceIterable(h6.i_2 sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call builds a new t6.b_2 over the same source.
        return new t6.b_2(this.source);
    }
}
