package app.collage;

/**
 * Abstract LoadState subtype for successful loads, extended by TemplatesSuccess.
 */
public abstract class SuccessState extends LoadState
{
}
