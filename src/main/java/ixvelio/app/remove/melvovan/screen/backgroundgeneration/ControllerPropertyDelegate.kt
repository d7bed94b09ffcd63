package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * BackgroundGenerationController's observed properties under the name the controller declares
 * them by: ModelBuildingObservable (its initial value per kind, a model build on each change),
 * typed as each property is.
 */
internal class ControllerPropertyDelegate<T>(private val observable: ModelBuildingObservable) :
    ReadWriteProperty<Any?, T> {

    constructor(controller: BackgroundGenerationController, type: Int) :
        this(ModelBuildingObservable(controller, type))

    constructor(controller: BackgroundGenerationController, type: Int, nullInitial: Boolean) :
        this(ModelBuildingObservable(controller, type, nullInitial))

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = observable.getValue(thisRef, property) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = observable.setValue(thisRef, property, value)
}
