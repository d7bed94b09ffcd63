/*
 * ThreadLocal whose kind picks what each thread first gets: a strict GMT date formatter in RFC
 * 1123 style, a PathMeasure, a Path, a four-float array, or a choreographer-based dispatcher. Each
 * thread builds its own value on its first get, so none of these objects is shared across threads.
 */
package net.solsalio;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.listeners.ChoreographerHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import time.GmtTimeZone;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                Locale locale = Locale.US;
                DateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                // SimpleDateFormat is not thread-safe, which a per-thread value avoids.
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them over.
                format.setLenient(false);
                format.setTimeZone(GmtTimeZone.GMT);
                return format;
            case 1:
                return new PathMeasure();
            case 2:
                return new Path();
            case 3:
                return new android.graphics.Path();
            case 4:
                return new float[4];
            default:
                // Reading the static field makes sure ChoreographerHandler is initialized first.
                Object companion = ChoreographerHandler.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // Getting the last kind on a thread without a Looper throws IllegalStateException.
                if (myLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = com.bumptech.glide.d_2.k(myLooper);
                ChoreographerHandler choreographerDispatcher = new ChoreographerHandler(choreographer, handler);
                return choreographerDispatcher.plus(choreographerDispatcher.frameClock);
        }
    }
}
