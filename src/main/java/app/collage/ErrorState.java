/*
 * Abstract marker base for error outcomes such as SaveImageError.
 */
package app.collage;

public abstract class ErrorState
{
}
