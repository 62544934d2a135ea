/*
 * Built with init and filled through permissions, a request starts with request, which checks each
 * permission against the activity's current grants. The system prompt runs through a
 * RequestFragment committed at once. On the answer that fragment removes itself and passes the
 * result map to onRequestResult. That method sorts the permissions, may offer settings for those
 * the system will not ask about again, and calls the stored callback. Two callback pairs exist,
 * and at each step the ExplainReason/ForwardToSettings pair is tried before the listener pair.
 */
package permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dialog.PermissionDialogPresenter;
import permissioncallbacks.PermissionDetailsListener;
import permissioncallbacks.PermissionRationaleListener;

/**
 * Asks for runtime permissions: optionally explains first, then requests them through a headless
 * fragment, offers the settings screen for permissions denied for good, and reports the result.
 */
public final class PermissionRequest {
    public interface ExplainReasonCallback {
        void onExplainReason(PermissionRequest request, List<String> deniedList);
    }

    public interface ForwardToSettingsCallback {
        void onForwardToSettings(PermissionRequest request, List<String> deniedList);
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    public final FragmentActivity activity;
    public final List<String> permissions = new ArrayList<>();
    public ExplainReasonCallback explainReasonCallback;
    /**
     * Each flag only matters with its own callback: explainReasonBeforeRequest with
     * explainReasonCallback, explainBeforeRequest with explainCallback.
     */
    public boolean explainReasonBeforeRequest;
    public ForwardToSettingsCallback forwardToSettingsCallback;
    /**
     * Set by request and used by both result paths; onSettingsResult does nothing while it is
     * null.
     */
    private RequestCallback callback;
    /** The same two callbacks in the form that gets a PermissionDialogPresenter. */
    public PermissionRationaleListener explainCallback;
    public boolean explainBeforeRequest;
    public PermissionDetailsListener settingsCallback;
    /** The permissions sent to the app's settings page, checked again when the user comes back. */
    public final List<String> forwardedPermissions = new ArrayList<>();
    /**
     * Reused by callbackFragment while still added. requestNow makes its own fragment and never
     * stores it here.
     */
    private RequestFragment fragment;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest init(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permissions(List<String> permissions) {
        // Appends, so calling twice keeps both sets, duplicates included.
        this.permissions.addAll(permissions);
        return this;
    }

    /** Reports at once when all are held; otherwise explains (if asked to) or requests. */
    public void request(RequestCallback callback) {
        this.callback = callback;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // With everything held, the granted list is a copy of all permissions and the denied
            // list is empty; no fragment or prompt is used.
            callback.onResult(true, new ArrayList<>(permissions), denied);
        } else if (explainReasonBeforeRequest && explainReasonCallback != null) {
            explainReasonCallback.onExplainReason(this, denied);
        } else if (explainBeforeRequest && explainCallback != null) {
            // The presenter is given a step that requests only the permissions still missing.
            explainCallback.showReadWriteRationale(new PermissionDialogPresenter(activity, () -> requestNow(denied)), denied);
        } else {
            requestNow(denied);
        }
    }

    /** Shows the system request for these permissions; the result reaches the request callback. */
    public void requestNow(List<String> toRequest) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        // commitNow moves the fragment to the activity's state before returning, so onCreate has
        // registered launcher by the time it is launched below.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequest").commitNow();
        fragment.launcher.launch(toRequest.toArray(new String[0]));
    }

    /** The headless fragment that can open the app's settings page (settingsLauncher). */
    public RequestFragment callbackFragment() {
        // A fragment removed after an earlier answer is no longer added, so a new one is made.
        if (fragment == null || !fragment.isAdded()) {
            fragment = new RequestFragment();
            fragment.owner = this;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequest").commitNow();
        }
        return fragment;
    }

    /** Back from the settings page: the forwarded permissions are reported as they now stand. */
    void onSettingsResult() {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }

    void onRequestResult(Map<String, Boolean> results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForGood = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts as granted if it is held now or the map says true, so one
            // missing from the map falls back to the current check.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                    || Boolean.TRUE.equals(results.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // After a denial, false here means the system will not show its prompt again, so
                // only the settings page can grant it.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForGood.add(permission);
                }
            }
        }
        // At most one settings offer runs. The result callback below is still called in the same
        // pass.
        if (!deniedForGood.isEmpty() && forwardToSettingsCallback != null) {
            forwardToSettingsCallback.onForwardToSettings(this, deniedForGood);
        } else if (!deniedForGood.isEmpty() && settingsCallback != null) {
            settingsCallback.showManualSettingsRationale(new PermissionDialogPresenter(activity, () -> requestNow(deniedForGood)),
                    new ArrayList<>(deniedForGood));
        }
        // E.g. asking for A and B, with A granted and B denied, reports false, [A], [B].
        callback.onResult(denied.isEmpty(), granted, denied);
    }

    /** Headless fragment that owns the permission launcher and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {
        PermissionRequest owner;
        ActivityResultLauncher<String[]> launcher;
        public ActivityResultLauncher<Intent> settingsLauncher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                // The fragment is removed before the owner is told; state loss is allowed because
                // the answer can arrive after state was saved.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (owner != null) {
                    owner.onRequestResult(results);
                }
            });
            // Registered in onCreate next to launcher, since result launchers must be registered
            // before the fragment starts.
            settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (owner != null) {
                    owner.onSettingsResult();
                }
            });
        }
    }
}
