/*
 * Starts one of three sign-in flows chosen by kind, using the activity found from the context as
 * the host. Kind 0 launches a coroutine job tied to the view model. Kind 1 opens the Google
 * sign-in intent asking for an ID token and email. Any other kind builds a Facebook login request
 * by hand with a PKCE verifier and challenge, registers result callbacks, logs a start event and
 * launches FacebookActivity. Results come back later through the activity's result handling under
 * the request codes used here, so the callbacks are registered before the intent starts.
 */
package app.remove.dispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.g1_2
import coroutines.CoroutineBuilders
import app.norvitra.ui.PassportPlanCallback
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import database.dao.TaskDao
import extensions.ContextExtensions
import org.json.JSONException
import org.json.JSONObject
import results.RegistryOwner
import safety.CrashGuard
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import kotlin.random.asKotlinRandom
import kotlin.random.nextInt

class LoginAction(
    private val viewModel: AiArtViewModel,
    private val context: Context,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = ContextExtensions.findActivity(context)
                CoroutineBuilders.launch(
                    g1_2.i(viewModel),
                    null,
                    null,
                    SignInWithFirebaseJob(activity, viewModel, null),
                    3
                )
                return
            }

            1 -> {
                val activity = ContextExtensions.findActivity(context)
                val builder =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build()
                val signInClient = GoogleSignIn.getClient(activity, builder)
                // The sign-in result returns to the activity's onActivityResult under request code
                // 1.
                activity.startActivityForResult(signInClient.signInIntent, 1)
                return
            }

            else -> {
                val activity = ContextExtensions.findActivity(context)

                val loginManagers = LoginManager.b
                val loginMgr = loginManagers.c()
                val callbackRef = viewModel.callbackManager.value
                val oHandshake = TaskDao(7, viewModel, activity)

                // Only CallbackManagerImpl carries the map the launcher is stored in, so any other
                // implementation aborts the flow with FacebookException.
                if (callbackRef !is CallbackManagerImpl) {
                    throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }

                val registryKey = com.facebook.internal.h_2.Login.b()
                val launcher = com.facebook.login.u_2(loginMgr, oHandshake)
                // The launcher is keyed by the login request code, so a result routed through this
                // callback manager reaches the login manager and the TaskDao handler.
                callbackRef.a.put(registryKey, launcher)

                val loginMgr2 = loginManagers.c()
                val permissions: Collection<String> = listOf("email", "public_profile")
                // Every requested permission is screened. One the check rejects aborts with
                // FacebookException before any request is built.
                for (permission in permissions) {
                    if (com.facebook.login.w_2.e(permission)) {
                        throw FacebookException(
                            "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                        )
                    }
                }

                // The random UUID passed into the request must be non-empty and free of spaces, as
                // the require below checks.
                val str = UUID.randomUUID().toString()

                // PKCE code verifier: 43..128 characters from the unreserved URI set
                val random = SecureRandom().asKotlinRandom()
                // nextInt on an IntRange is inclusive, so the verifier has between 43 and 128
                // characters.
                val length = random.nextInt(43..128)

                val letters = ('a'..'z') + ('A'..'Z')
                // The alphabet holds 66 symbols: 10 digits, 52 letters and the four marks - . _ ~.
                val utf8AllowedchCarray = ('0'..'9') + letters + '-' + '.' + '_' + '~'

                val chs = ArrayList<Char>(length)
                var i = 0
                while (i < length) {
                    chs.add(utf8AllowedchCarray.random(random))
                    i++
                }
                val codeVerifier = chs.joinToString("")
                // require throws IllegalArgumentException when either value fails its check, which
                // stops the flow before anything is launched.
                require(
                    str.isNotEmpty() && str.indexOf(' ') < 0 &&
                        android.support.v4.media.session.b_2.G(codeVerifier)
                )

                val permissionSet = HashSet(permissions)
                // openid is always added on top of email and public_profile, and the set drops any
                // duplicates.
                permissionSet.add("openid")
                val unmodifiablePermissions = Collections.unmodifiableSet(permissionSet)
                val isRegistryOwner = activity is RegistryOwner

                var codeChallengeMethod = CodeChallengeMethod.S256
                // S256 is tried first. If deriving the challenge throws FacebookException, the
                // method drops to PLAIN and the verifier itself is sent as the challenge.
                val codeChallenge = try {
                    android.support.v4.media.session.b_2.s(codeVerifier)
                } catch (e2: FacebookException) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN
                    codeVerifier
                }

                val request = LoginClient.Request(
                    unmodifiablePermissions.toSet(),
                    FacebookSdk.b(),
                    UUID.randomUUID().toString(),
                    str,
                    codeVerifier,
                    codeChallenge,
                    codeChallengeMethod
                )
                // The value logged below as isReauthorize comes from this field.
                request.f = PassportPlanCallback.isAccessTokenActive()
                request.j = null
                request.k = false
                request.m = false
                request.n = false

                val logger = com.facebook.login.w_2.a.d(activity)
                if (logger != null) {
                    // With m set to false just above, the fb_mobile_login_start name is the one
                    // chosen.
                    val eventName = if (request.m) {
                        "foa_mobile_login_start"
                    } else {
                        "fb_mobile_login_start"
                    }

                    // Logging runs only when CrashGuard has not flagged the logger. A JSON failure
                    // leaves the bundle without extras but still logs it. Any other throwable goes
                    // to CrashGuard, so the login itself continues.
                    if (!CrashGuard.isObjectCrashing(logger)) {
                        try {
                            val bundle = com.facebook.login.w_2.b(request.e)
                            try {
                                val obj = JSONObject()
                                obj.put("login_behavior", "NATIVE_WITH_FALLBACK")
                                obj.put("request_code", com.facebook.internal.h_2.Login.b())
                                obj.put("permissions", TextUtils.join(",", request.b))
                                obj.put("default_audience", "FRIENDS")
                                obj.put("isReauthorize", request.f)
                                val facebookVersion = logger.c
                                if (facebookVersion != null) {
                                    obj.put("facebookVersion", facebookVersion)
                                }
                                obj.put("target_app", "facebook")
                                bundle.putString("6_extras", obj.toString())
                            } catch (e2: JSONException) {
                            }
                            logger.b.k(bundle, eventName)
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(logger, th)
                        }
                    }
                }

                val lock = CallbackManagerImpl.b
                val loginOffset = com.facebook.internal.h_2.Login
                val requestCode = loginOffset.b()
                val staticCallback = com.facebook.login.v_2(loginMgr2)
                // The static callback for the login request code is added under the shared lock,
                // and only if no callback is registered for that code yet. A repeated login
                // therefore keeps the first one.
                synchronized(lock) {
                    val callbacks = CallbackManagerImpl.c
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks.put(requestCode, staticCallback)
                    }
                }

                val intent = Intent()
                intent.setClass(FacebookSdk.a(), FacebookActivity::class.java)
                intent.setAction(request.a.toString())

                val extras = Bundle()
                extras.putParcelable("request", request)
                intent.putExtra("com.facebook.LoginFragment:Request", extras)

                // When no activity resolves, or starting it throws ActivityNotFoundException,
                // control falls through to the error path.
                if (FacebookSdk.a().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, loginOffset.b())
                        return
                    } catch (e2: ActivityNotFoundException) {
                    }
                }

                val ff = FacebookException(
                    "Log in attempt failed: FacebookActivity could not be started." +
                            " Please make sure you added FacebookActivity to the AndroidManifest."
                )
                // The failure is reported through LoginManager with the ERROR code and the
                // request, then the same exception is thrown to the caller.
                LoginManager.a(activity, com.facebook.login.p_2.ERROR, null, ff, false, request)
                throw ff
            }
        }
    }
}
