package ixvelio.app.remove.screen.editor.customview;

import app.model.Service;

public interface ServiceSelectionListener {
    void onServiceSelected(Service service);
}
