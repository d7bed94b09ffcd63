/*
 * UI state that carries a list of tool groups, compared, hashed and printed by that list alone.
 */
package app.ai.edit;

import java.util.List;

public final class InProgressState extends UiState {

    public final Object toolGroups;

    /**
     * toolGroups must be non-null, since equals and hashCode call it directly; two states with
     * equal lists are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof InProgressState) && this.toolGroups.equals(((InProgressState) other).toolGroups);
        }
        return true;
    }

    public int hashCode() {
        return this.toolGroups.hashCode();
    }

    public String toString() {
        return "InProgress(toolGroups=" + this.toolGroups + ")";
    }

    public InProgressState(List toolGroups) {
        this.toolGroups = toolGroups;
    }
}
