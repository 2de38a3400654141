/*
 * Entry handed out while iterating a MapBuilder through a kind 0 MapIterator. setValue writes the
 * new value through to the builder and keeps the shared EntryIterator usable afterwards.
 */
package app.persistent;

import java.util.NoSuchElementException;

public final class PersistentMapEntry extends MapEntry implements m6.d_2 {
    public final MapIterator map;
    public Object value;

    public PersistentMapEntry(MapIterator persistentMap, Object key, Object value) {
        super(0, key, value);
        this.map = persistentMap;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object v) {
        Object v2 = this.value;
        this.value = v;
        EntryIterator entryIterator = (EntryIterator) this.map.delegate;
        MapBuilder mapBuilder = entryIterator.builder;
        Object key = this.key;
        // If the key has left the builder, only this entry's own copy changes and the old value is
        // returned.
        if (!mapBuilder.containsKey(key)) {
            return v2;
        }
        boolean hasNextEntry = entryIterator.hasNextEntry;
        if (hasNextEntry) {
            if (!hasNextEntry) {
                throw new NoSuchElementException();
            }
            TrieIterator trieIterator = entryIterator.iterators[entryIterator.index];
            // The element at the iterator's current position is read before put, so updateEntry
            // can find that same element again afterwards from its hash and the builder's version.
            Object obj = trieIterator.buffer[trieIterator.index];
            mapBuilder.put(key, v);
            entryIterator.updateEntry(obj != null ? obj.hashCode() : 0, mapBuilder.version, obj, 0);
        } else {
            mapBuilder.put(key, v);
        }
        // Matching expectedModCount to the builder's modCount stops the iterator from treating
        // this write as an outside modification.
        entryIterator.expectedModCount = mapBuilder.modCount;
        return v2;
    }
}
