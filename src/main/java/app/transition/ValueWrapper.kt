/*
 * Supplies a ButtonConfig label from the common_ok string, and the wrapped value must be an
 * EnhanceImageActivity or the cast in getLabel throws.
 */
package app.transition

import app.dialog.ButtonConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

open class ValueWrapper : ButtonConfig {

    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    override fun getLabel(): String = (value as EnhanceImageActivity).getString(R.string.common_ok)
}
