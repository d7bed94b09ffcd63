/*
 * Wraps one untyped [value] whose meaning is fixed by the constructor that built it, and lets the
 * same object play many unrelated roles: a JSON object builder, a queue of bring-into-view
 * requests, an inset listener, ad and reward callbacks, a spring animation spec, a no-argument
 * instance factory, a declaration visitor that builds property and function wrappers, and a reader
 * of header arguments. Most methods cast [value] to the one type they need and delegate to it.
 * Such a method only works on an instance whose constructor stored that type, and on any other it
 * throws ClassCastException. The visitor methods for descriptors it does not handle return null
 * without touching [value].
 */
package app.transition

import ads.AdLoadListener
import ads.AdSlot
import android.app.Dialog
import android.view.View
import androidx.work.impl.WorkDatabase
import animation.FloatSpec
import animation.SpecProvider
import animation.SpringSpec
import animation.Vector
import animation.VectorSpec
import cache.AdCache
import collections.ItemVector
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import converter.ValueConverter
import declarations.DeclarationVisitor
import declarations.FunctionDeclaration
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.GetterDescriptor
import descriptors.PackageFragment
import descriptors.PackageView
import descriptors.PropertyDescriptor
import descriptors.ReceiverParameter
import descriptors.SetterDescriptor
import descriptors.TypeAlias
import descriptors.TypeParameter
import descriptors.ValueParameter
import factory.InstanceFactory
import header.HeaderReader
import header.Kind
import header.StringArrayCollector
import http.ResponseContent
import insets.Insets
import insets.InsetsListener
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.Optional
import java.util.concurrent.CancellationException
import json.ElementNode
import json.ObjectNode
import kotlin.coroutines.resume
import layout.InsetPaddingHelper
import loading.LoadRequest
import mediation.InitCallback
import modules.ModuleDescriptor
import names.ClassName
import names.Name
import physics.FlingParams
import reflect.DeclarationContainer
import reflect.FunctionImpl
import reflect.MutablePropertyNoReceiver
import reflect.MutablePropertyOneReceiver
import reflect.MutablePropertyTwoReceivers
import reflect.PropertyNoReceiver
import reflect.PropertyOneReceiver
import reflect.PropertyTwoReceivers
import rewarded.LoadedAd
import rewarded.RewardedAdHolder
import runtime.ReflectionException
import scroll.BringIntoViewRequest
import shared.SpecAdapter
import support.ArgumentVisitor
import support.ArrayVisitor
import units.ScreenDensity
import values.ClassLiteral

/** Members the shrinker merged into ValueWrapper that no caller in the build uses, moved here verbatim. */
open class ValueWrapperMerged : AdLoadListener, ArgumentVisitor, SpecProvider, VectorSpec, InitCallback, DeclarationVisitor,
    InstanceFactory, OnUserEarnedRewardListener, ValueConverter, InsetsListener, ButtonConfig {

    /**
     * The type held here decides which methods may be called; it is public and mutable, so a
     * caller may set it after using the empty constructor, as the spring constructor does with its
     * inner wrapper.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Valid only when [value] is an Exception or null; a null value yields null.
     */
    fun asException(): Exception? = value as Exception?

    fun nextId(bound: Int): Int {
        // Runs an object built from this wrapper, [bound] and 1 inside one transaction of the held
        // WorkDatabase; whatever the transaction returns must be a Number, which is narrowed to
        // Int.
        val id: Any = (value as WorkDatabase).runInTransaction(com.airbnb.lottie.g_2(this, bound, 1))
        return (id as Number).toInt()
    }

    /**
     * Getters, and likewise constructors and setters below, fall through to visitFunction, so each
     * becomes a FunctionImpl over the held container.
     */
    override fun visitGetter(getter: GetterDescriptor, data: Any?): Any? = visitFunction(getter, data)

    override fun visitAnnotation(classId: ClassName, name: Name): ArgumentVisitor? = null

    override fun visitPackageFragment(fragment: PackageFragment, data: Any?): Any? = null

    @Suppress("UNCHECKED_CAST")
    fun put(key: String, element: ElementNode): ElementNode? {
        // Adds or replaces the entry and returns the element previously stored under [key], or
        // null if there was none; a replaced key keeps its original place in the LinkedHashMap's
        // order.
        return (value as LinkedHashMap<String, ElementNode>).put(key, element)
    }

    override fun visitConstructor(constructor: ConstructorDescriptor, data: Any?): Any? = visitFunction(constructor, data)

    fun resumeAll() {
        val vector = value as ItemVector
        // Resumes each pending request's continuation with Unit in queue order, then empties the
        // queue, so a later call cannot resume the same continuation a second time.
        for (i in 0 until vector.size) {
            (vector.content[i] as BringIntoViewRequest).continuation.resume(Unit)
        }
        vector.clear()
    }

    /**
     * A null dialog is ignored.
     */
    override fun onDialogDismissed(dialog: Dialog?) {
        dialog?.dismiss()
    }

    /**
     * Copies only the left, top and right insets into the helper before it reapplies padding; the
     * bottom inset is not used, and the insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: Insets): Insets {
        val left = insets.leftInset()
        val helper = value as InsetPaddingHelper
        helper.insetLeft = left
        helper.insetTop = insets.topInset()
        helper.insetRight = insets.rightInset()
        helper.applyInsets()
        return insets
    }

    /**
     * The spring spec is reported as finite, so it has a duration.
     */
    override fun isInfinite(): Boolean = false

    /**
     * Initialization success goes to the held InitializationCompleteCallback; onFailed sends
     * failures to the same callback with the error's text.
     */
    override fun onLoaded() {
        (value as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The animation methods here all delegate to the SpecAdapter that the spring constructor
     * stores.
     */
    override fun durationNanos(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Long {
        return (value as SpecAdapter).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Builds a new instance through the held no-argument Constructor. An exception thrown inside
     * the constructor is rethrown with that target exception as the cause, not the reflection
     * wrapper, and an access failure becomes an AssertionError.
     */
    override fun construct(): Any {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Runs the held converter on the body, which must be ResponseContent, and wraps the result so
     * that a null conversion becomes an empty Optional.
     */
    override fun convert(body: Any?): Any? {
        return Optional.ofNullable((value as ValueConverter).convert(body as ResponseContent))
    }

    override fun visitSetter(setter: SetterDescriptor, data: Any?): Any? = visitFunction(setter, data)

    override fun valueAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (value as SpecAdapter).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (value as SpecAdapter).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Returns the held SpringSpec for every index, so each dimension of a vector animates with the
     * same spring.
     */
    override fun get(index: Int): FloatSpec = value as SpringSpec

    /**
     * Each function-like declaration becomes a FunctionImpl tied to the DeclarationContainer held
     * in [value].
     */
    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any? {
        return FunctionImpl(value as DeclarationContainer, function)
    }

    /**
     * Initialization failure is reported to the held callback with the AdError's text.
     */
    override fun onFailed(error: AdError) {
        (value as InitializationCompleteCallback).onInitializationFailed(error.toString())
    }

    override fun visitClass(descriptor: ClassDescriptor, data: Any?): Any? = null

    override fun visitEnd() {}

    override fun visitTypeAlias(typeAlias: TypeAlias, data: Any?): Any? = null

    override fun visitClassLiteral(name: Name, literal: ClassLiteral) {}

    override fun visitEnum(name: Name, enumClass: ClassName, entry: Name) {}

    override fun visitPackageView(packageView: PackageView, data: Any?): Any? = null

    /**
     * Stores the request's loaded ad in the request's cache, keyed by its slot's key.
     */
    override fun onAdLoaded() {
        val request = value as LoadRequest
        (request.cache as AdCache).ads.put((request.slot as AdSlot).key, request.ad as LoadedAd)
    }

    /**
     * The RewardItem itself is ignored; only the holder's listener is told that a reward was
     * earned.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        (value as RewardedAdHolder).listener.onUserEarnedReward()
    }

    override fun visitValueParameter(parameter: ValueParameter, data: Any?): Any? = null

    override fun visitProperty(property: PropertyDescriptor, data: Any?): Any? {
        // number of receiver parameters the property takes
        val receivers = (if (property.dispatchReceiver != null) 1 else 0) + (if (property.extensionReceiver != null) 1 else 0)
        // Example: a var with a dispatch receiver and no extension receiver has receivers = 1 and
        // gives MutablePropertyOneReceiver, while a val with both receivers gives
        // PropertyTwoReceivers.
        val mutable = property.isVar
        val container = value as DeclarationContainer
        if (mutable) {
            when (receivers) {
                0 -> return MutablePropertyNoReceiver(container, property)
                1 -> return MutablePropertyOneReceiver(container, property)
                2 -> return MutablePropertyTwoReceivers(container, property)
            }
        } else {
            when (receivers) {
                0 -> return PropertyNoReceiver(container, property)
                1 -> return PropertyOneReceiver(container, property)
                2 -> return PropertyTwoReceivers(container, property)
            }
        }
        // The two one-bit sums keep the count between 0 and 2, so the whens above cover every
        // count; this throw ends the method's remaining path.
        throw ReflectionException("Unsupported property: $property")
    }

    override fun visitTypeParameter(parameter: TypeParameter, data: Any?): Any? = null

    override fun endVelocity(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (value as SpecAdapter).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun visitReceiverParameter(parameter: ReceiverParameter, data: Any?): Any? = null

    /**
     * Fills the HeaderReader field for each known argument name. A value of the wrong type, or an
     * unknown name, is ignored, and the field keeps its previous value.
     */
    override fun visit(name: Name, argument: Any?) {
        val key = name.asString()
        val reader = value as HeaderReader
        when (key) {
            "k" -> if (argument is Int) {
                // An id with no Kind entry gives UNKNOWN instead of null.
                val kind = Kind.byId[argument] as Kind?
                reader.kind = kind ?: Kind.UNKNOWN
            }
            "mv" -> if (argument is IntArray) reader.metadataVersion = argument
            "xs" -> if (argument is String) reader.extraString = argument
            "xi" -> if (argument is Int) reader.extraInt = argument
        }
    }

    /**
     * Only the d1 and d2 arrays are collected, into string array collectors with index 0 and 1;
     * any other array argument is skipped by returning null.
     */
    override fun getAdapter(name: Name): ArrayVisitor? {
        return when (name.asString()) {
            "d1" -> StringArrayCollector(this, 0)
            "d2" -> StringArrayCollector(this, 1)
            else -> null
        }
    }

    /**
     * Valid only on an instance built in map mode; it exposes the entries gathered by put.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): ObjectNode = ObjectNode(value as LinkedHashMap<String, ElementNode>)

    override fun visitModule(module: ModuleDescriptor, data: Any?): Any? = null

    /**
     * Valid only on an instance built in queue mode.
     */
    fun cancelAll(cause: CancellationException) {
        val vector = value as ItemVector
        val size = vector.size
        // The continuations are taken from the vector before any is cancelled. The check
        // afterwards needs the vector to be empty, so each cancellation must remove its own
        // request, and working from this array keeps those removals from disturbing the loop.
        val continuations = Array(size) { (vector.content[it] as BringIntoViewRequest).continuation }
        for (i in 0 until size) {
            continuations[i].cancel(cause)
        }
        check(vector.isEmpty()) { "uncancelled requests present" }
    }

    /**
     * Container for the declaration visitor; visitFunction and visitProperty build their wrappers
     * over it.
     */
    constructor(container: DeclarationContainer) {
        value = container
    }

    /**
     * Builds fling parameters from the shared friction default and a coefficient scaled by screen
     * density.
     */
    constructor(density: ScreenDensity) {
        val friction = FlingDefaults.friction
        val params = FlingParams()
        params.friction = friction
        // The coefficient grows in proportion to density; for example, density 2 gives twice the
        // coefficient of density 1.
        val scale = density.density()
        val rate = DecayDefaults.rate
        // gravity in inches per second squared, times dots per inch, times a tuning factor
        params.coefficient = scale * 386.0878f * 160.0f * 0.84f
        value = params
    }

    /**
     * Gives nextId its database.
     */
    constructor(workDatabase: WorkDatabase) {
        value = workDatabase
    }

    constructor(mode: Int) {
        // mode 19 holds a queue of requests, any other mode a key-value map
        value = when (mode) {
            // The queue starts with room for 16 requests.
            19 -> ItemVector(arrayOfNulls<BringIntoViewRequest>(16))
            else -> LinkedHashMap<String, ElementNode>()
        }
    }

    /**
     * With a visibility threshold, the spec provider comes from a separate factory. Without one, a
     * fresh wrapper holds a SpringSpec with threshold 0.01 and serves it through get(). Either way
     * the provider is wrapped in the SpecAdapter that this class's animation methods delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Vector?) {
        val provider: SpecProvider
        if (visibilityThreshold != null) {
            provider = com.airbnb.epoxy.a_2(dampingRatio, stiffness, visibilityThreshold)
        } else {
            val wrapper = ValueWrapper()
            provider = wrapper
            wrapper.value = SpringSpec(dampingRatio, stiffness, 0.01f)
        }
        value = SpecAdapter(provider, 11)
    }

    /**
     * Leaves [value] null, so it must be set before any method that casts it is called.
     */
    constructor()
}
