/*
 * Keeps a class-wide map of zzdd instances, each with SharedPreferences and a change listener. zza
 * returns a stored instance and zzc clears the map, and both hold the zzdd class lock while they
 * touch the map.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

import collection.CompactMap;

public final class zzdd implements zzcl {
    private static final Map INSTANCES = new CompactMap(0);
    private SharedPreferences preferences;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public static zzdd zza(Context context, String name, Runnable runnable) {
        // This check runs before the lock is taken, and the method throws when zzcc.zzb() is true.
        if (zzcc.zzb()) {
            throw null;
        }
        synchronized (zzdd.class) {
            // Reads the entry stored under the null key, so the name argument does not choose the
            // instance.
            zzdd instance = (zzdd) INSTANCES.get(null);
            if (instance == null) {
                // Disk reads are allowed on this thread only inside the try. The finally block
                // restores the earlier policy even when an exception leaves the block.
                StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                }
            } else {
                return instance;
            }
        }
    }

    @Override
    public final Object zzb(String key) {
        throw null;
    }

    public static synchronized void zzc() {
        Map map = INSTANCES;
        Iterator iterator = map.values().iterator();
        // Any registered instance makes clearing fail.
        if (iterator.hasNext()) {
            SharedPreferences instancePreferences = ((zzdd) iterator.next()).preferences;
            throw null;
        }
        // Reached only when the map holds no values.
        map.clear();
    }
}
