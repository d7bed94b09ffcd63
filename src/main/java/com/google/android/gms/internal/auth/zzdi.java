/*
 * Optional that always holds a value: zzb always reports true and zza returns the wrapped object.
 */
package com.google.android.gms.internal.auth;

import app.util2.CommonUtils;

final class zzdi extends zzdh {
    private final Object value;

    public zzdi(Object value) {
        this.value = value;
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    @Override
    public final Object zza() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdi) {
            // Compares the held values with equals. The value must be non-null, because equals and
            // hashCode call methods on it.
            return this.value.equals(((zzdi) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return CommonUtils.concat3Strings("Optional.of(", this.value.toString(), ")");
    }
}
