// Stand-in for a polynomial over a Reed-Solomon Galois field (ZXing's GenericGFPoly under a renamed package, not
// served): only what the app calls.
package reedsolomon;

public final class GaloisPolynomial {
    public final GaloisField field;
    /** Highest degree first, without leading zeros (the zero polynomial is {0}). */
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        if (first == 0) {
            this.coefficients = coefficients;
        } else {
            this.coefficients = new int[coefficients.length - first];
            System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
        }
    }

    public int degree() {
        return coefficients.length - 1;
    }

    /** The sum, which in this field is also the difference (xor of the coefficients). */
    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (field != other.field) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            smaller = other.coefficients;
            larger = coefficients;
        }
        int[] sum = new int[larger.length];
        int diff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, diff);
        for (int i = diff; i < larger.length; i++) {
            sum[i] = smaller[i - diff] ^ larger[i];
        }
        return new GaloisPolynomial(field, sum);
    }
}
