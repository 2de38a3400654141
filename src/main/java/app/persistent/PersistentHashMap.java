/*
 * Immutable hash map held as a TrieNode root plus an entry count. Lookups and removal hash the
 * key, with null hashing to 0, and start at the root with 0 as the second argument.
 */
package app.persistent;

public class PersistentHashMap extends x5.f_2 implements b1.d_2 {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY_NODE, 0);
    public final int size;
    public final TrieNode root;

    public PersistentHashMap(TrieNode trieNode, int i) {
        this.root = trieNode;
        this.size = i;
    }

    @Override
    public MapBuilder builder() {
        return new MapBuilder(this);
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.containsAt(hash, 0, key);
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.getAt(hash, 0, key);
    }

    public final PersistentHashMap removeEntry$runtime_release(Object key, e1.a_2 snapshotEntry) {
        int hash = key != null ? key.hashCode() : 0;
        NodeResult witnessAt = this.root.removeAt(hash, 0, key, snapshotEntry);
        // A null result returns this same instance unchanged. Otherwise a new map takes the
        // returned node and adds sizeDelta to the count, so size 5 with a delta of -1 gives 4.
        if (witnessAt == null) {
            return this;
        }
        return new PersistentHashMap((TrieNode) witnessAt.node, this.size + witnessAt.sizeDelta);
    }
}
