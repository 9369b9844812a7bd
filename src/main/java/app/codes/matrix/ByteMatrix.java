/*
 * A width-by-height grid of bytes stored row by row, with cell access by (x, y) and a text dump
 * that prints each cell two characters wide.
 */
package app.codes.matrix;

public final class ByteMatrix {
    /**
     * Indexed [y][x], so each inner array is one row of length width.
     */
    public final byte[][] value;
    public final int width;
    public final int height;

    public ByteMatrix(int w, int h) {
        value = new byte[h][w];
        width = w;
        height = h;
    }

    public byte get(int x, int y) {
        return value[y][x];
    }

    public void set(int x, int y, int val) {
        // The int is narrowed to a byte, so only its low eight bits are kept.
        value[y][x] = (byte) val;
    }

    public void setBoolean(int x, int y, boolean b) {
        value[y][x] = b ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        StringBuilder res = new StringBuilder(2 * width * height + 2);

        for (int y = 0; y < height; y++) {
            byte[] curr = value[y];
            for (int x = 0; x < width; x++) {
                // Cells holding anything other than 0 or 1 print as two spaces, which keeps the
                // columns aligned.
                switch (curr[x]) {
                    case 0:
                        res.append(" 0");
                        break;
                    case 1:
                        res.append(" 1");
                        break;
                    default:
                        res.append("  ");
                        break;
                }
            }
            res.append('\n');
        }

        return res.toString();
    }
}
