package com.example.appboilerplate.utils;

/** A pending permission-gated action: kind 0 runs the helper's action at once, any other asks again first. */
public final class PermissionRequest {
    public final int kind;
    public final PermissionHelper helper;

    public PermissionRequest(int kind, PermissionHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }
}
