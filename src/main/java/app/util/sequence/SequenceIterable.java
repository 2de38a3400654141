package app.util.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final kotlin.sequences.Sequence source;

    public SequenceIterable(kotlin.sequences.Sequence sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call builds a new iterator over the same source.
        return this.source.iterator();
    }
}
