// Moved word for word out of SdkHelper.kt (split of a shrunk merge): the members no caller in the start
// closure uses. SdkHelper.kt keeps the constructors, currentTimeMillis and toString. Not compiled: see left-out.txt.

package app.kronos.config

import android.app.Application
import android.media.MediaMetadataRetriever
import broadcast.BroadcastManager
import bytes.Buffer
import bytes.Path
import com.facebook.d0_2
import com.facebook.e0_2
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.q_2
import encoding.AdResultCallback
import encoding.EncodeOptions
import factories.DefaultObject
import factories.TextInputViewModel
import gif.GifDrawable
import gif.GifFrameDecoder
import graphics.Outline
import graphics.RectangleOutline
import graphics.SnapBgRemoveBackgroundMainEditorBinding
import handlers.ActionHandler
import http.RawResponse
import media.EditState
import media.MediaInitializer
import paths.PathParser
import resources.Resource
import unit.BrushMode
import androidx.compose.ui.unit.LayoutDirection
import util.ByteBufferUtils
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.HashMap
import java.util.HashSet
import org.json.JSONObject

/**
 * Implements many single-method callback interfaces at once. No member here reads [type], so every
 * instance behaves the same whatever type it was given.
 */
class SdkHelper(@JvmField val type: Int) : MediaInitializer, events.PoolingContainerView,
    encoding.ItemCallback, handlers.PoolingContainerView, ActionHandler, pools.ItemCallback, tasks.AdjustItemModel,
    SnapBgRemoveBackgroundMainEditorBinding, AdResultCallback, compat.AdjustItemModel, TextInputViewModel {

    /**
     * Answers 1 for any options; the options are not read.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun onEvent(code: Int, serializable: Serializable?) {
        // Codes 6, 7 and 8 have their payload cast to Throwable, which throws if it is some other
        // type; every other code is ignored.
        if (code == 6 || code == 7 || code == 8) {
            // These codes carry a Throwable as their payload.
            @Suppress("UNUSED_VARIABLE")
            val error = serializable as Throwable?
        }
    }

    /**
     * Each call returns a new DefaultObject.
     */
    override fun construct(): Any {
        return DefaultObject()
    }

    /**
     * Writes nothing into digest; keyBytes and obj are ignored.
     */
    override fun updateCacheKey(keyBytes: ByteArray?, obj: Any?, digest: MessageDigest?) {
    }

    /**
     * Accepts every object, null included.
     */
    override fun test(obj: Any?): Boolean {
        return true
    }

    /**
     * obj must be a MutableList; a null or non-list obj makes the cast throw.
     */
    override fun reset(obj: Any?) {
        (obj as MutableList<*>).clear()
    }

    /**
     * Writes the raw bytes of the GIF's frame decoder to file. obj must be a Resource wrapping a
     * GifDrawable whose decoder is a GifFrameDecoder, or the casts throw.
     */
    override fun encode(obj: Any?, file: File?, options: EncodeOptions?): Boolean {
        val drawable = (obj as Resource<*>).get() as GifDrawable
        var success = false
        try {
            ByteBufferUtils.toFile((drawable.state.decoder as GifFrameDecoder).getData(), file)
            // success becomes true only after toFile returns. An IOException leaves it false; any
            // other exception propagates.
            success = true
        } catch (e: IOException) {
            // A failed write is reported through the return value.
        }
        return success
    }

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: BrushMode): Outline {
        // Always a rectangle. layoutDirection and density are not read; the rectangle is built by
        // g_2.e from 0L and size.
        return RectangleOutline(com.facebook.appevents.g_2.e(0L, size))
    }

    override fun initialize(retriever: MediaMetadataRetriever, obj: Any?) {
        // obj must be a ByteBuffer. It is wrapped in an EditState, which becomes the retriever's
        // data source.
        val buffer = obj as ByteBuffer
        retriever.setDataSource(EditState(buffer))
    }

    override fun run() {}

    companion object {
        @JvmField
        var instance: SdkHelper? = null

        @JvmStatic
        fun withoutBody(raw: RawResponse?): RawResponse? {
            // A response with a body comes back rebuilt through newBuilder with the body set to
            // null. A null raw, or one whose body is already null, is returned unchanged.
            return if (raw?.body != null) raw.newBuilder().apply { body = null }.build() else raw
        }

        @JvmStatic
        fun fromPath(value: String, normalize: Boolean): Path {
            // The string is written into a Buffer as UTF-8 so PathParser reads it as bytes;
            // normalize is passed on as given.
            val buffer = Buffer()
            buffer.writeUtf8(value)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            // Uses the file's toString form and does not normalize it.
            return fromPath(file.toString(), false)
        }

        @JvmStatic
        fun defaultClassification(): FacebookRequestErrorClassification {
            // Builds the classification with null as the first argument. The second map has the
            // keys 2, 4, 9, 17 and 341, and the third has 102, 190 and 412, each mapped to null.
            // The last three arguments are null.
            return FacebookRequestErrorClassification(
                null,
                hashMapOf(
                    2 to null,
                    4 to null,
                    9 to null,
                    17 to null,
                    341 to null
                ),
                hashMapOf(
                    102 to null,
                    190 to null,
                    412 to null
                ),
                null,
                null,
                null
            )
        }

        @JvmStatic
        fun isNotHopByHopHeader(name: String?): Boolean {
            // True unless name equals one of these eight header names, ignoring case. A null name
            // matches none of them, so it returns true.
            return (!"Connection".equals(name, ignoreCase = true)
                && !"Keep-Alive".equals(name, ignoreCase = true)
                && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                && !"Proxy-Authorization".equals(name, ignoreCase = true)
                && !"TE".equals(name, ignoreCase = true)
                && !"Trailers".equals(name, ignoreCase = true)
                && !"Transfer-Encoding".equals(name, ignoreCase = true)
                && !"Upgrade".equals(name, ignoreCase = true))
        }

        @JvmStatic
        fun parseSubcodes(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // Reads the "items" array. A missing or empty array gives null rather than an empty
            // map.
            val jsonArray = json.optJSONArray("items")
            return if (jsonArray == null) {
                null
            } else if (jsonArray.length() == 0) {
                null
            } else {
                var hashMap: HashMap<Int, HashSet<Int>?>? = null
                val jsonArrayLength = jsonArray.length()
                if (jsonArrayLength > 0) {
                    hashMap = HashMap()
                    // i walks the items from 0 and j is the next index; the loop stops once j
                    // reaches the length, so each index is visited once.
                    var i = 0
                    while (true) {
                        val j = i + 1
                        val jsonObject = jsonArray.optJSONObject(i)
                        // Entries that are not objects, or whose code is missing or 0 (the optInt
                        // default), are skipped.
                        if (jsonObject != null) {
                            val code = jsonObject.optInt("code")
                            if (code != 0) {
                                val subcodesArray = jsonObject.optJSONArray("subcodes")
                                var subcodes: HashSet<Int>? = null
                                // An absent or empty subcodes array stores null for the code, not
                                // an empty set.
                                if (subcodesArray != null && subcodesArray.length() > 0) {
                                    subcodes = HashSet()
                                    val subcodesArrayLength = subcodesArray.length()
                                    if (subcodesArrayLength > 0) {
                                        var k = 0
                                        while (true) {
                                            val l = k + 1
                                            val subcode = subcodesArray.optInt(k)
                                            // Subcodes that are 0 or not numbers are dropped, and
                                            // duplicates collapse in the set. Example:
                                            // {"code":190,"subcodes":[460,0,460]} stores 190 ->
                                            // {460}.
                                            if (subcode != 0) {
                                                subcodes.add(subcode)
                                            }
                                            if (l >= subcodesArrayLength) {
                                                break
                                            }
                                            k = l
                                        }
                                    }
                                }
                                // A later item with the same code replaces the subcodes stored by
                                // an earlier one.
                                hashMap[code] = subcodes
                            }
                        }
                        if (j >= jsonArrayLength) {
                            break
                        }
                        i = j
                    }
                }
                hashMap
            }
        }
    }

    /**
     * On first read, fills the static field e with defaultClassification() and returns that field
     * on every read. The lock is this SdkHelper instance, so the check-and-set is serialized only
     * among callers that use the same instance.
     */
    @get:Synchronized
    val classification: FacebookRequestErrorClassification
        get() {
            if (FacebookRequestErrorClassification.e == null) {
                FacebookRequestErrorClassification.e = defaultClassification()
            }
            val current = FacebookRequestErrorClassification.e
            if (current != null) {
                return current
            }
            throw NullPointerException("null cannot be cast to non-null type com.facebook.internal.FacebookRequestErrorClassification")
        }

    @get:Synchronized
    val sharedManager: e0_2
        get() {
            // The first read builds the shared e0_2 from the BroadcastManager of q_2.a() and a new
            // d0_2 and stores it in the static e0_2.e. Later reads reuse it, under this instance's
            // lock.
            if (e0_2.e == null) {
                val broadcastManager = BroadcastManager.getInstance(q_2.a())
                e0_2.e = e0_2(broadcastManager, d0_2())
            }
            return e0_2.e
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
}
