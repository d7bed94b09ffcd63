/*
 * Checked exception that carries only a message string.
 */
package options;

public final class OptionException
extends Exception {
    public OptionException(String string) {
        super(string);
    }
}
