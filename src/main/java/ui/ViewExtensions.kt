package ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Runs [action] on each click of the view. */
fun View.click(action: (View) -> Unit) {
    setOnClickListener(action)
}

/** Collects the flow while [owner] is started (see com.bumptech.glide.f_2.L). */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: (T) -> Unit): Job =
    com.bumptech.glide.f_2.L(this, owner, action)
