package com.dorberia.pentabitessentials.views;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import analytics.AdsSdkHelper;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/**
 * Base class for application-specific fragments, providing a unified structure
 * for ad placeholders and event logging.
 * <p>
 * This class offers methods to retrieve ad placeholders and log screen events related
 * to the fragment's lifecycle and user interactions.
 */
@Keep
public abstract class AppsKitSDKBaseFragment extends Fragment {
    /**
     * Set once in onCreate; null until then.
     */
    private Pair<Integer, String> screenNameAndId;

    /**
     * @return returns an placeholder for the current class object
     */
    public String getPlaceholder() {
        // Unlike the activity, this reads the cached field, so it returns null before onCreate.
        return AppsKitSDKUtils.createAdKeyFromScreenId(screenNameAndId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result skips the screen event, and sendAKSEvent will only log an error.
        screenNameAndId = setScreenNameAndId();
        if (screenNameAndId != null) {
            sendAKSEvent(AppsKitSDKEventType.SCREEN, screenNameAndId.second);
        }
    }

    /**
     * Ask for the screen name and id if desired, It is used for creating the placeholder and logging events
     *
     * @return if screen name and id is required provide otherwise return null
     */
    public Pair<Integer, String> setScreenNameAndId() {
        return null;
    }

    public void sendAKSEvent(AppsKitSDKEventType eventType, String feature) {
        if (screenNameAndId != null) {
            // requireContext throws when the fragment is detached, so call this only while
            // attached.
            AnalyticsLogger.getInstance().fireAnalyticsEvent(requireContext(), AdsSdkHelper.getDefaultInstance().buildEventNameWithId(screenNameAndId.first, eventType, feature));
        } else {
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Cannot send event screen id not found");
        }
    }
}
