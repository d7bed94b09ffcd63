package com.bumptech.glide;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Shrinker-merged static helpers; only those the built code calls. */
public final class c_2 {
    private c_2() {
    }

    /** The default Firebase Remote Config instance. */
    public static FirebaseRemoteConfig p() {
        return FirebaseRemoteConfig.getInstance();
    }
}
