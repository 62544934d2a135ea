// Stand-in for the random-number base class the app extends (kotlin.random.Random under another name; not served
// under this name): only the members the app overrides.
package random;

public abstract class RandomBase {
    public abstract int nextBits(int bitCount);

    public abstract double nextDouble();

    public abstract int nextInt();

    public abstract int nextInt(int until);

    public abstract long nextLong();
}
