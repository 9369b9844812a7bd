/*
 * Holds two byte-array references together in final fields.
 */
package app.codes.matrix;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] f, byte[] s) {
        first = f;
        second = s;
    }
}
