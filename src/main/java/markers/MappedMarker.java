package markers;

/**
 * Marks a Java class that stands for a read-only Kotlin collection type, such as an iterator
 * whose remove is refused. It has no members.
 */
public interface MappedMarker {
}
