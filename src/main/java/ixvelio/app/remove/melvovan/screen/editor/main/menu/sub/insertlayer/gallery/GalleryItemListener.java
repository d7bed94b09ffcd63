/*
 * Declares one callback that receives the selected Album.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import app.model.Album;

public interface GalleryItemListener {
   void onAlbumSelected(Album album);
}
