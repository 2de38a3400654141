/*
 * Mutable set view over a MapBuilder whose id picks its role: 0 serves map entries, and any other
 * id serves keys. Reads, removals and size all go straight to the builder, so a change made
 * through the view shows in the map and the other way round. add is refused in both roles.
 */
package app.persistent;

import java.util.Iterator;
import java.util.Map;

public final class HashMapEntries extends x5.h_2 {
    /**
     * 0 for the entry view and any other value for the key view; every method switches on it.
     */
    public final int id;
    public final MapBuilder builder;

    public HashMapEntries(int i, MapBuilder mapBuilder) {
        super(0);
        this.id = i;
        this.builder = mapBuilder;
    }

    @Override
    public final boolean add(Object element) {
        // Both roles reject additions, so elements enter only through the builder itself.
        switch (this.id) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.id) {
            case 0:
                this.builder.clear();
                break;
            default:
                this.builder.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.id) {
            case 0:
                // A non-entry element is never contained. For an entry (k, v), a non-null stored
                // value must equal v. A null from get counts only when v is null and k is present,
                // so a key mapped to null matches (k, null) but an absent key does not.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    MapBuilder mapBuilder = this.builder;
                    Object obj = mapBuilder.get(key);
                    if (obj != null) {
                        return obj.equals(entry.getValue());
                    } else if (entry.getValue() == null && mapBuilder.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                break;
            default:
                return this.builder.containsKey(element);
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        switch (this.id) {
            case 0:
                return new MapIterator(this.builder);
            default:
                int i = 0;
                // The key iterator is built from eight TrieLeaf(1) slots, the same count the other
                // views use, which MutableTrieIterator walks over the builder.
                TrieIterator[] trieIteratorArr = new TrieIterator[8];
                while (i < 8) {
                    trieIteratorArr[i] = new TrieLeaf(1);
                    i++;
                }
                return new MutableTrieIterator(this.builder, trieIteratorArr);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.id) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                // Delegates to the builder's two-argument remove and returns its answer.
                return this.builder.remove(entry.getKey(), entry.getValue());
            default:
                MapBuilder mapBuilder = this.builder;
                // Checking containsKey first makes the result independent of the value remove
                // hands back, which can be null for a key that is present.
                if (mapBuilder.containsKey(element)) {
                    mapBuilder.remove(element);
                    break;
                } else {
                    return false;
                }
        }
        return true;
    }

    @Override
    public final int a() {
        switch (this.id) {
            case 0:
                return this.builder.size;
            default:
                return this.builder.size;
        }
    }
}
