/*
 * Iterator whose source is chosen by its constructor. A MapBuilder gives kind 0, which walks
 * entries through an EntryIterator with eight MapTrieLeaf slots and passes removal on. A g0_2
 * gives kind 1, which forwards hasNext and next to the iterator of builder.m and refuses remove.
 */
package app.persistent;

import java.util.Iterator;
import java.util.Map;

import z1.g0_2;
import z1.i0_2;

public final class MapIterator implements Iterator, m6.a_2 {
    public final int kind;
    public final Iterator delegate;

    public MapIterator(MapBuilder mapBuilder) {
        this.kind = 0;
        int i = 0;
        TrieIterator[] trieIteratorArr = new TrieIterator[8];
        while (i < 8) {
            // Each leaf receives this iterator; PersistentMapEntry reaches the EntryIterator back
            // through a MapIterator's delegate.
            trieIteratorArr[i] = new MapTrieLeaf(this);
            i++;
        }
        this.delegate = new EntryIterator(mapBuilder, trieIteratorArr);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the EntryIterator's hasNextEntry field directly rather than calling
                // its hasNext.
                return ((EntryIterator) this.delegate).hasNextEntry;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((EntryIterator) this.delegate).next();
            default:
                return (i0_2) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((EntryIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MapIterator(g0_2 builder) {
        this.kind = 1;
        this.delegate = builder.m.iterator();
    }
}
