/*
 * Click action with two uses, chosen by the constructor. Built from a LanguageActivity it restarts
 * the app at SplashActivity; built from an ExploreFragment it opens HomeActivity. target holds
 * whichever owner was passed and is cast back according to type.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.appboilerplate.utils.ThrottledClickListener;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

import fragments.ExploreFragment;

public final class NavigationClickAction extends ThrottledClickListener {

    public final int type;
    public final Object target;

    public NavigationClickAction(LanguageActivity languageActivity, AppsKitSDKEventType appsKitSDKEventType) {
        super(null, "ok", appsKitSDKEventType);
        this.type = 0;
        this.target = languageActivity;
    }

    public NavigationClickAction(ExploreFragment exploreFragment) {
        super("ExploreWallpapers");
        this.type = 1;
        this.target = exploreFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (this.type) {
            case 0:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                Intent intent = new Intent(languageActivity, SplashActivity.class);
                intent.addFlags(268468224);
                languageActivity.startActivity(intent);
                // finishAffinity finishes this activity and those below it with the same affinity,
                // so after the language change the app continues from the freshly started
                // SplashActivity.
                languageActivity.finishAffinity();
                return;
            default:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentActivity activity = exploreFragment.requireActivity();
                exploreFragment.startActivity(new Intent(activity, HomeActivity.class));
                return;
        }
    }
}
