package app.bridge;

import android.webkit.WebView;

import json.ResultUtils;
import modules.ModuleTask;

/**
 * WebView client that reacts to finished page loads of its owning module.
 */
public class PageFinishedClient extends BaseWebViewClient {
    public final int type;
    public final WebModule owner;

    /**
     * Constructs a new client with the specified owner.
     *
     * @param webModule The owner of the client.
     * @param type Selects what is done when a page has finished loading.
     */
    public PageFinishedClient(WebModule webModule, int type) {
        super(webModule, 1);
        this.type = type;
        this.owner = webModule;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        switch (this.type) {
            case 0:
                super.onPageFinished(webView, s);
                AdModule module = (AdModule) this.owner;
                if (!(module instanceof ExcludedAdModule)) {
                    JsonParams payloadx = new JsonParams();
                    ResultUtils.putBoolean(payloadx, "success", true);
                    ResultUtils.putInt(module.getModuleId(), "id", payloadx);
                    AdMessage message = module.getMessage();
                    if (message != null) {
                        message.reply(payloadx).send();
                    }
                }
                return;
            default:
                new ModuleTask((ModuleWebView) this.owner, 11).execute();
                super.onPageFinished(webView, s);
                return;
        }
    }
}
