package com.google.android.gms.internal.measurement;

/** String building helper of the data classes' toString: appends the last field and the closing text. */
public final class a_2 {
    private a_2() {
    }

    public static String g(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
