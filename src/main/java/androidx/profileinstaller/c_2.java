/*
 * Writes the profile for context, either directly on the calling thread or on a fresh background
 * thread, as chosen by opcode.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class c_2 implements Runnable {
    public final int opcode;
    public final Context context;

    public c_2(Context context, int opcode) {
        this.opcode = opcode;
        this.context = context;
    }

    @Override
    public void run() {
        switch (this.opcode) {
            default:
                // Each non-zero run builds a new executor with no core threads and zero
                // keep-alive, so its single worker exits once writeProfile returns.
                new java.util.concurrent.ThreadPoolExecutor(0, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>()).execute(() -> ProfileInstaller.writeProfile(this.context));
                return;
            case 0:
                break;
        }
        ProfileInstaller.writeProfile(this.context);
    }
}
