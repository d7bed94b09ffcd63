// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
// The SDK's user class, named as the app's code names it.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class zzx extends FirebaseUser {
    private final FirebaseApp app;
    private final String email;
    private final String displayName;
    private final List<UserInfo> providerData;

    public zzx(FirebaseApp app, String email, String displayName, List<? extends UserInfo> providerData) {
        this.app = app;
        this.email = email;
        this.displayName = displayName;
        this.providerData = new ArrayList<>(providerData);
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    @Override
    public FirebaseApp d0() {
        return app;
    }
}
