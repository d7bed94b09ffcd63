package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ControllerRebuildObserver : ObservableProperty<Any?> {

  @JvmField
  val kind: Int

  @JvmField
  val controller: EditorFilterMenuEpoxyController

  // Kind 4 starts as false, every other kind as an empty list.
  constructor(
    controller: EditorFilterMenuEpoxyController,
    kind: Int
  ) : super(if (kind == 4) false else emptyList<Any>()) {
    this.kind = kind
    this.controller = controller
  }

  constructor(
    controller: EditorFilterMenuEpoxyController,
    kind: Int,
    startsAsNull: Boolean
  ) : super(null) {
    this.kind = kind
    this.controller = controller
  }

  override fun afterChange(
    property: KProperty<*>,
    oldValue: Any?,
    newValue: Any?
  ) {
    controller.requestModelBuild()
  }
}
