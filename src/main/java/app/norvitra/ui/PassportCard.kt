/*
 * Builds the column content for one template tile: an image box, then the document type and size
 * text. The box shows the template's thumbnail in a clickable Card when it has one, or else a
 * bundled sample image chosen from the document type, and lays a spinner, an optional flag circle
 * and an optional badge over it. showBadge is shared state: the sample image's load callbacks set
 * it, the spinner reads it, and PassportThumbnailContent receives it. selected sets the card's
 * padding and elevation and also goes to PassportThumbnailContent.
 */
package app.norvitra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.norvitra.ui.content.PassportThumbnailContent
import app.ui.theme.BadgeColor
import app.di2.AsyncImage
import coil.compose.AsyncImagePainter
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import java.util.Locale

fun PassportCard(
    template: PassportTemplate,
    onPhotoClick: (PassportTemplate) -> Unit,
    showNationFlag: Boolean,
    selected: MutableState<Boolean>,
    showBadge: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Column {
        // Children are stacked in order, so the spinner, flag and badge are drawn over the image.
        Box(
            modifier = androidx.compose.foundation.layout.a_2.a(Modifier.fillMaxWidth()),
            contentAlignment = Alignment.Center,
        ) {
            val thumbnail = template.thumbnail
            // A null, empty or whitespace-only thumbnail takes the sample-image branch, which has
            // no click handler.
            if (thumbnail != null && !thumbnail.isBlank()) {
                // Keyed on onPhotoClick and template, so the same click lambda is reused until
                // either changes; it hands the whole template back.
                val onClick = remember(onPhotoClick, template) { { onPhotoClick(template) } }
                // Selected adds 12 dp of padding on each side and 4 dp of elevation; unselected
                // has neither.
                Card(
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center)
                        .padding(if (selected.value) 12.dp else 0.dp)
                        .clickable(onClick = onClick),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = if (selected.value) 4.dp else 0.dp),
                    content = PassportThumbnailContent(template, showBadge, selected),
                )
            } else {
                // Sample image chosen by the document type
                val icon = if (template.documentType.startsWith("student", ignoreCase = false)) {
                    // Branches are tried in order and the first prefix match wins. This test is
                    // case-sensitive, so 'Student Visa' skips it, matches none of the later
                    // prefixes, and ends on the placeholder.
                    R.drawable.im_student
                } else if (template.documentType.startsWith("resume", ignoreCase = false) ||
                    template.documentType.startsWith("recruitment", ignoreCase = false)
                ) {
                    R.drawable.im_resume
                } else if (template.documentType.startsWith("license", ignoreCase = false)) {
                    // Case-sensitive too, so 'License' falls through to the placeholder.
                    R.drawable.im_lisence
                } else if (template.documentType.startsWith("profile", ignoreCase = false) ||
                    template.documentType.startsWith("id card", ignoreCase = true) ||
                    template.documentType.startsWith("residence", ignoreCase = true)
                ) {
                    // 'ID Card' matches the case-insensitive 'id card' prefix here, before the
                    // broader 'card' test below, so it gets the profile image, while plain 'Card'
                    // gets the passport image.
                    R.drawable.im_profile
                } else if (template.documentType.startsWith("visa", ignoreCase = true) ||
                    template.documentType.startsWith("passport", ignoreCase = true) ||
                    template.documentType.startsWith("card", ignoreCase = true) ||
                    template.documentType.startsWith("work permit", ignoreCase = true) ||
                    template.documentType.startsWith("dni", ignoreCase = true) ||
                    template.documentType.startsWith("certificate", ignoreCase = true) ||
                    template.documentType.startsWith("nationality", ignoreCase = true) ||
                    template.documentType.startsWith("citizenship", ignoreCase = true)
                ) {
                    R.drawable.im_passport
                } else {
                    // Also used as the error image below, so a failed load shows the same picture.
                    R.drawable.pm_sample_img_place_holder
                }

                // The model is a drawable id; loading sets showBadge so the spinner shows, and
                // success or error clears it.
                AsyncImage(
                    model = icon,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    error = painterResource(R.drawable.pm_sample_img_place_holder),
                    onLoading = remember { { _: AsyncImagePainter.State.Loading -> showBadge.value = true } },
                    onSuccess = remember { { _: AsyncImagePainter.State.Success -> showBadge.value = false } },
                    onError = remember { { _: AsyncImagePainter.State.Error -> showBadge.value = false } },
                )
            }
            // Drawn after the image, so the 20 dp grey spinner sits centred on top of it.
            if (showBadge.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(20.dp),
                    color = Color.Gray,
                    strokeWidth = 2.dp,
                )
            }
            // Padding comes before background, so the 36 dp box shows a 20 dp white circle (36
            // minus 8 on each side) in the top-end corner.
            if (showNationFlag) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .padding(8.dp)
                        .background(Color.White, CircleShape)
                        .border(1.dp, Color.Black.copy(alpha = 0.04f), CircleShape)
                        .align(Alignment.TopEnd),
                ) {
                    Text(
                        text = template.nationFlag,
                        modifier = Modifier.align(Alignment.Center).padding(bottom = 2.dp),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Shown only when the template has a badge; the tab is rounded on its top corners and
            // sits at the bottom-start, inset 8 dp.
            val badge = template.badge
            if (badge != null) {
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.BottomStart)
                        .background(BadgeColor, RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
                ) {
                    // Locale.ROOT makes the uppercasing the same under every device locale; for
                    // example, 'i' does not become the Turkish dotted capital.
                    Text(
                        text = badge.uppercase(Locale.ROOT),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // A 12 dp gap separates the image box from the text lines, and a 16 dp gap follows them at
        // the end.
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
        // Both text lines are held to one line and end in an ellipsis when too long.
        Text(
            text = template.documentType,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        // The size line is black at 40% alpha, lighter than the type line above.
        Text(
            text = template.sizeText,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Color.Black.copy(alpha = 0.4f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
    }
}
