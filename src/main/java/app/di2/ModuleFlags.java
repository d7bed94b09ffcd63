package app.di2;

import org.koin.core.module.Module;

/** Reads the module's created-at-start flag, which Koin publishes to inlined code only. */
final class ModuleFlags {
    private ModuleFlags() {
    }

    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}
