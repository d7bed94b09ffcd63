package com.facebook.internal;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Library helpers the shrinker merged under this name, written from their callers: a column
 * index that must exist, a one-element list, and a copy of a map.
 */
public final class o0_2 {
    private o0_2() {
    }

    /** The index of the named column; throws when the cursor has none. */
    public static int F(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    /** A read-only list holding just {@code element}. */
    public static <T> List<T> Z(T element) {
        return Collections.singletonList(element);
    }

    /** A copy of the map, keeping its order. */
    public static <K, V> Map<K, V> t0(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /** A list of the elements, in order (Kotlin's toList). */
    public static <T> List<T> s0(Iterable<? extends T> elements) {
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }
}
