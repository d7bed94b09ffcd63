// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public class FacebookAuthCredential extends AuthCredential {
    /** The accessToken. */
    public final String a;

    public FacebookAuthCredential(String a) {
        this.a = a;
    }
}
