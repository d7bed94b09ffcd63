package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.model.ServiceTagType
import app.model.SnapService
import ixvelio.app.remove.R

/** A tool's icon, as its tile shows it. */
@Composable
fun ServiceIcon(service: SnapService, modifier: Modifier) {
    Image(painterResource(service.iconRes), null, modifier)
}

/** The badge picture of a tool's tag (as ServiceItemView's tags; the seasonal ones beside them). */
fun serviceTagIcon(tag: ServiceTagType): Int = when (tag) {
    ServiceTagType.HOT -> R.drawable.hot_tag
    ServiceTagType.NEW -> R.drawable.new_tag
    ServiceTagType.LUNAR_NEW_YEAR -> R.drawable.seasonal_tag_lunar_new_year
    ServiceTagType.CHRISTMAS -> R.drawable.seasonal_tag_chris
    ServiceTagType.NEW_YEAR -> R.drawable.seasonal_tag_new_year
    ServiceTagType.TAG_30_4 -> R.drawable.tag_30_4
    ServiceTagType.FEATURED, ServiceTagType.NONE -> R.drawable.bg_tag_popular
}
