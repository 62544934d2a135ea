// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package common;

import exceptions.ValidationException;

/** Something (a model, a graph) loaded once before use. */
public abstract class LoadableResource {
    public abstract void initialize() throws ValidationException;
}
