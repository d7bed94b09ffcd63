/*
 * Packs four untyped slots and a kind code into one Runnable, so several deferred jobs can share
 * one class. run() casts the slots back according to kind. Kinds 0 to 3 pass them to static SDK
 * methods, and every other kind runs button-click event prediction. The convenience constructors
 * reorder their arguments into slots, so the slot positions, not the parameter order, decide what
 * run() reads.
 */
package app.background

import android.content.Context

import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.c5_2
import com.inmobi.media.e6_2
import com.inmobi.media.m6_2
import com.inmobi.media.sc_2
import com.inmobi.media.tc
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.load.c_2

import crashguard.CrashGuard

import modelrunner.ModelPredictor
import modelrunner.ModelTask

import suggestions.ButtonClickPredictor
import suggestions.PredictionFeatures
import suggestions.PredictionHistory

import java.io.File
import java.util.Locale

import org.json.JSONObject

class DispatchTask : Runnable {
	/**
	 * Primary constructor, used by all factories.
	 * @param kind Which branch of [run] to execute; the meaning of each slot depends on it.
	 *
	 * The [Any?] types keep the heterogeneous arguments so that each branch can cast back
	 * to its proper type inside [run].
	 */
	constructor(slot0: Any?, slot1: Any?, slot2: Any?, slot3: Any?, kind: Int) {
		this.kind = kind
		this.slot0 = slot0
		this.slot1 = slot1
		this.slot2 = slot2
		this.slot3 = slot3
	}

	/** SDK initialization: (context, listener, configJson, config) */
	constructor(context: Context?, listener: SdkInitializationListener?, configJson: String?, config: JSONObject?) :
		this(listener, context, configJson, config, 2)

	/** Button click event prediction: (viewJson, buttonText, predictor, historyKey) */
	constructor(viewJson: JSONObject?, buttonText: String?, predictor: ButtonClickPredictor?, historyKey: String?) :
		this(viewJson, predictor, buttonText, historyKey, 4)

	/**
	 * Only 0 to 3 have their own branches; 4, which the prediction constructor sets, and any other
	 * value fall to the prediction branch.
	 */
	@JvmField
	val kind: Int

	@JvmField
	val slot0: Any?
	@JvmField
	val slot1: Any?
	@JvmField
	val slot2: Any?
	@JvmField
	val slot3: Any?

	override fun run() {
		when (kind) {
			0 -> m6_2.a(slot0 as m6_2?, slot1 as Context?, slot2 as String, slot3 as e6_2?)
			1 -> sc_2.b(slot0 as com.inmobi.media.d_2?, slot1 as AdConfig, slot2 as tc, slot3 as c5_2)
			// The SDK-init constructor stores the listener in slot0 and the context in slot1, so
			// they are swapped back here.
			2 -> InMobiSdk.a(slot1 as Context?, slot0 as SdkInitializationListener?, slot2 as String, slot3 as JSONObject?)
			3 -> c_2.c.a(slot0 as File?, slot1 as c_2.c?, slot2 as com.vungle.ads.internal.downloader.i_2?, slot3 as c_2?)
			else -> {
				// These casts are to non-null types and sit outside the try, so a null or mistyped
				// slot throws out of run() instead of reaching CrashGuard.
				val viewJson = slot0 as JSONObject
				val buttonText = slot2 as String
				val instance = slot1 as ButtonClickPredictor
				val historyKey = slot3 as String
				if (CrashGuard.isDisabled(ButtonClickPredictor::class.java)) return
				try {
					// A null result ends the task. Otherwise the value is lowercased with the
					// default locale and fed to both feature builders.
					val appVersion = com.facebook.internal.o0_2.D(com.facebook.q_2.a()) ?: return
					val normalizedLower = appVersion.lowercase(Locale.getDefault())
					val features = PredictionFeatures.denseFeatures(normalizedLower, viewJson)
					val textFeature = PredictionFeatures.textFeature(buttonText, instance.screenName, normalizedLower)
					if (features == null) return
					// The model gets a batch of one, so predictions[0] is its only result.
					val predictions = ModelPredictor.predict(
						ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature)
					)
					if (predictions == null) return
					val predictedEvent = predictions[0]
					// Every prediction, "other" included, is recorded under historyKey, but only
					// the other labels are processed further.
					PredictionHistory.add(historyKey, predictedEvent)
					if (("other" == predictedEvent).not()) {
						PredictionFeatures.processPrediction(predictedEvent, buttonText, features)
					}
				} catch (ignored: Exception) {
				} catch (t: Throwable) {
					// An ordinary Exception, such as a JSONException, is dropped by the earlier
					// catch, so only non-Exception throwables like OutOfMemoryError reach here.
					CrashGuard.handle(ButtonClickPredictor::class.java, t)
				}
			}
		}
	}
}
