/*
 * Property delegate that asks the controller to rebuild its models after every assignment, even
 * when the new value equals the old one.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelBuildObserver<T>(
    private val controller: GalleryCategoryController,
    initialValue: T
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        controller.requestModelBuild()
    }
}
