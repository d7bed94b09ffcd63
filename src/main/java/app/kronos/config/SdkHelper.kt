/*
 * Holds an integer type code, reads the system clock in milliseconds, and gives fixed names for
 * type codes 10 and 21.
 */
package app.kronos.config

import android.app.Application

class SdkHelper(@JvmField val type: Int) {

    /**
     * The application argument is ignored, so this constructor always produces type 0.
     */
    constructor(application: Application) : this(0)

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun toString(): String {
        return when (type) {
            10 -> "EmptyAction"
            21 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
