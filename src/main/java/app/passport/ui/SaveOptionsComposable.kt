/*
 * Draws the inner content of the save option rows. One composable shows the free save: a title, a
 * watermark notice, the template's size, the free DPI and JPEG, and a radio image. The other shows
 * a service's icon, an optional tag image and its name. Neither composable handles clicks or holds
 * state. The caller passes in the selection flag, the template or service, and the line mode.
 */
package app.passport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.ServiceIcon
import components.serviceTagIcon
import model.Service
import model.ServiceTagType
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

@Composable
fun FreeSaveOptionContent(
	template: PassportTemplate?,
	selected: Boolean
) {
	// Selection turns all text white and swaps the radio drawable for the selected check image.
	val textColor = if (selected) Color.White else Color.Black
	Box(Modifier.fillMaxWidth().padding(16.dp)) {
		Column {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Text(stringResource(R.string.free_save), color = textColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
			}
			Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
				Text(stringResource(R.string.have_watermark), color = textColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
			}
			Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
				// Unselected detail labels are black at 40% alpha, lighter than the bold lines
				// above them.
				val detailColor = if (selected) Color.White else Color.Black.copy(alpha = 0.4f)
				// A null template leaves this label empty, while the DPI and JPEG labels still
				// show.
				Text(template?.getSizeText().orEmpty(), color = detailColor, style = MaterialTheme.typography.labelMedium)
				VerticalDivider(Modifier.padding(horizontal = 8.dp).height(9.dp).width(1.dp))
				Text("${PassportTemplate.FREE_DPI}dpi", color = detailColor, style = MaterialTheme.typography.labelMedium)
				VerticalDivider(Modifier.padding(horizontal = 8.dp).height(9.dp).width(1.dp))
				Text("JPEG", color = detailColor, style = MaterialTheme.typography.labelMedium)
			}
		}
		// The Box draws this image over the column and pins it to the top end corner.
		Image(
			painterResource(if (selected) R.drawable.cb_selected else R.drawable.radio_button),
			null,
			Modifier.align(Alignment.TopEnd)
		)
	}
}

@Composable
fun ServiceSaveOptionContent(
	service: Service,
	singleLine: Boolean
) {
	Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
		Row {
			ServiceIcon(service, Modifier.padding(start = 16.dp, top = 16.dp).size(32.dp))
			// The tag image is added only for tag types other than NONE, with less top padding
			// (8dp) than the icon (16dp).
			if (service.tagType != ServiceTagType.NONE) {
				Image(
					painterResource(serviceTagIcon(service.tagType)),
					null,
					Modifier.padding(start = 6.dp, top = 8.dp)
				)
			}
		}
		// Single-line mode turns line breaks in the name into spaces, so "Foo\nBar" shows as "Foo
		// Bar" on one ellipsized line; otherwise the breaks stay and up to two lines show.
		val name = if (singleLine) stringResource(service.name).replace("\n", " ") else stringResource(service.name)
		Text(
			name,
			Modifier.padding(start = 16.dp, top = 16.dp, end = 8.dp).fillMaxWidth(),
			color = MaterialTheme.colorScheme.onBackground,
			fontWeight = FontWeight.Bold,
			overflow = TextOverflow.Ellipsis,
			maxLines = if (singleLine) 1 else 2,
			style = MaterialTheme.typography.bodySmall
		)
	}
}
