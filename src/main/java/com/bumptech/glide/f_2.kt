package com.bumptech.glide

import android.view.View
import android.view.ViewParent
import androidx.core.view.ancestors
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * App code the shrinker filed under this name, written from its callers: collecting a flow while
 * a lifecycle owner is at least in a given state, and a view's ancestors.
 */
abstract class f_2 {
    companion object {
        /** Hands each value of [flow] to [action] while [owner] is at least [state]. */
        @JvmStatic
        fun <T> K(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Unit): Job =
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(state) {
                    flow.collect { action(it) }
                }
            }

        /** [K] while [owner] is at least started. */
        @JvmStatic
        fun <T> L(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
            K(flow, owner, Lifecycle.State.STARTED, action)

        /** The view's parents, nearest first. */
        @JvmStatic
        fun C(view: View): Sequence<ViewParent> = view.ancestors

        /** Analytics of the remove-background editor's slider (EditBackgroundViewModel): colour opacity set. */
        @JvmStatic
        fun v(): e_2.AnalyticsEvent = e_2.AnalyticsEvent("REMOVEBG_EDITBG_COLOR_CHANGE_OPACITY", android.os.Bundle())

        /** The same for the blur of a photo background of the remote categories. */
        @JvmStatic
        fun w(): e_2.AnalyticsEvent = e_2.AnalyticsEvent("REMOVEBG_EDITBG_IMAGE_CHANGE_BLUR", android.os.Bundle())

        /** The same for the blur of an uploaded photo background (the upload tab). */
        @JvmStatic
        fun x(): e_2.AnalyticsEvent = e_2.AnalyticsEvent("REMOVEBG_EDITBG_UPLOAD_CHANGE_BLUR", android.os.Bundle())
    }
}
