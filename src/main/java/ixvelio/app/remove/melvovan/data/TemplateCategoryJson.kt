package ixvelio.app.remove.melvovan.data

import com.google.gson.Gson

/** A template category from its JSON text (as a navigation argument carries it). */
fun MelvoVanHomeTemplateCategory.Companion.fromString(json: String): MelvoVanHomeTemplateCategory =
    Gson().fromJson(json, MelvoVanHomeTemplateCategory::class.java)
