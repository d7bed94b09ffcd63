// Stand-in for Firebase Auth's signed-in user (firebase-auth is not served): the members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    @NonNull
    public abstract String getUid();

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract String getEmail();

    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
