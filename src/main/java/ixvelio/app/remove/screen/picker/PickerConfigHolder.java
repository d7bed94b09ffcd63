/*
 * Builds one PickerConfig when the class loads, starting from PickerConfig(false), lets
 * PickerModule(13) adjust it, then exposes it as config.
 */
package ixvelio.app.remove.screen.picker;

import handlers.PickerModule;

import settings.PickerConfig;

public abstract class PickerConfigHolder {
    public static final PickerConfig config;

    static {
        PickerModule configurer = new PickerModule(13);
        PickerConfig pickerConfig = new PickerConfig(false);

        // Update configurations.
        configurer.invoke(pickerConfig);

        config = pickerConfig;
    }
}
