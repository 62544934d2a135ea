// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package errorcodes;

/** A metrics error code with its sub-code. */
public final class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorInfo(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
