package app.logging;

import java.util.ArrayList;

/**
 * One subscription offer of a product (ProductInfo.subscriptionOffers): its pricing phases, each a
 * ProductOffer, in the order they apply. pricing.phases and phases.phaseList are the same list.
 */
public final class PricingPhase extends c0.l_2 {

    /** The offer's pricing phases under the name the billing callbacks read them by. */
    public static final class Pricing {
        public final ArrayList phases;

        public Pricing(ArrayList phases) {
            this.phases = phases;
        }
    }

    public final String offerToken;
    public final Pricing pricing;

    public PricingPhase(String offerToken, ArrayList phases) {
        super(phases);
        this.offerToken = offerToken;
        this.pricing = new Pricing(phases);
    }
}
