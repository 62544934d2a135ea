package permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    public boolean explainReasonBeforeRequest;
    public ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback callback;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest init(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permissions(List<String> permissions) {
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
            callback.onResult(true, new ArrayList<>(permissions), denied);
        } else if (explainReasonBeforeRequest && explainReasonCallback != null) {
            explainReasonCallback.onExplainReason(this, denied);
        } else {
            requestNow(denied);
        }
    }

    /** Shows the system request for these permissions; the result reaches the request callback. */
    public void requestNow(List<String> toRequest) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequest").commitNow();
        fragment.launcher.launch(toRequest.toArray(new String[0]));
    }

    void onRequestResult(Map<String, Boolean> results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForGood = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                    || Boolean.TRUE.equals(results.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForGood.add(permission);
                }
            }
        }
        if (!deniedForGood.isEmpty() && forwardToSettingsCallback != null) {
            forwardToSettingsCallback.onForwardToSettings(this, deniedForGood);
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }

    /** Headless fragment that owns the permission launcher and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {
        PermissionRequest owner;
        ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (owner != null) {
                    owner.onRequestResult(results);
                }
            });
        }
    }
}
