package com.facebook.appevents;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/** Koin helpers the shrinker merged under this name, written from their callers. */
public final class g_2 {
    private g_2() {
    }

    /** The Koin scope of an Android component (its own scope, else the root scope). */
    public static Scope p(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    /** Keeps a sheet's content above the keyboard (the pick sheet's search field). */
    public static androidx.compose.ui.Modifier w(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(modifier);
    }

    /** The headline a home banner shows, as its config gives it (AiArtViewModel's banners). */
    public static ixvelio.app.remove.data.HeadlineOptionConfig H(ixvelio.app.remove.data.HeadlineOptionConfig config) {
        return config;
    }
}
