/*
 * Handles the two buttons of the language screen: type 0 closes the screen, and any other type
 * applies the language chosen in the adapter. Applying stores the code in PreferenceStore and sets
 * it as the default Locale and on the activity's Resources. It then either moves on to
 * IntroActivity on first launch or shows a restart dialog. That dialog's OK button is a
 * NavigationClickAction that restarts the app from SplashActivity.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import analytics.AdsSdkHelper;
import app.ui.binding.SwitchableLayoutBinding;
import ids.AppIdHelper;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener{
    public final int type;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch(this.type) {
            case 0:
                int i = LanguageActivity.DEFAULT_MODE;
                languageActivity.finish();
                return;
            default:
                // selectedLanguage must be non-null here, because new Locale(null) throws
                // NullPointerException; the same string is both saved and used to build the
                // Locale.
                String str = languageActivity.languageAdapter.selectedLanguage;
                PreferenceStore.getAppInstance().saveString("CURRENT_LANGUAGE",str);
                Locale locale = new Locale(str);
                Locale.setDefault(locale);

                Resources res = languageActivity.getResources();
                Configuration configuration = res.getConfiguration();
                configuration.setLocale(locale);
                // updateConfiguration affects resources loaded from now on, while views already on
                // screen keep the text they were given.
                res.updateConfiguration(configuration, res.getDisplayMetrics());
                // On first launch no restart dialog is shown: the user goes straight on to
                // IntroActivity and this screen is finished.
                if (languageActivity.isFirstLaunch) {
                    languageActivity.startActivity(new Intent(languageActivity, IntroActivity.class));
                    languageActivity.finish();
                    return;
                }
                View inflate = languageActivity.getLayoutInflater().inflate(R.layout.app_restart_dialog, null, false);
                int okId = R.id.ok;
                // The dialog layout must contain R.id.ok; without it the else branch throws with
                // that id's resource name in the message.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ok);
                if (textView != null) {
                    SwitchableLayoutBinding dialogLayoutBinding = new SwitchableLayoutBinding((ConstraintLayout) inflate, textView, 0);
                    AppsKitSDKUtils.showDialog(languageActivity, dialogLayoutBinding, false, null, null);
                    AnalyticsLogger.getInstance().fireAnalyticsEvent(languageActivity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(languageActivity.screenType), AppsKitSDKEventType.DIALOG, "ChangeLanguage"));
                    // Tapping OK runs NavigationClickAction type 0, which restarts the task from
                    // SplashActivity.
                    textView.setOnClickListener(new NavigationClickAction(languageActivity,  AppsKitSDKEventType.DIALOG_BTN));
                    return;
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(okId)));
                }
        }
    }
}
