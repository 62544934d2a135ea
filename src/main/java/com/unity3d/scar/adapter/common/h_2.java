package com.unity3d.scar.adapter.common;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionRequest;

/**
 * One round of a permission request behind a PermissionDialog: asks again for the permissions the
 * dialog named (f), or ends the round (d), telling the callback which permissions are held.
 */
public class h_2 {
    public final PermissionRequest request;
    public final PermissionRequest.RequestCallback callback;
    /** The round appended after this one, or null. */
    public h_2 b;

    public h_2(PermissionRequest request, PermissionRequest.RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    /** Shows the system request for these permissions again. */
    public void f(List<String> permissions) {
        request.requestNow(permissions);
    }

    /** Ends the round without asking again. */
    public void d() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : request.permissions) {
            if (ContextCompat.checkSelfPermission(request.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
