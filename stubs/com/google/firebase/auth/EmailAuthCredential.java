// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
package com.google.firebase.auth;

import android.net.Uri;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;
    private final String signInLink;
    private final String cachedState;
    private final boolean isForLinking;

    public EmailAuthCredential(String email, String password, String signInLink, String cachedState, boolean isForLinking) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.isForLinking = isForLinking;
    }

    /** Whether [link] is an email sign-in link: an action link with mode=signIn and an oobCode. */
    public static boolean d0(String link) {
        if (link == null || link.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(link);
        String inner = uri.getQueryParameter("link");
        if (inner != null && uri.getQueryParameter("oobCode") == null) {
            uri = Uri.parse(inner);
        }
        return "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }
}
