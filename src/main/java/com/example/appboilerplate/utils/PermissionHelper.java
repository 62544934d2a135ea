package com.example.appboilerplate.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Runs an action of an activity once the permissions it needs are held, asking for them if not. */
public final class PermissionHelper {
    public final Activity activity;
    public final List<String> required;
    public final Runnable action;

    public PermissionHelper(Activity activity, List<String> permissions, Runnable action) {
        this.activity = activity;
        this.required = new ArrayList<>(permissions);
        this.action = action;
    }

    /** The permissions are held: runs the action. */
    public static void onGranted(PermissionHelper helper) {
        helper.action.run();
    }

    /** Runs the action if every permission is held; otherwise asks for the missing ones first. */
    public void proceed() {
        List<String> missing = new ArrayList<>();
        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted(this);
        } else if (activity instanceof FragmentActivity) {
            permissions.PermissionRequest.init((FragmentActivity) activity).permissions(missing)
                    .request((allGranted, granted, denied) -> {
                        if (allGranted) {
                            onGranted(this);
                        }
                    });
        }
    }
}
