// Stand-in for kotlin's continuation (kotlin.coroutines.Continuation under another name; not served under this
// name): only what the app calls.
package coroutine;

import result.ResumeResult;

public interface Resumable<T> {
    /** Resumes the suspended computation with result. */
    void resumeWith(ResumeResult result);
}
