/*
 * Reads the value of a property for a given receiver object through one method.
 */
package property.access;

import app.util5.PropertyRef;

public interface PropertyReader {
    Object getValue(Object thisRef, PropertyRef property);
}
