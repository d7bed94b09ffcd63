/*
 * Read-only values view of a PersistentMap: size and membership delegate to the map, and iteration
 * walks its root node with mode-2 cursors.
 */
package app.collections.persistent;

import java.util.Iterator;

/**
 * Values view of a persistent map.
 */
public final class PersistentValues extends an.b_2 {
    public final PersistentMap map;

    public PersistentValues(PersistentMap map) {
        this.map = map;
    }

    @Override
    public final int b() {
        return map.size;
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public final Iterator iterator() {
        PersistentNodeIterator[] path = new PersistentNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            path[i] = new NodeCursor(2);
        }
        return new PersistentKeyIterator(map.node, path);
    }
}
