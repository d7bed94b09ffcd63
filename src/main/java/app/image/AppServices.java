/*
 * Holds the Application and ApiService handed to its constructor as public final fields that other
 * code reads directly.
 */
package app.image;

import android.app.Application;
import integrity.ApiService;

public final class AppServices {

    public final Application application;
    public final ApiService api;

    public AppServices(Application application, ApiService api, filestore.FileStorage dependency) {
        this.application = application;
        this.api = api;
    }
}
