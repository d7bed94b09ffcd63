/*
 * Extends the reader with a setter that stores a value into a receiver's property.
 */
package property.access;

import app.util5.PropertyRef;

public interface ReadWriteProperty extends PropertyReader {
    void setValue(Object thisRef, PropertyRef property, Object value);
}
