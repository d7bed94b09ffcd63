/*
 * Static helpers for the platform WebView. One registers a JavaScript message listener through the
 * WebView provider's boundary interface. The other reads the loaded WebView package by reflection.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;

import com.unity3d.services.core.webview.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import app.util.q_2;
import app.util.t_2;
import app.util.v_2;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {

    public static final int NONE;

    static {
        NONE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * If the t_2.e check fails, t_2.a() is thrown before the WebView is touched. Origins are
     * passed in the set's iteration order, and an empty set gives an empty array. The listener is
     * stored in a q_2 adapter, which is wrapped once more before registration.
     */
    public static void addMessageListener(WebView webview, String jsObjectName, Set allowedOriginRules, com.unity3d.services.core.webview.a_2 listener) {
        if (!t_2.e.b()) {
            throw t_2.a();
        }
        WebViewProviderBoundaryInterface boundary = v_2.a.b(webview);
        String[] origins = (String[]) allowedOriginRules.toArray(new String[0]);
        q_2 adapter = new q_2();
        adapter.a = listener;
        boundary.addWebMessageListener(jsObjectName, origins, new com.facebook.ads.internal.dynamicloading.g_2(adapter, 1));
    }

    // reads the loaded WebView package through the hidden factory
    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getLoadedPackageInfo is static, so invoke takes null as its receiver, and any reflective
        // failure propagates as one of the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }
}
