package registry;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/** Qualifiers of Koin's registry. */
public final class Qualifiers {
    /** The root scope's qualifier, which module definitions are declared in. */
    public static final StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

    private Qualifiers() {
    }
}
