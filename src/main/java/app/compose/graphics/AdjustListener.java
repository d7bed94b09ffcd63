package app.compose.graphics;

/** Base of UnsupportedCanvasInstance, the one instance that stands for a canvas that cannot draw; it has no members. Written from its subclass. */
public abstract class AdjustListener {
}
