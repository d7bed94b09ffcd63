/*
 * Groups a named category with the anime effects it lists.
 */
package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect

data class Category(
    val categoryName: String,
    val effects: List<AnimeEffect>,
)
