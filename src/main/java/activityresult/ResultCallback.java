package activityresult;

import androidx.activity.result.ActivityResultCallback;

/** The activity result callback under the name the app implements ({@link #onResult}), for any result type. */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object o);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
