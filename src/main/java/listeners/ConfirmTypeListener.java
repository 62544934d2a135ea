package listeners;

/**
 * Implemented by the host of ConfirmTypeFragment (MainActivity): the fragment keeps its host as
 * listener only when the host implements this, and its confirm button hands the chosen screen and
 * interval to that host.
 */
public interface ConfirmTypeListener {
}
