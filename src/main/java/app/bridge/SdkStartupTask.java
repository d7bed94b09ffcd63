/*
 * Runs one of several startup steps for an ad controller, picked by kind: 0 activates Omid and
 * creates its partner, 1 builds device and session metadata and queues it as a launch post, 2
 * starts kind 1 on a new thread when settings allow, and any other kind calls the owner's handler.
 * Kinds 0 and 1 read and write shared state on the owner, such as omidActive, omidPartner and its
 * task queue.
 */
package app.bridge;

import android.content.Context;

import com.iab.omid.library.adcolony.Omid;
import com.iab.omid.library.adcolony.adsession.Partner;

import bc.ResultUtils;
import jk.Log2;
import mt.AdjustMenuBinding;
import v8.AdContext;

public final class SdkStartupTask implements java.lang.Runnable {
    /**
     * Selects the branch taken in run; any value other than 0, 1 or 2 goes to the owner's handler.
     */
    public final int kind;
    public final AdController owner;

    public SdkStartupTask(final AdController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean valid;
        switch (this.kind) {
            case 0:
                final Context context = AdContext.context;
                final AdController adController = this.owner;
                // Activation is tried only while omidActive is false; a null context skips it and
                // leaves the flag unchanged.
                if (!adController.omidActive && context != null) {
                    try {
                        Omid.activate(context.getApplicationContext());
                        adController.omidActive = true;
                    } catch (IllegalArgumentException e) {
                        Log2.log("IllegalArgumentException when activating Omid", 0, 0, true);
                        adController.omidActive = false;
                    }
                }
                // A partner is made only after activation succeeds and only if none exists yet; a
                // failure clears omidActive, so a later kind 0 run tries activation again.
                if (adController.omidActive && adController.omidPartner == null) {
                    try {
                        adController.omidPartner = Partner.createPartner("AdColony", "4.8.0");
                    } catch (IllegalArgumentException e) {
                        Log2.log("IllegalArgumentException when creating Omid Partner", 0, 0, true);
                        adController.omidActive = false;
                    }
                }
                return;
            case 1:
                final JsonParams jsonParams = new JsonParams();
                ResultUtils.putString(jsonParams, "url", AdController.launchUrl);
                ResultUtils.putString(jsonParams, "content_type", "application/json");
                final AdController adController2 = this.owner;
                final DisplayUtils dh = adController2.getDisplayUtils();
                JsonParams f = null;
                // valid stays false when the lock was already signaled or any step threw, and the
                // fallback below then rebuilds the payload without waiting.
                valid = false;
                if (!dh.lock.signaled) {
                    try {
                        final JsonParams i = dh.buildDeviceInfo();
                        // give the lock up to two seconds before building the metadata
                        if (!dh.lock.signaled) {
                            dh.lock.await(2000L);
                        }
                        f = ResultUtils.merge(i, dh.buildSessionInfo());
                        // launch_metadata is dropped from the merged object so it is not sent as
                        // part of content.
                        f.remove("launch_metadata");
                        valid = true;
                    } catch (Exception ex) {
                    }
                }
                if (!valid) {
                    f = ResultUtils.merge(dh.buildDeviceInfo(), dh.buildSessionInfo());
                    f.remove("launch_metadata");
                }
                final String s = f.toString();
                ResultUtils.putString(jsonParams, "content", s);
                ResultUtils.putString(jsonParams, "url", AdController.launchUrl);
                // When dictionary mapping is on, request and response dictionary names are
                // attached under dictionaries_mapping.
                if (adController2.useDictionaryMapping) {
                    final JsonParams jsonParams2 = new JsonParams();
                    ResultUtils.putString(jsonParams2, "request", "la-req-01");
                    ResultUtils.putString(jsonParams2, "response", "la-res-01");
                    ResultUtils.putObject(jsonParams, "dictionaries_mapping", jsonParams2);
                }
                // The post is handed to the owner's task queue rather than sent on this thread.
                adController2.taskQueue.submit(new RequestTask(new AdMessage(0, "WebServices.post", jsonParams), new AdjustMenuBinding(this, 21)));
                return;
            case 2:
                if (AdContext.current().getSettings().shouldPostLaunch) {
                    final AdController adController3 = this.owner;
                    // Kind 1 gets its own thread because it can block for up to two seconds on the
                    // lock.
                    new Thread(new SdkStartupTask(adController3, 1)).start();
                }
                return;
            default:
                this.owner.handler.handle();
        }
    }
}
