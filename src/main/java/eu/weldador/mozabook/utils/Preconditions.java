/*
 * Static null check that throws IllegalArgumentException carrying the given message.
 */
package eu.weldador.mozabook.utils;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object reference, String error) {
        if (reference == null) {
            throw new IllegalArgumentException(error);
        }
    }
}
