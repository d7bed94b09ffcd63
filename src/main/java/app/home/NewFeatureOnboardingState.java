/*
 * Home UI state for a new-feature onboarding; it carries the onboarding type and uses it for its
 * text form, hash and equality.
 */
package app.home;

import app.remove.eraseresult.Type;

public final class NewFeatureOnboardingState extends HomeUiState2 {
    public final Type type;

    public NewFeatureOnboardingState(Type cs) {
        this.type = cs;
    }

    @Override
    public final String toString() {
        return "NewFeatureOnboarding(type=" + this.type + ")";
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewFeatureOnboardingState)) {
            return false;
        } else {
            NewFeatureOnboardingState state = (NewFeatureOnboardingState)other;
            // Equality compares type by reference, and hashCode calls type.hashCode, so the type
            // passed in must not be null.
            return this.type == state.type;
        }
    }
}
