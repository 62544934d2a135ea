package app.ui.binding;

import loader.MemberSignature;

/** Visits one method of a class (kotlin-reflect's member visitor): the holder it reports to and the method. */
public final class MethodVisitor {
    public final MultiHolder holder;
    public final MemberSignature signature;

    public MethodVisitor(MultiHolder holder, MemberSignature signature) {
        this.holder = holder;
        this.signature = signature;
    }
}
