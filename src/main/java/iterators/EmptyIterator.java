package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

/**
 * The shared iterator over nothing: hasNext is always false and next always throws.
 */
public final class EmptyIterator implements Iterator, MappedMarker {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
