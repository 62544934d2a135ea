// Stand-in for an ML Kit internal type (obfuscated name; not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.lang.annotation.Annotation;

/** Builds the protocol buffer tag property of an encoder field. */
public final class zzby {
    /** The field's protocol buffer tag. */
    public @interface Protobuf {
        int tag();
    }

    private int tag;

    public zzby zza(int tag) {
        this.tag = tag;
        return this;
    }

    public Protobuf zzb() {
        final int value = tag;
        return new Protobuf() {
            @Override
            public int tag() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }
        };
    }
}
