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
        // Opcode 0 breaks out to call c; any other value calls b and returns, so c is skipped.
        switch (this.opcode) {
            default:
                ProfileInstallerInitializer.b(this.context);
                return;
            case 0:
                break;
        }
        ProfileInstallerInitializer.c(this.context);
    }
}
