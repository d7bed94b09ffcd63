// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
// The activity the SDK runs provider sign-in in; this stand-in never starts it.
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class GenericIdpActivity extends FragmentActivity {
}
