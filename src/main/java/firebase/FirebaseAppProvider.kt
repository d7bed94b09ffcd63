package firebase

import com.google.firebase.FirebaseApp

/** The app's Firebase apps by name (the default one, "sign_in_firebase"), as IxveLioApplication starts them. */
object FirebaseAppProvider {
    fun get(name: String): FirebaseApp = FirebaseApp.getInstance(name)
}
