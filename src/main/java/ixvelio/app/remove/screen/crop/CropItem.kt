package ixvelio.app.remove.screen.crop

/**
 * An entry of the crop menu (a ratio such as OriginalCropRatio.ORIGINAL, or the rotate/flip
 * actions): its name, the title and the icon the menu shows. Written from its subclasses.
 */
abstract class CropItem(val name: String, val titleRes: Int, val iconRes: Int)
