/*
 * Value type that pairs an Android Context with a zzdj hermetic-file-overrides object. Its
 * equality, hashing and readable form are all built from both parts.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import app.util2.CommonUtils;

final class zzcd extends zzda {
    private final Context context;
    private final zzdj hermeticFileOverrides;

    public zzcd(Context context, zzdj hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final Context zza() {
        return this.context;
    }

    @Override
    public final zzdj zzb() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any zzda, not only zzcd, and compares through zza and zzb, so another zzda
        // implementation can equal this one.
        if (obj instanceof zzda) {
            zzda other = (zzda) obj;
            if (this.context.equals(other.zza()) && this.hermeticFileOverrides.equals(other.zzb())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The context hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // overrides hash.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ this.hermeticFileOverrides.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.concat5Strings("FlagsContext{context=", this.context.toString(), ", hermeticFileOverrides=", this.hermeticFileOverrides.toString(), "}");
    }
}
