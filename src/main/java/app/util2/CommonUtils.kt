package app.util2

import h2.i_2

import androidx.compose.runtime.Composer

import java.util.Collections
import java.util.Locale

/**
 * Small string, collection and builder helpers.
 */
object CommonUtils {
    
    /** Utility: (hash of the list + seed) * multiplier */
    @JvmStatic
    fun hashCombine(input: List<*>, seed: Int, multiplier: Int): Int {
        return (input.hashCode() + seed) * multiplier
    }
    
    /** Utility: create a ClassCastException for the given value */
    @JvmStatic
    fun throwClassCast(obj: Any): ClassCastException {
        return ClassCastException()
    }
    
    /** Utility: element counted back from the end of the list */
    @JvmStatic
    fun <T> getFromEnd(index: Int, items: List<T>): T {
        return items[items.size - index]
    }
    
    /** Utility: prefix + obj + suffix */
    @JvmStatic
    fun concatWithObject(obj: Any?, prefix: String, suffix: String): String {
        return prefix + obj + suffix
    }
    
    /** Utility: concatenate 3 strings */
    @JvmStatic
    fun concat3Strings(a: String, b: String, c: String): String {
        return a + b + c
    }
    
    /** Utility: concatenate 5 strings */
    @JvmStatic
    fun concat5Strings(a: String, b: String, c: String, d: String, e: String): String {
        return a + b + c + d + e
    }
    
    /** Utility: sb.append(intVal); sb.append(str) */
    @JvmStatic
    fun appendIntString(sb: StringBuilder, intVal: Int, str: String): String {
        sb.append(intVal)
        sb.append(str)
        return sb.toString()
    }
    
    /** Utility: sb.append(str); sb.append(char) */
    @JvmStatic
    fun appendStringChar(sb: StringBuilder, str: String, ch: Char): String {
        sb.append(str)
        sb.append(ch)
        return sb.toString()
    }
    
    /** Utility: sb.append(str1); sb.append(str2) */
    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, str1: String, str2: String): String {
        sb.append(str1)
        sb.append(str2)
        return sb.toString()
    }
    
    /** Utility: lowercase conversion in the given locale */
    @JvmStatic
    fun toLowerCaseChecked(locale: Locale, message: String, str: String, targetLocale: Locale, resultMessage: String): String {
        val lower = str.lowercase(targetLocale)
        return lower
    }
    
    /** Utility: new builder holding str1 + intVal + str2 */
    @JvmStatic
    fun newBuilderIntStrings(intVal: Int, str1: String, str2: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(str1).append(intVal).append(str2)
        return sb
    }
    
    /** Utility: create empty builder and append string */
    @JvmStatic
    fun newBuilderFrom(str: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(str)
        return sb
    }
    
    /** Utility: create empty builder */
    @JvmStatic
    fun newEmptyBuilderChecked(str: String, label: String): StringBuilder {
        val sb = StringBuilder()
        return sb
    }
    
    /** Utility: create HashMap with single entry */
    @JvmStatic
    fun singletonMap(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }
    
    /** Utility: copy collection and make unmodifiable */
    @JvmStatic
    fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
        val copy = HashMap(map)
        return Collections.unmodifiableMap(copy)
    }
    
    /** Utility: remembers [num] in the composer and applies [setter] with [paint] to the current node */
    @JvmStatic
    internal fun updateCompositeKeyHash(num: Int, composer: Composer, paint: Int, setter: i_2) {
        composer.updateRememberedValue(num)
        composer.apply(paint, setter)
    }
    
    /** Utility: appends int, string, int, string */
    @JvmStatic
    fun appendIntStrIntStr(sb: StringBuilder, intVal1: Int, str1: String, intVal2: Int, str2: String) {
        sb.append(intVal1)
        sb.append(str1)
        sb.append(intVal2)
        sb.append(str2)
    }
    
    /** Utility: appends an int and three strings */
    @JvmStatic
    fun appendIntThreeStrings(sb: StringBuilder, intVal: Int, str1: String, str2: String, str3: String) {
        sb.append(intVal)
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
    }
    
    /** Utility: appends four strings */
    @JvmStatic
    fun appendFourStrings(sb: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
    }
    
    /** Utility: connection mode name */
    @JvmStatic
    fun tlsModeName(value: Int): String {
        return when (value) {
            1 -> "TLS"
            2 -> "PLAINTEXT"
            else -> "null"
        }
    }
    
    /** Utility: direction name */
    @JvmStatic
    fun directionName(value: Int): String {
        return when (value) {
            1 -> "INBOUND"
            2 -> "OUTBOUND"
            else -> "null"
        }
    }
}
