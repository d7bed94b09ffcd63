// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    /** The idToken. */
    public final String a;
    /** The accessToken. */
    public final String b;

    public GoogleAuthCredential(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
