/*
 * Loads images into views through one lazily created, process-wide instance. That instance also
 * owns a shared network client and an image cache. The constructor builds the network client with
 * 10-second connect, read and write timeouts and retries enabled, and lets its dispatcher run up
 * to 32 requests at once. Each load method builds a request through ImageRequests, asks for a
 * bitmap result, and passes it to a callback from ImageCallbacks that is tied to the target view.
 * One variant also makes the view open a click URL once it shows an image.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.component.http.core.Dispatcher;
import com.bytedance.sdk.component.image.ImageResultType;
import com.bytedance.sdk.component.utils.IntentUtils;
import com.bytedance.sdk.openadsdk.config.cache.ImageCache;
import com.bytedance.sdk.openadsdk.core.model.AspectRatio2;
import com.bytedance.sdk.openadsdk.core.model.EnhanceManager;
import com.bytedance.sdk.openadsdk.core.AppContextProvider;
import com.bytedance.sdk.openadsdk.image.ImageCallbacks;
import com.bytedance.sdk.openadsdk.image.ImageRequests;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

public class ImageLoaderManager {
    private final Context context;
    private final com.bytedance.sdk.component.net.NetClient httpClient;
    private ImageCache imageCache;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile ImageLoaderManager instance;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from both constructing one.
     */
    public static ImageLoaderManager getInstance() {
        if (ImageLoaderManager.instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (ImageLoaderManager.instance == null) {
                    ImageLoaderManager.instance = new ImageLoaderManager(AppContextProvider.getContext());
                }
            }
        }
        return ImageLoaderManager.instance;
    }

    private ImageLoaderManager(Context context) {
        // A null context falls back to the provider's context; otherwise the application context
        // is kept, so the singleton never holds on to an Activity.
        this.context = (context == null) ? AppContextProvider.getContext() : context.getApplicationContext();

        com.bytedance.sdk.component.net.NetClient.Builder b = new com.bytedance.sdk.component.net.NetClient.Builder();
        this.httpClient = b.connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .enableRetry(true)
                .build();
        Dispatcher dispatcher = this.httpClient.getClient().getDispatcher();
        // If the client exposes no dispatcher, the concurrency limit keeps its default value.
        if (dispatcher != null) {
            dispatcher.setMaxRequests(32);
        }
    }

    /**
     * The cache is created on the first getImageCache call rather than in the constructor.
     */
    private void ensureImageCache() {
        if (this.imageCache == null) {
            this.imageCache = new ImageCache();
        }
    }

    public com.bytedance.sdk.component.net.NetClient getHttpClient() {
        return this.httpClient;
    }

    public ImageCache getImageCache() {
        ensureImageCache();
        return this.imageCache;
    }

    /**
     * The defaultDrawable argument is used as the requested width and listener as the height.
     * Decoding is capped at the screen size, so on a 1080x1920 screen no bitmap exceeds those
     * bounds.
     */
    public void loadImage(String key, int defaultDrawable, int listener, ImageView target, EnhanceManager enabled) {
        ImageRequests.from(key)
                .width(defaultDrawable)
                .height(listener)
                .maxHeight(ScreenUtils.getScreenHeight(AppContextProvider.getContext()))
                .maxWidth(ScreenUtils.getScreenWidth(AppContextProvider.getContext()))
                .resultType(ImageResultType.BITMAP)
                .load(ImageCallbacks.create(enabled, key, target));
    }

    /**
     * Passes the single listener value as both width and height, so the request is square; the URL
     * comes from enable.getImageUrl().
     */
    public void loadImageWithClickAction(int listener, ImageView target, EnhanceManager enable) {
        ImageRequests.from(enable.getImageUrl())
                .width(listener)
                .height(listener)
                .maxHeight(ScreenUtils.getScreenHeight(AppContextProvider.getContext()))
                .maxWidth(ScreenUtils.getScreenWidth(AppContextProvider.getContext()))
                .resultType(ImageResultType.BITMAP)
                .load(ImageCallbacks.create(enable, enable.getImageUrl(), target));
        // once the image is shown, a click opens the target link
        if(target != null) target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the view has no drawable, for example before the image arrives, a click
                // does nothing.
                if (target.getDrawable() != null) {
                    Intent intent = new Intent();
                    String url = enable.getClickUrl();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Any exception thrown while starting the view activity is swallowed, so a
                    // click cannot crash the app.
                    try {
                        IntentUtils.startActivity(AppContextProvider.getContext(), intent, null);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void loadAdImage(AspectRatio2 aspectRatio2, ImageView target, EnhanceManager enable) {
        // Returns without loading when there is nothing to load or nowhere to show it.
        if (aspectRatio2 == null || TextUtils.isEmpty(aspectRatio2.getUrl()) || target == null) {
            return;
        }
        // The request is built from the AspectRatio2 object itself, with no explicit size or
        // screen caps.
        ImageRequests.from(aspectRatio2)
                .resultType(ImageResultType.BITMAP)
                .load(ImageCallbacks.create(enable, aspectRatio2.getUrl(), target));
    }
}
