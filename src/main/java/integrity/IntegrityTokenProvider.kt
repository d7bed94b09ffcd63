package integrity

import com.google.android.play.core.integrity.StandardIntegrityManager

/** The Play Integrity token provider that prepareIntegrityToken hands on (PrepareFailureListener waits on it). */
typealias IntegrityTokenProvider = StandardIntegrityManager.StandardIntegrityTokenProvider
