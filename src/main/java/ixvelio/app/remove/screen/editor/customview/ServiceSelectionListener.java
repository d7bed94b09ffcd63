package ixvelio.app.remove.screen.editor.customview;

import app.model.SnapService;

public interface ServiceSelectionListener {
    void onServiceSelected(SnapService service);
}
