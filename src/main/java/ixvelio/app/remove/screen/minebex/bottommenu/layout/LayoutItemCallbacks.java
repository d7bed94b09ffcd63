package ixvelio.app.remove.screen.minebex.bottommenu.layout;

public interface LayoutItemCallbacks {
}
