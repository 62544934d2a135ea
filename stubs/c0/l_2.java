// Stand-in for Play Billing's subscription offer details under their minified name (not served): only what
// the app calls.
package c0;

import java.util.ArrayList;

/** One offer of a subscription: its pricing phases, in the order they apply. */
public class l_2 {

    /** The offer's pricing phases. */
    public static final class Phases {
        public final ArrayList phaseList;

        public Phases(ArrayList phaseList) {
            this.phaseList = phaseList;
        }
    }

    public final Phases phases;

    public l_2(ArrayList phaseList) {
        this.phases = new Phases(phaseList);
    }
}
