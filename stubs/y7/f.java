// Stand-in for a barcode library internal type (obfuscated name, not served): only what the app calls.
package y7;

import java.util.EnumMap;

/**
 * Writes EAN-13 barcodes (format code 8) as one row of 95 modules: start guard, six left digits (odd or even parity
 * chosen by the first digit), centre guard, six right digits, end guard.
 */
public class f implements r7.d_2 {
    private static final int EAN_13 = 8;
    /** Odd-parity (L) patterns of the digits 0-9, seven modules each, most significant bit first. */
    private static final int[] L_CODES = {0x0D, 0x19, 0x13, 0x3D, 0x23, 0x31, 0x2F, 0x3B, 0x37, 0x0B};
    /** For each first digit, which of the six left digits use even parity (bit 5 = first left digit). */
    private static final int[] PARITY = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public final int a;

    public f(int kind) {
        this.a = kind;
    }

    @Override
    public u7.b_2 j(String contents, int format, EnumMap<?, ?> hints) {
        if (format != EAN_13) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + f1.a_2.q(format));
        }
        if (contents == null || !contents.matches("[0-9]{12,13}")) {
            throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long");
        }
        int check = checkDigit(contents.substring(0, 12));
        if (contents.length() == 12) {
            contents = contents + check;
        } else if (contents.charAt(12) - '0' != check) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        boolean[] modules = new boolean[95];
        int pos = put(modules, 0, 0x5, 3);
        int parity = PARITY[contents.charAt(0) - '0'];
        for (int i = 1; i <= 6; i++) {
            int digit = contents.charAt(i) - '0';
            int code = L_CODES[digit];
            if ((parity >> (6 - i) & 1) == 1) {
                code = reverse7(~code & 0x7F);
            }
            pos = put(modules, pos, code, 7);
        }
        pos = put(modules, pos, 0x0A, 5);
        for (int i = 7; i <= 12; i++) {
            int digit = contents.charAt(i) - '0';
            pos = put(modules, pos, ~L_CODES[digit] & 0x7F, 7);
        }
        put(modules, pos, 0x5, 3);
        u7.b_2 matrix = new u7.b_2(modules.length, 1);
        for (int x = 0; x < modules.length; x++) {
            if (modules[x]) {
                matrix.set(x, 0);
            }
        }
        return matrix;
    }

    /** The EAN check digit of 12 digits: weights 1 and 3 alternate from the left. */
    private static int checkDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return (10 - sum % 10) % 10;
    }

    private static int reverse7(int code) {
        int out = 0;
        for (int i = 0; i < 7; i++) {
            out = (out << 1) | (code >> i & 1);
        }
        return out;
    }

    private static int put(boolean[] modules, int pos, int code, int width) {
        for (int i = width - 1; i >= 0; i--) {
            modules[pos++] = (code >> i & 1) == 1;
        }
        return pos;
    }
}
