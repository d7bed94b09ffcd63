/*
 * Maps the home screen's use-case JSON into a list read from the usecases key, where each
 * ServiceItem is a section and each ServiceUseCaseItem a tile inside it.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class HomeService(
    @b_2("usecases")
    val services: List<ServiceItem>
) {
    /**
     * id is read from the section key; the Kotlin defaults apply only when this constructor runs,
     * so a parser that bypasses it leaves absent keys null.
     */
    data class ServiceItem(
        @b_2("section")
        val id: String,
        @b_2("title_resource_id")
        val titleIdName: String? = null,
        @b_2("title")
        val title: String? = null,
        @b_2("items")
        val items: List<ServiceUseCaseItem>? = emptyList(),
        @b_2("badge")
        val badge: String? = "",
        @b_2("grid_col")
        val gridCol: String? = null,
        @b_2("ratio")
        val ratio: String? = null,
    ) {
        /**
         * JSON keys differ from property names here: id comes from subtype, imageUrl from
         * thumbnail_url and proIcon from required_pro.
         */
        data class ServiceUseCaseItem(
            @b_2("subtype")
            val id: String,
            @b_2("show_title")
            val showTitle: Boolean? = true,
            @b_2("title")
            val title: String? = null,
            @b_2("title_resource_id")
            val titleIdName: String? = null,
            @b_2("thumbnail_url")
            val imageUrl: String? = "",
            @b_2("gif_url")
            val gifUrl: String? = "",
            @b_2("required_pro")
            val proIcon: Boolean? = false,
            @b_2("deeplink")
            val deepLink: String? = null,
        )
    }
}
