// Stand-in for Firebase Auth's ID-token result (firebase-auth is not served).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
    @Nullable
    private final String token;

    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
