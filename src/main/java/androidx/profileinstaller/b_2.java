/*
 * Defers one diagnostics-callback call to whatever thread runs it: opcode 0 delivers intArg and
 * payload as a result, and any other opcode delivers them as a diagnostic.
 */
package androidx.profileinstaller;

public final class b_2 implements Runnable {
    public final int opcode;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int intArg;
    public final Object payload;

    public b_2(ProfileInstaller.DiagnosticsCallback callback, int intArg, Object payload, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.intArg = intArg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The order of the cases does not matter; the default branch is taken for every non-zero
        // opcode.
        switch (this.opcode) {
            default: {
                this.callback.onDiagnosticReceived(this.intArg, this.payload);
                break;
            }
            case 0: {
                this.callback.onResultReceived(this.intArg, this.payload);
            }
        }
    }
}
