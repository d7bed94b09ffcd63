/*
 * Builds Compose UI for a time-limited discount offer: a countdown text, a popup body with the
 * sale title, gradient discount text and either the remaining time or a missed-offer message, and
 * a bottom banner shown inside a dialog. DiscountPopup embeds CountdownTimer and hands it
 * onCountdownEnded, which runs once the count reaches zero. LimitedDealDialog wraps BottomBanner
 * in a Dialog. Both banner taps report to the tracker from LocalBannerClickTracker along with
 * their callback. The only mutable state is the seconds counter inside CountdownTimer.
 */
package qualedor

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.di2.AsyncImage
import kotlinx.coroutines.delay
import ixvelio.app.remove.R
import ixvelio.app.remove.data.LimitedDealConfig
import app.home.LimitedDealState
import app.home.LocalBannerClickTracker
import app.ui.popup.DialogState

abstract class LimitedDealPopups : DialogState {

  companion object {
    @Composable
    @JvmStatic
    fun ImageContent(modifier: Modifier, content: ContentDrawScope.() -> Unit) {
      // The Spacer has no content and no size of its own, so the lambda does all the drawing
      // inside whatever size the caller's modifier gives it.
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
      // Seeded once from the wall clock and re-seeded only when the start or duration changes. For
      // example, a duration of 3,600,000 ms started 90,500 ms ago gives 3,509,500 / 1000 = 3509
      // seconds, shown as 58:29. An expired deal clamps to 0.
      var remainingSeconds by remember(startTimeMillis, durationMillis) {
        mutableLongStateOf(((durationMillis - (System.currentTimeMillis() - startTimeMillis)) / 1000L).coerceAtLeast(
          0
        ))
      }

      // After seeding, the count advances by one-second delays and does not read the clock again.
      // If it starts at 0, the loop is skipped and onFinished runs at once.
      LaunchedEffect(startTimeMillis, durationMillis) {
        while (remainingSeconds > 0) {
          delay(1000L)
          remainingSeconds--
        }
        onFinished()
      }

      // Hours are not capped at 24. For example, 90061 seconds gives 25 hours, 1 minute and 1
      // second, shown as 25:01:01.
      val hours = remainingSeconds / 3600
      val minutes = (remainingSeconds / 60) % 60
      val seconds = remainingSeconds % 60

      // Below one hour the hours field is dropped, so 3509 seconds shows as 58:29, not 00:58:29.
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
        // With no config, the gradient falls back to two whites, so the text renders plain white.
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

        // This tests the total duration, not the time left. A positive duration whose time has
        // already run out still takes this branch and shows a 00:00 countdown.
        if (durationMillis > 0) {
          // This is the static label, built from the whole duration. 5,400,000 ms gives "1h30m",
          // 7,200,000 gives "2h", 1,800,000 gives "30m", and anything under 60,000 gives "0m".
          val totalSeconds = durationMillis / 1000L
          val minutes = totalSeconds / 60 % 60
          val hours = totalSeconds / 3600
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

          // No textStyle is passed here, so the timer uses the titleLarge default.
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

    /**
     * A null limitedDealData gives the image a null model and fills the title with an empty
     * discount string.
     */
    @Composable
    @JvmStatic
    fun BottomBanner(
      limitedDealData: LimitedDealState?,
      onDismissRequest: () -> Unit,
      onSubscribeClick: () -> Unit,
      modifier: Modifier = Modifier,
    ) {
      // Layers, in draw order: the clickable gradient strip pinned to the bottom, the content row
      // on top of it, and the close button at the top-start corner. An image taller than 72dp
      // makes the Box taller, so it rises above the strip.
      Box(
        modifier = Modifier.fillMaxWidth()
      ) {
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
              // The subscribe callback runs before the click is tracked. The close button tracks
              // first and then dismisses.
              onSubscribeClick()
              clickTracker.trackClick()
            },
        )
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Bottom
        ) {
          AsyncImage(model = limitedDealData?.config?.bottomBannerUrl, contentDescription = null)
          // The weight gives the text column all the width left between the image and the arrow.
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

        // This is the 20dp circular close button. Its handler records the tap and then requests
        // dismissal.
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
      // With default DialogProperties, a back press or a tap outside also calls onDismissRequest
      // directly, and those paths do not record a click.
      Dialog(onDismissRequest = onDismissRequest,
        properties = DialogProperties()) {
        // These wrapper lambdas only forward to the given callbacks, so the behaviour is the same
        // as passing them straight through.
        BottomBanner(limitedDealData, onDismissRequest = { onDismissRequest() }, onSubscribeClick = {
          onSubscribeClick()
        }, modifier = Modifier)
      }
    }
  }
}
