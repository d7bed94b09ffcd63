/*
 * One class plays many unrelated roles. Each constructor stamps a type number and fills the four
 * untyped fields primary, secondary, tertiary and quaternary with that role's objects, and each
 * method casts those fields back to what its role expects. So the constructor decides which
 * methods work: the deep-link methods need the NavController one (type 8), findClass the
 * package-proto one (28), onAdFailedToLoad the FirebaseApp one (2), and updateAccessibilityActions
 * the ViewPager2 one (4). A method called on an object from another constructor fails at its first
 * cast.
 */
package app.dispatch

import actionmode.SupportActionModeWrapper
import adcolony.InitializationListener
import adview.AdViewLoader
import adview.BannerSize
import android.app.Activity
import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.b_2
import androidx.cardview.widget.CardView
import androidx.core.app.m1_2
import androidx.core.app.n1_2
import androidx.core.app.p0
import androidx.core.app.r0
import androidx.core.app.r1_2
import androidx.core.app.s0_2
import androidx.core.app.t0_2
import androidx.core.app.t1_2
import androidx.core.app.u0_2
import androidx.core.app.v0_2
import androidx.core.app.w0_2
import androidx.core.app.x0_2
import androidx.core.app.y0_2
import androidx.core.app.y_2
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager2.widget.ViewPager2
import authapi.AuthErrorException
import classids.ClassIds
import collection.ArrayMap
import collection.ArraySet
import collection.LongSparseArray
import collection.SimpleArrayMap
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaas
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.jirbo.adcolony.AdColonyAdapter
import commands.IndexedCallback
import configtasks.ConfigContinuation
import continuations.ActionCallback
import descriptors.ClassDescriptor
import descriptors.ClassRequest
import descriptors.ModuleDescriptor
import descriptors.NotFoundClassesFactory
import descriptors.SourceElements
import descriptors.SupportActionMode
import deserialization.ClassData
import deserialization.ClassDataFinder
import firebasecore.FirebaseApp
import hints.HintHandler
import iconsupport.IconConverter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import lookup.ClassLookupCallback
import menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import metadata.BinaryVersion
import names.ClassId
import navigation.DeepLinkDestination
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import navigation.NavGraphIterator
import paging.HintFlow
import paging.ViewportHint
import protobuf.ClassProto
import protobuf.PackageFragmentProto
import resolve.NameResolver
import shared.BinaryImage
import shared.ViewResources
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import storage.LockBasedStorageManager
import storage.MemoizedFunctionToNotNull
import storage.StorageManager
import supportmenu.SupportMenuItem
import trimming.StackTraceTrimmer

/**
 * Shared holder whose four slots are read according to [type].
 */
/** Constructors and members the shrinker merged into CollageLayoutItemBinding that its view callers do not use, moved here verbatim. */
class CollageLayoutItemBindingMerged : Continuation<Any?, Task<Any?>>, InitializationListener, ClassDataFinder {
    /**
     * The role number each constructor sets. Only then() branches on it (0 against every other
     * value); the other methods rely on the field casts instead.
     */
    @JvmField
    val type: Int
    /**
     * Second field, for example the launch Intent for type 8, the Notification.Builder for type 3
     * and the FirebaseAuth for type 2.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third field, for example the NavGraph for type 8, the tenant id for type 1 and the memoized
     * class lookup for type 5.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * First field, for example the Context for types 3 and 8, the site-key map of pending config
     * tasks for type 2 and the BannerSize for type 7.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Fourth field, for example the deep-link list for type 8, the collected extras Bundle for
     * type 3 and the lock for type 27.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * With type 9 all four fields stay null, the empty state that setBaseAddress, setSize, setName
     * and setLabel fill and buildProperties checks. Any other type gets empty maps and sparse
     * arrays.
     */
    constructor(type: Int) {
        this.type = type
        if (type == 9) {
            return
        }
        primary = ArrayMap<Any?, Any?>(0)
        secondary = SparseArray<Any?>()
        tertiary = LongSparseArray<Any?>(null)
        quaternary = ArrayMap<Any?, Any?>(0)
    }


    /**
     * Deep-link builder (type 8). Its intent restarts the calling activity's own class, or the
     * package's launch intent when the context is not an Activity, or an empty Intent when there
     * is no launch intent.
     */
    constructor(navController: NavController) {
        this.type = 8
        val context = navController.context
        this.primary = context
        val intent: Intent
        if (context is Activity) {
            intent = Intent(context, context.javaClass)
        } else {
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224)
        secondary = intent
        quaternary = ArrayList<DeepLinkDestination>()
        // addDestination validates only while this graph is non-null, and buildDeepLink throws
        // without it.
        tertiary = navController.graph
    }

    /**
     * reCAPTCHA retry step (type 1). When a call fails with an invalid token, then() asks manager
     * for a refreshed config for tenantId and chains fallback after it.
     */
    constructor(
        tenantId: String?,
        manager: CollageLayoutItemBinding,
        action: RecaptchaAction?,
        fallback: IndexedCallback
    ) {
        this.type = 1
        tertiary = tenantId
        secondary = manager
        primary = action
        quaternary = fallback
    }


    constructor(
        view: LayoutMenuView,
        recyclerView: EpoxyRecyclerView,
        recyclerView1: EpoxyRecyclerView,
        container: LinearLayout,
        button: MaterialButton,
        frame: FrameLayout,
        layout: LinearLayout
    ) {
        this.type = 21
        this.primary = recyclerView
        this.secondary = container
        this.tertiary = frame
        this.quaternary = layout
    }

    /**
     * AdColony banner (type 7). On initialization it requests the ad view for zoneId at size, or
     * reports the failure to listener together with adapter.
     */
    constructor(adapter: AdColonyAdapter, size: BannerSize, zoneId: String?, listener: MediationBannerListener) {
        this.type = 7
        this.quaternary = adapter
        this.primary = size
        tertiary = zoneId
        secondary = listener
    }

    /**
     * Config cache (type 2). The map keys a site key to its pending config task so
     * onAdFailedToLoad can reuse it; auth supplies the API key and the call that fetches the
     * config.
     */
    constructor(app: FirebaseApp, auth: FirebaseAuth) {
        type = 2
        primary = HashMap<String?, Task<Any?>>()
        quaternary = app
        secondary = auth
    }

    /**
     * Throwable snapshot (type 29): e's message, class name and trimmer-shortened stack. The cause
     * is wrapped by CollageLayoutItemBinding with the same trimmer, or null when e has none.
     */
    constructor(e: Throwable, trimmer: StackTraceTrimmer) {
        type = 29
        tertiary = e.localizedMessage
        primary = e.javaClass.name
        secondary = trimmer.trim(e.stackTrace)
        val cause = e.cause
        quaternary = if (cause != null) CollageLayoutItemBinding(cause, trimmer) else null
    }


    /**
     * ViewPager2 accessibility (type 4). Both callbacks receive this object;
     * updateAccessibilityActions installs IndexedCallback as the page-forward action and
     * ActionCallback as the page-backward one.
     */
    constructor(viewPager: ViewPager2) {
        this.type = 4
        quaternary = viewPager
        this.primary = IndexedCallback(this, 9)
        this.secondary = ActionCallback(this)
    }

    /**
     * Support action-mode bridge (type 10). The list caches one wrapper per support mode and the
     * map one Menu wrapper per MenuBuilder, so repeated callbacks reuse them.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.type = 10
        secondary = context
        primary = callback
        tertiary = ArrayList<SupportActionModeWrapper?>()
        quaternary = SimpleArrayMap<Any?, Any?>(0)
    }

    /**
     * Class creation (type 5). storageManager must be a LockBasedStorageManager or the cast
     * throws. It memoizes NotFoundClassesFactory kinds 1 and 0, and createClass resolves through
     * the second.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        this.type = 5
        primary = storageManager
        secondary = module
        val factory = NotFoundClassesFactory(this, 1)
        val manager = storageManager as LockBasedStorageManager
        tertiary = manager.createMemoizedFunction(factory)
        quaternary = manager.createMemoizedFunction(NotFoundClassesFactory(this, 0))
    }

    constructor(
        proto: PackageFragmentProto,
        nameResolver: NameResolver,
        metadataVersion: BinaryVersion,
        classSource: ClassLookupCallback
    ) {
        this.type = 28
        primary = nameResolver
        secondary = metadataVersion
        tertiary = classSource
        val classList: List<ClassProto> = proto.classList
        // Indexes the fragment's classes by the ClassId resolved from each proto's fqName.
        // associateBy builds the LinkedHashMap that findClass casts to, and a repeated id keeps
        // the last proto in classList.
        quaternary = classList.associateBy { ClassIds.getClassId(primary as NameResolver, it.fqName) }
    }

    /**
     * Paging hints (type 27): two HintFlows plus the lock updateAndInvoke holds. tertiary stays
     * null until a snapshot is passed in.
     */
    constructor(handler: HintHandler) {
        this.type = 27
        primary = HintFlow()
        secondary = HintFlow()
        quaternary = ReentrantLock()
    }

    /**
     * Notification build (type 3). It copies the compat builder's fields onto a platform
     * Notification.Builder kept in secondary and gathers extras into the Bundle in quaternary. The
     * builder itself stays in tertiary.
     */
    constructor(builder: p0) {
        this.type = 3
        ArrayList<Any?>()
        this.quaternary = Bundle()
        tertiary = builder
        val context = builder.a
        this.primary = context
        // API 26 and up builds through v0_2.a with the context and builder.q; earlier levels use
        // the context-only platform constructor.
        if (Build.VERSION.SDK_INT >= 26) {
            this.secondary = v0_2.a(context, builder.q)
        } else {
            this.secondary = Notification.Builder(builder.a)
        }
        // The template notification in builder.s supplies when, icon, ticker, vibration, lights,
        // defaults and delete intent. Each flag bit tested below feeds the setter beside it.
        val notification = builder.s
        (this.secondary as Notification.Builder).setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(builder.e).setContentText(builder.f)
            .setContentInfo(null).setContentIntent(builder.g).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(builder.i)
            .setProgress(0, 0, false)
        val notificationBuilder = this.secondary as Notification.Builder
        val largeIcon = builder.h
        // The large icon in builder.h is converted with the context, or passed as null when it is
        // unset.
        t0_2.b(notificationBuilder, if (largeIcon == null) null else IconConverter.toIcon(largeIcon, context))
        (this.secondary as Notification.Builder).setSubText(null).setUsesChronometer(false).setPriority(builder.j)
        // Each visible action becomes a platform action: icon first, then remote inputs, then a
        // fresh extras bundle carrying the reply and semantic flags.
        for (action in builder.b as ArrayList<y_2>) {
            // An action that has no IconCompat but has a nonzero icon resource gets one built from
            // that resource and stored back on the action, so later passes reuse it.
            if (action.b == null) {
                val iconRes = action.h
                if (iconRes != 0) {
                    action.b = IconCompat.b(iconRes, "")
                }
            }
            val actionIcon = action.b
            val actionBuilder = t0_2.a(
                if (actionIcon != null) IconConverter.toIcon(actionIcon, null) else null,
                action.i,
                action.j
            )
            val remoteInputs = action.c
            if (remoteInputs != null) {
                // Remote inputs are converted in one loop and added in a second, keeping their
                // order; an action with none adds nothing.
                val length = remoteInputs.size
                val inputs = arrayOfNulls<RemoteInput>(length)
                for (i in remoteInputs.indices) {
                    inputs[i] = r1_2.a(remoteInputs[i])
                }
                for (i in 0 until length) {
                    r0.c(actionBuilder, inputs[i])
                }
            }
            val actionExtras = action.a
            // The action's extras are copied into a new Bundle, so the keys put below never change
            // action.a.
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            val allowGeneratedReplies = action.d
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            val sdk = Build.VERSION.SDK_INT
            u0_2.a(actionBuilder, allowGeneratedReplies)
            val semanticAction = action.f
            bundle.putInt("android.support.action.semanticAction", semanticAction)
            // The calls through w0_2, x0_2 and y0_2 happen only from API 28, 29 and 31 up
            // respectively. The semantic action still goes into the extras bundle on every level.
            if (sdk >= 28) {
                w0_2.b(actionBuilder, semanticAction)
            }
            if (sdk >= 29) {
                x0_2.c(actionBuilder, action.g)
            }
            if (sdk >= 31) {
                y0_2.a(actionBuilder, action.k)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.e)
            r0.b(actionBuilder, bundle)
            r0.a(this.secondary as Notification.Builder, r0.d(actionBuilder))
        }
        // The builder's extras are copied into this object's own bundle. builder.n itself reaches
        // the platform builder later, after the car extensions are written into it.
        val extras = builder.n
        if (extras != null) {
            (this.quaternary as Bundle).putAll(extras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        (this.secondary as Notification.Builder).setShowWhen(builder.k)
        r0.i(this.secondary as Notification.Builder, builder.m)
        r0.g(this.secondary as Notification.Builder, null)
        r0.j(this.secondary as Notification.Builder, null)
        r0.h(this.secondary as Notification.Builder, false)
        s0_2.b(this.secondary as Notification.Builder, null)
        s0_2.c(this.secondary as Notification.Builder, builder.o)
        s0_2.f(this.secondary as Notification.Builder, builder.p)
        s0_2.d(this.secondary as Notification.Builder, null)
        // Sound and audio attributes come from the template notification, like the fields set at
        // the start.
        s0_2.e(this.secondary as Notification.Builder, notification.sound, notification.audioAttributes)
        var people: ArrayList<*>? = builder.t
        val persons = builder.c
        // Below API 28 people are plain strings. Each person becomes its uri, or "name:" plus its
        // name, or "" when it has neither, and the result is merged with builder.t.
        if (sdkInt < 28) {
            val list: ArrayList<String>?
            if (persons == null) {
                list = null
            } else {
                list = ArrayList(persons.size)
                for (person in persons as ArrayList<n1_2>) {
                    var uri = person.c
                    if (uri == null) {
                        val name = person.a
                        uri = if (name != null) "name:" + name else ""
                    }
                    list.add(uri)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val size = list.size
                    val capacity = people.size + size
                    // Both lists go into one ArraySet sized for their total, so an entry in both
                    // lists is kept once. For example, ["name:A"] merged with ["name:A", "tel:1"]
                    // gives two strings.
                    val merged = ArraySet<Any?>(capacity)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        // Each person string is added to the platform builder. On API 28 and up only builder.t
        // arrives here, and the compat persons are added further down.
        if (people != null && !people.isEmpty()) {
            for (person in people as ArrayList<String>) {
                s0_2.a(this.secondary as Notification.Builder, person)
            }
        }
        val invisibleActions = builder.d
        // Invisible actions are stored as bundles under "invisible_actions" inside
        // "android.car.EXTENSIONS". Both builder.n and this object's extras receive them; with
        // none, neither is touched.
        if (invisibleActions.size > 0) {
            if (builder.n == null) {
                builder.n = Bundle()
            }
            var carExtensions = builder.n.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before the actions are put, and both bundles then get the same
            // actionsBundle. builder.n and quaternary end with equal but separate car-extension
            // bundles.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (i in 0 until invisibleActions.size) {
                // Keys are the action's index as a string, for example "0" for the first invisible
                // action.
                val key = Integer.toString(i)
                val invisible = invisibleActions.get(i) as y_2
                val actionBundle = Bundle()
                if (invisible.b == null) {
                    val iconRes = invisible.h
                    if (iconRes != 0) {
                        invisible.b = IconCompat.b(iconRes, "")
                    }
                }
                val invisibleIcon = invisible.b
                // An action without an icon is stored with icon 0.
                actionBundle.putInt("icon", if (invisibleIcon != null) invisibleIcon.c() else 0)
                actionBundle.putCharSequence("title", invisible.i)
                actionBundle.putParcelable("actionIntent", invisible.j)
                val invisibleExtras = invisible.a
                val actionExtras = if (invisibleExtras != null) Bundle(invisibleExtras) else Bundle()
                actionExtras.putBoolean("android.support.allowGeneratedReplies", invisible.d)
                actionBundle.putBundle("extras", actionExtras)
                val remoteInputs = invisible.c
                val inputBundles: Array<Bundle?>?
                if (remoteInputs == null) {
                    inputBundles = null
                } else {
                    inputBundles = arrayOfNulls(remoteInputs.size)
                    for (j in remoteInputs.indices) {
                        val input = remoteInputs[j]
                        val inputBundle = Bundle()
                        inputBundle.putString("resultKey", input.a)
                        inputBundle.putCharSequence("label", input.b)
                        inputBundle.putCharSequenceArray("choices", input.c)
                        inputBundle.putBoolean("allowFreeFormInput", input.d)
                        inputBundle.putBundle("extras", input.f)
                        val dataTypes = input.g
                        // Allowed data types are written only for a non-empty set; a null or empty
                        // set leaves the key out.
                        if (dataTypes != null && !dataTypes.isEmpty()) {
                            val size = dataTypes.size
                            val allowedTypes = ArrayList<String>(size)
                            for (dataType in dataTypes as HashSet<String>) {
                                allowedTypes.add(dataType)
                            }
                            inputBundle.putStringArrayList("allowedDataTypes", allowedTypes)
                        }
                        inputBundles[j] = inputBundle
                    }
                }
                // remoteInputs is stored as null when the action has none.
                actionBundle.putParcelableArray("remoteInputs", inputBundles)
                actionBundle.putBoolean("showsUserInterface", invisible.e)
                actionBundle.putInt("semanticAction", invisible.f)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.n == null) {
                builder.n = Bundle()
            }
            builder.n.putBundle("android.car.EXTENSIONS", carExtensions)
            (this.quaternary as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val sdkLevel = Build.VERSION.SDK_INT
        (this.secondary as Notification.Builder).setExtras(builder.n)
        u0_2.e(this.secondary as Notification.Builder, null)
        if (sdkLevel >= 26) {
            v0_2.b(this.secondary as Notification.Builder, 0)
            v0_2.e(this.secondary as Notification.Builder, null)
            v0_2.f(this.secondary as Notification.Builder, null)
            v0_2.g(this.secondary as Notification.Builder, 0L)
            v0_2.d(this.secondary as Notification.Builder, 0)
            // On API 26 and up with a non-empty builder.q, the sound, defaults, lights and
            // vibration set earlier are cleared again.
            if (!TextUtils.isEmpty(builder.q)) {
                (this.secondary as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0)
                    .setVibrate(null)
            }
        }
        if (sdkLevel >= 28) {
            // On API 28 and up each compat person is converted through m1_2.b and added. Here
            // builder.c must be non-null or the cast throws.
            for (person in persons as ArrayList<n1_2>) {
                val personBuilder = this.secondary as Notification.Builder
                w0_2.a(personBuilder, m1_2.b(person))
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            x0_2.a(this.secondary as Notification.Builder, builder.r)
            x0_2.b(this.secondary as Notification.Builder, null)
        }
    }

    /**
     * Requests the banner for the zone id in tertiary, at the size in primary, with the listener
     * held by the adapter in quaternary.
     */
    override fun onInitializeSuccess() {
        val locale = Locale.US
        val size = primary as BannerSize
        val tag = AdColonyMediationAdapter.TAG
        val listener = (quaternary as AdColonyAdapter).e
        AdViewLoader.requestAdView(tertiary as String?, listener, size, null)
    }

    /**
     * Passes the initialization error to the banner listener in secondary, naming the adapter in
     * quaternary.
     */
    override fun onInitializeFailed(e: AdError) {
        val tag = AdColonyMediationAdapter.TAG
        e.message
        (secondary as MediationBannerListener).onAdFailedToLoad(quaternary as AdColonyAdapter, e)
    }

    /**
     * Breadth-first search from the graph in tertiary: the first node whose id matches wins, and
     * nested graphs are expanded with NavGraphIterator. It returns null when nothing matches and
     * throws on the !! when no graph is set.
     */
    fun findDestination(destinationId: Int): NavDestination? {
        val contentQueue = ArrayDeque<NavDestination>()
        val graph = tertiary as NavGraph?
        contentQueue.addLast(graph!!)
        while (!contentQueue.isEmpty()) {
            val node = contentQueue.removeFirst()
            if (node.id == destinationId) {
                return node
            }
            if (node is NavGraph) {
                val iterator = NavGraphIterator(node)
                while (iterator.hasNext()) {
                    contentQueue.addLast(iterator.next() as NavDestination)
                }
            }
        }
        return null
    }

    /**
     * A miss in the proto index returns null without calling the callback. A hit is first reported
     * to the lookup callback, then returned as ClassData with the resolver, proto, version and no
     * source element.
     */
    override fun findClass(classId: ClassId): ClassData? {
        val classes = quaternary as LinkedHashMap<ClassId, ClassProto>
        val classProto = classes[classId] ?: return null
        (tertiary as ClassLookupCallback).invoke(classId)
        val source = SourceElements.NO_SOURCE
        return ClassData(primary as NameResolver, classProto, secondary as BinaryVersion, source)
    }

    /**
     * Wraps classId and block into a ClassRequest and resolves it through the memoized function in
     * quaternary, casting the result to ClassDescriptor.
     */
    fun createClass(classId: ClassId, block: List<Any?>): ClassDescriptor {
        val request = ClassRequest(classId, block)
        return (quaternary as MemoizedFunctionToNotNull).invoke(request) as ClassDescriptor
    }

    /**
     * Appends a destination. While a graph is set, every listed destination is validated at once,
     * so an unknown id throws here rather than in buildDeepLink.
     */
    fun addDestination(destinationId: Int, args: Bundle?) {
        val deepLinkList = quaternary as ArrayList<DeepLinkDestination>
        deepLinkList.add(DeepLinkDestination(destinationId, args))
        if (tertiary as NavGraph? != null) {
            validateDestinations()
        }
    }

    /**
     * Requires a graph and at least one destination. Each destination adds the id path
     * buildDeepLinkIds gives from the previous destination, each id paired with that destination's
     * arguments. For example, A then B gives A's path with A's arguments, then B's path from A
     * with B's arguments.
     */
    fun buildDeepLink(): t1_2 {
        val graph = tertiary as NavGraph?
            ?: throw IllegalStateException("You must call setGraph() before constructing the deep link")
        val deepLinkList = quaternary as ArrayList<DeepLinkDestination>
        if (deepLinkList.isEmpty()) {
            throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()
        var previousDestination: NavDestination? = null
        val context = primary as Context
        for (destination in deepLinkList) {
            val destinationId = destination.destinationId
            val node = findDestination(destinationId)
            if (node == null) {
                val displayName = ViewResources.getDisplayName(destinationId, context)
                throw IllegalArgumentException(
                    "Navigation destination " + displayName +
                        " cannot be found in the navigation graph " + graph
                )
            }
            for (id in node.buildDeepLinkIds(previousDestination)) {
                deepLinkIds.add(id)
                deepLinkArgs.add(destination.arguments)
            }
            previousDestination = node
        }
        // The ids and arguments go on the launch intent. A TaskStackBuilder is then built from a
        // copy, and every intent it holds gets the original intent as its deep-link intent.
        val ids = deepLinkIds.toIntArray()
        val intent = secondary as Intent
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)
        val taskStackBuilder = t1_2(context)
        // A copy is added, so the extras put on the stack's intents do not land on the intent in
        // secondary.
        taskStackBuilder.b(Intent(intent))
        val intents = taskStackBuilder.a
        val size = intents.size
        for (i in 0 until size) {
            val stackIntent = intents.get(i) as Intent?
            if (stackIntent != null) {
                stackIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent)
            }
        }
        return taskStackBuilder
    }

    /**
     * Under the lock, a non-null snapshot replaces the stored one and a null one keeps the
     * previous one; params then runs with both hint flows. The finally block releases the lock
     * even if params throws.
     */
    fun updateAndInvoke(currentSnapshot: ViewportHint?, params: (HintFlow, HintFlow) -> Any?) {
        val lock = quaternary as ReentrantLock
        lock.lock()
        try {
            if (currentSnapshot != null) {
                tertiary = currentSnapshot
            }
            params.invoke(primary as HintFlow, secondary as HintFlow)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Puts the extras on the launch intent; they reach the deep link only if set before
     * buildDeepLink copies that intent.
     */
    fun putDeepLinkExtras(destinationExtras: Bundle?) {
        (secondary as Intent).putExtra("android-support-nav:controller:deepLinkExtras", destinationExtras)
    }

    /**
     * Wraps the support mode and the MenuBuilder, reusing one Menu wrapper per MenuBuilder, and
     * hands both to the platform callback.
     */
    fun onCreateActionMode2(localActionMode: SupportActionMode, actionMode: MenuBuilder): Boolean {
        val internalItem = getOrCreateActionMode(localActionMode)
        val map = quaternary as SimpleArrayMap<Any?, Any?>
        var itemMenu = map.get(actionMode) as Menu?
        if (itemMenu == null) {
            itemMenu = MenuWrapper(secondary as Context, actionMode)
            map.put(actionMode, itemMenu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(internalItem, itemMenu)
    }

    /**
     * Every click gets a new MenuItemWrapper. item must be a SupportMenuItem or the cast throws.
     */
    fun onActionItemClicked2(localActionMode: SupportActionMode, item: MenuItem): Boolean {
        val internalItem = getOrCreateActionMode(localActionMode)
        val wrappedItem = MenuItemWrapper(secondary as Context, item as SupportMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(internalItem, wrappedItem)
    }

    /**
     * Searches by identity of the wrapped mode and skips null entries. A miss creates a wrapper
     * and keeps it, so the list grows by one for each new mode.
     */
    fun getOrCreateActionMode(key: SupportActionMode): SupportActionModeWrapper {
        val list = tertiary as ArrayList<SupportActionModeWrapper?>
        val size = list.size
        for (i in 0 until size) {
            val actionMode = list.get(i)
            if (actionMode != null && actionMode.wrappedMode === key) {
                return actionMode
            }
        }
        val wrapped = SupportActionModeWrapper(secondary as Context, key)
        list.add(wrapped)
        return wrapped
    }

    /**
     * setLabel, setBaseAddress, setSize and setName fill the fields buildProperties reads; only
     * setName rejects null at once.
     */
    fun setLabel(label: String?) {
        quaternary = label
    }

    fun setBaseAddress(baseAddress: Long) {
        primary = baseAddress
    }

    fun setSize(size: Long) {
        secondary = size
    }

    fun setName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null name")
        }
        tertiary = name
    }

    /**
     * Collects every missing required property before failing. For example, with only the name set
     * it throws "Missing required properties: baseAddress size". The label may stay null.
     */
    fun buildProperties(): BinaryImage {
        var missing = ""
        if (primary == null) {
            missing = "$missing baseAddress"
        }
        if (secondary == null) {
            missing = "$missing size"
        }
        if (tertiary == null) {
            missing = "$missing name"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val baseAddress = primary as Long
        val size = secondary as Long
        val name = tertiary as String
        val label = quaternary as String?
        return BinaryImage(baseAddress, name, label, size)
    }

    /**
     * Removes all four page actions, then re-adds only those that can move. Nothing is added when
     * there is no adapter, no items, or user input is disabled.
     */
    fun updateAccessibilityActions() {
        val viewPager = quaternary as ViewPager2
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown)
        val adapter = viewPager.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0 || !viewPager.isUserInputEnabled) {
            return
        }
        val pageBackward = secondary as ActionCallback
        val pageForward = primary as IndexedCallback
        // Horizontal pagers map next to page-right, or to page-left in right-to-left layout. For
        // example, item 0 of 3 in left-to-right gets only page-right.
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            val isRtl = viewPager.g.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val nextRes = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            val prevRes = if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
            if (viewPager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager, AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextRes, null), null, pageForward)
            }
            if (viewPager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager, AccessibilityNodeInfoCompat.AccessibilityActionCompat(prevRes, null), null, pageBackward)
            }
        } else {
            // Vertical pagers use page-down for the next item and page-up for the previous one,
            // with the same bounds as horizontal ones.
            if (viewPager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null),
                    null,
                    pageForward
                )
            }
            if (viewPager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null),
                    null,
                    pageBackward
                )
            }
        }
    }

    /**
     * Type 0 falls back to the reCAPTCHA Enterprise flow when a token is missing;
     * any other type refreshes the config and retries when the token is invalid.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        when (type) {
            0 -> {
                val action = primary as RecaptchaAction?
                val auth = secondary as FirebaseAuth
                val tenantId = tertiary as String?
                val fallback = quaternary as IndexedCallback
                val result: Task<Any?>
                // A successful task's result is passed on as a new completed task.
                if (task.isSuccessful) {
                    result = Tasks.forResult(task.result)
                } else {
                    val exception = Preconditions.checkNotNull(task.exception)
                    zzaas.zzb
                    // Only an auth error whose code ends in MISSING_RECAPTCHA_TOKEN falls back.
                    // Any other failure comes back as a failed task with the same exception.
                    if (exception is AuthErrorException && exception.errorCode.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            "Falling back to recaptcha enterprise flow for action " + action.toString()
                        }
                        // The auth's config holder is read, created if absent, and read back, each
                        // step under the auth's monitor; the instance read last is used.
                        val existing = synchronized(auth) { auth.j_3 }
                        if (existing == null) {
                            val created = CollageLayoutItemBinding(auth.a, auth)
                            synchronized(auth) { auth.j_3 = created }
                        }
                        val manager = synchronized(auth) { auth.j_3 }
                        // The config is fetched without forced refresh, then fallback runs, then a
                        // type 1 step that refreshes and retries if the token proves invalid.
                        val configTask = manager.onAdFailedToLoad(tenantId, java.lang.Boolean.FALSE, action)
                        val retry = CollageLayoutItemBinding(tenantId, manager, action, fallback)
                        result = configTask.continueWithTask(fallback as Continuation<Any?, Task<Any?>>)
                            .continueWithTask(retry)
                    } else {
                        action.toString()
                        exception.message
                        result = Tasks.forException(exception)
                    }
                }
                return result
            }
            else -> {
                var current = task
                if (!task.isSuccessful) {
                    val exception = Preconditions.checkNotNull(task.exception)
                    zzaas.zzb
                    // Only an error code ending in INVALID_RECAPTCHA_TOKEN retries: the config is
                    // fetched again with refresh forced and quaternary's continuation chained on
                    // it. Anything else returns the task unchanged.
                    if (exception is AuthErrorException && exception.errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                        val loggable = Log.isLoggable("RecaptchaCallWrapper", 4)
                        val tenantId = tertiary as String?
                        if (loggable) {
                            "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " +
                                tenantId.toString()
                        }
                        val refresh = java.lang.Boolean.TRUE
                        val action = primary as RecaptchaAction?
                        current = (secondary as CollageLayoutItemBinding).onAdFailedToLoad(tenantId, refresh, action)
                            .continueWithTask(quaternary as Continuation<Any?, Task<Any?>>)
                    }
                }
                return current
            }
        }
    }

    /**
     * Throws at the first listed destination missing from the graph, naming it by its display name
     * and the graph.
     */
    fun validateDestinations() {
        val deepLinkList = quaternary as ArrayList<DeepLinkDestination>
        for (destination in deepLinkList) {
            val destinationId = destination.destinationId
            if (findDestination(destinationId) == null) {
                val displayName = ViewResources.getDisplayName(destinationId, primary as Context)
                throw IllegalArgumentException(
                    b_2.q(
                        "Navigation destination ", displayName,
                        " cannot be found in the navigation graph "
                    ).append(tertiary as NavGraph?).toString()
                )
            }
        }
    }

    /**
     * An empty site key is treated as "*". Without refresh, a task already mapped for the key is
     * reused. With refresh, or when none is mapped, a new "RECAPTCHA_ENTERPRISE" config fetch
     * starts through auth.e.zzm with auth.i, continued by ConfigContinuation kind 4 for the key.
     * Either way, ActionCallback for the given action is chained on the result.
     */
    fun onAdFailedToLoad(
        siteKey: String?,
        action: Boolean,
        providerProfileId: RecaptchaAction?
    ): Task<Any?> {
        var siteKey = siteKey
        val isEmpty = zzac.zzd(siteKey)
        var hint: String? = "*"
        if (isEmpty) {
            siteKey = "*"
        }
        val pendingTasks = primary as HashMap<String?, Task<Any?>>
        var pendingTaskEntry = pendingTasks[siteKey]
        if (action || pendingTaskEntry == null) {
            if (!zzac.zzd(siteKey)) {
                hint = siteKey
            }
            if (!action) {
                pendingTaskEntry = pendingTasks[hint]
            }
            if (action || pendingTaskEntry == null) {
                val auth = secondary as FirebaseAuth
                val apiKey = auth.i
                pendingTaskEntry = auth.e.zzm(apiKey, "RECAPTCHA_ENTERPRISE")
                    .continueWithTask(ConfigContinuation(4, this, hint, false)) as Task<Any?>
            }
        }
        return pendingTaskEntry!!.continueWithTask(ActionCallback(providerProfileId) as Continuation<Any?, Task<Any?>>)
    }

    companion object {
        /**
         * Replaces the whole deep-link list with the one destination, without arguments, and
         * validates it only while a graph is set.
         */
        @JvmStatic
        fun resetDestinations(m: CollageLayoutItemBinding, destinationId: Int) {
            val deepLinkList = m.quaternary as ArrayList<DeepLinkDestination>
            deepLinkList.clear()
            deepLinkList.add(DeepLinkDestination(destinationId, null))
            if (m.tertiary as NavGraph? != null) {
                m.validateDestinations()
            }
        }
    }
}
