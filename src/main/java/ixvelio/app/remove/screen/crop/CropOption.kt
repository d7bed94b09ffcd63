package ixvelio.app.remove.screen.crop

/** An entry of the crop menu under the name the merged crop callback (ActionCallbackMerged kind 24) uses. */
typealias CropOption = CropItem

/** The turn of the crop menu (a quarter each tap). */
val RotateOption: CropItem get() = RotateCropRatio.ROTATE

/** The mirror of the crop menu. */
val FlipOption: CropItem get() = FlipCropRatio.FLIP

/** A transform asked of [CropTransformer]: the menu entry, the turn in degrees and the mirror. */
typealias TransformRequest = CropAction
