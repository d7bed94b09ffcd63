/*
 * Interceptor that adds a User-Agent header and a device-info header to each request and then
 * passes the rebuilt request on down the chain.
 */
package app.di3;

import android.app.Application;
import android.os.Build;

import com.karumi.dexter.R;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Arrays;

public final class PurchaseNotifier implements Interceptor {

    public final Application app;

    public PurchaseNotifier(Application application) {
        this.app = application;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Object[] objArr = new Object[6];
        Application application = this.app;
        objArr[0] = application.getString(R.string.app_name);
        objArr[1] = "7.3.7";
        objArr[2] = application.getPackageName();
        objArr[3] = "378";
        objArr[4] = Build.VERSION.RELEASE;
        objArr[5] = "4.12.0";
        // Fills the six placeholders in array order: app name, 7.3.7, package name, 378, Android
        // release, and 4.12.0 after okhttp/.
        String string = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(objArr, 6));
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("User-Agent", string);
        // Joins manufacturer, product and SDK level with " - ", so SDK level 34 makes the value
        // end in "Android 34".
        builder.addHeader("X-DEVICE-INFO", Build.MANUFACTURER + " - " + Build.PRODUCT + " - Android " + Build.VERSION.SDK_INT);
        // The response comes from the rest of the chain, called with the rebuilt request that
        // carries both headers.
        return chain.proceed(builder.build());
    }
}
