/*
 * Adds no members to NamedValue; BackgroundType is one implementation of it.
 */
package app.background.type;

public interface BackgroundRoute extends NamedValue {
}
