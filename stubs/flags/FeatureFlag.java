// Stand-in for the code protector's runtime: the flag object its native table hands back (an outside class, not available).
package flags;

public class FeatureFlag {
    private final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
