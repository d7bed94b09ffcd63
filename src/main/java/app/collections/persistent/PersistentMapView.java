/*
 * Mutable views over a map builder e1.g_2 that forward size, clear, membership and removal to it,
 * so a change made through the view changes the builder. Adding is refused in either kind. Entry
 * iteration uses BuilderEntryIterator, while key iteration uses PersistentEntrySet with mode-1
 * cursors.
 */
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry view (kind 0) or key view (any other kind) of a mutable map builder.
 */
public final class PersistentMapView extends an.j {
    public final int kind;
    public final e1.g_2 map;

    public PersistentMapView(int kind, e1.g_2 map) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        // Both kinds throw for every element, so no new mapping can enter through a view.
        switch (kind) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) element;
                    throw new UnsupportedOperationException();
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int b() {
        switch (kind) {
            case 0:
                return map.e;
            default:
                return map.e;
        }
    }

    @Override
    public final void clear() {
        // Clearing either view empties the whole builder.
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                {
                    boolean found = false;
                    // Same null-value rule as the persistent view: a null stored value matches
                    // only a null entry value on a present key, and non-entries never match.
                    if (element instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) element;
                        if (entry != null) {
                            Object value = this.map.get(entry.getKey());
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
                return new BuilderEntryIterator(map);
            default:
                {
                    // Key iteration walks the builder with eight mode-1 cursors, the same mode the
                    // persistent key view uses.
                    PersistentNodeIterator[] path = new PersistentNodeIterator[8];
                    for (int i = 0; i < 8; i++) {
                        path[i] = new NodeCursor(1);
                    }
                    return new PersistentEntrySet(this.map, path);
                }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                {
                    boolean removed = false;
                    if (element instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) element;
                        if (entry != null) {
                            // Passes both key and value to the builder's two-argument remove and
                            // returns its answer; non-entries return false.
                            removed = map.remove(entry.getKey(), entry.getValue());
                        }
                    }
                    return removed;
                }
            default:
                {
                    boolean removed;
                    // Checks containsKey first, so the result is true whenever the key was
                    // present, even if it mapped to null.
                    if (map.containsKey(element)) {
                        map.remove(element);
                        removed = true;
                    } else {
                        removed = false;
                    }
                    return removed;
                }
        }
    }
}
