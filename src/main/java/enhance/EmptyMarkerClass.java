/*
 * Declares an empty final class with no fields or methods.
 */
package enhance;

public final class EmptyMarkerClass {
}
