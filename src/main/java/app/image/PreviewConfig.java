/*
 * Reads sizes from AppConfig's remove-object settings once, at construction. previewDimension
 * takes the configured preview value, else the high value, else 1920. currentDimension starts
 * equal to previewDimension, and maxDimension stores the remove-object dimension.
 */
package app.image;

import android.app.Application;
import integrity.ApiService;

public final class PreviewConfig {
    public final ApiService api;
    public final BitmapUtils repository;
    public final int maxDimension;
    public final int previewDimension;
    public int currentDimension;

    public PreviewConfig(Application application, BitmapUtils repository, ApiService api) {
        this.api = api;
        this.repository = repository;
        AppConfig appConfig = AppConfig.INSTANCE;
        this.maxDimension = appConfig.getRemoveObjectDimension();
        Integer d = appConfig.getRemoveObjectConfig().getPreviewDimension();
        if (d != null) {
            this.previewDimension = d;
        } else {
            Integer h = appConfig.getRemoveObjectConfig().getHighDimension();
            this.previewDimension = h != null ? h : 1920;
        }
        this.currentDimension = this.previewDimension;
    }
}
