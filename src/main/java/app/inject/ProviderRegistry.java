/*
 * Holds providers in a HashMap; the set constructor fills it from ProviderHolder entries, and the
 * int constructor leaves it empty for every variant.
 */
package app.inject;

import java.util.HashMap;
import java.util.Set;

public final class ProviderRegistry {

  public final HashMap providers;

  public ProviderRegistry(Set holders) {
    providers = new HashMap();
    for (Object obj : holders) {
      ProviderHolder holder = (ProviderHolder) obj;
      providers.put(ProviderKey.class, holder.provider);
    }
  }

  public ProviderRegistry(int variant) {
    switch (variant) {
      case 2:
        providers = new HashMap();
        new HashMap();
        return;
      case 3:
        providers = new HashMap();
        return;
      default:
        providers = new HashMap();
        return;
    }
  }
}
