// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public class TwitterAuthCredential extends AuthCredential {
    /** The token. */
    public final String a;
    /** The secret. */
    public final String b;

    public TwitterAuthCredential(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
