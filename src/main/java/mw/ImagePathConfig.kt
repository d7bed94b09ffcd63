package mw

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** Template image addresses of the home categories (see [app.image.ImagePathConfig]). */
object ImagePathConfig {
    /**
     * The categories with their template thumbnails addressed: each template builds its thumbnail URL
     * from its path through [app.image.ImagePathConfig] when read, so the list is kept as it is.
     */
    fun updateThumbnailUrl(categories: List<MelvoVanHomeTemplateCategory>): List<MelvoVanHomeTemplateCategory> = categories
}
