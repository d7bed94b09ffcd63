package app.removal

/** A point of a mask's outline, as the mask regions (List<PointF>) hold them. */
typealias MaskPoint = android.graphics.PointF
