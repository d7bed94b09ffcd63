package app.collage

/** The collage screen's view model (MineBexActivity) under the name the screen imports. */
typealias MineBexViewModel = PickerViewModel
