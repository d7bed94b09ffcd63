/*
 * Holds one mutable raw ArrayList, created empty, in a public final field.
 */
package app.collections;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();
}
