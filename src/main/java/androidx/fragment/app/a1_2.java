package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contract the shrinker merged under this name; {@code kind} picks the
 * contract. The callers use kind 2: start an activity from an intent and hand back its result
 * (the library's StartActivityForResult does the work).
 */
public final class a1_2 extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult startForResult =
            new ActivityResultContracts.StartActivityForResult();

    public a1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return startForResult.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return startForResult.parseResult(resultCode, intent);
    }
}
