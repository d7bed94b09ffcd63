package samples

import ixvelio.app.remove.R

/**
 * The sample images the image picker suggests for a feature, written from its caller
 * (ImagePickerController: drawable ids, turned into android.resource Uris). The art is not in the
 * repo: each feature has one placeholder shape drawable (res/drawable/sample_image_<feature>.xml).
 */
object SampleImages {
    fun forType(type: String): List<Int> = when (type) {
        "ai_skin" -> listOf(R.drawable.sample_image_ai_skin)
        "enhance_image" -> listOf(R.drawable.sample_image_enhance)
        "remove_text", "remove_wire", "remove_object" -> listOf(R.drawable.sample_image_remove_object)
        "anime" -> listOf(R.drawable.sample_image_anime)
        "remove_background" -> listOf(R.drawable.sample_image_remove_background)
        "restoration" -> listOf(R.drawable.sample_image_restoration)
        "hair_ai" -> listOf(R.drawable.sample_image_hair_ai)
        "sky_wizard" -> listOf(R.drawable.sample_image_sky_wizard)
        "restyle" -> listOf(R.drawable.sample_image_restyle)
        else -> emptyList()
    }
}
