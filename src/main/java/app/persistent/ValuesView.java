/*
 * Read-only collection of a PersistentHashMap's values. contains defers to containsValue and size
 * is the map's count. Iteration walks the root with a KeysIterator whose eight slots are
 * TrieLeaf(2), a kind KeysView does not use.
 */
package app.persistent;

import java.util.Iterator;

public final class ValuesView extends x5.a_2 {
    public final PersistentHashMap map;

    public ValuesView(PersistentHashMap persistentHashMap) {
        this.map = persistentHashMap;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        int i = 0;
        TrieIterator[] trieIteratorArr = new TrieIterator[8];
        while (i < 8) {
            trieIteratorArr[i] = new TrieLeaf(2);
            i++;
        }
        return new KeysIterator(root, trieIteratorArr);
    }

    @Override
    public final int a() {
        return this.map.size;
    }
}
