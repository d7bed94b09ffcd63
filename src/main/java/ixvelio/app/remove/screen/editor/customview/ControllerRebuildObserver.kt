/*
 * A delegated property in which every assignment asks the menu controller to rebuild its models.
 * Kind 4 starts as false, other kinds as an empty list, and the three-argument constructor starts
 * at null.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class ControllerRebuildObserver<T> : ObservableProperty<T> {

  @JvmField
  val kind: Int

  @JvmField
  val controller: EditorFilterMenuEpoxyController

  // Kind 4 starts as false, every other kind as an empty list.
  constructor(
    controller: EditorFilterMenuEpoxyController,
    kind: Int
  ) : super((if (kind == 4) false else emptyList<Any>()) as T) {
    this.kind = kind
    this.controller = controller
  }

  constructor(
    controller: EditorFilterMenuEpoxyController,
    kind: Int,
    startsAsNull: Boolean
  ) : super(null as T) {
    this.kind = kind
    this.controller = controller
  }

  override fun afterChange(
    property: KProperty<*>,
    oldValue: T,
    newValue: T
  ) {
    // This runs on every set, even when newValue equals oldValue, so each assignment costs one
    // rebuild.
    controller.requestModelBuild()
  }
}
