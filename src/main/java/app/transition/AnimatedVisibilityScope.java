package app.transition;

/** The scope NavScope stands for; it has no members. Written from its implementer. */
public interface AnimatedVisibilityScope {
}
