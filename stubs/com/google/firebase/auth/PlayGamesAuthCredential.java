// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public class PlayGamesAuthCredential extends AuthCredential {
    /** The serverAuthCode. */
    public final String a;

    public PlayGamesAuthCredential(String a) {
        this.a = a;
    }
}
