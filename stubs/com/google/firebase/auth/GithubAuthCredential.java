// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public class GithubAuthCredential extends AuthCredential {
    /** The token. */
    public final String a;

    public GithubAuthCredential(String a) {
        this.a = a;
    }
}
