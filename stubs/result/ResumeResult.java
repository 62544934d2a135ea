// Stand-in for kotlin's Result (under another name; not served under this name): only what the app calls.
package result;

/** The value a suspended computation is resumed with. */
public final class ResumeResult {
    public final Object value;

    public ResumeResult(Object value) {
        this.value = value;
    }
}
