// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
// The SDK's generic identity-provider credential, named as the app's code names it.
package com.google.firebase.auth;

public class zze extends AuthCredential {
}
