/*
 * Gathers unrelated static helpers in one companion: building a Facebook Graph POST to
 * "<appId>/app_indexing", sending messages to Unity by reflection, JSON primitive conversions and
 * checks, font-style flags, reading a count-prefixed int list, and shifting a text range after a
 * deletion. The only shared state is unityPlayerClass, which sendUnityMessage fills on first
 * success and reuses after.
 */
package qualedor

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.io.DataInputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import stream.IntValues

// Split out of LimitedDealPopups.kt (shrunk merge): the members that no caller uses (the Unity bridge,
// Facebook's app-indexing request, JSON, font-flag, int-stream and text-range helpers of other
// libraries), word for word; left out (left-out.txt).
abstract class LimitedDealPopupsMerged {

  companion object {
    /**
     * Stays null until Class.forName succeeds, so without Unity every send tries the lookup again.
     */
    @JvmField
    var unityPlayerClass: Class<*>? = null

    @JvmStatic
    fun numberToJson(value: Number): JsonPrimitive =
      JsonPrimitive(value)

    @JvmStatic
    fun stringToJson(value: String?): JsonPrimitive =
      JsonPrimitive(value)

    /**
     * Builds and returns the request without executing it; the caller must run it, and its
     * callback is a no-op, so any response is dropped.
     */
    @JvmStatic
    fun sendAppIndexingRequest(
      tree: String?, accessToken: AccessToken?, appId: String?
    ): GraphRequest {
      var bundle: Bundle? = null
      val makeCustomGraphRequest = GraphRequest.newPostRequest(
        accessToken,
        String.format(Locale.US, "%s/app_indexing", appId),
        null,
        null
      )
      // The parameters the factory made are kept when present, otherwise a fresh Bundle is used.
      val rawRequest: Bundle? = makeCustomGraphRequest.parameters
      if (rawRequest != null) {
        bundle = rawRequest
      }
      if (bundle == null) {
        bundle = Bundle()
      }
      bundle.putString("tree", tree)
      val context = FacebookSdk.getApplicationContext()
      // A NameNotFoundException from the package lookup sends an empty app_version instead of
      // failing the request.
      try {
        bundle.putString(
          "app_version",
          context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
      } catch (ignored: PackageManager.NameNotFoundException) {
        bundle.putString(
          "app_version", ""
        )
      }
      bundle.putString(
        "platform",
        "android"
      )
      bundle.putString(
        "request_type",
        "app_indexing"
      )
      bundle.putString("device_session_id", yb.e_2.a())
      makeCustomGraphRequest.parameters = bundle
      makeCustomGraphRequest.callback = GraphRequest.Callback { }
      return makeCustomGraphRequest
    }

    /**
     * Returns Nothing, so it can stand on the right of ?: as in asJsonPrimitive.
     */
    @JvmStatic
    fun throwUnexpectedJsonElement(
      type: String,
      element: JsonElement,
    ): Nothing =
      throw IllegalArgumentException("Element ${element::class} is not a $type")

    @JvmStatic
    fun getDefaultSize(): FontWeight =
      FontWeight.W600

    // 1 marks the first flag, 2 the second, 3 both
    @JvmStatic
    fun combineFlags(small: Boolean, big: Boolean): Int {
      val flagsSmall = if (small) 1 else 0
      val flagsBig = if (big) 2 else 0
      return flagsSmall or flagsBig
    }

    /**
     * Bold (W600 or heavier) sets bit 1 and italic sets bit 2, so W700 italic gives 3 and W400
     * normal gives 0.
     */
    @JvmStatic
    fun computeFlags(fontStyle: FontStyle, fontWeight: FontWeight): Int =
      combineFlags(fontWeight >= FontWeight.W600, fontStyle == FontStyle.Italic)

    /**
     * Case-insensitive: "TRUE" gives true, while "1" or "yes" give null.
     */
    @JvmStatic
    fun JsonPrimitive.booleanOrNull(): Boolean? {
      val content = this.content
      return if (content.equals("true", ignoreCase = true)) {
        true
      } else if (content.equals("false", ignoreCase = true)) {
        false
      } else {
        null
      }
    }

    @JvmStatic
    fun JsonElement.asJsonPrimitive(): JsonPrimitive =
      this as? JsonPrimitive ?: throwUnexpectedJsonElement("JsonPrimitive", this)

    // Reads a count followed by that many ints
    @JvmStatic
    fun readIntArray(inputStream: InputStream): IntValues {
      val dataInputStream = DataInputStream(inputStream)
      val readInt = dataInputStream.readInt()
      val arrayList = ArrayList<Int>(10)
      // A count of zero or below makes the range empty and yields no values; a stream ending early
      // makes readInt throw.
      for (i in 1..readInt) {
        arrayList.add(dataInputStream.readInt())
      }
      return IntValues(*arrayList.toIntArray())
    }

    @JvmStatic
    fun sendOnReceiveMapping(str: String?) {
      sendUnityMessage("OnReceiveMapping", str)
    }

    @JvmStatic
    fun sendUnityMessage(str: String?, str2: String?) {
      try {
        // Every failure, a missing class included, is swallowed, so a send can fail silently.
        if (unityPlayerClass == null) {
          unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
        }
        val clsUnitySendMessage = unityPlayerClass!!.getMethod(
          "UnitySendMessage",
          *arrayOf<Class<*>?>(
            String::class.java, String::class.java, String::class.java
          )
        )
        // The three strings go in order: the fixed target name, str, then str2.
        clsUnitySendMessage.invoke(
          unityPlayerClass, *arrayOf<Any?>(
            "UnityFacebookSDKPlugin",
            str,
            str2
          )
        )
      } catch (ignored: Exception) {
      }
    }

    // Adjusts range a after the text covered by range b was deleted
    @JvmStatic
    fun mergeTextRange(a: TextRange, b: TextRange): TextRange {
      var minOfA = a.min
      var maxOfA = a.max
      // No overlap: a lying after b shifts left by b's length, e.g. a=(5,10), b=(2,4) gives (3,8);
      // a ending at or before b.min stays put.
      if (!(b.min < a.max && a.min < b.max)) {
        if (a.max > b.min) {
          minOfA -= b.length
          maxOfA -= b.length
        }
      } else if (b.min <= a.min && a.max <= b.max) {
        // b covers all of a, so a collapses to b's start: a=(3,5), b=(2,6) gives (2,2).
        minOfA = b.min
        maxOfA = minOfA
      } else if (a.min <= b.min && b.max <= a.max) {
        // b lies inside a, so a shrinks by b's length: a=(2,10), b=(4,6) gives (2,8).
        maxOfA -= b.length
      } else {
        val start = b.min
        // b overlaps a's start: a=(5,10), b=(3,7) gives (3,6).
        if (minOfA < b.max && start <= minOfA) {
          minOfA = b.min
          maxOfA -= b.length
        } else {
          // b overlaps a's end, so a is cut at b.min: a=(2,6), b=(4,8) gives (2,4).
          maxOfA = b.min
        }
      }
      return TextRange(minOfA, maxOfA)
    }
  }
}
