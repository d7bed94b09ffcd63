/*
 * Judges whether the installed app is a store release by counting failed checks. failedChecks
 * counts three of them: the debuggable flag, a non-debug signing certificate, and the store as
 * installer. verify and all of its alias methods return true only when that count is zero.
 * checkLevel runs the same count against the application found by reflection and maps a pass to
 * -1.
 */
package integrity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Checks the installed app itself: it must not be debuggable, must be signed with a release
 * (non-debug) certificate, and must have been installed by the app store.
 */
object IntegrityChecker {
    /**
     * The installer package name must equal this string exactly.
     */
    private const val STORE_INSTALLER = "com.android.vending"
    /**
     * A signer whose certificate subject name contains this text counts as debug-signed.
     */
    private const val DEBUG_CERT_SUBJECT = "CN=Android Debug"

    @JvmStatic
    fun verify(context: Context): Boolean = failedChecks(context) == 0

    @JvmStatic
    fun verifyIntegrity(context: Context): Boolean = verify(context)

    @JvmStatic
    fun check(context: Context): Boolean = verify(context)

    @JvmStatic
    fun isValid(context: Context): Boolean = verify(context)

    @JvmStatic
    fun isGenuine(context: Context): Boolean = verify(context)

    @JvmStatic
    fun isInstalledAppDevSigned(context: Context): Boolean = verify(context)

    /** Negative when the running app passes every check, else the number of checks it fails. */
    @JvmStatic
    fun checkLevel(): Int {
        // With no application to inspect, the result is 1, reported as a single failure.
        val context = currentApplication() ?: return 1
        val failed = failedChecks(context)
        // For example, a debuggable sideloaded build fails two checks and returns 2, while a build
        // that passes all three returns -1.
        return if (failed == 0) -1 else failed
    }

    private fun failedChecks(context: Context): Int {
        var failed = 0
        // Each failed check adds one, so the count runs from 0 to 3.
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) failed++
        if (!isReleaseSigned(context)) failed++
        if (installerOf(context) != STORE_INSTALLER) failed++
        return failed
    }

    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    private fun isReleaseSigned(context: Context): Boolean {
        val signatures: Array<Signature>? = try {
            val pm = context.packageManager
            // From API 28 the signing info's content signers are read; older releases use the
            // deprecated signatures field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // An unknown package leaves no signatures, which fails the check.
            null
        }
        // With no signers at all, the app counts as not release-signed.
        if (signatures.isNullOrEmpty()) return false
        val factory = CertificateFactory.getInstance("X.509")
        // Every signer must pass. A certificate that cannot be parsed returns false from the whole
        // method, because the return inside the inline all exits the function.
        return signatures.all { signature ->
            val cert = runCatching {
                factory.generateCertificate(ByteArrayInputStream(signature.toByteArray())) as X509Certificate
            }.getOrNull() ?: return false
            !cert.subjectX500Principal.name.contains(DEBUG_CERT_SUBJECT)
        }
    }

    @Suppress("DEPRECATION")
    private fun installerOf(context: Context): String? = try {
        val pm = context.packageManager
        // From API 30 the installer comes from the install source info; before that, from the
        // deprecated direct lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            pm.getInstallerPackageName(context.packageName)
        }
    } catch (_: PackageManager.NameNotFoundException) {
        // A null installer never equals the store name, so the check fails.
        null
    }

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Context? = runCatching {
        // Any reflection failure gives null here, which checkLevel reports as 1.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()
}
