/*
 * Value type for the home destination, carrying one flag; equality, hash and text all depend only
 * on shouldOpenPremium.
 */
package app.launch;

public final class HomeState extends HomeStateBase {
    public final boolean shouldOpenPremium;

    public HomeState(boolean shouldOpenPremium) {
        this.shouldOpenPremium = shouldOpenPremium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeState)) {
            return false;
        }

        // Two instances are equal exactly when their flags match. For example, HomeState(true)
        // equals another HomeState(true) but not HomeState(false).
        if (((HomeState) obj).shouldOpenPremium == shouldOpenPremium) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldOpenPremium);
    }

    @Override
    public final String toString() {
        return "Home(shouldOpenPremium=" + shouldOpenPremium + ")";
    }
}
