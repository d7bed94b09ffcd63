/*
 * Supplier that always returns the one object given at construction. Its equality, hashing and
 * text are all based on that object.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;
import java.util.Arrays;

import app.util2.CommonUtils;

final class zzdn implements Serializable, zzdj {
    final Object value;

    public zzdn(Object value) {
        this.value = value;
    }

    @Override
    public final Object zza() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdn) {
            Object thisValue = this.value;
            Object otherValue = ((zzdn) obj).value;
            // Two wrappers of the same object are equal by the identity check alone, and equals
            // runs only when the references differ.
            return thisValue == otherValue || thisValue.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, which gives 31 plus the value's hash, or 31 when the value
        // is null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        return CommonUtils.concat3Strings("Suppliers.ofInstance(", this.value.toString(), ")");
    }
}
