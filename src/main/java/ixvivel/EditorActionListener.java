package ixvivel;

import ixvelio.app.remove.network.model.LUTItem;

public interface EditorActionListener {
    void onLutSelected(LUTItem item);

    void onReset();
}
