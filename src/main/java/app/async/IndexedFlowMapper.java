/*
 * Flow that, when collected, feeds its upstream into a SettingsCollector wrapped around the
 * downstream sink, with the collector's second argument chosen from id. Nothing runs before
 * collect is called. Each collect call builds a fresh SettingsCollector, so one instance can be
 * collected repeatedly without shared collector state. The call returns Unit when the upstream
 * finishes without suspending, and passes the suspension marker up otherwise.
 */
package app.async;

import app.di2.SettingsCollector;

public final class IndexedFlowMapper implements kotlinx.coroutines.flow.Flow {
    /**
     * Any int is accepted; values outside 0 to 4 fall to the default branch.
     */
    public final int id;
    public final kotlinx.coroutines.flow.Flow upstream;

    public IndexedFlowMapper(kotlinx.coroutines.flow.Flow upstream, int id) {
        this.id = id;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector sink, kotlin.coroutines.Continuation cont) {
        // The id selects which variant of the wrapping collector is used.
        switch (this.id) {
            // Ids 0 to 4 map to collector arguments 1 to 5, one above the id; for example, id 3
            // builds SettingsCollector(sink, 4).
            case 0:
                {
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 1);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    // Returning COROUTINE_SUSPENDED unchanged lets the caller's continuation
                    // resume later; any other result means the upstream completed, so Unit is
                    // returned in its place.
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
            case 1:
                {
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 2);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
            case 2:
                {
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 3);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
            case 3:
                {
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 4);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
            case 4:
                {
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 5);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
            default:
                {
                    // Every other id, such as 5 or -1, uses argument 7, so no id ever produces 6.
                    SettingsCollector settingsCollector = new SettingsCollector(sink, 7);
                    Object collected = this.upstream.collect(settingsCollector, cont);
                    return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collected;
                }
        }
    }

}
