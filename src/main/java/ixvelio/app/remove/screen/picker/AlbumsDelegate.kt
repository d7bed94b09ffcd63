/*
 * Property delegate that asks an Epoxy controller to rebuild its models each time the delegated
 * value is set. The public constructors limit which controllers can use it and fix the starting
 * value each one gets.
 */
package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController

/**
 * The initial value is cast to T unchecked, so a wrong type only shows up where the caller reads
 * the property.
 */
@Suppress("UNCHECKED_CAST")
class AlbumsDelegate<T> private constructor(
    private val controller: EpoxyController,
    initialValue: Any?
) : ObservableProperty<T>(initialValue as T) {

    constructor(controller: AlbumPickerController) : this(controller, emptyList<Any>())

    constructor(controller: ixvelio.app.remove.screen.video.picker.AlbumPickerController) : this(controller, emptyList<Any>())

    constructor(controller: StockCollectionController) : this(controller, emptyList<Any>())

    constructor(controller: StockPhotoController) : this(controller, emptyList<Any>())

    /**
     * Only this constructor starts from null; the others start from an empty list.
     */
    constructor(controller: TemplateController) : this(controller, null)

    // Every change of the observed value rebuilds the controller's models
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
