/*
 * Singleton idle value of the skin processing state; all IdleState instances compare equal and
 * print as Idle.
 */
package app.ai.skin;

public final class IdleState extends UiState {
    public static final IdleState IDLE = new IdleState();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IdleState);
    }

    public int hashCode() {
        return 385858491;
    }

    public String toString() {
        return "Idle";
    }
}
