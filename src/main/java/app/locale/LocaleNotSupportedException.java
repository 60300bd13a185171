/*
 * A checked exception that carries only a message and no cause.
 */
package app.locale;

public class LocaleNotSupportedException extends Exception {
    public LocaleNotSupportedException(String message) {
        super(message);
    }
}
