package app.viewbinding

/** The cloth item binding under the name its view uses. */
typealias ViewClothItemBinding = ClothItemBinding
