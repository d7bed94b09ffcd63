package app.collage;

/**
 * Abstract base for load outcomes; SuccessState and TemplatesSuccess extend it.
 */
public abstract class LoadState
{
}
