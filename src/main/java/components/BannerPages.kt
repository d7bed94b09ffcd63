package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.home.scrollToSelectedPage
import banners.LinkItem
import banners.TitleItem
import coil.compose.AsyncImage
import coil.imageLoader
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/** Home's banner page frame: the banner's picture, a tap opens its deep link. */
@Composable
private fun BannerFrame(deepLink: String, onAction: (String) -> Unit, modifier: Modifier?, content: @Composable () -> Unit) {
    Box(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .aspectRatio(2f)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onAction(deepLink) }
            .testTag("home_banner_page"),
    ) { content() }
}

/** A Lottie banner (written from its caller, homePagerContent): once its animation has played, the pager moves on. */
@Composable
fun LinkBannerPage(item: LinkItem, onSelect: () -> Unit, isSelected: Boolean, onAction: (String) -> Unit, modifier: Modifier?) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(item.lottieUrl))
    val progress by animateLottieCompositionAsState(composition, isPlaying = isSelected)
    LaunchedEffect(isSelected, progress) {
        if (isSelected && composition != null && progress == 1f) onSelect()
    }
    BannerFrame(item.deepLink, onAction, modifier) {
        LottieAnimation(composition, { progress }, Modifier.fillMaxSize())
    }
}

/** An image banner (written from its caller, homePagerContent): after its time, the pager moves on. */
@Composable
fun TitleBannerPage(category: TitleItem, isSelected: Boolean, onSelect: () -> Unit, onAction: (String) -> Unit, modifier: Modifier?) {
    LaunchedEffect(isSelected) { scrollToSelectedPage(isSelected, category, onSelect) }
    BannerFrame(category.deepLink, onAction, modifier) {
        AsyncImage(
            model = category.imageUrl,
            contentDescription = null,
            imageLoader = LocalContext.current.imageLoader,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
