/*
 * Converts a template Text description into an editor TextItem. Alignment strings become Gravity
 * values and content is uppercased when allCaps is true. The font is resolved against fontMap,
 * first by a case-insensitive match on both variant and family, then by family only with a style
 * taken from the variant, and finally to the Inter medium resource. Missing size and spacing
 * values get fixed defaults.
 */
package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Typeface
import android.support.v4.media.session.b_2
import android.view.Gravity
import cg.wSe.GyKfhtL
import com.bytedance.sdk.openadsdk.j.a.Zdyf.QufSQzJyOHqaV
import java.util.Locale
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Font
import ixvelio.app.remove.melvovan.data.template.Text

/**
 * Lookup table keyed by (variant, family). mapOf keeps insertion order, so a family-only search
 * returns the first entry listed for that family, e.g. Inter resolves to inter_medium and
 * SVN-Gotham to svn_gotham_regular. Keys are compared ignoring case, so "BlackItalic" and "black
 * italic" remain separate entries.
 */
val fontMap = mapOf(
    Font("regular", "Inter") to TextItem.TextFont(R.font.inter_medium, Typeface.NORMAL, "regular"),
    Font("bold", "Inter") to TextItem.TextFont(R.font.inter_bold, Typeface.NORMAL, "bold"),
    Font("bold", "Plusjakartasans") to TextItem.TextFont(R.font.plusjakartasans_semi_bold, Typeface.BOLD, "bold"),
    Font("regular", "Plusjakartasans") to TextItem.TextFont(R.font.plusjakartasans_regular, Typeface.NORMAL, "regular"),
    Font("", "Plusjakartasans") to TextItem.TextFont(R.font.plusjakartasans_regular, Typeface.NORMAL, ""),
    Font("regular", "Bungeeoutline") to TextItem.TextFont(R.font.bungeeoutline_regular, Typeface.NORMAL, "regular"),
    Font("regular", "cherrybombone") to TextItem.TextFont(R.font.cherrybombone_regular, Typeface.NORMAL, "regular"),
    Font("regular", "Bungeeshade") to TextItem.TextFont(R.font.bungeeshade_regular, Typeface.NORMAL, "regular"),
    Font("Semibold", GyKfhtL.SqESo) to TextItem.TextFont(R.font.oswald_medium, Typeface.NORMAL, "Semibold"),
    Font("Regular", GyKfhtL.SqESo) to TextItem.TextFont(R.font.oswald_regular, Typeface.NORMAL, "Regular"),
    Font("regular", "UTMAptima") to TextItem.TextFont(R.font.utm_aptima, Typeface.NORMAL, "regular"),
    Font("bold", "UTMAptima") to TextItem.TextFont(R.font.utm_aptima_bold, Typeface.NORMAL, "bold"),
    Font("BoldItalic", "UTMAptima") to TextItem.TextFont(R.font.utm_aptima_bold_italic, Typeface.NORMAL, "BoldItalic"),
    Font("100", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_100, Typeface.NORMAL, "100"),
    Font("200", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_200, Typeface.NORMAL, "200"),
    Font("300", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_300, Typeface.NORMAL, "300"),
    Font("400", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_400, Typeface.NORMAL, "400"),
    Font("500", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_500, Typeface.NORMAL, "500"),
    Font("600", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_600, Typeface.NORMAL, "600"),
    Font("800", "PoppinsVN") to TextItem.TextFont(R.font.poppinsvn_800, Typeface.NORMAL, "800"),
    Font("Regular", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_regular, Typeface.NORMAL, "regular"),
    Font("bold", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_bold, Typeface.BOLD, "bold"),
    Font("Black", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_black, Typeface.NORMAL, "black"),
    Font("Ultra", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_ultra, Typeface.NORMAL, "Ultra"),
    Font("BlackItalic", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_black_italic, Typeface.NORMAL, "BlackItalic"),
    Font("black italic", "SVN-Gotham") to TextItem.TextFont(R.font.svn_gotham_black_italic, Typeface.NORMAL, "black italic"),
    Font("Regular", "SVN-Canopee") to TextItem.TextFont(R.font.svn_canopee, Typeface.NORMAL, "regular"),
    Font("Regular", "SVN-Lostar") to TextItem.TextFont(R.font.svn_lostar, Typeface.NORMAL, "regular"),
    Font("Regular", "SVN-Bestagrach") to TextItem.TextFont(R.font.svn_bestagrach, Typeface.NORMAL, "regular"),
    Font("Regular", "SVN-Helga") to TextItem.TextFont(R.font.svn_helga, Typeface.NORMAL, "regular"),
    Font("Regular", "WindSong") to TextItem.TextFont(R.font.windsong_regular, Typeface.NORMAL, "regular"),
    Font("italic", "WindSong") to TextItem.TextFont(R.font.windsong_regular, Typeface.ITALIC, "italic"),
    Font("Regular", "SVN-MoonEarth") to TextItem.TextFont(R.font.svn_moon_earth, Typeface.NORMAL, "regular"),
    Font("LightItalic", "iCielAlbra") to TextItem.TextFont(R.font.icielalbra_lightitalic, Typeface.NORMAL, "LightItalic"),
    Font("regular", "foldit_variablefont_wght") to TextItem.TextFont(R.font.foldit_variablefont_wght, Typeface.NORMAL, "regular"),
    Font("bold", "RobotoMono") to TextItem.TextFont(R.font.robotomono_regular, Typeface.BOLD, "bold"),
    Font("Regular", "RobotoMono") to TextItem.TextFont(R.font.robotomono_regular, Typeface.NORMAL, "Regular"),
    Font("regular", "greatvibes") to TextItem.TextFont(R.font.greatvibes_regular, Typeface.NORMAL, "regular"),
    Font("regular", "electrolize") to TextItem.TextFont(R.font.electrolize_regular, Typeface.NORMAL, "regular"),
    Font("regular", "neonderthaw") to TextItem.TextFont(R.font.neonderthaw_regular, Typeface.NORMAL, "regular"),
    Font("regular", "mansalva") to TextItem.TextFont(R.font.mansalva_regular, Typeface.NORMAL, "regular"),
    Font("regular", "sedgwickave") to TextItem.TextFont(R.font.sedgwickave_regular, Typeface.NORMAL, "regular"),
    Font("regular", "vt323_regular") to TextItem.TextFont(R.font.vt323_regular, Typeface.NORMAL, "regular")
)

fun Text.toTextItem(): TextItem {
    // Matching is case-sensitive and covers only the listed lowercase words, so "Left", "justify"
    // or a null alignment all fall to CENTER.
    val gravity = when (alignment) {
        "start", "left" -> Gravity.START
        "right", "end" -> Gravity.END
        else -> Gravity.CENTER
    }
    // A null font skips both lookups and yields inter_medium with NORMAL style.
    val textFont = if (font != null) {
        // Tìm trong map
        val match = fontMap.keys.find {
            // Compares variant and family ignoring case, so a template font ("BOLD", "inter")
            // finds the ("bold", "Inter") entry. A null template variant compared with a non-null
            // key variant gives false, so it never matches here.
            it.variant.equals(
                font.variant,
                true
            ) && it.familyName.equals(font.familyName, true)
        }
        if (match != null) {
            // getValue cannot throw, because match was taken from the map's own keys.
            fontMap.getValue(match)
        } else {
            // fallback: suy ra kiểu chữ từ variant
            val variant = font.variant?.lowercase(Locale.ROOT)
            // Lowercasing with Locale.ROOT keeps the match independent of the device language.
            // Only the underscore spelling "bold_italic" maps to BOLD_ITALIC, so "bold italic"
            // with a space ends up NORMAL.
            val style = when (variant) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                QufSQzJyOHqaV.koIEmdcmG -> Typeface.BOLD
                "bold_italic" -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            }
            // fallback: chỉ so sánh family
            val baseFont = fontMap.keys.find { it.familyName.equals(font.familyName, true) }
            // Worked case: ("Light", "Inter") has no exact entry, so the family search picks the
            // first Inter key and returns inter_medium with NORMAL style. An unknown family such
            // as "Arial" falls through to inter_medium.
            val fontRes = baseFont?.let { fontMap[it]?.fontResId } ?: R.font.inter_medium
            // Only the resource and style are passed, so the third TextFont argument keeps its
            // default.
            TextItem.TextFont(fontRes, style)
        }
    } else {
        TextItem.TextFont(R.font.inter_medium, Typeface.NORMAL)
    }

    // Content goes through toString, so any non-string value is shown in its text form, and a null
    // becomes an empty caption.
    val originText = content?.toString() ?: ""
    // allCaps is nullable. A null is treated like false, both here and in the allCaps field below.
    val finalCaption = if (allCaps == true) {
        // Kotlin's uppercase() uses the invariant locale, so the result does not change with the
        // device language.
        originText.uppercase()
    } else {
        originText
    }

    // The id comes from the Text's own toString. Defaults apply when values are null: size 16,
    // character spacing 0.05 and line spacing 1.
    return TextItem(
        id = toString(),
        text = finalCaption,
        textSize = fontSize ?: 16f,
        textColor = b_2.V(foregroundColor),
        gravity = gravity,
        font = textFont.fontResId,
        textStyle = textFont.style,
        characterSpacing = characterSpacing ?: 0.05f,
        lineSpacing = lineSpacing ?: 1f,
        backgroundColor = b_2.V(backgroundColor),
        allCaps = allCaps == true
    )
}
