/*
 * Gathers independent helpers around an abstract converter base whose string form shows its
 * converter type. The composable helpers draw the newest queued home popup and start Lottie
 * playback paced by the system animator setting. The reflection helpers build a JVM method
 * signature string and rebuild a reflected function from a lambda's Kotlin metadata. Smaller
 * helpers check argument counts, read the network metering flag and take values queued under a
 * map's null key. They share no state, and each depends only on its arguments and the Compose
 * context it runs in.
 */
package app.popup

import app.timeline.TypeTable
import ab.MessageException
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.platform.LocalContext
import ap.BitEncoding
import ap.JvmMetadataVersion
import ap.JvmProtoBufUtil
import com.airbnb.lottie.LottieComposition
import cp.CodedInputStream
import cp.InvalidProtocolBufferException
import cp.MessageLite
import go.SimpleFunctionDescriptor
import java.io.ByteArrayInputStream
import java.lang.reflect.Method
import java.util.LinkedHashMap
import jo.TypeDescriptors
import ql.ButtonHelpers
import app.util4.QrPopup
import rr.ConversionResult
import rr.ConversionSource
import qualedor.LimitedDealPopups
import restyle.Callers
import vn.FunctionLoader
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import wn.EmptyContainerForLocal
import wn.KFunctionImpl
import wn.deserializeToDescriptor
import wo.ProtoBuf
import xn.Caller
import y9.LottieAnimatableImpl
import y9.LottieCancellationBehavior
import app.home.ButtonPopup
import app.home.HomeUiState2
import app.home.LimitedDealState
import app.home.LocalHomeActions
import app.home.NewFeatureOnboardingState
import app.home.PopupUiState

/**
 * Converter base whose defaultResult returns the ConversionResult default instance unless a
 * subclass overrides it.
 */
abstract class PopupSupport : Converter {

    val variant: Int = 0

    open fun defaultResult(source: ConversionSource): ConversionResult {
        return ConversionResult.defaultInstance()
    }

    override fun toString(): String {
        return when (variant) {
            // Prints as Converter[type name], or as Converter[null] when getType() returns null.
            0 -> "Converter[" + (if (getType() == null) "null" else getType()!!.name) + "]"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        @Composable
        fun showPopup(
            popupUiState: PopupUiState,
            onPopupDismissRequest: () -> Unit,
        ) {

            // Only the last popup in the list is drawn, so earlier entries stay hidden while a
            // later one is last; an empty list gives null, which falls to the else branch and
            // draws nothing.
            when (val popup = popupUiState.popups.lastOrNull()) {
                ButtonPopup -> {
                    val context = LocalContext.current
                    // handleDismissal opens the premium purchase fragment before dismissing, while
                    // handleCloseRequest only dismisses.
                    ButtonHelpers.Container(
                        handleDismissal = {
                            context.showFragment(R.id.premiumPurchaseFragment)
                            onPopupDismissRequest()
                        },
                        handleCloseRequest = onPopupDismissRequest,
                    )

                }

                is HomeUiState2 -> {
                    val actions = LocalHomeActions.current
                    // Each action code is passed to the home actions first, then the popup is
                    // dismissed.
                    QrPopup.Container(
                        data = popup.data,
                        onActionClick = { actionCode ->
                            actions.onPopupActionClicked(actionCode)
                            onPopupDismissRequest()
                        },
                        onCloseRequest = onPopupDismissRequest,
                    )
                }

                is LimitedDealState -> {
                    val context = LocalContext.current
                    // The call-to-action opens the purchase fragment but does not dismiss; only
                    // the close click dismisses this popup.
                    LimitedDealPopups(
                        data = popup,
                        onCloseClick = onPopupDismissRequest,
                        onCtaClick = {
                            context.showFragment(R.id.premiumPurchaseFragment)
                        },
                    )
                }

                NewFeatureOnboardingState -> {
                    val context = LocalContext.current
                    // This state draws no UI; the effect, keyed on the popup, opens the purchase
                    // fragment once and then dismisses.
                    LaunchedEffect(popup) {
                        context.showFragment(R.id.premiumPurchaseFragment)
                        onPopupDismissRequest()
                    }
                }

                else -> {}
            }


        }

        /** Name followed by the JVM descriptors of the parameter and return types. */
        @JvmStatic
        fun methodSignature(method: Method): String {
            val name = method.name
            // Descriptors are joined with no separator inside the parentheses, so foo(String,
            // long) returning int gives foo(Ljava/lang/String;J)I.
            val parameters = method.parameterTypes.joinToString("", "(", ")") { TypeDescriptors.desc(it) }
            return name + parameters + TypeDescriptors.desc(method.returnType)
        }

        @JvmStatic
        @Composable
        fun animateComposition(composition: LottieComposition?, iterations: Int = 1): LottieAnimatableImpl {
            // Immediate cancellation stops the running animation at once when the effect restarts
            // or leaves composition.
            val cancellationBehavior = LottieCancellationBehavior.Immediately
            // Zero or negative iteration counts are rejected before any state is remembered.
            if (iterations <= 0) {
                throw IllegalArgumentException("Iterations must be a positive number ($iterations).")
            }
            if (1.0f.isInfinite() || 1.0f.isNaN()) {
                throw IllegalArgumentException("Speed must be a finite number. It is ${1.0f}.")
            }
            // Remembered so the same animatable survives recomposition and is returned on every
            // call.
            val animatable = remember { LottieAnimatableImpl() }
            val wasPlaying = remember { mutableStateOf(true) }
            val context = LocalContext.current
            // Follows the system animator duration scale
            val speed = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            // Playback restarts whenever composition, speed or iterations change; the constant
            // keys true and null never trigger a restart.
            LaunchedEffect(composition, true, null, speed, iterations) {
                wasPlaying.value = true
                animatable.animate(
                    composition,
                    iterations = iterations,
                    speed = speed,
                    cancellationBehavior = cancellationBehavior,
                )
            }
            // Returned immediately while the effect drives the animation asynchronously.
            return animatable
        }

        @JvmStatic
        fun checkArguments(caller: Caller, args: Array<*>) {
            // Callers.arity must equal the argument count exactly, so a caller of arity 2 given 3
            // arguments throws.
            if (Callers.arity(caller) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects " + Callers.arity(caller) + " arguments, but " + args.size + " were provided."
                )
            }
        }

        @JvmStatic
        fun isActiveNetworkMetered(manager: ConnectivityManager): Boolean {
            return manager.isActiveNetworkMetered
        }

        /** Reads the function metadata stored on the lambda's class and builds a reflected function from it. */
        @JvmStatic
        fun Function<*>.reflect(): KFunctionImpl? {
            // A class without the Metadata annotation yields null rather than an error.
            val annotation = javaClass.getAnnotation(Metadata::class.java) ?: return null
            val data = annotation.data1.takeUnless { it.isEmpty() } ?: return null
            val strings = annotation.data2
            // One stream is read in order: the name resolver is consumed first, then the function
            // proto from the bytes that follow, so these reads cannot be reordered.
            val input = ByteArrayInputStream(BitEncoding.decodeBytes(data))
            val nameResolver = JvmProtoBufUtil.readNameResolver(input, strings)
            val parser = ProtoBuf.Function.PARSER
            val codedInput = CodedInputStream(input)
            // A partial parse tolerates missing required fields, which the isInitialized check
            // below rejects.
            val message = parser.parsePartialFrom(codedInput, JvmProtoBufUtil.EXTENSION_REGISTRY) as MessageLite
            try {
                // Confirms the stream ended at a clean message boundary; on failure the partly
                // parsed message is attached to the rethrown exception.
                codedInput.checkLastTagWas(0)
            } catch (e: InvalidProtocolBufferException) {
                e.unfinishedMessage = message
                throw e
            }
            if (!message.isInitialized) {
                val exception = InvalidProtocolBufferException(MessageException(7, false).message)
                exception.unfinishedMessage = message
                throw exception
            }
            val proto = message as ProtoBuf.Function
            // The flag with value 8 in extraInt is passed as the version's second argument.
            val metadataVersion = JvmMetadataVersion(annotation.metadataVersion, (annotation.extraInt and 8) != 0)
            val descriptor = deserializeToDescriptor(
                javaClass,
                proto,
                nameResolver,
                TypeTable(proto.typeTable),
                metadataVersion,
                FunctionLoader,
            ) as SimpleFunctionDescriptor?
            if (descriptor != null) {
                // The descriptor is wrapped with the container for local functions; a null
                // descriptor falls through to return null.
                return KFunctionImpl(EmptyContainerForLocal, descriptor)
            }
            return null
        }

        /** Takes the first value listed under the null key, dropping the key once its list is empty. */
        @JvmStatic
        fun popNullKey(map: LinkedHashMap<Any?, Any?>): Any? {
            // Stays null when the map has no null key.
            var value: Any? = null
            @Suppress("UNCHECKED_CAST")
            val list = map[null] as MutableList<Any?>?
            if (list != null) {
                // Lists kept here are never left empty, because the key is dropped once emptied,
                // so removeFirst finds an element; for [a, b] the first call returns a and leaves
                // [b], and the next returns b and drops the key.
                value = list.removeFirst()
                if (list.isEmpty()) {
                    map.remove(null)
                }
            }
            return value
        }
    }
}
