/*
 * Immutable hash map held as a root HashNode plus a stored size. Reads hash the key and search
 * from the root at shift 0, while remove asks the node for an updated tree and wraps it in a new
 * map.
 */
package app.collections.persistent;

public class PersistentMap extends an.h_2 {
    /**
     * Shared empty map, built on HashNode.EMPTY.
     */
    public static final PersistentMap EMPTY = new PersistentMap(HashNode.EMPTY, 0);
    public final HashNode node;
    public final int size;

    public PersistentMap(HashNode node, int size) {
        this.node = node;
        this.size = size;
    }

    public final PersistentMap remove(Object key, c1.a_2 mutator) {
        // Null keys hash to 0, the same rule containsKey and get use, so a null key is found where
        // it was stored.
        int hash = key != null ? key.hashCode() : 0;
        MemoryBitmapCache removed = node.update(key, hash, 0, mutator);
        // A null result means nothing changed, so the same instance is returned and callers can
        // compare by identity.
        if (removed == null) {
            return this;
        }
        // The result holder carries the new root in cache and a count in putCount, which is added
        // to size.
        return new PersistentMap((HashNode) removed.cache, size + removed.putCount);
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return node.containsKey(hash, 0, key);
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return node.get(hash, 0, key);
    }
}
