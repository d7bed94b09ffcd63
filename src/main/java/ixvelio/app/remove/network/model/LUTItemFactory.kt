package ixvelio.app.remove.network.model

/**
 * The divider entries placed between the filter categories of a flat LUT list.
 */
object LUTItemFactory {
    private const val DIVIDER_ID = "divider"

    /** A divider closing [category]; it has no look-up table of its own. */
    fun createDividerItem(category: String): LUTItem =
        LUTItem(
            id = DIVIDER_ID,
            category = category,
            lutUrl = "",
            name = "",
            premium = false,
            thumbnailUrl = "",
        )

    fun isDividerItem(item: LUTItem): Boolean = item.id == DIVIDER_ID
}
