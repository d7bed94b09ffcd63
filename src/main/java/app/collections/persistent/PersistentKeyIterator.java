/*
 * Passes a root node and cursors to NodeTreeIterator; used for entries, keys and values.
 */
package app.collections.persistent;

public final class PersistentKeyIterator extends NodeTreeIterator {
    public PersistentKeyIterator(HashNode node, PersistentNodeIterator[] iterators) {
        super(node, iterators);
    }
}
