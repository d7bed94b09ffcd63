/*
 * Supplies one string tag per value, read through getTag.
 */
package app.background.type;

public interface NamedValue {
  String getTag();
}
