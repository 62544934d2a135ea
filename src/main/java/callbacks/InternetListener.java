package callbacks;

/** Told when connectivity changes. */
public interface InternetListener {
    void onInternetConnectivityChange(Boolean connected);
}
