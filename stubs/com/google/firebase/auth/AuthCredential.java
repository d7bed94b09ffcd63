// Stand-in for Firebase Auth's credential (firebase-auth is not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {
    @NonNull
    public abstract String getProvider();
}
