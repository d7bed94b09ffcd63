package ixvelio.app.remove.screen.picker;

import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider;

import w0.n2_2;

public abstract class PickerDefaults {
    public static final n2_2 sharedTransformer = new n2_2(new MineBexLayoutProvider(1));
}
