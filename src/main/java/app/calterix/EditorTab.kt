package app.calterix

/**
 * The passport preview's two menus (NorviTraRemovedViewModel.selectedTab; PreviewClickHandler reads it
 * as BrushMode by ordinal): the adjust items (rotate, flips), then the auto-light item.
 */
enum class EditorTab { Adjust, AutoLight }

typealias BrushMode = EditorTab
