/*
 * Routes activity results back to callbacks registered under string keys. Registration, either
 * through registerLauncher or through registerWithLifecycle before the owner is STARTED, gives
 * each key a random request code, which is stored in two mirrored maps. A launcher's launch marks
 * the key as in flight and calls the subclass's launchRequest. dispatchResult maps the code back
 * to its key. It then either hands the parsed result to the callback at once, or parks the raw
 * result in savedResults until registerLauncher runs again for that key. unregister tears this
 * state down.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import random.RandomProvider;

public abstract class ActivityResultRegistry {
    /**
     * requestCodeToKey and keyToRequestCode are kept as exact inverses: generateRequestCode fills
     * both and unregister clears both.
     */
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap keyToRecord = new HashMap();
    /**
     * Keys whose launch is awaiting a result. launch adds one entry per call and dispatchResult
     * removes one, so a key launched twice appears twice.
     */
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap keyToCallback = new HashMap();
    /**
     * Results stored as plain objects, which registerLauncher hands to the callback unparsed.
     * savedResults instead holds raw ActivityResult values that must still go through the
     * contract.
     */
    public final HashMap pendingResults = new HashMap();
    public final Bundle savedResults = new Bundle();

    public abstract void launchRequest(int i, ResultContract contract, Object obj);

    /**
     * Returns false only for a request code this registry never issued or has released. A result
     * is delivered at once only when a callback exists and the key is in launchedKeys. Otherwise
     * it is saved under the key, replacing any pending entry, and still reported as handled.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        PoolingContainerView poolingContainerView;
        String str = (String) this.requestCodeToKey.get(requestCode);
        if (str == null) {
            return false;
        }
        AdjustListener callbackEntry = (AdjustListener) this.keyToCallback.get(str);
        if (callbackEntry != null && (poolingContainerView = callbackEntry.callback) != null && this.launchedKeys.contains(str)) {
            poolingContainerView.searchControls(callbackEntry.contract.parseResult(resultCode, data));
            this.launchedKeys.remove(str);
            return true;
        }
        this.pendingResults.remove(str);
        this.savedResults.putParcelable(str, new ActivityResult(resultCode, data));
        return true;
    }

    /**
     * Owners already STARTED or RESUMED are rejected with IllegalStateException. An existing
     * LifecycleRecord for the key is reused, so each call adds one more observer to it, and
     * unregister later removes them all. The returned launcher works only while the key still has
     * a request code.
     */
    public final RegisteredLauncher registerWithLifecycle(String str, LifecycleOwner lifecycleOwner, ResultContract contract, PoolingContainerView poolingContainerView) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state.compareTo(Lifecycle.State.STARTED) < 0) {
            generateRequestCode(str);
            HashMap map = this.keyToRecord;
            LifecycleRecord lifecycleRecord = (LifecycleRecord) map.get(str);
            if (lifecycleRecord == null) {
                lifecycleRecord = new LifecycleRecord(lifecycle);
            }
            u0_2 observer = new u0_2(2, str, this, poolingContainerView, contract);
            lifecycleRecord.mLifecycle.addObserver(observer);
            lifecycleRecord.mObservers.add(observer);
            map.put(str, lifecycleRecord);
            return new RegisteredLauncher(this, str, contract);
        }
        throw new IllegalStateException("LifecycleOwner " + lifecycleOwner + " is attempting to register while current state is " + state + ". LifecycleOwners must call register before they are STARTED.");
    }

    /**
     * A pending result is delivered first, as is, and then a saved result parsed by the given
     * contract. Each is removed before its callback runs, so it is delivered at most once.
     * Registering the same key again keeps its request code and replaces its callback entry.
     */
    public final LaunchHandle registerLauncher(String str, ResultContract contract, PoolingContainerView poolingContainerView) {
        generateRequestCode(str);
        this.keyToCallback.put(str, new AdjustListener(contract, poolingContainerView));
        HashMap map = this.pendingResults;
        if (map.containsKey(str)) {
            Object obj = map.get(str);
            map.remove(str);
            poolingContainerView.searchControls(obj);
        }
        Bundle bundle = this.savedResults;
        ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
        if (activityResult != null) {
            bundle.remove(str);
            poolingContainerView.searchControls(contract.parseResult(activityResult.a, activityResult.b));
        }
        return new LaunchHandle(this, str, contract);
    }

    /**
     * Does nothing if the key already has a code, so repeated registration keeps the same code.
     * For example, a draw of 0 yields 65536. A draw already mapped to another key is discarded and
     * redrawn until a free code turns up.
     */
    public final void generateRequestCode(String str) {
        HashMap map = this.keyToRequestCode;
        if (((Integer) map.get(str)) != null) {
            return;
        }
        // Request codes are drawn from [65536, Integer.MAX_VALUE] until a free one is found.
        int nextInt = RandomProvider.platform.javaRandom().nextInt(2147418112);
        while (true) {
            int i = nextInt + 65536;
            HashMap map2 = this.requestCodeToKey;
            if (!map2.containsKey(i)) {
                map2.put(i, str);
                map.put(str, i);
                return;
            } else {
                nextInt = RandomProvider.platform.javaRandom().nextInt(2147418112);
            }
        }
    }

    /**
     * While the key is in launchedKeys its request code is kept. A result that arrives later still
     * maps to the key in dispatchResult and, with the callback gone, lands in savedResults.
     */
    public final void unregister(String str) {
        if (!this.launchedKeys.contains(str)) {
            Integer num = (Integer) this.keyToRequestCode.remove(str);
            if (num != null) {
                this.requestCodeToKey.remove(num);
            }
        }
        this.keyToCallback.remove(str);
        HashMap map = this.pendingResults;
        if (map.containsKey(str)) {
            // The pending result is dropped.
            Objects.toString(map.get(str));
            map.remove(str);
        }
        Bundle bundle = this.savedResults;
        if (bundle.containsKey(str)) {
            // The saved result is dropped.
            Objects.toString(bundle.getParcelable(str));
            bundle.remove(str);
        }
        // Observers added by registerWithLifecycle are detached from the lifecycle before the
        // record is dropped, so they stop receiving lifecycle events.
        HashMap map2 = this.keyToRecord;
        LifecycleRecord lifecycleRecord = (LifecycleRecord) map2.get(str);
        if (lifecycleRecord != null) {
            ArrayList arrayList = lifecycleRecord.mObservers;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                lifecycleRecord.mLifecycle.removeObserver((LifecycleObserver) it.next());
            }
            arrayList.clear();
            map2.remove(str);
        }
    }
}
