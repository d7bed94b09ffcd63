/*
 * Binds one album row in the gallery's Epoxy list. The holder's views get the album name, the
 * image count and the click listener. A request built with ImageRequestBuilder then loads the
 * album thumbnail into the holder's ImageView, with a crossfade and a placeholder.
 */
package app.gallery.models

import android.view.View
import app.model.Album
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

@EpoxyModelClass(layout = R.layout.view_album_layout)
abstract class AlbumEpoxyModel : EpoxyModelWithHolder<AlbumViewHolder>() {
    @EpoxyAttribute
    lateinit var album: Album

    @EpoxyAttribute
    var listener: View.OnClickListener? = null

    override fun bind(holder: AlbumViewHolder) {
        holder.tvTitle.text = album.name

        val count = album.imageCount
        // The count is shown as a bare number, so 12 becomes "12".
        holder.tvCount.text = count.toString()

        holder.root.setOnClickListener(listener)

        val imageLoader = ImageLoaderProvider.get(holder.ivThumbnail.getContext())
        val builder = ImageRequestBuilder(holder.ivThumbnail.getContext()).apply {
            data = album.thumbnailUri
            target(holder.ivThumbnail)
        }
        builder.crossfade()
        builder.placeholder(R.drawable.ic_image_place_holder)
        imageLoader.enqueue(builder.build())
    }
}
