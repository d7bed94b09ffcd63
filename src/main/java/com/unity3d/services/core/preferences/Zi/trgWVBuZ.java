/*
 * A flat pool of string literals read by field name, like the app's other string pools.
 */
package com.unity3d.services.core.preferences.Zi;

/** Shared pool of string constants. */
public class trgWVBuZ {
    /** Empty text: the country and search key before one is chosen or typed. */
    public static String CTRIL = "";
}
