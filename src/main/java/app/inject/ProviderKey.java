package app.inject;

/**
 * The key under which ProviderRegistry stores the providers its holders wrap.
 */
public interface ProviderKey {
}
