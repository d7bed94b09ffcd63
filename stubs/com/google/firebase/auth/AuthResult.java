// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

public interface AuthResult {
    /** The signed-in user. */
    FirebaseUser A();
}
