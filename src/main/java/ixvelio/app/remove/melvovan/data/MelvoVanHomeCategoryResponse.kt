package ixvelio.app.remove.melvovan.data

import com.google.gson.annotations.SerializedName

/** One page of template categories (api/templates/v1/categories) and the key of the next page. */
data class MelvoVanHomeCategoryResponse(
    @SerializedName("data") val data: List<MelvoVanHomeTemplateCategory>?,
    @SerializedName("next_page") val nextPage: String?
)
