/*
 * Collects stateless helpers with no shared state. Some forward drawable operations to
 * DrawableApi. Some are arithmetic and range checks that throw on bad input. Others convert
 * between country names, ISO codes and regional-indicator flag strings, parse a vector path string
 * into PathDataNode arrays, or look up the device's country from telephony. The only internal
 * chains are these: countryNameToFlag feeds countryNameToCode into countryCodeToFlag, and
 * parsePathData trims its scratch buffer with copyFloats.
 */
package app.util6

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.widget.ImageView
import com.google.firebase.auth.EmailAuthCredential
import fj.Modifiers
import g8.CompatDrawable
import i1.UiModifier
import java.io.IOException
import java.util.Locale
import java.util.stream.IntStream
import mn.Initializer
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import rr.IndexRangeException
import rr.RangeSource
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import v3.PathDataNode
import androidx.compose.runtime.Composer
import w3.DrawableApi
import w3.DrawableFlags
import w3.WrappedDrawable
import wo.RequirementTable
import x.InitialLayerState
import x.LayerState
import yo.VersionRequirements

object CountryCodes {

    /**
     * Forwards straight to DrawableApi with a nullable drawable, so what a null does is left to
     * DrawableApi, as in the other setters below.
     */
    fun setHotspotBounds(drawable: Drawable?, left: Int, top: Int, right: Int, bottom: Int) {
        DrawableApi.setHotspotBounds(drawable, left, top, right, bottom)
    }

    fun setTint(drawable: Drawable?, tint: Int) {
        DrawableApi.setTint(drawable, tint)
    }

    fun setTintList(drawable: Drawable?, colorStateList: ColorStateList?) {
        DrawableApi.setTintList(drawable, colorStateList)
    }

    fun setTintMode(drawable: Drawable?, mode: PorterDuff.Mode?) {
        DrawableApi.setTintMode(drawable, mode)
    }

    /**
     * Peels off at most one WrappedDrawable layer, so a doubly wrapped drawable comes back still
     * wrapped; any other drawable is returned as is.
     */
    fun unwrapDrawable(drawable: Drawable): Drawable? =
        if (drawable is WrappedDrawable) drawable.getWrappedDrawable() else drawable

    /**
     * Both bounds are inclusive: with min 0 and max 3, index 3 passes and index 4 throws an
     * IndexRangeException carrying the caller's description and all three numbers.
     */
    fun checkRange(callingElement: RangeSource, index: Int, min: Int, max: Int) {
        if (index < min || index > max) {
            throw IndexRangeException(callingElement.describe(), index, min, max)
        }
    }

    /**
     * Returns a new chain with one more element appended, built from state with fixed flag values;
     * the input modifier is kept at the front.
     */
    fun withDefaultFocus(modifier: UiModifier, state: LayerState): UiModifier =
        Modifiers.chain(modifier, androidx.compose.foundation.f_2(state, false, null, true, true))

    fun applyTheme(
        drawable: Drawable?,
        theme: Resources.Theme?
    ) {
        DrawableApi.applyTheme(drawable, theme)
    }

    fun resetDrawable(drawable: Drawable?) {
        DrawableApi.reset(drawable)
    }

    fun charStream(charSequence: CharSequence): IntStream =
        charSequence.chars()

    fun codePointStream(charSequence: CharSequence): IntStream =
        charSequence.codePoints()

    /**
     * Returns a new array of newLength floats holding the first min(size, newLength) values, with
     * extra slots left at 0: [1,2,3] with newLength 2 gives [1,2], and with 5 gives [1,2,3,0,0]. A
     * negative length throws IllegalArgumentException and a null original fails at the !! check.
     */
    fun copyFloats(original: FloatArray?, newLength: Int): FloatArray {
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = original!!.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val min = Math.min(length, newLength)
        val copy = FloatArray(newLength)
        System.arraycopy(original, 0, copy, 0, min)
        return copy
    }

    /**
     * Input that is not exactly two characters, or has a non-letter in either place, is returned
     * unchanged rather than rejected.
     */
    fun countryCodeToFlag(code: String): String {
        if (code.length != 2) return code

        val upperCode = code.uppercase(Locale.getDefault())
        val firstChar = upperCode[0]
        val secondChar = upperCode[1]

        if (!firstChar.isLetter() || !secondChar.isLetter()) return code

        val flagOffset = 0x1F1E6 - 'A'.code // Start of regional indicators
        // For "US", 'U' (85) becomes 0x1F1E6 + 20 and 'S' becomes 0x1F1E6 + 18; each lies above
        // the Basic Multilingual Plane, so toChars yields a surrogate pair and the flag is four
        // UTF-16 chars long.
        val firstFlagChar = upperCode[0].code + flagOffset
        val secondFlagChar = upperCode[1].code + flagOffset

        return String(Character.toChars(firstFlagChar)) + String(Character.toChars(secondFlagChar))
    }

    fun countryNameToFlag(countryName: String): String {
        // An unknown name gives an empty string, not the name itself.
        val isoCode = countryNameToCode(countryName) ?: return ""
        return countryCodeToFlag(isoCode)
    }

    fun toRequirements(table: RequirementTable): VersionRequirements {
        // An empty requirement list maps to the shared EMPTY instance instead of a new object.
        return if (table.requirementList.size == 0) VersionRequirements.EMPTY else VersionRequirements(table.requirementList)
    }

    /**
     * Builds one PathDataNode per command letter, holding the numbers that follow it. The outer
     * loop finds the next letter, cuts the segment from start up to it, and parses that segment; a
     * trailing lone letter is added after the loop. For example, "M1,2L3-4z" gives M[1,2], L[3,-4]
     * and z[].
     */
    fun parsePathData(
        str: String
    ): Array<PathDataNode> {
        var start = 0
        var end = 1
        val list = ArrayList<PathDataNode>()
        while (end < str.length) {
            // advance to the next command letter; exponent markers are part of numbers
            while (end < str.length) {
                val c = str[end]
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                // inclusive, and likewise for lowercase, so this stops at any letter except e and
                // E.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            // Strips spaces and any control characters (everything at or below ' ') from both
            // ends.
            val substring = str.substring(start, end).trim { it <= ' ' }
            if (substring.isNotEmpty()) {
                // z and Z take no numbers, so they get an empty array without parsing.
                val floats = if (substring[0] != 'z' && substring[0] != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so this buffer never
                        // overflows; copyFloats later cuts it down to count.
                        val results = FloatArray(substring.length)
                        val length = substring.length
                        var count = 0
                        // Index 0 is the command letter, so number scanning starts at 1.
                        var numberStart = 1
                        while (numberStart < length) {
                            var prevExponent = false
                            var seenDot = false
                            var endFound = false
                            var nextStartsHere = false
                            var current = numberStart
                            while (current < substring.length) {
                                val c = substring[current]
                                // Spaces and commas end a number without belonging to the next
                                // one, so scanning later resumes just past them.
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        when (c) {
                                            ',' -> {
                                                prevExponent = false
                                                endFound = true
                                            }
                                            '-' -> {
                                                // A minus starts a new number unless it opens the
                                                // current one or follows e/E, so "3-4" splits into 3
                                                // and -4 while "1e-5" stays whole.
                                                if (current != numberStart && !prevExponent) {
                                                    endFound = true
                                                    nextStartsHere = true
                                                }
                                                prevExponent = false
                                            }
                                            '.' -> {
                                                // A second dot begins a new number, so "0.5.5" reads
                                                // as 0.5 and .5.
                                                if (!seenDot) {
                                                    seenDot = true
                                                } else {
                                                    endFound = true
                                                    nextStartsHere = true
                                                }
                                                prevExponent = false
                                            }
                                            else -> prevExponent = false
                                        }
                                    } else {
                                        prevExponent = true
                                    }
                                } else {
                                    prevExponent = false
                                    endFound = true
                                }
                                if (endFound) {
                                    break
                                }
                                current++
                            }
                            // Back-to-back separators such as ", " leave an empty range, which is
                            // skipped rather than parsed.
                            if (numberStart < current) {
                                results[count] = substring.substring(numberStart, current).toFloat()
                                count++
                            }
                            // When the terminator belongs to the next number (a minus or a dot),
                            // scanning restarts on it; otherwise it steps past the separator.
                            numberStart = if (nextStartsHere) current else current + 1
                        }
                        copyFloats(results, count)
                    } catch (e: NumberFormatException) {
                        // A malformed number surfaces as a RuntimeException naming the whole
                        // segment, with the NumberFormatException as its cause.
                        throw RuntimeException("error in parsing \"$substring\"", e)
                    }
                } else {
                    FloatArray(0)
                }
                val c = substring[0]
                list.add(PathDataNode(c, floats))
            }
            start = end
            end++
        }
        // A final one-letter segment such as a closing z is never processed inside the loop,
        // because end already equals the length, so it is added here with no numbers; "M" alone
        // also ends up here.
        if (end - start == 1 && start < str.length) {
            val floats = FloatArray(0)
            list.add(PathDataNode(str[start], floats))
        }
        return list.toTypedArray()
    }

    fun copyPathData(
        nodes: Array<PathDataNode>?
    ): Array<PathDataNode> {
        // Builds a new array with one PathDataNode made from each input node through its copy
        // constructor; a null array fails at the !! check.
        return Array(nodes!!.size) { index ->
            PathDataNode(nodes[index])
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun inflateDrawable(
        drawable: Drawable,
        resources: Resources,
        xmlPullParser: XmlPullParser,
        attributeSet: AttributeSet,
        theme: Resources.Theme?
    ) {
        DrawableApi.inflate(drawable, resources, xmlPullParser, attributeSet, theme)
    }

    fun setAutoMirrored(drawable: Drawable, z: Boolean) {
        drawable.setAutoMirrored(z)
    }

    fun setHotspot(drawable: Drawable, x: Float, y: Float) {
        DrawableApi.setHotspot(drawable, x, y)
    }

    fun getDrawableAlpha(drawable: Drawable): Int =
        drawable.alpha

    fun getDrawableColorFilter(drawable: Drawable): ColorFilter? =
        DrawableApi.getColorFilter(drawable)

    fun isAutoMirrored(drawable: Drawable): Boolean =
        drawable.isAutoMirrored

    fun jumpDrawableToCurrentState(drawable: Drawable) {
        drawable.jumpToCurrentState()
    }

    /**
     * Tries the SIM's country first, then the network's country on phones whose type is not CDMA.
     * Each must be exactly two characters and becomes a Locale with US English language and the
     * lowercased country. Finding neither gives null, and so does any exception thrown along the
     * way, including a failed cast of the system service.
     */
    fun getSimLocale(context: Context): Locale? {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = telephonyManager.simCountryIso
            if (simCountry != null && simCountry.length == 2) {
                return Locale(Locale.US.language, simCountry.lowercase(Locale.US))
            }

            if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = telephonyManager.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    return Locale(Locale.US.language, networkCountry.lowercase(Locale.US))
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    fun countryNameToCode(countryName: String): String? {
        // Compares each ISO code's US English display name exactly and case-sensitively with the
        // input, returning the first match or null; for example "Germany" gives "DE".
        return Locale.getISOCountries().firstNotNullOfOrNull { isoCode ->
            if (Locale("", isoCode).getDisplayCountry(Locale.US) == countryName) {
                isoCode
            } else null
        }
    }

    fun createEmailLinkCredential(
        email: String,
        emailLink: String
    ): EmailAuthCredential {
        // Throws when the static check on the link returns false; otherwise the credential carries
        // the email and link, with the other two fields null and the flag false.
        if (!EmailAuthCredential.d0(emailLink)) throw IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function")
        return EmailAuthCredential(email, null, emailLink, null, false)
    }

    fun getStateFlags(drawable: CompatDrawable): Int {
        return DrawableFlags.stateFlags(drawable)
    }

    fun getTransformInfo(view: ImageView): NorviTraLayerTransformInfo {
        return with(view) {
            // Copies the view's current rotation, scales, translations and width, so later changes
            // to the view do not change the result.
            NorviTraLayerTransformInfo(rotation, scaleX, scaleY, translationX, translationY, width)
        }
    }

    fun rememberLayerState(composer: Composer): LayerState {
        val inputs = arrayOfNulls<Any>(0)
        val saver = LayerState.SAVER
        // The InitialLayerState is created on first composition or when changed(0) reports a
        // change, and stored back with updateRememberedValue. It is then passed with
        // LayerState.SAVER and an empty input array to the call whose result is returned as the
        // LayerState.
        val changed = composer.changed(0)
        var init = composer.rememberedValue()
        if (changed || init === Composer.Empty) {
            init = InitialLayerState(0)
            composer.updateRememberedValue(init)
        }
        return com.facebook.internal.o0_2.l0(inputs, saver, init as Initializer, composer, 0, 4) as LayerState
    }

    fun addExact(x: Long, y: Long): Long {
        val result = x + y
        // Overflow happened exactly when x and y share a sign but the sum's sign differs from x;
        // for example Long.MAX_VALUE + 1 wraps negative and throws, while mixed-sign sums never
        // overflow.
        if (x xor result < 0 && x xor y >= 0) {
            throw ArithmeticException("The calculation caused an overflow: $x + $y")
        }
        return result
    }

    fun List<LayerAdjust>.filterAdjustments(): List<AdjustmentSlider> {
        @Suppress("UNCHECKED_CAST")
        val adjustments = com.bumptech.glide.f_2.m() as List<AdjustmentSlider>
        for (slider in adjustments) {
            val adjustment = find { it.id == slider.id }
            adjustment?.let { slider.setValue(it.value) }
        }
        return adjustments
    }

    fun toIntExact(value: Long): Int {
        // The whole Int range is accepted inclusively; 2147483648 throws ArithmeticException.
        if (value in Int.MIN_VALUE..Int.MAX_VALUE) {
            return value.toInt()
        } else {
            throw ArithmeticException("Value cannot fit in an int: $value")
        }
    }
}
