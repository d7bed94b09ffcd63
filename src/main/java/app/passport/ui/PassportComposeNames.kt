package app.passport.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ixvelio.app.remove.norvitra.data.PassportTemplate

// The Compose colours and weights the passport cards name by their shrunk companion members.

/** Text on a PRO (light) badge. */
val Color.Companion.b: Color get() = Color.Black

/** Text on the coloured card header and the free badge. */
val Color.Companion.d: Color get() = Color.White

/** No tint: the icon keeps its own colours. */
val Color.Companion.h: Color get() = Color.Unspecified

/** The badge label's weight. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.SemiBold

/** The format's size caption (e.g. 35x45 mm), as the save options call it. */
fun PassportTemplate.getSizeText(): String = sizeText

/** The tool's badge, as the save options' tiles name it. */
val app.model.SnapService.tagType: app.model.ServiceTagType get() = tag

/** The tool's full name (a string resource), as the save options' tiles name it. */
val app.model.SnapService.name: Int get() = fullLabelRes
