/*
 * View model for the editor screens. It holds a popup state flow, a channel of one-off events that
 * the screens collect, a count flow, a result state and a watermark flag, and it starts its
 * coroutines in viewModelScope. The constructor null-checks its four arguments, builds the flows,
 * decides the watermark flag from the fetched config, the paid-plan check and a stored preference,
 * and then launches SubscriptionObserveJob and StateUpdateJob. Loading dialogs and error popups
 * reach the screen as events through eventChannel, while o sets the popup state directly. Many
 * static helpers make one call only when a level() check on StringDecoder, Decoder, IntegrityProbe
 * or ConfigGuard passes, and otherwise return null, 0 or false.
 */
package app.remove.viewmodel;

import android.content.Context;

import androidx.fragment.app.IntegrityProbe;
import androidx.fragment.app.TextCipher;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.model.BillingPlan;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.BuildersKt;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.text.MatchGroup;

import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.image.AppConfig;

import integrity.ApiService;
import integrity.Decoder;
import integrity.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import model.Countable;

import np.dcc.protect.EntryPoint;

import org.json.JSONObject;

import app.ui.popup.DefaultLoading;
import app.ui.popup.DialogState;
import app.ui.popup.ErrorPopupContent;
import app.ui.popup.IdleLoading;
import app.ui.popup.CancelableLoading;
import app.ui.popup.ErrorType;
import popup.PopupInfo;
import popup.PopupState;

import media.DataStoreProvider;

import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.FetchConfig;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.network.model.CustomResult;

import state.ConfigState;

import support.LazyValueFactory;

import app.async.AppUtils;

import kotlin.Pair;

import com.android.billingclient.api.Purchase;

public class EditorViewModel extends ViewModel {
    /**
     * Encoded text for the decode calls, read through __________2(). Each call passes an offset, a
     * length and a further int. The constructor's slices run back to back: 0 to 13, 13 to 35, 35
     * to 42, 42 to 46, and 46 to 76.
     */
    private static final short[] encodedStrings;
    /**
     * The constructor leaves this null. h treats a null counter as "limit not reached", so the
     * daily limit only applies once something assigns it.
     */
    public SaveCounter saveCounter;
    public final BitmapUtils repository;
    public final PlanRepository settings;
    public final Context context;
    public final ApiService preferences;
    /**
     * Starts at DefaultLoading.instance. o replaces the value, and popup is the read-only view of
     * it.
     */
    public final MutableStateFlow popupState;
    public final StateFlow popup;
    /**
     * A rendezvous channel: the call _____________________________2(0, 7, null) has mask bits 1
     * and 4 set, so the capacity is 0 and there is no handler for undelivered elements. Each send
     * waits until a collector of events takes the value.
     */
    public final Channel eventChannel;
    /**
     * With receiveAsFlow, each event goes to one collector only. Two collectors would split the
     * events between them, not both see every one.
     */
    public final Flow events;
    /**
     * Starts at 0 and is handed out as getUserState.
     */
    public final MutableStateFlow countState;
    /**
     * Starts as an empty ConfigState(null, null), the same value that WatermarkResetJob puts back.
     */
    public final MutableStateFlow resultState;
    /**
     * LazyKt.lazy runs the LazyValueFactory(1) on first access, not in the constructor.
     */
    public final Lazy lazyValue;
    /**
     * Set once, at the end of the watermark decision in the constructor.
     */
    public final MutableStateFlow watermarkState;

    static {
        EntryPoint.stub(22);
        encodedStrings = new short[]{678, 685, 688, 681, 677, 692, 652, 677, 682, 672, 680, 673, 694, 574, 568, 559, 574, 558,
                575, 548, 573, 569, 548, 546, 547, 543, 552, 573, 546, 574, 548, 569, 546, 575, 564, 3177, 3173, 3172,
                3198, 3183, 3186, 3198, 2131, 2129, 2140, 2140, 1300, 1305, 1283, 1297, 1298, 1308, 1301, 1327, 1287,
                1297, 1284, 1301, 1282, 1309, 1297, 1282, 1307, 1327, 1298, 1289, 1327, 1287, 1297, 1284, 1299, 1304,
                1327, 1297, 1300, 1283, 2068, 2051, 2051, 2078, 2051, 974, 971, 972, 989, 982, 991, 973, 987, 1002, 977,
                1020, 983, 978, 978, 983, 976, 985, 1006, 978, 991, 976, 973, 1577, 1572, 1598, 1580, 1583, 1569, 1576,
                1554, 1594, 1580, 1593, 1576, 1599, 1568, 1580, 1599, 1574, 1554, 1583, 1588, 1554, 1594, 1580, 1593,
                1582, 1573, 1554, 1580, 1577, 1598, 2870, 2868, 2873, 2873, 2933, 2849, 2874, 2933, 2930, 2855, 2864,
                2854, 2848, 2872, 2864, 2930, 2933, 2871, 2864, 2867, 2874, 2855, 2864, 2933, 2930, 2876, 2875, 2851,
                2874, 2878, 2864, 2930, 2933, 2850, 2876, 2849, 2877, 2933, 2870, 2874, 2855, 2874, 2848, 2849, 2876,
                2875, 2864, 1085, 1087, 1087, 1081, 1071, 1071, 1059, 1064, 1075, 1079, 1081, 1074, 1059, 1081, 1060,
                1068, 1077, 1070, 1081, 1080, 1059, 1085, 1064, 2584, 2618, 2605, 2597, 2593, 2621, 2597, 2664, 2584,
                2596, 2601, 2598, 2664, 2619, 2620, 2601, 2620, 2621, 2619, 2664, 2601, 2603, 2620, 2593, 2622, 2601,
                2620, 2605, 2604, 2679, 2664, 2674, 3038, 3012, 3016, 3035, 3038, 3025, 3026, 3011, 3038, 3034, 3026,
                2450, 2452, 2435, 2450, 2434, 2451, 2440, 2449, 2453, 2440, 2446, 2447, 2462, 2453, 2456, 2449, 2436,
                2646, 2644, 2633, 2626, 2643, 2629, 2642, 2649, 2639, 2626, 3296, 3301, 3298, 3315, 3320, 3313, 3299,
                3317, 3268, 3327, 3323, 3317, 3326, 834, 857, 861, 851, 856, 2547, 2550, 2545, 2528, 2539, 2530, 2544,
                2534, 2556, 2551, 2540, 2536, 2534, 2541, 1275, 1254, 1264, 1265, 1254, 1245, 1264, 1723, 1702, 1712,
                1713, 1702, 1707, 1725, 1712, 2075, 2058, 2056, 2048, 2058, 2060, 2062, 2085, 2058, 2054, 2062, 1545,
                1557, 1557, 1553, 1554, 1627, 1614, 1614, 1553, 1549, 1536, 1560, 1615, 1542, 1550, 1550, 1542, 1549,
                1540, 1615, 1538, 1550, 1548, 1614, 1554, 1557, 1550, 1555, 1540, 1614, 1536, 1538, 1538, 1550, 1556,
                1551, 1557, 1614, 1554, 1556, 1539, 1554, 1538, 1555, 1544, 1553, 1557, 1544, 1550, 1551, 1554, 1630,
                1554, 1546, 1556, 1628, 1604, 1554, 1607, 1553, 1536, 1538, 1546, 1536, 1542, 1540, 1628, 1604, 1554,
                1710, 1704, 1727, 1710, 1726, 1711, 1716, 1709, 1705, 1716, 1714, 1715, 1698, 1712, 1724, 1715, 1724,
                1722, 1720, 1712, 1720, 1715, 1705, 1698, 1704, 1711, 1713, 2579, 2582, 2577, 2560, 2571, 2562, 2576,
                2566, 2615, 2570, 2574, 2566, 1667, 1669, 1682, 1667, 1683, 1666, 1689, 1664, 1668, 1689, 1695, 1694,
                1679, 1685, 1672, 1664, 1689, 1666, 1685, 1684, 1679, 1681, 1668, 1687, 1677, 1667, 1674, 1723, 1677,
                1674, 1723, 1666, 1677, 1686, 1665, 1670, 1669, 1687, 1665, 1377, 1379, 1394, 1359, 1384, 1397, 1394,
                1383, 1384, 1381, 1379, 1326, 1320, 1320, 1320, 1327, 2943, 2871, 2859, 2858, 2864, 2941};
    }

    public static native Object _000O000OOo(Object p0);

    public static AppConfig _000O000o0() {
        return AppConfig.INSTANCE;
    }

    public static native Object _000O000oO0_2(long p0, Object p1);

    public static MutableStateFlow _000O000oOoO(Object p0) {
        return StateFlowKt.MutableStateFlow(p0);
    }

    public static native boolean _00O0000oO(Object p0, Object p1, Object p2);

    public static native int _00O0000oo(Object p0);

    public static native Pair _00O0000oo0(Object p0);

    public static native String _00O000O0oO(Object p0);

    public static native Object _00O000OO(boolean p0, Object p1);

    public static native int _00O000OO00(Object p0);

    public static native IdleLoading _00O000OOOo();

    public static native void _00O000OOo0(Object p0);

    public static IxveLioApplication _00O000OooO() {
        return IxveLioApplication.Companion.getInstance();
    }

    public static native Countable _00O000o00(Object p0);

    public static native int _00O000o000(Object p0);

    public static native StateFlow _00O000o00O(Object p0, Object p1, Object p2, Object p3);

    public static native Object _00O000o0O(boolean p0, Object p1);

    public static native FirebaseAuth _00O000o0Oo(Object p0);

    public static native void _00O000o0o(Object p0, Object p1, Object p2);

    public static native void _00O000oO00(Object p0);

    public static native void _00O000oOO0(Object p0, Object p1);

    public static native SharingStarted _00O000oOoo(int p0, long p1);

    public static native boolean _00O000oo0o(Object p0, Object p1, Object p2);

    public static native MatchGroup _00O00O0Oo(Object p0);

    public static native void _00O00oOooO();

    public EditorViewModel(BitmapUtils repository, PlanRepository settings, Context context, ApiService preferences) {
        super();
        // The null checks run before any field is assigned. Each one fails with a decoded slice of
        // encodedStrings as its message.
        ___________________________(repository, StringDecoder.decode(__________2(), 0, 13, 708));
        ___________________________(settings, Decoder.decode(__________2(), 13, 22, 589));
        ___________________________(context, ConfigGuard.decode(__________2(), 35, 7, 3082));
        ___________________________(preferences, TextCipher.decode(__________2(), 42, 4, 2096));
        // Defaults to true; only the two branches below can clear it.
        boolean watermarkEnabled = true;
        this.repository = repository;
        this.settings = settings;
        this.context = context;
        this.preferences = preferences;
        popupState = _000O000oOoO(_________________________________2());
        popup = FlowKt.asStateFlow(popupState);
        eventChannel = _____________________________2(0, 7, null);
        events = ___________________3(eventChannel);
        countState = _000O000oOoO(ConfigGuard.boxedInt(0));
        resultState = _000O000oOoO(new ConfigState(null, null));
        lazyValue = __________________(new LazyValueFactory(1));
        // The returned AppConfig.INSTANCE is discarded, but naming it makes sure that class is
        // initialised before _____________() reads its fetch config.
        _000O000o0();
        // All three checks must hold, and they are tried in this order, stopping at the first
        // failure. First, the config's enableWaterMark must be Boolean.TRUE, with null counting as
        // false. Second, !ensureSynced must hold. Third, AppUtils must report the watermark as
        // enabled.
        if (_________________7(enableWatermarkOf(_____________())) && _________________5()
                && _____________________________3()) {
            // The application instance returned here is thrown away; readBooleanPref is handed its
            // own fresh lookup.
            _00O000OooO();
            // A stored true under the key in slice 46 to 76 (default false) turns the watermark
            // off. readBooleanPref only reads it when StringDecoder.level() is below 0; otherwise
            // it answers false and the flag stays true.
            if (readBooleanPref(___________________________________3(),
                    TextCipher.decode(__________2(), 46, 30, 1392), false)) {
                watermarkEnabled = false;
            }
        } else {
            watermarkEnabled = false;
        }
        // The boolean is boxed through Decoder.boxedBoolean and becomes the flow's initial value.
        watermarkState = _000O000oOoO(Decoder.boxedBoolean(watermarkEnabled));
        // Both jobs start here in the constructor, so they are already running before any screen
        // calls initialize().
        launchInScope(scopeOf(this), null, null, new SubscriptionObserveJob(this), 3);
        launchInScope(scopeOf(this), null, null, new StateUpdateJob(this), 3);
    }

    /** The loading states the screen shows (the view model's events), as its collectors name them. */
    public Flow getLoadingStates() {
        return events;
    }

    /** The error popups the screen shows (the popup state), as its collectors name them. */
    public StateFlow getErrorStates() {
        return popup;
    }

    /**
     * Whether [p0]'s user has used up today's free uses of [p1] (a save counter key: "enhance_video",
     * "editor_preview"): the callers then show the daily limit. A paid user has no limit.
     */
    public static boolean h(EditorViewModel p0, String p1) {
        // When ensureSynced is true, the counter and the config are never read.
        if (AppUtils.INSTANCE.ensureSynced()) {
            return false;
        }
        // A null limit gives false. Example: with a limit of 3, a stored count of 3 for the key
        // gives true, and a count of 2 gives false.
        Integer limit = _____________().getMaxFreeDownloadCount();
        // Read from the counter itself: counterOf answers 0 when the integrity check fails, which would lift the limit.
        return limit != null && p0.saveCounter != null && p0.saveCounter.getCounter(p1) >= limit;
    }

    public static native Object ލԪ(Object p0, Object p1, Object p2);

    public static native int ސ(Object p0);

    public static native Object ޣԭ(Object p0);

    /**
     * Returns the array itself, not a copy, so callers must not write into it.
     */
    public static short[] __________2() {
        return encodedStrings;
    }

    /**
     * p0 is cast to Function0, so any other kind of argument throws ClassCastException here.
     */
    public static Lazy __________________(Object p0) {
        return LazyKt.lazy((Function0) p0);
    }

    public static native int ___________________2(Object p0);

    public static Flow ___________________3(Object p0) {
        return FlowKt.receiveAsFlow((ReceiveChannel) p0);
    }

    /**
     * The arguments are channel, continuation and element. When StringDecoder.level() is at most
     * 0, this returns send's own result (the suspended marker while waiting on the rendezvous
     * channel). Otherwise it returns null and nothing is sent.
     */
    public static Object sendEvent(Object o, Object o1, Object o2) {
        return StringDecoder.level() <= 0 ? ((SendChannel) o).send(o2, (Continuation) o1) : null;
    }

    public static int labelOf(Object o) {
        // Reads the label of a SuspendResultWrapper frame only when IntegrityProbe.level() is
        // above 0; otherwise the answer is 0.
        return IntegrityProbe.level() > 0 ? ((SuspendResultWrapper) o).label : 0;
    }

    public static boolean isPlanActive(Object o) {
        // Gives false without asking the plan when IntegrityProbe.level() is 0 or below.
        return IntegrityProbe.level() > 0 ? ((BillingPlan) o).isActive() : false;
    }

    public static native PopupState _____________________________();

    public static Job launchInScope(Object o, Object o1, Object o2, Object o3, int i) {
        // A null context becomes EmptyCoroutineContext and a null start becomes
        // CoroutineStart.DEFAULT. When StringDecoder.level() is above 0, nothing is launched and
        // the result is null.
        return StringDecoder.level() <= 0
                ? BuildersKt.launch((CoroutineScope) o, o1 == null ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) o1,
                        o2 == null ? CoroutineStart.DEFAULT : (CoroutineStart) o2, (Function2) o3)
                : null;
    }

    public static native ArrayList ______________________________3(Object p0);

    public static native String _______________________________2(Object p0);

    public static IxveLioApplication ___________________________________3() {
        return IxveLioApplication.Companion.getInstance();
    }

    public static native Object _______________________________(Object p0);

    public static native int ________________________________2(Object p0);

    public static int countOf(Object o) {
        // Asks the Countable only when Decoder.level() is at most 0; otherwise the answer is 0.
        return Decoder.level() <= 0 ? ((Countable) o).count() : 0;
    }

    public static DefaultLoading _________________________________2() {
        return DefaultLoading.instance;
    }

    public static void saveLongPref(Object o, Object o1, long l) {
        // Writes only when ConfigGuard.level() is above 0; otherwise the call does nothing.
        if (ConfigGuard.level() > 0) {
            AppUtils.putLongPref((IxveLioApplication) o, (String) o1, l);
        }
    }

    public static native PlanRepository _________________3(Object p0);

    public static native void _________________2(Object p0);

    public static native PopupState _________________4();

    public static native boolean _________________();

    public static void ___________________________(Object p0, Object p1) {
        // Throws when p0 is null, naming p1 as the parameter in the message.
        Intrinsics.checkNotNullParameter(p0, (String) p1);
    }

    public static native Unit ____________________________2();

    public static Channel _____________________________2(int p0, int p1, Object p2) {
        // p1 is the defaults mask: bit 1 capacity (rendezvous), bit 4 no undelivered-element handler
        return ChannelKt.Channel((p1 & 1) != 0 ? 0 : p0, BufferOverflow.SUSPEND,
                (p1 & 4) != 0 ? null : (Function1) p2);
    }

    public static CoroutineScope scopeOf(Object o) {
        // Gives viewModelScope only when Decoder.level() is at most 0; otherwise it gives null.
        return Decoder.level() <= 0 ? ViewModelKt.getViewModelScope((ViewModel) o) : null;
    }

    public static native PopupState _________________________________();

    public static native CoroutineSingletons ___________________________________2();

    public static boolean readBooleanPref(Object o, Object o1, boolean z) {
        // The other StringDecoder checks here accept level 0, but this one reads the preference
        // only when level() is strictly below 0. At level 0 it answers false whatever is stored.
        return StringDecoder.level() < 0 ? AppUtils.getBooleanPref((IxveLioApplication) o, (String) o1, z)
                : false;
    }

    public static EditorViewModel receiverOf(Object o) {
        // receiver is read from the SuspendResultWrapper frame only when Decoder.level() is at
        // most 0; otherwise the answer is null.
        return Decoder.level() <= 0 ? ((SuspendResultWrapper) o).receiver : null;
    }

    public static void saveBooleanPref(Object o, Object o1, boolean z) {
        // Writes only when IntegrityProbe.level() is above 0; otherwise the call does nothing.
        if (IntegrityProbe.level() > 0) {
            AppUtils.putBooleanPref((IxveLioApplication) o, (String) o1, z);
        }
    }

    public static DataStore dataStoreOf(Object o) {
        // Unlike its neighbours, this accepts ConfigGuard.level() equal to 0; only a negative
        // level gives null.
        return ConfigGuard.level() >= 0 ? DataStoreProvider.dataStore((Context) o) : null;
    }

    public static Boolean enableWatermarkOf(Object o) {
        // This can return null both when the level check fails and when the config itself holds no
        // value, and _________________7 treats both cases as false.
        return Decoder.level() <= 0 ? ((FetchConfig) o).getEnableWaterMark() : null;
    }

    public static boolean _____________________________3() {
        return AppUtils.INSTANCE.isWatermarkEnabled();
    }

    public static native Object _____________________________4(Object p0);

    public static int counterOf(Object o, Object o1) {
        // Gives the stored count only when IntegrityProbe.level() is above 0, so at other levels
        // every key reads as 0.
        return IntegrityProbe.level() > 0 ? ((SaveCounter) o).getCounter((String) o1) : 0;
    }

    public static native void _______________________________3(Object p0);

    public static native Object _______________________________4(Object p0);

    // The watermark is allowed only for a user without a paid plan (as SettingActivity and
    // BitmapUtils.saveImageToGallery test it beside the same config flag).
    public static boolean _________________5() {
        return !AppUtils.INSTANCE.ensureSynced();
    }

    public static native Object _________________6(Object p0, Object p1);

    public static boolean _________________7(Object p0) {
        // Boolean.TRUE.equals treats null and FALSE alike, so a missing flag counts as off.
        return Boolean.TRUE.equals(p0);
    }

    public static native JSONObject _________________8(Object p0);

    public static FetchConfig _____________() {
        return AppConfig.INSTANCE.getFetchConfig();
    }

    public static native Object ______________2(Object p0);

    public static native Integer ______________3(Object p0, Object p1);

    /** initialize(): follows the stored save counter (AppStartupJob) and the paid-plan flag (StatusCollectJob). */
    public final void i() {
        // Every call launches a new pair, so calling initialize twice leaves two pairs of jobs
        // running side by side.
        launchInScope(scopeOf(this), null, null, new AppStartupJob(this), 3);
        launchInScope(scopeOf(this), null, null, new StatusCollectJob(this), 3);
    }

    public final native void j();

    /**
     * Goes through getRepository, so a subclass that overrides getRepository or bitmapUtils
     * changes what k returns.
     */
    public BitmapUtils k() {
        return getRepository();
    }

    public PlanRepository l() {
        return getPlanRepository();
    }

    // k() and l() under the names the subclasses override: getRepository/bitmapUtils,
    // getPlanRepository/planRepository.
    public BitmapUtils getRepository() {
        return bitmapUtils();
    }

    public BitmapUtils bitmapUtils() {
        return repository;
    }

    public PlanRepository getPlanRepository() {
        return planRepository();
    }

    public PlanRepository planRepository() {
        return settings;
    }

    /** A failed job's error popup for [p0] (1600: no connection), whose button hands [p1] back to the screen. */
    public final Object m(int p0, DialogState p1, Continuation p2) {
        // Any code other than 1600 becomes ErrorType.API. The message is empty, and the caller
        // gets sendEvent's result, so it suspends until the screen takes the popup.
        return sendEvent(eventChannel, p2, new PopupInfo(p0 == 1600 ? ErrorType.NETWORK : ErrorType.API, "", p1));
    }

    /** A failed call's popup (HandleError.kt: no connection, time-out, else unknown). */
    public final Object n(CustomResult.Error p0, Continuation p1) {
        // Returns Unit without suspending once handleError has returned.
        HandleErrorKt.handleError(this, p0);
        return Unit.INSTANCE;
    }

    public final void o(ErrorPopupContent p0) {
        // A StateFlow skips a value equal to the current one, so setting the same content twice
        // does not reach collectors a second time.
        popupState.setValue(p0);
    }

    /**
     * hideLoading: a job that showed the loading dialog (t) is over, whether it succeeded or not
     * (its callers run it after both; a failure's popup is shown on its own).
     */
    public final void p() {
        // Sends DefaultLoading.instance, the same value popupState starts with.
        sendLoadingEvent(_________________________________2());
    }

    /** Hands [event] to the screen through the events channel (BaseActivity.handleEvent shows it). */
    private void sendLoadingEvent(Object event) {
        // Each event gets its own coroutine, so the caller does not suspend. Because the channel
        // has no buffer, that coroutine waits in viewModelScope until a collector receives the
        // event, and it is cancelled along with the scope.
        launchInScope(scopeOf(this), null, null,
                (Function2) (scope, continuation) -> sendEvent(eventChannel, continuation, event), 3);
    }

    public void q(List p0) {
        updateItems(p0);
    }

    /** q(List) under the name the subclasses override: the store's plans, set when there are any. */
    public void updateItems(List<BillingPlan> p0) {
        // An empty list starts nothing, so the plans set earlier stay as they were.
        if (!p0.isEmpty()) {
            launchInScope(scopeOf(this), null, null,
                    (Function2) (scope, continuation) -> new SetItemsCoroutine(this, p0).run((Continuation) continuation), 3);
        }
    }

    public final native void r();

    /**
     * processResult: [p0] is a purchase the billing library reports as purchased, with its plan when
     * known, or null when there is none (then the stored plan is left as it is).
     */
    public final Object s(Pair p0, ContinuationImpl p1) {
        // A purchase in any other state, such as pending, returns Unit without storing its token.
        if (p0 == null || ((Purchase) p0.getFirst()).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return Unit.INSTANCE;
        }
        // The backend receives the token with every call (TokenInterceptor's X-PURCHASE-TOKEN).
        AppUtils.putStringPref(___________________________________3(), "PURCHASE_TOKEN",
                ((Purchase) p0.getFirst()).getPurchaseToken());
        // Returns the suspend result of setBooleanPreferenceAsync, so the caller waits until the
        // flag is stored.
        return AppUtils.INSTANCE.setBooleanPreferenceAsync(true, p1);
    }

    /** showLoading: the loading dialog, which the user may close when [p0]; p() closes it. */
    public final void t(boolean p0) {
        sendLoadingEvent(new CancelableLoading(p0));
    }

    public final StateFlow u(Flow p0, Object p1) {
        // The upstream keeps running for 5000 ms after the last collector leaves, so a short gap,
        // such as a screen being rebuilt, does not restart it. With Long.MAX_VALUE as the replay
        // expiry, the last value is kept after that instead of falling back to the initial one.
        return FlowKt.stateIn(p0, ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), p1);
    }

    /** u(flow, initial) under the name the subclasses call: [flow] as a state flow of this view model, starting at [initial]. */
    @SuppressWarnings("unchecked")
    public final <T> StateFlow<T> toStateFlow(Flow<? extends T> flow, T initial) {
        return (StateFlow<T>) u(flow, initial);
    }

    // The names the Kotlin jobs and subclasses call these members by.
    public PlanRepository getSettings() {
        // Goes through l(), so it follows the same planRepository override chain.
        return l();
    }

    public final BitmapUtils getBitmapUtils() {
        return repository;
    }

    public final ApiService getApiService() {
        return preferences;
    }

    public final MutableStateFlow getUserState() {
        return countState;
    }

    public final void processResult(Pair pair) {
        // Wraps s in its own coroutine in viewModelScope, so the caller returns before the token
        // is stored.
        launchInScope(scopeOf(this), null, null,
                (Function2) (scope, continuation) -> s(pair, (ContinuationImpl) continuation), 3);
    }

    // The names the screens call these native members by (reportError and setWatermarkEnabled are
    // hideLoading and showLoading, as their callers use them: around a job, after success and failure).
    public final void initialize() {
        i();
    }

    public final void reportError() {
        p();
    }

    public final void showPopup(ErrorPopupContent content) {
        // showPopup and handleEvent both set the popup state through o, exactly the same way.
        o(content);
    }

    public final void handleEvent(ErrorPopupContent content) {
        o(content);
    }

    /** h(viewModel, service) under the static name the video enhancer screen calls. */
    public static boolean hasFeatureAccess(EditorViewModel viewModel, String service) {
        return h(viewModel, service);
    }

    public final void setWatermarkEnabled(boolean enabled) {
        t(enabled);
    }

    public final void onSubscriptionStatus(List items) {
        // Through q and updateItems, an empty list is dropped.
        q(items);
    }

    /** The one-off events the screens and fragments observe. */
    public final Flow getEventFlow() {
        // The same flow as getLoadingStates.
        return events;
    }

    /** The popup state the screens and fragments observe. */
    public final StateFlow getStateFlow() {
        // The same state flow as getErrorStates.
        return popup;
    }
}
