/*
 * Declares a single query for the Class that a provider stands for.
 */
package app.popup;

public interface TypeProvider {
    Class getTypeClass();
}
