// Stand-in for Lottie's task listener, under the package the app names (not served so): only what the app calls.
package animation;

/** Told the value (or the error) a task ends with. */
public interface ResultListener {
    void onResult(Object result);
}
