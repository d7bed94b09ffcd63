package qualedor

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.di2.AsyncImage
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.io.DataInputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import ixvelio.app.remove.R
import ixvelio.app.remove.data.LimitedDealConfig
import app.home.LimitedDealState
import app.home.LocalBannerClickTracker
import app.ui.popup.DialogState
import stream.IntValues

abstract class LimitedDealPopups : DialogState {

  companion object {
    @JvmField
    var unityPlayerClass: Class<*>? = null

    @Composable
    @JvmStatic
    fun ImageContent(modifier: Modifier, content: ContentDrawScope.() -> Unit) {
      // The Spacer has no content of its own, so only what the lambda draws appears, sized by the
      // modifier.
      Spacer(modifier.drawWithContent(content))
    }

    @Composable
    @JvmStatic
    fun CountdownTimer(
      startTimeMillis: Long,
      durationMillis: Long,
      modifier: Modifier = Modifier,
      textStyle: TextStyle = MaterialTheme.typography.titleLarge,
      color: Color,
      onFinished: () -> Unit,
    ) {
      // Computed once per key pair and then counted down by the effect, not re-read from the
      // clock. Integer division truncates, e.g. 90000 ms with 500 ms elapsed starts at 89. An
      // expired deal clamps to 0.
      var remainingSeconds by remember(startTimeMillis, durationMillis) {
        mutableLongStateOf(((durationMillis - (System.currentTimeMillis() - startTimeMillis)) / 1000L).coerceAtLeast(
          0
        ))
      }

      // Keys match the remember above, so a new start or duration resets the value and restarts
      // the loop together. At 0 the loop is skipped and onFinished fires on first composition.
      LaunchedEffect(startTimeMillis, durationMillis) {
        while (remainingSeconds > 0) {
          delay(1000L)
          remainingSeconds--
        }
        onFinished()
      }

      val hours = remainingSeconds / 3600
      val minutes = (remainingSeconds / 60) % 60
      val seconds = remainingSeconds % 60

      // Hours appear only when nonzero, e.g. 3725 s shows 01:02:05 and 125 s shows 02:05.
      val durationString = if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
      } else {
        String.format("%02d:%02d", minutes, seconds)
      }

      Text(
        text = durationString,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        style = textStyle
      )
    }

    @JvmStatic
    fun numberToJson(value: Number): JsonPrimitive =
      JsonPrimitive(value)

    @JvmStatic
    fun stringToJson(value: String?): JsonPrimitive =
      JsonPrimitive(value)

    @Composable
    @JvmStatic
    fun DiscountPopup(
      discountText: String,
      durationMillis: Long,
      startTimeMillis: Long,
      config: LimitedDealConfig?,
      onCountdownEnded: () -> Unit,
      modifier: Modifier = Modifier,
    ) {
      Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = stringResource(R.string.popup_limited_deal_title_sale_off),
          color = Color.White,
          fontWeight = FontWeight.Normal,
          style = MaterialTheme.typography.displaySmall.copy(
            fontSize = 36.sp,
            lineHeight = 32.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
          )
        )
        Text(
          text = discountText,
          style = MaterialTheme.typography.displayMedium.copy(
            brush = Brush.linearGradient(
              config?.discountPercentBrushColors ?: listOf(
                Color.White, Color.White
              )
            ),
            fontSize = 60.sp,
            letterSpacing = 0.sp,
            lineHeight = 54.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
          ),
          fontWeight = FontWeight.Normal
        )

        // With no positive duration no timer is shown, so onCountdownEnded is never called on this
        // path.
        if (durationMillis > 0) {
          val totalSeconds = durationMillis / 1000L
          val minutes = totalSeconds / 60 % 60
          val hours = totalSeconds / 3600
          // Seconds are dropped, e.g. 5400000 ms gives "1h30m", 3600000 ms gives "1h" and anything
          // under a minute gives "0m".
          val durationString = if (hours == 0L) "${minutes}m" else if (minutes == 0L) "${hours}h" else "${hours}h${minutes}m"
          val onlyText = stringResource(R.string.popup_limited_deal_only_for, durationString)
          Text(
            text = onlyText,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
          )
          Spacer(Modifier.height(4.dp))

          CountdownTimer(
            startTimeMillis = startTimeMillis,
            durationMillis = durationMillis,
            color = Color.White,
            onFinished = onCountdownEnded
          )
        } else {
          Text(
            text = stringResource(R.string.popup_limited_deal_body_miss_it),
            color = Color.White,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
          )
        }
      }
    }

    @Composable
    @JvmStatic
    fun BottomBanner(
      limitedDealData: LimitedDealState?,
      onDismissRequest: () -> Unit,
      onSubscribeClick: () -> Unit,
      modifier: Modifier = Modifier,
    ) {
      Box(
        modifier = Modifier.fillMaxWidth()
      ) {
        // Both the subscribe strip and the close button report a click through this tracker.
        val clickTracker = LocalBannerClickTracker.current
        // Gradient background of the banner; the whole strip opens the subscription
        Box(
          modifier = Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(72.dp)
            .background(
              brush = Brush.linearGradient(listOf(
                Color(0xFF77FFE7),
                Color(0xFF2871FF),
                Color(0xFFE64FFF),
              )),
              shape = RoundedCornerShape(36.dp)
            )
            .clickable {
              onSubscribeClick()
              clickTracker.trackClick()
            },
        )
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Bottom
        ) {
          // The row is aligned to the bottom of the 72dp strip, so a taller image extends above
          // it.
          AsyncImage(model = limitedDealData?.config?.bottomBannerUrl, contentDescription = null)
          Column(modifier = Modifier.padding(bottom = 16.dp).weight(1f)) {
            Text(
              text = stringResource(R.string.bottom_limited_deal_title, limitedDealData?.discount ?: ""),
              color = Color.White,
              fontWeight = FontWeight.Normal,
              style = MaterialTheme.typography.titleMedium
            )
            Text(
              text = stringResource(R.string.bottom_limited_deal_subtitle),
              color = Color.White,
              fontWeight = FontWeight.Medium,
              style = MaterialTheme.typography.bodySmall
            )
          }
          Image(
            painter = painterResource(R.drawable.ic_arrow_right_white_24dp),
            contentDescription = null,
            modifier = Modifier
              .padding(end = 16.dp, bottom = 24.dp)
              .size(24.dp),
          )
        }

        // Declared last so it draws over the banner at the top-left corner.
        Surface(
          onClick = {
            clickTracker.trackClick()
            onDismissRequest()
          },
          modifier = Modifier
            .align(Alignment.TopStart)
            .size(20.dp),
          shape = CircleShape,
          color = Color.Black.copy(alpha = 0.4f),
        ) {
          Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
      }
    }

    @Composable
    @JvmStatic
    fun LimitedDealDialog(
      limitedDealData: LimitedDealState,
      onDismissRequest: () -> Unit,
      onSubscribeClick: () -> Unit,
    ) {
      Dialog(onDismissRequest = onDismissRequest,
        properties = DialogProperties()) {
        BottomBanner(limitedDealData, onDismissRequest = { onDismissRequest() }, onSubscribeClick = {
          onSubscribeClick()
        }, modifier = Modifier)
      }
    }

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
      // Any parameters the request already holds are kept and extended; otherwise a new bundle is
      // used.
      val rawRequest: Bundle? = makeCustomGraphRequest.parameters
      if (rawRequest != null) {
        bundle = rawRequest
      }
      if (bundle == null) {
        bundle = Bundle()
      }
      bundle.putString("tree", tree)
      val context = FacebookSdk.getApplicationContext()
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
      // The response is ignored, and the request is returned without being executed.
      makeCustomGraphRequest.callback = GraphRequest.Callback { }
      return makeCustomGraphRequest
    }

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

    @JvmStatic
    fun computeFlags(fontStyle: FontStyle, fontWeight: FontWeight): Int =
      combineFlags(fontWeight >= FontWeight.W600, fontStyle == FontStyle.Italic)

    @JvmStatic
    fun JsonPrimitive.booleanOrNull(): Boolean? {
      val content = this.content
      // Matching is case-insensitive, so "TRUE" gives true. Any other content, including "1" or
      // the literal null, gives null.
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
      // Ints are read big-endian. A count of zero or less yields an empty result, and a stream
      // that ends early throws EOFException.
      val readInt = dataInputStream.readInt()
      val arrayList = ArrayList<Int>(10)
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
        // The class is cached after the first successful lookup. While it cannot be found, every
        // call retries the lookup.
        if (unityPlayerClass == null) {
          unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
        }
        val clsUnitySendMessage = unityPlayerClass!!.getMethod(
          "UnitySendMessage",
          *arrayOf<Class<*>?>(
            String::class.java, String::class.java, String::class.java
          )
        )
        // UnitySendMessage is static, so the class object passed as receiver is ignored. Any
        // failure is swallowed and the message is dropped.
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
      // Ranges that only touch (b.max == a.min) count as disjoint here. A b lying wholly before a
      // shifts a left by b's length, e.g. a=(5,10), b=(0,3) gives (2,7). A b lying after a leaves
      // it unchanged.
      if (!(b.min < a.max && a.min < b.max)) {
        if (a.max > b.min) {
          minOfA -= b.length
          maxOfA -= b.length
        }
      } else if (b.min <= a.min && a.max <= b.max) {
        minOfA = b.min
        maxOfA = minOfA
      } else if (a.min <= b.min && b.max <= a.max) {
        maxOfA -= b.length
      } else {
        val start = b.min
        // b starts before a and ends inside it, e.g. a=(5,10), b=(3,7) gives (3,6).
        if (minOfA < b.max && start <= minOfA) {
          minOfA = b.min
          maxOfA -= b.length
        } else {
          // b starts inside a and runs past its end, so a is cut at b.min, e.g. a=(5,10), b=(8,12)
          // gives (5,8).
          maxOfA = b.min
        }
      }
      return TextRange(minOfA, maxOfA)
    }
  }
}
