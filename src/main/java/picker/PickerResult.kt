package picker

import android.net.Uri

/** A result of the main editor's image picker (written from its callers, app.editor.background.ShowPickerTask). */
interface PickerResult

/** The image the user picked. */
class ImagePicked(val uri: Uri) : PickerResult
