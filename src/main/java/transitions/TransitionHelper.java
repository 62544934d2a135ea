package transitions;

/** The screens' shared transition state; the base ad activity makes sure it exists before a screen shows. */
public final class TransitionHelper {
    private static TransitionHelper instance;

    public static synchronized TransitionHelper getInstance() {
        if (instance == null) {
            instance = new TransitionHelper();
        }
        return instance;
    }
}
