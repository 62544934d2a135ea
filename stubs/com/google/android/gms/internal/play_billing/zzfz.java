// Stand-in for Play Billing's internal log-event proto (obfuscated name, not served): only what the app calls:
// zzv() a builder, zzk(context), zzi(client event), zzj(purchase event), zzc() build.
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    public final zzfm context;
    public final zzfb clientEvent;
    public final zzff purchaseEvent;

    private zzfz(zzfm context, zzfb clientEvent, zzff purchaseEvent) {
        this.context = context;
        this.clientEvent = clientEvent;
        this.purchaseEvent = purchaseEvent;
    }

    public static Builder zzv() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "zzfz{context=" + context + ", clientEvent=" + clientEvent + ", purchaseEvent=" + purchaseEvent + "}";
    }

    public static final class Builder {
        private zzfm context;
        private zzfb clientEvent;
        private zzff purchaseEvent;

        public Builder zzk(zzfm context) {
            this.context = context;
            return this;
        }

        public Builder zzi(zzfb event) {
            this.clientEvent = event;
            return this;
        }

        public Builder zzj(zzff event) {
            this.purchaseEvent = event;
            return this;
        }

        public zzfz zzc() {
            return new zzfz(context, clientEvent, purchaseEvent);
        }
    }
}
