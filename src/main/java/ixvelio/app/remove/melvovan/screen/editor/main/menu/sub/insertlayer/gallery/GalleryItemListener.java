package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

public interface GalleryItemListener {
}
