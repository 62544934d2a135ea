/*
 * Wraps one Firebase Provider so it can be collected into a set.
 */
package app.inject;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {

    public final Provider provider;

    public ProviderHolder(Provider provider) {
      this.provider = provider;
    }
}
