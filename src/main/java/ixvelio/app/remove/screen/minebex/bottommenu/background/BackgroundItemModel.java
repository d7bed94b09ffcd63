package ixvelio.app.remove.screen.minebex.bottommenu.background;

public interface BackgroundItemModel {
    /** A background colour picked in the background menu (null: none). */
    void onBackgroundSelected(String color);
}
