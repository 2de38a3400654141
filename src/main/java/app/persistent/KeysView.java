/*
 * Read-only set view over a PersistentHashMap, where id 0 acts as the entry set and any other id
 * as the key set. Both roles walk the map's root with a KeysIterator. They differ only in the
 * TrieLeaf kind that fills its eight slots: 0 for entries and 1 for keys, while ValuesView uses 2.
 */
package app.persistent;

import java.util.Iterator;
import java.util.Map;

public final class KeysView extends x5.i_2 implements b1.b_2 {
    public final int id;
    public final PersistentHashMap map;

    public KeysView(PersistentHashMap persistentHashMap, int i) {
        this.id = i;
        this.map = persistentHashMap;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.id) {
            case 0:
                // Membership needs both key and value to match. With k mapped to null, (k, null)
                // is found; (absent, null) is not, because a null from get is then checked against
                // containsKey.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentHashMap persistentHashMap = this.map;
                    Object obj = persistentHashMap.get(key);
                    if (obj != null) {
                        return obj.equals(entry.getValue());
                    } else if (entry.getValue() == null && persistentHashMap.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                break;
            default:
                return this.map.containsKey(element);
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        switch (this.id) {
            case 0:
                // The root is read once, so the iterator walks the map as it was when iterator()
                // was called; removeEntry returns new maps rather than changing this one.
                TrieNode root = this.map.root;
                int i = 0;
                TrieIterator[] trieIteratorArr = new TrieIterator[8];
                while (i < 8) {
                    trieIteratorArr[i] = new TrieLeaf(0);
                    i++;
                }
                return new KeysIterator(root, trieIteratorArr);
            default:
                TrieNode root2 = this.map.root;
                int i2 = 0;
                TrieIterator[] trieIteratorArr2 = new TrieIterator[8];
                while (i2 < 8) {
                    trieIteratorArr2[i2] = new TrieLeaf(1);
                    i2++;
                }
                return new KeysIterator(root2, trieIteratorArr2);
        }
    }

    @Override
    public final int a() {
        switch (this.id) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
