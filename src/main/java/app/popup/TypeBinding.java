/*
 * Immutable pair of a Class and its TypeProvider, with neither field checked for null.
 */
package app.popup;

public final class TypeBinding {
    public final Class type;
    public final TypeProvider provider;

    public TypeBinding(Class type, TypeProvider provider) {
        super();
        this.type = type;
        this.provider = provider;
    }
}
