package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ServiceTagType
import app.model.SnapService
import app.remove.ui.getTagDrawable

/** A tool's icon (its lottie, svg or drawable), as app.remove.ui.ServiceIcon draws it. */
@Composable
fun ServiceIcon(service: SnapService, modifier: Modifier) = app.remove.ui.ServiceIcon(service, modifier)

/** The badge picture of a tool's tag (app.remove.ui's getTagDrawable). */
fun serviceTagIcon(tag: ServiceTagType): Int = tag.getTagDrawable()
