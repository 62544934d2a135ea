// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

/** The default loader: the placement it fetched for and the answer. */
public class DefaultAdLoader extends BaseAdLoader {
    public Placement placement;
    public Response metadata;
}
