/*
 * A property delegate that asks a FontEpoxyController to rebuild its models after every
 * assignment. The one-argument constructor starts at an empty list with kind 0. The two-argument
 * one starts at null.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildObservable private constructor(
  private val kind: Int,
  private val controller: FontEpoxyController,
  initialValue: Any?
) : ObservableProperty<Any?>(initialValue) {

  constructor(controller: FontEpoxyController) : this(0, controller, emptyList<Any?>())

  constructor(controller: FontEpoxyController, kind: Int) : this(kind, controller, null)

  override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
    // every kind of observed property rebuilds the controller's models
    when (kind) {
      0 -> controller.requestModelBuild()
      1 -> controller.requestModelBuild()
      else -> controller.requestModelBuild()
    }
  }
}
