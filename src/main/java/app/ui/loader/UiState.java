/*
 * Immutable: the field is final, so UiStateUpdater replaces the whole object in
 * SettingViewModel.uiState instead of changing it.
 */
package app.ui.loader;

/**
 * Equality and hashing use only velvaVelEnabled. The no-argument constructor starts with it
 * disabled.
 */
public final class UiState {
    public final boolean velvaVelEnabled;

    public UiState() {
        this(false);
    }

    public UiState(boolean velvaVelEnabled) {
        this.velvaVelEnabled = velvaVelEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        return this.velvaVelEnabled == ((UiState) obj).velvaVelEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.velvaVelEnabled);
    }

    public final String toString() {
        // The label reads isVelvaVelEnabled, not the field name.
        return "UiState(isVelvaVelEnabled=" + this.velvaVelEnabled + ")";
    }
}
