package fragments;

import app.classdata.ClassDataFinder;

/**
 * A package fragment read from class metadata; its classDataFinder finds the data of the classes in
 * it.
 */
public abstract class DeserializedPackageFragment {
    public ClassDataFinder classDataFinder;
}
