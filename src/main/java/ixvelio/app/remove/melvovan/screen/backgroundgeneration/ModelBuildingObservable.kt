/*
 * A property delegate that calls requestModelBuild on the controller after every assignment. The
 * type sets the initial value: 0 for 3, false for 4 and 5, and an empty list otherwise. Every
 * afterChange branch makes the same call, so the type matters only for the initial value. The
 * three-argument public constructor always starts at null, whatever nullInitial holds.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ModelBuildingObservable private constructor(
    private val controller: BackgroundGenerationController,
    private val type: Int,
    initialValue: Any?
) : ObservableProperty<Any?>(initialValue) {

    constructor(controller: BackgroundGenerationController, type: Int) :
            this(controller, type, initialValue(type))

    constructor(controller: BackgroundGenerationController, type: Int, nullInitial: Boolean) :
            this(controller, type, null)

    companion object {
        private fun initialValue(type: Int): Any {
            return when (type) {
                3 -> 0
                4,5 -> false
                else -> emptyList<Any>()
            }
        }
    }

    /**
     * ObservableProperty calls this even when the new value equals the old one, so each assignment
     * requests a rebuild.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (type) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            2 -> controller.requestModelBuild()
            3 -> controller.requestModelBuild()
            4 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }
}
