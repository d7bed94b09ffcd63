package tasks

import app.remove.dispatch.LoginViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.update

/**
 * The end of a sign-in task of the login screen; [kind] 2 is the e-mail link sent to [email]
 * (ActionCallbackMerged kind 3): the screen stops loading and shows the link sent, or the failure.
 */
class TaskCallback(val kind: Int, val email: String, val viewModel: LoginViewModel) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val sent = task.isSuccessful
        viewModel.state.update {
            it.copy(isLoading = false, isLoginFailed = !sent, isEmailSent = sent, sentEmail = if (sent) email else it.sentEmail)
        }
    }
}
