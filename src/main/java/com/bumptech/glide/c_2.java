package com.bumptech.glide;

import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * App helpers that the shrinker filed under this package, written from their callers: click and
 * delayed-action wiring for views, bundles from pairs, the remote config instance, packed integer
 * offsets, channels, and the Compose spacer and navigation host called with an explicit composer.
 */
public final class c_2 {
    private c_2() {
    }

    /** Runs {@code action} with the clicked view on each click of {@code view}. */
    public static void u(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(v -> action.invoke(v));
    }

    /** A bundle holding the given key/value pairs. */
    @SafeVarargs
    public static Bundle h(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return h(pairs);
    }

    /** Runs {@code action} on the view's thread after {@code delayMillis}. */
    public static void k(View view, long delayMillis, Function0<?> action) {
        view.postDelayed(action::invoke, delayMillis);
    }

    /** The app's remote config. */
    public static FirebaseRemoteConfig p() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** Packs x into the high and y into the low 32 bits, as an IntOffset holds them. */
    public static long c(int x, int y) {
        return (((long) x) << 32) | (((long) y) & 0xFFFFFFFFL);
    }

    /**
     * A channel of the given capacity; bit 0 of {@code defaults} set means the capacity was not
     * given (rendezvous). Overflow suspends, undelivered elements are dropped.
     */
    public static Channel<Object> a(int capacity, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            capacity = Channel.RENDEZVOUS;
        }
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    /** The Compose spacer, called with the caller's composer. */
    public static void g(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * The navigation host, called with the caller's composer; {@code defaults} marks the
     * arguments left at their default values. The host also takes a size transform (left at its
     * default here), so the builder's change bits move to the second change word.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(NavHostController navController, String startDestination, Modifier modifier,
                         Alignment contentAlignment, String route, Function1 enterTransition,
                         Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                         Function1 builder, Composer composer, int changed, int defaults) {
        int builderBits = (changed >> 28) & 0x7;
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, null, builder, composer,
                changed & ~(0x7 << 28), builderBits << 1, (defaults & 0x1FF) | (1 << 9));
    }
}
