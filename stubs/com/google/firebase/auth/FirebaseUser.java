// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();

    /** The Firebase app this user belongs to. */
    public abstract FirebaseApp d0();

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance(d0()).e(this, forceRefresh);
    }
}
