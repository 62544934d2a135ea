package listeners;

/**
 * Implemented by the host of SettingsFragment (MainActivity): the fragment keeps its host as
 * listener only when the host implements this, and the purchase rows act through that host.
 */
public interface SettingsListener {
}
