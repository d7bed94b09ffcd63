package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

public interface AdjustmentCallback {
}
