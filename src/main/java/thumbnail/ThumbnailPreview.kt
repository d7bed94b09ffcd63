package thumbnail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import coil.load

/**
 * Shows a layer thumbnail: the image at [uri] when there is one, else a plain fill of [color]
 * (a colour string such as "#FFFFFF"); nothing when neither is given.
 */
fun ImageView.showPreview(color: String?, uri: Uri?) {
    if (uri != null) {
        load(uri)
    } else if (color != null) {
        setImageDrawable(ColorDrawable(Color.parseColor(color)))
    } else {
        setImageDrawable(null)
    }
}
