/*
 * Abstract base with no members, extended by both the line shape and the point shape.
 */
package app.removebg.ui;

public abstract class Shape {
}
