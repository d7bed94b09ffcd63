/*
 * Memoizing wrapper around a zzdj. The first zza call runs the delegate's zza under this object's
 * lock and caches the result, and later calls return the cached value.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

import app.util2.CommonUtils;

final class zzdk implements Serializable, zzdj {
    /**
     * Volatile, so a thread that reads true also sees the value written before it. Both fields are
     * transient, so after deserialization the flag is false and the delegate is asked again.
     */
    transient volatile boolean initialized;
    transient Object value;
    final zzdj delegate;

    public zzdk(zzdj delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object zza() {
        // Double-checked locking so the delegate is queried only once.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = this.delegate.zza();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Shows the cached value once it is initialized and the delegate before that.
        return CommonUtils.concat3Strings("Suppliers.memoize(", (this.initialized ? CommonUtils.concat3Strings("<supplier that returned ", String.valueOf(this.value), ">") : this.delegate).toString(), ")");
    }
}
