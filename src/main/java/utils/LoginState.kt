package utils

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/** Whether someone is signed in to the app's sign-in Firebase app (the one SettingActivity reads). Written from its callers. */
fun isLoggedIn(): Boolean =
    FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null
