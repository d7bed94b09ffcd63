/*
 * Stand-in for the InMobi ads SDK's resource class (the SDK is not served): only the ids the app
 * reads from it, the app's own "icon" and "title" ids (its native ad views; the premium sheet looks
 * up its title under "title").
 */
package com.inmobi.ads;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = ixvelio.app.remove.R.id.icon;
        public static final int title = ixvelio.app.remove.R.id.title;
    }
}
