/*
 * Empty abstract base for error states; subclasses carry all their own data.
 */
package app.ai.edit;

public abstract class ErrorState {
}
