package ixvelio.app.remove.melvovan.screen.editor.main.menu

/** An action chosen in a layer's menu; [Color] carries the picked colour (null: open the picker). */
sealed class EditorMenu {
    object AutoLight : EditorMenu()
    object Duplicate : EditorMenu()
    object Delete : EditorMenu()
    object Transform : EditorMenu()
    object Lock : EditorMenu()
    object Unlock : EditorMenu()
    object Shadow : EditorMenu()
    object Outline : EditorMenu()
    object Adjust : EditorMenu()
    object Replace : EditorMenu()
    object Reset : EditorMenu()
    object SampleReplace : EditorMenu()
    data class Color(val color: String?) : EditorMenu()
}
