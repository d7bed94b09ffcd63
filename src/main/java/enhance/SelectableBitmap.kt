/*
 * Pairs an indexed bitmap with its selectable flag; toString starts from an external constant,
 * then adds the three fields.
 */
package enhance

import android.graphics.Bitmap
import cg.wSe.GyKfhtL

data class SelectableBitmap(
    val index: Int,
    val bitmap: Bitmap,
    val selectable: Boolean
) {
    override fun toString(): String =
        GyKfhtL.tGUGsEH + index + ", bitmap=" + bitmap + ", selectable=" + selectable + ")"
}
