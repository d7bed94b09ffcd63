/*
 * Stand-in for the InMobi ads SDK's resource class (the SDK is not served): only the id the app
 * reads from it, the app's own "title" id, under which the premium sheet looks up its title.
 */
package com.inmobi.ads;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int title = ixvelio.app.remove.R.id.title;
    }
}
