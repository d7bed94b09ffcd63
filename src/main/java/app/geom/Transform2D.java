package app.geom;

/**
 * 2D transformation: position offset, scale, rotation.
 */
public final class Transform2D {

    /** Local position offset. */
    public float offsetX;
    public float offsetY;

    /** Uniform scale (1 = normal, 0.5 = half, 2 = double). */
    public float scale = 1f;

    /** Rotation. */
    public float rotation;
}
