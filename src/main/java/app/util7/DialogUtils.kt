package app.util7

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import animation.AnimationConfig
import animation.AnimationDefaults
import animation.AnimationHolder
import animation.AnimationState
import animation.EditState
import com.bumptech.glide.d_2
import compat.SuppressedMethods
import gesture.ScopedBlock
import graphics.Target
import input.EventPass
import input.EventScope
import input.Scope
import input.StateItem
import io.ClassData
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.coroutineContext
import naming.ClassId
import net.Cookie
import net.HeaderList
import net.UrlRecord
import netutil.IP_ADDRESS_REGEX
import netutil.UTC
import netutil.delimiterIndex
import netutil.indexOfControlOrNonAscii
import netutil.trimSubstring
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import platform.SdkVersion
import app.retrofit.WorkGenerationalId
import app.retrofit.WorkSpec
import app.wrapper.TypedAdapter

/** Latest expiry a cookie may have, in milliseconds since the epoch. */
private const val HTTP_DATE_HIGH_CUTOFF = 253402300799999L

fun stackTraceToString(e: Exception): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    // The writer must be flushed before the buffer is read, or output may be missing.
    pw.flush()
    return sw.toString()
}

@Composable
fun rememberState(tag: String): AnimationState {
    // apply runs on every recomposition, so start(0) is called each time, not only when the state
    // is created.
    return remember { AnimationState() }.apply { start(0) }
}

suspend fun runInContext(scope: Scope, block: suspend Scope.() -> Unit) {
    scope.withEventScope(ScopedBlock(coroutineContext, block, null))
}

@Composable
fun animateFloat(
    transition: AnimationState, targetValue: Float, spec: EditState, label: String = "FloatAnimation"
): AnimationHolder {
    return animateValue(transition, 0f, targetValue, AnimationDefaults.DEFAULT_CONFIG, spec, label)
}

@Composable
fun animateValue(
    transition: AnimationState,
    initialValue: Number,
    targetValue: Number,
    converter: AnimationConfig,
    spec: EditState,
    label: String
): AnimationHolder {
    val holder = remember { AnimationHolder(transition, initialValue, targetValue, converter, spec) }
    // Runs after each successful recomposition so the holder always has the latest values.
    SideEffect {
        holder.update(initialValue, targetValue, spec)
    }
    // Keyed on the holder, so it is added once and removed when it leaves the composition.
    DisposableEffect(holder) {
        transition.add(holder)
        onDispose { transition.remove(holder) }
    }
    return holder
}

fun isNine(value: Int): Boolean = 9 == value

fun WorkSpec.toFields() =
    WorkGenerationalId(id, generation)

fun TypedAdapter.findClassData(classId: ClassId): ClassData? {
    val entry = findEntry(classId)
    // A missing entry gives null; data of another type throws ClassCastException.
    return entry?.data as ClassData?
}

fun parseCookies(urlRecord: UrlRecord, headers: HeaderList): List<Cookie> {
    // The list is created only for the first valid cookie; headers with none give the shared empty
    // list.
    var cookies: MutableList<Cookie>? = null
    headers.getAll("Set-Cookie").forEach {
        (parseSetCookie(System.currentTimeMillis(), urlRecord, it))?.let {
            if (cookies == null)  cookies = mutableListOf<Cookie>()
            cookies!!.add(it)
        }
    }
    // The returned list can't be modified.
    return cookies?.let { Collections.unmodifiableList(it) } ?: emptyList()
}

/** Returns a cookie, or null if there's no valid cookie in [setCookie].  */
private fun parseSetCookie(currentTimeMillis: Long, urlRecord: UrlRecord, setCookie: String): Cookie? {
    val cookiePairEnd = setCookie.delimiterIndex(0, setCookie.length, ';')
    val pairEqualsSign = setCookie.delimiterIndex(0, cookiePairEnd, '=')
    // An equals sign at the pair end means the pair has none, so the header isn't a cookie.
    if (pairEqualsSign == cookiePairEnd) return null

    val cookieName = setCookie.trimSubstring(0, pairEqualsSign)
    if (cookieName.isEmpty() || cookieName.indexOfControlOrNonAscii() != -1) return null

    val cookieValue = setCookie.trimSubstring(pairEqualsSign + 1, cookiePairEnd)
    if (cookieValue.indexOfControlOrNonAscii() != -1) return null

    var expiresAt = HTTP_DATE_HIGH_CUTOFF
    var deltaSeconds = -1L
    var domain: String? = null
    var path: String? = null
    var secureOnly = false
    var httpOnly = false
    var persistent = false
    var hostOnly = true
    var position = cookiePairEnd + 1
    val limit = setCookie.length
    while (position < limit) {
        val attributePairEnd = setCookie.delimiterIndex(position, limit, ';')

        val attributeEqualsSign = setCookie.delimiterIndex(position, attributePairEnd, '=')
        val attributeName = setCookie.trimSubstring(position, attributeEqualsSign)
        // An attribute without '=', such as Secure, gets an empty value.
        val attributeValue = if (attributeEqualsSign < attributePairEnd) {
            setCookie.trimSubstring(attributeEqualsSign + 1, attributePairEnd)
        } else {
            ""
        }

        when {
            attributeName.equals("expires", ignoreCase = true) -> {
                try {
                    // Persistent is set only when the date parses; an unreadable expires leaves
                    // the defaults.
                    expiresAt = parseExpires(attributeValue.length, attributeValue)
                    persistent = true
                } catch (_: IllegalArgumentException) {
                    // Ignore this attribute, it isn't recognizable as a date.
                }
            }
            attributeName.equals("max-age", ignoreCase = true) -> {
                try {
                    deltaSeconds = attributeValue.toNonNegativeLong()
                    persistent = true
                } catch (_: NumberFormatException) {
                    // Ignore this attribute, it isn't recognizable as a max age.
                }
            }
            attributeName.equals("domain", ignoreCase = true) -> {
                try {
                    domain = attributeValue.toCookieDomain()
                    // Host-only is cleared only when the domain is accepted; a rejected domain
                    // keeps the URL host.
                    hostOnly = false
                } catch (_: IllegalArgumentException) {
                    // Ignore this attribute, it isn't recognizable as a domain.
                }
            }
            attributeName.equals("path", ignoreCase = true) -> {
                path = attributeValue
            }
            attributeName.equals("secure", ignoreCase = true) -> {
                secureOnly = true
            }
            attributeName.equals("httponly", ignoreCase = true) -> {
                httpOnly = true
            }
        }
        position = attributePairEnd + 1
    }

    // A max-age of zero or less becomes Long.MIN_VALUE, which marks the cookie as already expired.
    // Max-age is applied after the loop, so it overrides expires whatever their order in the
    // header.
    if (deltaSeconds == Long.MIN_VALUE) {
        expiresAt = Long.MIN_VALUE
    } else if (deltaSeconds != -1L) {
        // Seconds are clamped before multiplying so the product can't overflow; 3600 seconds gives
        // 3,600,000 ms added to the current time.
        val deltaMilliseconds =
            if (deltaSeconds <= Long.MAX_VALUE / 1000) deltaSeconds * 1000 else Long.MAX_VALUE
        expiresAt = currentTimeMillis + deltaMilliseconds
        // On overflow or past the cutoff, the cutoff is used.
        if (expiresAt < currentTimeMillis || expiresAt > HTTP_DATE_HIGH_CUTOFF) {
            expiresAt = HTTP_DATE_HIGH_CUTOFF
        }
    }

    val urlHost = urlRecord.host
    val domainAndHost: String = if (domain != null) {
        // The domain must be the host itself or a dot-separated suffix of a host that isn't an IP address.
        if (urlHost != domain && !(urlHost.endsWith(domain!!) && (urlHost[urlHost.length - domain!!.length - 1] == '.' && !IP_ADDRESS_REGEX.matches(urlHost)))) return null
        domain!!
    } else {
        urlHost
    }

    // A domain other than the host itself must not be a public suffix.
    if (urlHost.length != domainAndHost.length && PublicSuffixDatabase.g.a(domainAndHost) == null) {
        return null
    }

    // Without an absolute path attribute, the path is the URL path up to its last slash.
    val cookiePath = if (path != null && path!!.startsWith("/")) {
        path!!
    } else {
        val encodedPath = urlRecord.encodedPath
        val lastSlash = encodedPath.lastIndexOf('/')
        // With no absolute path attribute, "/a/b/c" gives "/a/b" and "/index" gives "/".
        if (lastSlash != 0) encodedPath.substring(0, lastSlash) else "/"
    }

    return Cookie(
        cookieName,
        cookieValue,
        expiresAt,
        domainAndHost,
        cookiePath,
        secureOnly,
        httpOnly,
        persistent,
        hostOnly)
}

/**
 * Returns this number if it is positive and Long.MIN_VALUE otherwise. Digit strings too large
 * for a long give Long.MIN_VALUE or Long.MAX_VALUE by their sign.
 */
private fun String.toNonNegativeLong(): Long {
    return try {
        val parsed = this.toLong()
        if (parsed > 0L) parsed else Long.MIN_VALUE
    } catch (e: NumberFormatException) {
        if (!matches("-?\\d+".toRegex())) throw e
        if (startsWith("-")) Long.MIN_VALUE else Long.MAX_VALUE
    }
}

/** Returns the cookie domain for [this] host name. */
private fun String.toCookieDomain(): String {
    // A trailing dot throws IllegalArgumentException, which the caller catches to drop the domain
    // attribute.
    require(!endsWith("."))  { "Failed requirement." }
    // Any leading dot is ignored.
    return d_2.F(removePrefix(".")) ?: throw IllegalArgumentException()
}

/** Returns [input] up to [limit] as milliseconds since the epoch.  */
fun parseExpires(limit: Int, input: String): Long {
    var pos = input.indexOfAllowedChar(0, limit, false)

    var hour = -1
    var minute = -1
    var second = -1
    var dayOfMonth = -1
    var month = -1
    var year = -1
    val matcher = Cookie.TIME_PATTERN.matcher(input)

    while (pos < limit) {
        val end: Int = input.indexOfAllowedChar(pos + 1, limit, true)
        // The region keeps each match to one token, and usePattern keeps that region when the
        // pattern changes.
        matcher.region(pos, end)

        // Each field takes the first token that matches its pattern; later matches for a filled
        // field are ignored.
        if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
            hour = matcher.group(1).toInt()
            minute = matcher.group(2).toInt()
            second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
            dayOfMonth = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
            month = matcher.group(1).lowercase(Locale.US).let { Cookie.MONTH_PATTERN.pattern().indexOf(it) / 4 }
        } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
            year = matcher.group(1).toInt()
        }

        pos = input.indexOfAllowedChar(end + 1, limit, false)
    }

    // Two-digit years 70-99 become 19xx and 0-69 become 20xx.
    if (year in 70..99) year += 1900
    if (year in 0..69) year += 2000
    // Any missing or out-of-range field throws IllegalArgumentException, which makes the caller
    // ignore the attribute.
    require(year >= 1601)  { "Failed requirement." }
    require(month != -1)  { "Failed requirement." }
    require(dayOfMonth in 1..31)  { "Failed requirement." }
    require(hour in 0..23)  { "Failed requirement." }
    require(minute in 0..59)  { "Failed requirement." }
    require(second in 0..59)  { "Failed requirement." }

    val calendar = GregorianCalendar(UTC)
    // A non-lenient calendar rejects dates such as day 31 of a 30-day month instead of rolling
    // them over.
    calendar.isLenient = false
    calendar.set(year, month - 1, dayOfMonth, hour, minute, second)
    // The calendar starts at the current time, so milliseconds must be cleared explicitly.
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * Returns the first index from [pos] up to [limit] of a date character (a control character other
 * than tab, a non-ASCII character, a digit, a letter or ':'), or with [invert] the first index of
 * any other character. Returns [limit] if there is none.
 */
fun String.indexOfAllowedChar(pos: Int, limit: Int, invert: Boolean): Int {
    for (i in pos until limit) {
        val c = this[i]
        val  allowed = ( (c in ' '..((0x7f-1).toChar()) || c == '\t')
                && c !in '0'..'9'
                && c !in 'a'..'z'
                && c !in 'A'..'Z'
                && c !in ":"
                )
        if (allowed == invert) return i
    }
    return limit
}

/** Waits on the final pass until no item of the current event is pressed. */
suspend fun EventScope.awaitFinalState() {
    // Returns at once when nothing is pressed in the current event.
    if (node.currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitEvent(EventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

@SuppressLint("NewApi")
fun Throwable.addSuppressed(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when given the throwable itself.
    if (this !== exception) {
        val version = SdkVersion.version
        // Below version 19 the reflected method is used, if one was found.
        if (version != null && version < 19) {
            SuppressedMethods.addSuppressed?.invoke(this, exception)
        } else {
            (this as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

/**
 * Waits on the main pass for an event whose type has bit 0x02 or 0x40 set and whose items are all
 * newly pressed and unconsumed, and returns its first item.
 */
suspend fun EventScope.awaitStableResult(): StateItem {
    while (true) {
        // Events that don't match are skipped; the loop only ends by returning.
        val event = awaitEvent(EventPass.Main)
        if ((event.type and 0x42) != 0 &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            return event.changes[0]
        }
    }
}

/** Base for handlers that receive a target together with a pair of coordinates. */
abstract class DialogUtils {
    abstract fun update(target: Target, x: Float, y: Float)
}
