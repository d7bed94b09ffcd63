/*
 * A zero-argument factory whose kind chooses what invoke builds: a new Epoxy controller for the
 * layout, ratio, resize, text, graphic, collection, template, color or editor menus, a preset
 * list, a stored configuration value, or an analytics event with no result. Kinds 0 to 5, 14 and
 * 27 are tested by plain ifs before two nested when blocks take the rest, so an earlier if wins
 * over any when branch with the same number. Nothing is cached: each call builds new objects, and
 * kinds 4, 9 and 26 read and parse their stored data again.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import analytics.AnalyticsProvider
import android.graphics.Color
import android.os.Bundle
import prefs.AdContext
import com.bumptech.glide.c_2
import app.async.AppUtils
import app.image.AppConfig
import app.image.GraphicCategoryListType
import app.image.ImageGraphicCategoryListType
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyleResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController
import app.config.PreferenceStore
import app.util3.Utils
import xi.d_2

// Creates the value that belongs to the given kind; kinds without a value yield Unit.
class MineBexLayoutProvider(@JvmField val kind: Int) : () -> Any? {

    /**
     * Kind 2 skips the whole large branch and returns a RatioEpoxyController from its else; kind
     * 15, like any number not listed, falls out of both when blocks and returns Unit.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            return MineBexLayoutEpoxyController()
        }
        if (kind == 1) {
            // Requesting kind 1 always fails with this exception, and no value is ever produced
            // for it.
            throw IllegalStateException("MediaPermissionChecker is not provided")
        }
        if (kind != 2) {
            if (kind == 3) {
                return AppUtils.createRotateAnimation()
            }
            if (kind == 4) {
                // The stored response may be null, and the check below treats a null response,
                // null styles and an empty style list the same way.
                var backgroundGenerationStyleResponse = PreferenceStore.get(BackgroundGenerationStyleResponse::class.java, "KEY_BACKGROUND_GENERATION_STYLES") as BackgroundGenerationStyleResponse?
                val styles = backgroundGenerationStyleResponse?.styles
                // Fall back to the bundled styles when nothing usable is stored.
                if ((styles == null || styles.isEmpty()) || backgroundGenerationStyleResponse == null) {
                    // Falls back to the raw resource text parsed with the shared Gson; the
                    // non-null cast throws if that parse yields null.
                    val stringFromResRaw = Utils.readRawResourceText(AdContext.application.resources, R.raw.background_generation_styles)

                    backgroundGenerationStyleResponse = AppConfig.gson.fromJsonType<BackgroundGenerationStyleResponse>(stringFromResRaw, BackgroundGenerationStyleResponse::class.java) as BackgroundGenerationStyleResponse
                }
                val styles2 = backgroundGenerationStyleResponse.styles
                // Even the bundled response may lack styles, in which case an empty list is
                // returned, so this kind never yields null.
                return styles2 ?: emptyList<Any>()
            }
            if (kind == 5) {
                // Kinds 5 and 11 both return a new, separate ResizeController.
                return ResizeController()
            }
            if (kind == 14) {
                return d_2()
            }
            if (kind == 27) {
                return CollectionEpoxyController()
            }
            when (kind) {
                // Builds a new list of 16 text presets on each call, each with an id, a label, a
                // size, colors and a bundled font; Color.parseColor throws
                // IllegalArgumentException on a malformed string, so every literal here must stay
                // a valid #RRGGBB value.
                6 -> return listOf(TextItem("base", "Base", 20.0f, -16777216, 0, R.font.inter_medium, 0, null, null, -1, false), TextItem("headline", "Headline", 20.0f, Color.parseColor("#4014EF"), 0, R.font.oswald_medium, 1, null, null, -1, false), TextItem("all_caps", "ALL CAPS", 14.0f, -16777216, 0, R.font.plusjakartasans_semi_bold, 1, null, null, Color.parseColor("#EEEEEE"), true), TextItem("sleek", "Sleek", 22.0f, -1, 0, R.font.plusjakartasans_semi_bold, 1, null, null, Color.parseColor("#6DAE43"), false), TextItem("line", "Line", 20.0f, Color.parseColor("#8204FF"), 0, R.font.bungeeoutline_regular, 0, null, null, Color.parseColor("#FEE4FF"), false), TextItem("bungee_shade", "3D", 24.0f, Color.parseColor("#46FFD3"), 0, R.font.bungeeshade_regular, 0, null, null, -16777216, false), TextItem("cherry_bomb", "Bubbies", 18.0f, -1, 0, R.font.cherrybombone_regular, 0, null, null, Color.parseColor("#FF59BD"), false), TextItem("iceiel_albra", "Fashion", 18.0f, -1, 0, R.font.icielalbra_lightitalic, 0, null, null, Color.parseColor("#96533E"), false), TextItem("foldit_variablefont", "Sharpen", 28.0f, Color.parseColor("#0047FF"), 0, R.font.foldit_variablefont_wght, 0, null, null, Color.parseColor("#E1EDFF"), false), TextItem("copwriter", "copywriter", 10.0f, -16777216, 0, R.font.robotomono_regular, 1, null, null, -1, false), TextItem("greate_vibe", "Gentles", 22.0f, Color.parseColor("#FD5674"), 0, R.font.greatvibes_regular, 0, null, null, Color.parseColor("#FFF1ED"), false), TextItem("electrolize", "Futuristic", 16.0f, -16777216, 0, R.font.electrolize_regular, 0, null, null, Color.parseColor("#FFF736"), false), TextItem("neon", "Neon", 22.0f, Color.parseColor("#9CFF6D"), 0, R.font.neonderthaw_regular, 0, null, null, Color.parseColor("#052C0E"), false), TextItem("mansalva", "Hand\nwriting", 16.0f, -16777216, 0, R.font.mansalva_regular, 0, null, null, Color.parseColor("#FEFBE8"), false), TextItem("graviti", "Graffiti", 20.0f, Color.parseColor("#FF4003"), 0, R.font.sedgwickave_regular, 0, null, null, -1, false), TextItem("robot", "Robot", 22.0f, -1, 0, R.font.vt323_regular, 0, null, null, Color.parseColor("#8370FA"), false))
                7 -> return AddTextController()
                8 -> return AddTextAllStyleController()
                9 -> {
                    val graphicCategoryEpoxyController = GraphicCategoryEpoxyController()
                    // The type from ImageGraphicCategoryListType is passed to Gson so the stored
                    // JSON is read as a list of ImageGraphicCategory rather than an untyped list.
                    val type = ImageGraphicCategoryListType().type
                    var list: List<ImageGraphicCategory>
                    // Any failure here lands in the catch: a read or parse error, a null result
                    // hitting the !!, or an empty list turned into an exception; for example, a
                    // stored value that parses to an empty list yields the seven defaults below.
                    try {
                        val obj = c_2.p().getString("KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY")
                        @Suppress("UNCHECKED_CAST")
                        val parsed = AppConfig.gson.fromJsonType<List<ImageGraphicCategory>?>(obj, type) as List<ImageGraphicCategory>?
                        val collection = if (!parsed!!.isEmpty()) parsed else null
                        if (collection == null) {
                            // An empty list is turned into an exception so that it reuses the
                            // catch's fallback instead of needing a second default path.
                            throw IllegalStateException("Empty Template")
                        }
                        list = collection
                    } catch (e: Exception) {
                        // Bundled defaults: each has an id, an asset path under graphics/, a label
                        // and two integers, which are 768 and 768 for every entry except
                        // accessories, which has 768 and 752.
                        list = listOf(
                                ImageGraphicCategory("sharps", "graphics/sharps/sharp_geometric_08.png", "Sharps", 768, 768),
                                ImageGraphicCategory("tags", "graphics/tags/new_tag_01.png", "Tags", 768, 768),
                                ImageGraphicCategory("stickers", "graphics/stickers/sticker_retro_15.png", "Stickers", 768, 768),
                                ImageGraphicCategory("3d_objects", "graphics/3d_objects/3D_object_14.png", "3D objects", 768, 768),
                                ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories", 768, 752),
                                ImageGraphicCategory("emojis", "graphics/emojis/emoji_10.png", "Emojis", 768, 768),
                                ImageGraphicCategory("arrows", "graphics/arrows/arrow_16.png", "Arrows", 768, 768)
                        )
                    }
                    // The list is assigned before returning, so the caller receives a controller
                    // that already holds its items.
                    graphicCategoryEpoxyController.items = list
                    return graphicCategoryEpoxyController
                }
                10 -> return GraphicEpoxyController()
                11 -> return ResizeController()
                12 -> return TemplateCategoryController()
                13 -> return TemplateController()
                else -> when (kind) {
                    // Kind 16 returns a Boolean derived from the restoration config's video flag,
                    // not a controller.
                    16 -> return AppUtils.booleanOrFalse(AppConfig.getRestorationConfig().isVideoEnabled)
                    // Kinds 17 and 25 have empty branches and fall through to the final Unit.
                    17 -> {}
                    18 -> {
                        Bundle()
                        val bundle = Bundle()
                        bundle.putString("session_id", "")
                        // Kind 18 has only a side effect: every invoke logs
                        // POPUP_BACK_CLICK_CANCEL with a session_id entry, then falls through to
                        // return Unit.
                        AnalyticsProvider.instance().a.zzy("POPUP_BACK_CLICK_CANCEL", bundle)
                    }
                    19 -> {
                        // Kinds 19, 20, 22, 23 and 24 each build their own ColorEpoxyController
                        // with the same 20 hex strings, so a palette change has to be made in all
                        // five copies.
                        val colorEpoxyController = ColorEpoxyController()
                        colorEpoxyController.colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
                        return colorEpoxyController
                    }
                    20 -> {
                        val colorEpoxyController2 = ColorEpoxyController()
                        colorEpoxyController2.colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
                        return colorEpoxyController2
                    }
                    21 -> return EditorMainMenuEpoxyController()
                    22 -> {
                        val colorEpoxyController3 = ColorEpoxyController()
                        colorEpoxyController3.colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
                        return colorEpoxyController3
                    }
                    23 -> {
                        val colorEpoxyController4 = ColorEpoxyController()
                        colorEpoxyController4.colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
                        return colorEpoxyController4
                    }
                    24 -> {
                        val colorEpoxyController5 = ColorEpoxyController()
                        colorEpoxyController5.colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
                        return colorEpoxyController5
                    }
                    25 -> {}
                    26 -> {
                        val collectionCategoryEpoxyController = CollectionCategoryEpoxyController()
                        // Follows the same read, check and fallback path as kind 9, but uses the
                        // collection key and GraphicCategoryListType for parsing.
                        val type2 = GraphicCategoryListType().type
                        var list3: List<ImageGraphicCategory>
                        try {
                            val objE3 = c_2.p().getString("KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY")
                            @Suppress("UNCHECKED_CAST")
                            val parsed2 = AppConfig.gson.fromJsonType<List<ImageGraphicCategory>?>(objE3, type2) as List<ImageGraphicCategory>?
                            val collection2 = if (!parsed2!!.isEmpty()) parsed2 else null
                            if (collection2 == null) {
                                throw IllegalStateException("Empty Template")
                            }
                            list3 = collection2
                        } catch (e: Exception) {
                            // Sixteen bundled background categories, each with an asset path under
                            // backgrounds/ and two integers; the paths are kept exactly as
                            // written, including the %20 escapes in the gradient entry.
                            list3 = listOf(
                                    ImageGraphicCategory("black-white", "backgrounds/black-white/photographer-a-nDd3dIkkOLo-unsplash.jpg", "Black & white", 5023, 3349),
                                    ImageGraphicCategory("colorful", "backgrounds/colorful/pexels-photographer-b-1704120.jpg", "Colorful", 1724, 1417),
                                    ImageGraphicCategory("gradient", "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient", 3840, 2160),
                                    ImageGraphicCategory("landscape", "backgrounds/landscape/photographer-c-MxGPHq_UHaA-unsplash.jpg", "Landscape", 5669, 3189),
                                    ImageGraphicCategory("light", "backgrounds/light/pexels-photographer-d-251603.jpg", "Light", 5184, 3456),
                                    ImageGraphicCategory("nature", "backgrounds/nature/photographer-e-7d7OR-RvufU-unsplash-min.jpg", "Nature", 3200, 4000),
                                    ImageGraphicCategory("pastel", "backgrounds/pastel/photographer-f-_C5zsV_p-YI-unsplash.jpg", "Pastel", 3648, 4560),
                                    ImageGraphicCategory("podium-3d", "backgrounds/podium-3d/photographer-g--G0xN0EOCHA-unsplash.jpg", "Podium 3D", 3000, 2250),
                                    ImageGraphicCategory("seasons", "backgrounds/seasons/photographer-h-gKkiUhz8UvY-unsplash.jpg", "Seasons", 2126, 1417),
                                    ImageGraphicCategory("shadow", "backgrounds/shadow/photographer-i-zB1JO_sWlOE-unsplash.jpg", "Shadow", 2126, 1417),
                                    ImageGraphicCategory("sky", "backgrounds/sky/photographer-j-zndRuT8ztME-unsplash.jpg", "Sky", 2126, 1417),
                                    ImageGraphicCategory("street-wall", "backgrounds/street-wall/photographer-k-4e3MNCrkxxg-unsplash.jpg", "Street & Wall", 2268, 1512),
                                    ImageGraphicCategory("studio", "backgrounds/studio/photographer-l-BlIhVfXbi9s-unsplash.jpg", "Studio", 6016, 4016),
                                    ImageGraphicCategory("texture-pattern", "backgrounds/texture-pattern/photographer-m-8uZPynIu-rQ-unsplash.jpg", "Texture & pattern", 4000, 6000),
                                    ImageGraphicCategory("wood", "backgrounds/wood/photographer-n-q2Fyzn-KJOQ-unsplash.jpg", "Wood", 2126, 1417),
                                    ImageGraphicCategory("workspace", "backgrounds/workspace/pexels-photographer-o-317377-min.jpg", "Workspace", 2268, 1501)
                            )
                        }
                        // As with kind 9, the items are set before the controller is returned.
                        collectionCategoryEpoxyController.items = list3
                        return collectionCategoryEpoxyController
                    }
                    // Kind 28 returns the Int 1000 boxed as Any, so callers must cast the result
                    // to Int.
                    28 -> return 1000
                    else -> {}
                }
            }
        } else {
            // Only kind 2 reaches this else branch.
            return RatioEpoxyController()
        }
        // Reached by kinds 17, 18 and 25 and by any unlisted number, such as 15 or a negative
        // kind.
        return Unit
    }
}
