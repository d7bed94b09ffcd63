// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

/**
 * Keeps the builder's values but offers no getters, and build() accepts a URL that was never set,
 * whereas Firebase Authentication's build() throws IllegalArgumentException when setUrl was not
 * called.
 */
public class ActionCodeSettings {
    private final String url;
    private final boolean handleCodeInApp;
    private final String iOSBundleId;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;

    private ActionCodeSettings(Builder builder) {
        url = builder.url;
        handleCodeInApp = builder.handleCodeInApp;
        iOSBundleId = builder.iOSBundleId;
        androidPackageName = builder.androidPackageName;
        androidInstallApp = builder.androidInstallApp;
        androidMinimumVersion = builder.androidMinimumVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private boolean handleCodeInApp;
        private String iOSBundleId;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            this.handleCodeInApp = handleCodeInApp;
            return this;
        }

        public Builder setIOSBundleId(String iOSBundleId) {
            this.iOSBundleId = iOSBundleId;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }

        public ActionCodeSettings build() {
            return new ActionCodeSettings(this);
        }
    }
}
