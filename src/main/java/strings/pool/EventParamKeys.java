package strings.pool;

/**
 * Parameter keys of the analytics events, from the app's string pool. The pool's values are not
 * decoded here: each constant holds its own key.
 */
public final class EventParamKeys {
    public static final String clickInputKey = "clickInputKey";

    private EventParamKeys() {
    }
}
