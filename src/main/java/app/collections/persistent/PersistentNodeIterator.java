/*
 * Base cursor over a slice of one node's buffer, from index up to end, where callers read
 * buffer[index] as the current element and reset repoints it at another array. It starts on
 * HashNode.EMPTY's buffer, so a cursor that was never reset still has an array, and it always
 * refuses removal.
 */
package app.collections.persistent;

import java.util.Iterator;

public abstract class PersistentNodeIterator implements Iterator, nn.a_2 {
    public int end;
    public int index;
    public Object[] buffer = HashNode.EMPTY.buffer;

    public final void reset(int end, int index, Object[] buffer) {
        this.buffer = buffer;
        this.end = end;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
