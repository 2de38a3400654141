/*
 * Base cursor over a slice of a trie node's buffer. reset points it at a buffer, an end bound and
 * a start index, and hasNext holds while index is below length. Subclasses supply next, and remove
 * is always refused.
 */
package app.persistent;

import java.util.Iterator;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

public abstract class TrieIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int length;
    public int index;
    /**
     * Starts on the empty node's buffer with length 0, so a fresh iterator has no elements until
     * reset is called.
     */
    public Object[] buffer = TrieNode.Companion.getEMPTY$runtime().getBuffer$runtime();

    public final void reset(Object[] buffer, int length, int index) {
        this.buffer = buffer;
        this.length = length;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.length;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
