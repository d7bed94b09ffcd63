/*
 * Looks up a string in a two-level map, first by the URI's text and then by the key within the map
 * found.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import collection.LookupMap;

public final class zzci {
    private final LookupMap valuesByUri;

    public zzci(LookupMap valuesByUri) {
        this.valuesByUri = valuesByUri;
    }

    public final String zza(Uri uri, String namespace, String prefix, String key) {
        // A null uri, or a URI with no entry, gives null instead of throwing.
        LookupMap values = uri != null ? (LookupMap) this.valuesByUri.get(uri.toString()) : null;
        return values == null ? null : (String) values.get("".concat(key));
    }
}
