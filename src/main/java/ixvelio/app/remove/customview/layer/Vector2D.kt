/*
 * A PointF subclass with no members of its own; both constructors forward to PointF's empty and
 * (x, y) ones.
 */
package ixvelio.app.remove.customview.layer

import android.graphics.PointF

class Vector2D : PointF {
    /** Default constructor  */
    constructor() : super()

    /**
     * Constructs the Vector2D with the desired coordinates.
     *
     * @param x
     * x coordinate
     * @param y
     * y coordinate
     */
    constructor(x: Float, y: Float) : super(x, y)
}
