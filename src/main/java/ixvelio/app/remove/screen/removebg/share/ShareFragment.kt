package ixvelio.app.remove.screen.removebg.share

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.image.BitmapUtils
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The last screen of the remove-background graph (EditBackgroundFragment's
 * action_editMelvoVanFragment_to_shareFragment, argument "imagePath": the edited image's file); written
 * from that caller: it shows the image and puts it in the gallery (with the watermark rule of
 * BitmapUtils.saveImageToGallery).
 */
class ShareFragment : Fragment() {

    /** The gallery entry of the saved image, or null before the save or when it failed. */
    var savedUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_remove_background_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = requireArguments().getString("imagePath") ?: return
        val image = BitmapFactory.decodeFile(path) ?: return
        view.findViewById<ImageView>(R.id.image).setImageBitmap(image)
        if (savedUri == null) savedUri = savedInstanceState?.getParcelable("savedUri")
        if (savedUri != null) {
            view.findViewById<TextView>(R.id.status).setText(R.string.removebg_saved)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) { BitmapUtils.saveImageToGallery(image) }
            savedUri = saved?.savedUri
            if (saved != null) view.findViewById<TextView>(R.id.status).setText(R.string.removebg_saved)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("savedUri", savedUri)
    }
}
