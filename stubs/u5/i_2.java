// Stand-in for a library internal type (obfuscated name, not served): only what the app calls.
package u5;

import android.view.View;

import java.util.ArrayList;

/** Keeps the insets entry i it registered with b (b.T lists the registered entries) for the view e. */
public class i_2 {
    public h_2 i;
    public final Host b;
    public final View e;

    public i_2(Host host, View view) {
        this.b = host;
        this.e = view;
    }

    public static class Host {
        public final ArrayList<h_2> T = new ArrayList<>();
    }
}
