/*
 * Lets callers capture the last location and read or set a coarse-location flag.
 */
package location;

public interface LocationController {

    void captureLastLocation();

    boolean getLocationCoarse();

    void setLocationCoarse(boolean locationCoarse);

}
