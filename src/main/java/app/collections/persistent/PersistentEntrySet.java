/*
 * Hands a map builder and cursor path unchanged to BuilderPathIterator.
 */
package app.collections.persistent;

public final class PersistentEntrySet extends BuilderPathIterator {
    public PersistentEntrySet(e1.g_2 map, PersistentNodeIterator[] path) {
        super(map, path);
    }
}
