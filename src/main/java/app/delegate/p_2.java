package app.delegate;

/** An audio event to tell a listener, chosen by kind (6: an audio sink error). */
public final class p_2 implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public p_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((k0_2.EventDispatcher) target).b.onAudioSinkError((Exception) value);
        } else {
            throw new IllegalStateException("Unknown event kind " + kind);
        }
    }
}
