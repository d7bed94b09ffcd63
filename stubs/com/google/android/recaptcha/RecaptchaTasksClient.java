// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha:recaptcha), which Maven Central does not serve.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
