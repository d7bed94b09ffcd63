package ixvelio.app.remove.screen.aiart

/** A named group of styles under the name the screen states hold. */
typealias StyleCategory = Category

/** The same group under the name the hair screen state holds. */
typealias AiArtCategory = Category
