package activityresult;

import androidx.activity.result.ActivityResultCallback;

/** The activity result callback under the name the app implements ({@link #onResult}); O is the result type. */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    void onResult(Object o);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
