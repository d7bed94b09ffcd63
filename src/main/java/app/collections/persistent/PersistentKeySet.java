/*
 * Read-only view over a PersistentMap whose size, membership and iteration all delegate to the map
 * and its root node, with kind choosing entry or key behaviour. Iterators start from the map's
 * root node with eight NodeCursors whose mode follows the kind.
 */
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry view (kind 0) or key view (any other kind) of a persistent map.
 */
public final class PersistentKeySet extends an.k_2 {
    public final int kind;
    public final PersistentMap map;

    public PersistentKeySet(PersistentMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int b() {
        // Both kinds report the map's stored size.
        switch (kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                {
                    boolean found = false;
                    // Anything that is not a Map.Entry is never contained.
                    if (element instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) element;
                        if (entry != null) {
                            Object value = this.map.get(entry.getKey());
                            // A null stored value looks the same as a missing key, so containsKey
                            // decides: the entry matches only if its value is also null and the
                            // key is present.
                            if (value != null) {
                                found = value.equals(entry.getValue());
                            } else if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                                found = true;
                            }
                        }
                    }
                    return found;
                }
            default:
                return map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                {
                    // Each of the eight cursors is NodeCursor mode 0 here; the key branch below
                    // uses mode 1 and PersistentValues uses mode 2, and the mode is the only
                    // difference between the three iterations.
                    PersistentNodeIterator[] path = new PersistentNodeIterator[8];
                    for (int i = 0; i < 8; i++) {
                        path[i] = new NodeCursor(0);
                    }
                    return new PersistentKeyIterator(this.map.node, path);
                }
            default:
                {
                    PersistentNodeIterator[] path = new PersistentNodeIterator[8];
                    for (int i = 0; i < 8; i++) {
                        path[i] = new NodeCursor(1);
                    }
                    return new PersistentKeyIterator(this.map.node, path);
                }
        }
    }
}
