/*
 * Map entry handed out while iterating a builder; setValue writes through to the builder and keeps
 * the iterating BuilderPathIterator usable afterwards.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class PersistentMapEntry extends BaseMapEntry {
    public final BuilderEntryIterator map;
    /**
     * Kept here as well as in BaseMapEntry, and getValue reads this copy, so it shows the value
     * from setValue.
     */
    public Object value;

    public PersistentMapEntry(BuilderEntryIterator map, Object key, Object value) {
        super(key, value);
        this.map = map;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        BuilderPathIterator iterator = (BuilderPathIterator) this.map.base;
        e1.g_2 backing = iterator.builder;
        Object key = this.key;
        // Writes only when the key is still in the builder; otherwise only this entry's own value
        // changes.
        if (backing.containsKey(key)) {
            boolean hasNext = iterator.hasNextElement;
            if (hasNext) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                // Writing may restructure the backing map, so the iterator path is rebuilt for the current key
                PersistentNodeIterator current = iterator.path[iterator.pathIndex];
                Object currentKey = current.buffer[current.index];
                backing.put(key, newValue);
                iterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, backing.b, currentKey, 0);
            } else {
                backing.put(key, newValue);
            }
            // Records the builder's new modification count so the iterator's expected count
            // matches after this write and does not flag it as a concurrent change.
            iterator.expectedModCount = backing.d;
        }
        return oldValue;
    }
}
