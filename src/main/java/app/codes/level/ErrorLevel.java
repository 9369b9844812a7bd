/*
 * Four levels, each mapped to a fixed integer held in formatBits.
 */
package app.codes.level;

public enum ErrorLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int formatBits;

    ErrorLevel(int bits) {
        formatBits = bits;
    }
}
