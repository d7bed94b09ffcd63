// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha:recaptcha), which Maven Central does not serve.
// There is no reCAPTCHA service here: getting a client fails its task.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new Exception("reCAPTCHA is not available (stand-in); site key " + siteKey));
    }
}
