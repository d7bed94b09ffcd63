// Stand-in for the InMobi SDK's resource ids (the SDK is not served): the ids of its native ad views,
// which the app's merged resources give the same values as the app's ids of those names.
package com.inmobi.ads;

public final class R {
    public static final class id {
        public static final int icon = ixvelio.app.remove.R.id.icon;
        public static final int title = ixvelio.app.remove.R.id.title;
    }
}
