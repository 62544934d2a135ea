/*
 * Static helpers for an Android app's rating prompts, store and web links, sharing, custom
 * dialogs, date bookkeeping and a few list and string utilities. Rating prompts are driven by
 * counters in AppPreferences. cleanCachedData sets CURRENT_SESSION to 1 and clears RATE_US_ASKED
 * on the first call of each calendar day, and adds 1 to CURRENT_SESSION on later calls that day.
 * askForRatingWithSessionsLogic and manageRateUsDialog compare those counters with their
 * thresholds before showing the star-rating dialog or the experience dialog. Answers lead to the
 * Play Store page, the Play in-app review flow or a share chooser, and most paths set
 * RATE_US_ASKED so the prompt waits until the session count reaches a multiple of the threshold.
 * Many public methods are thin wrappers, used as listeners, that delegate to private
 * implementations lower in the class.
 */
package com.dorberia.pentabitessentials.utils;

import app.ui.binding.MultiHolder;
import analytics.AdsSdkHelper;
import billing.PurchaseRestoreListener;
import databinding.RatingDialogBinding;
import prefs.AppPreferences;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.StyleRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClient;
import app.logging.BillingResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.wallpaper.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsKitSDKUtils {
    /**
     * Result of the most recent isNetworkAvailable call, which overwrites it on every path. It
     * reads true until the first check runs.
     */
    public static Boolean isInternetAvailable = true;

    /**
     * Star value picked in the rating dialog, written by onRatingChanged and read by the rate
     * button. It is shared by all dialogs, so the most recent change wins.
     */
    static float userRating = 0;

    /**
     * Session-gated entry to the experience dialog (no share card). A threshold of 0 or less turns
     * the prompt off. Otherwise the current session must have reached the threshold, and
     * askForAppExperience then applies its own RATE_US_ASKED and modulo gate.
     */
    public static void askForRatingWithSessionsLogic(Activity activity, String title, String description, @ColorInt int yesCardColor, @ColorInt int noCardColor, @ColorInt int yesTextColor , @ColorInt int noTextColor) {

        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "In checking logic");
        if (AppPreferences.getInt("SESSIONS_TO_RATE_US")>0){
            if (AppPreferences.getInt("CURRENT_SESSION")>=AppPreferences.getInt("SESSIONS_TO_RATE_US")){
                askForAppExperience(activity, title, description, false, yesCardColor, noCardColor, yesTextColor, noTextColor);
            }
        }
    }

    /**
     * Callable from any thread: the toast is posted to the UI thread and uses the context held by
     * FirebaseConfig, so no caller context is needed.
     */
    public static void makeToast(String toastStr) {
        try {

            AppsKitSDKThreadHandler.getInstance().runOnUIThread(() -> makeToastWithFirebaseContext(toastStr));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    /**
     * Shows the star-rating dialog with the layout's own drawables, colours and texts by passing
     * null for every optional customisation.
     */
    public static void showRateUsCustomDialog(Activity activity, int screenId) {
        showRateUsCustomDialog(activity, screenId, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Builds the star-rating dialog from custom_rating_dialog, applying each customisation only
     * when it is non-null so the layout defaults stay otherwise. The dialog is not cancelable, and
     * the later button dismisses it through showAlertDialog.
     */
    public static void showRateUsCustomDialog(Activity activity,
                                              int screenId,
                                              @Nullable @DrawableRes Integer customBackground,
                                              @Nullable @DrawableRes Integer filledDrawable,
                                              @Nullable @DrawableRes Integer emptyDrawable,
                                              @Nullable @DrawableRes Integer customIconDrawable,
                                              @Nullable @DrawableRes Integer customRateButtonBackgroundDrawable,
                                              @Nullable @ColorInt Integer customTitleTextColor,
                                              @Nullable @ColorInt Integer customDescriptionTextColor,
                                              @Nullable @ColorInt Integer customRateButtonTextColor,
                                              @Nullable @ColorInt Integer customLaterButtonTextColor,
                                              @Nullable String customTitle,
                                              @Nullable String customDescription,
                                              @Nullable String customRateButtonText,
                                              @Nullable String customLaterButtonText) {
        // Reset to 5 to match the bar's starting value, so pressing rate without touching the
        // stars counts as a 5-star rating.
        userRating = 5;
        AnalyticsLogger.getInstance().fireAnalyticsEvent(activity,
                AdsSdkHelper.getDefaultInstance().buildEventNameWithId(screenId, AppsKitSDKEventType.DIALOG, "RATE_US"));

        RatingDialogBinding dialogBinding = RatingDialogBinding.bind(activity.getLayoutInflater().inflate(R.layout.custom_rating_dialog, null, false));

        if (customBackground != null) {
            dialogBinding.container.setBackgroundResource(customBackground);
        }


        if (customIconDrawable != null) {
            dialogBinding.icon.setImageResource(customIconDrawable);
        }

        if (customRateButtonBackgroundDrawable != null) {
            dialogBinding.rateButton.setBackgroundResource(customRateButtonBackgroundDrawable);
        }

        if (customTitleTextColor != null) {
            dialogBinding.titleText.setTextColor(customTitleTextColor);
        }

        if (customDescriptionTextColor != null) {
            dialogBinding.descriptionText.setTextColor(customDescriptionTextColor);
        }

        if (customRateButtonTextColor != null) {
            dialogBinding.rateButton.setTextColor(customRateButtonTextColor);
        }

        if (customLaterButtonTextColor != null) {
            dialogBinding.laterButton.setTextColor(customLaterButtonTextColor);
        }

        if (customTitle != null) {
            dialogBinding.titleText.setText(customTitle);
        }

        if (customDescription != null) {
            dialogBinding.descriptionText.setText(customDescription);
        }

        if (customRateButtonText != null) {
            dialogBinding.rateButton.setText(customRateButtonText);
        }

        if (customLaterButtonText != null) {
            dialogBinding.laterButton.setText(customLaterButtonText);
        }

        if (emptyDrawable != null) {
            dialogBinding.ratingBar.setEmptyDrawableRes(emptyDrawable);
        }

        if (filledDrawable != null) {
            dialogBinding.ratingBar.setFilledDrawableRes(filledDrawable);
        }

        dialogBinding.ratingBar.setRating(5.0f);

        // Every star change goes through updateRatingOnChange into the static userRating, which
        // the rate button reads.
        dialogBinding.ratingBar.setOnRatingChangeListener(AppsKitSDKUtils::updateRatingOnChange);

        // isCancelable false means back and outside taps do not close it. laterButton is the view
        // given the dismiss listener.
        AlertDialog dialog = AppsKitSDKUtils.showAlertDialog(activity, dialogBinding, false, dialogBinding.laterButton, null);

        dialogBinding.rateButton.setOnClickListener(v -> {
            AppPreferences.putBoolean("E_IS_RATING_ASKED", true);

            // Ratings above 3 (4 or 5 stars) open the Play Store listing. Ratings of 3 or less
            // only log an event and show a thank-you toast.
            if (userRating > 3) {
                AppsKitSDKUtils.actionOnRateUs(activity);

                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity,
                        AdsSdkHelper.getDefaultInstance().buildEventNameWithId(screenId, AppsKitSDKEventType.DIALOG_BTN, "RATE_ON_GOOGLE_PLAY"));

            } else {
                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity,
                        AdsSdkHelper.getDefaultInstance().buildEventNameWithId(screenId, AppsKitSDKEventType.DIALOG_BTN, "RATE_LESS_THAN_4"));
                AppsKitSDKUtils.makeToast("Thanks you for rating us");
            }

            dialog.dismiss();
        });

        // Set as soon as the dialog is shown, whichever button is pressed later. This makes the
        // session gate wait for the next multiple of the threshold on the same day.
        AppPreferences.putBoolean("RATE_US_ASKED", true);
    }

    /**
     * Public listener entry point passed as a method reference. It forwards to onRatingChanged,
     * which only stores the value.
     */
    public static void updateRatingOnChange(com.willy.ratingbar.a_2 ratingBar, float rating, boolean fromUser) {
        onRatingChanged(ratingBar, rating, fromUser);
    }

    private static void onRatingChanged(com.willy.ratingbar.a_2 ratingBar, float rating, boolean fromUser) {
        userRating = rating;
    }

    public static void makeToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Session gate for the star-rating dialog. Example with SESSIONS_TO_RATE_US = 3: sessions 1
     * and 2 show nothing, session 3 shows it if not yet asked today, and once asked only sessions
     * 6, 9 and so on show it again. Since cleanCachedData resets both counters daily, the cycle
     * restarts each day.
     */
    public static void askForRatingWithSessionsLogic(Activity activity, int screenId) {

        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "In checking logic");
        if (AppPreferences.getInt("SESSIONS_TO_RATE_US")>0){
            if (AppPreferences.getInt("CURRENT_SESSION")>=AppPreferences.getInt("SESSIONS_TO_RATE_US")){
                if ( !activity.isFinishing()){
                    // When RATE_US_ASKED is false the modulo is skipped. The enclosing check
                    // already ensures the divisor is positive.
                    if (!AppPreferences.getBoolean("RATE_US_ASKED") || AppPreferences.getInt("CURRENT_SESSION")%AppPreferences.getInt("SESSIONS_TO_RATE_US")==0){
                        showRateUsCustomDialog(activity, screenId);
                    }
                }
            }
        }
    }
    /**
     * Tries the Play Store app's publisher search first. If no app can handle the market scheme,
     * the developer page opens in a browser instead.
     */
    public static void actionOnMoreApps(Activity activity, String dev_name) {
        try{
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dev_name)));
        }catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + dev_name)));
        }
    }

    /**
     * Opens the URL stored under PRIVACY_POLICY when it is non-empty, else the built-in default
     * link.
     */
    public static void actionOnPrivacyPolicy(Activity activity) {
        searchAndOpenurl(activity, "PRIVACY_POLICY", "https://www.appstudio.example/privacy-policy");
    }

    /**
     * Opens this app's own Play Store listing by package name, falling back to the web listing
     * when no app handles market URIs.
     */
    public static void actionOnRateUs(Activity activity) {
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Fires a "share" analytics event and opens the system chooser with a plain-text subject and
     * body.
     */
    public static void actionOnShareApp(Activity activity, String title, String description) {
        AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, "share");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The description is joined directly to the store link with no separator, so a caller
        // wanting space before the link must end the description with it. An empty description
        // leaves just the link.
        String shareBodyMessage =  description+"https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareBodyMessage);

        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Same stored-URL-or-default lookup as the privacy policy, using the TERMS_OF_USE key.
     */
    public static void actionOnTermsOfUse(Activity activity) {
        searchAndOpenurl(activity, "TERMS_OF_USE", "https://www.appstudio.example/terms-of-use");
    }

    /**
     * Shows a yes/no experience dialog with an optional share card. Yes dismisses it and starts
     * the in-app review, no dismisses it and marks the prompt as asked, and share dismisses it and
     * opens the share chooser. Nothing is shown while the activity is finishing.
     */
    public static void askForAppExperience(Activity activity, String title, String description, boolean isShareVisible, @ColorInt int yesCardColor, @ColorInt int noCardColor, @ColorInt int yesTextColor , @ColorInt int noTextColor) {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "first logic pass checking 2nd logic");

        if (!activity.isFinishing()){
            // Same gate as the session-based callers: not yet asked today, or the current session
            // is a multiple of the threshold. The modulo is only evaluated when RATE_US_ASKED is
            // true and the threshold is positive.
            if (!AppPreferences.getBoolean("RATE_US_ASKED") || (AppPreferences.getInt("SESSIONS_TO_RATE_US")>0 && AppPreferences.getInt("CURRENT_SESSION")%AppPreferences.getInt("SESSIONS_TO_RATE_US")==0)){
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Showing App Experience dialog");
                androidx.appcompat.app.AlertDialog localAlertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
                // The dialog is shown before its content is set, so the custom view set on its
                // window below replaces the layout the dialog installs when first shown.
                localAlertDialog.show();
                if (localAlertDialog.getWindow() != null) {
                    localAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Inflated without a parent, then set as the window's content once every required
                // child view is found.
                View view = activity.getLayoutInflater().inflate(R.layout.general_dialog_layout_for_experience, null, false);

                // Every view of the layout must be present; the first missing one is reported below
                int missingId;
                bindViews:
                {
                    missingId = R.id.anim_container;
                    LinearLayout animContainer = ViewBindings.findChildViewById(view, missingId);
                    if (animContainer == null) {
                        break bindViews;
                    }
                    missingId = R.id.anim_iv;
                    ImageView animIv = ViewBindings.findChildViewById(view, missingId);
                    if (animIv == null) {
                        break bindViews;
                    }
                    missingId = R.id.card_view;
                    CardView cardView = ViewBindings.findChildViewById(view, missingId);
                    if (cardView == null) {
                        break bindViews;
                    }
                    missingId = R.id.description_txt;
                    TextView descriptionTxt = ViewBindings.findChildViewById(view, missingId);
                    if (descriptionTxt == null) {
                        break bindViews;
                    }
                    missingId = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(view, missingId);
                    if (image == null) {
                        break bindViews;
                    }
                    missingId = R.id.main_container;
                    LinearLayout mainContainer = ViewBindings.findChildViewById(view, missingId);
                    if (mainContainer == null) {
                        break bindViews;
                    }
                    missingId = R.id.no;
                    TextView noTxt = ViewBindings.findChildViewById(view, missingId);
                    if (noTxt == null) {
                        break bindViews;
                    }
                    missingId = R.id.no_card;
                    CardView noCard = ViewBindings.findChildViewById(view, missingId);
                    if (noCard == null) {
                        break bindViews;
                    }
                    missingId = R.id.share;
                    CardView shareCard = ViewBindings.findChildViewById(view, missingId);
                    if (shareCard == null) {
                        break bindViews;
                    }
                    missingId = R.id.share_app_txt;
                    TextView shareAppTxt = ViewBindings.findChildViewById(view, missingId);
                    if (shareAppTxt == null) {
                        break bindViews;
                    }
                    missingId = R.id.title;
                    TextView titleTxt = ViewBindings.findChildViewById(view, missingId);
                    if (titleTxt == null) {
                        break bindViews;
                    }
                    missingId = R.id.yes;
                    TextView yesTxt = ViewBindings.findChildViewById(view, missingId);
                    if (yesTxt == null) {
                        break bindViews;
                    }
                    missingId = R.id.yes_card;
                    CardView yesCard = ViewBindings.findChildViewById(view, missingId);
                    if (yesCard == null) {
                        break bindViews;
                    }

                    // The root of general_dialog_layout_for_experience is cast to
                    // ConstraintLayout, so a different root type in that layout raises
                    // ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) view;
                    if (localAlertDialog.getWindow() != null) {
                        localAlertDialog.getWindow().setContentView(root);
                    }

                    titleTxt.setText(title);
                    // The share card is only ever made visible here. When isShareVisible is false
                    // it keeps the visibility set in the layout.
                    if (isShareVisible) {
                        shareCard.setVisibility(View.VISIBLE);
                    }
                    descriptionTxt.setText(description);

                    yesCard.setCardBackgroundColor(yesCardColor);
                    noCard.setCardBackgroundColor(noCardColor);
                    yesTxt.setTextColor(yesTextColor);
                    noTxt.setTextColor(noTextColor);

                    // Each listener closes over this dialog and activity, so every answer
                    // dismisses this dialog instance before its action runs.
                    yesTxt.setOnClickListener(v -> dismissAndAskForRating(localAlertDialog, activity, v));

                    noTxt.setOnClickListener(v -> dismissAndMarkRateUsAsked(localAlertDialog, v));
                    shareCard.setOnClickListener(v -> dismissAndShareApp(localAlertDialog, activity, v));
                    return;
                }
                // Reached only through a break from the block above, with missingId holding the
                // first view ID that was not found.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Starts the Play in-app review. Requesting ReviewInfo is asynchronous, and launching the flow
     * happens in doCompleteReviewRequest once the request task completes.
     */
    public static void askForRating(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        // The review manager is created from the application context when one exists, falling back
        // to the activity itself.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> completeReviewRequest(activity, manager, task));
    }



    /**
     * Public completion entry point used by the request listener. It delegates to
     * doCompleteReviewRequest.
     */
    public static void completeReviewRequest(Activity activity, ReviewManager manager, Task task) {
        doCompleteReviewRequest(activity, manager, task);
    }

    public static void makeToastWithFirebaseContext(String toastStr) {
        makeToastWithContext(toastStr);
    }

    /**
     * Returns the absolute number of whole days between today and a yyyy-MM-dd date in the device
     * locale. A date three days ahead and one three days back both give 3, today gives 0, and an
     * unparseable string also gives 0.
     */
    public static int calculateDaysFromToday(String dateString) {

        // Parse the date string using SimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        try {
            // Parse the given date, then get the current date
            Date date = dateFormat.parse(dateString);
            // Today's calendar is cut to midnight so that it lines up with the parsed date, which
            // has no time part.
            Calendar currentDate = Calendar.getInstance();

            // Set Calendar fields to be only based on date
            currentDate.set(Calendar.HOUR_OF_DAY, 0);
            currentDate.set(Calendar.MINUTE, 0);
            currentDate.set(Calendar.SECOND, 0);
            currentDate.set(Calendar.MILLISECOND, 0);

            // Create a Calendar instance for the given date
            Calendar givenDate = Calendar.getInstance();
            // Dividing by one day's milliseconds and rounding absorbs daylight-saving shifts: a
            // 23-hour gap is 0.958 days and rounds to 1.
            givenDate.setTime(date);

            // Calculate the difference in milliseconds
            long diffInMilliseconds = givenDate.getTimeInMillis() - currentDate.getTimeInMillis();

            // Convert milliseconds to days
            long diffInDays = Math.round(diffInMilliseconds / (1000.0 * 60 * 60 * 24));

            // Absolute value: negative differences (past dates) are flipped to positive, and 0
            // stays 0.
            return (int) diffInDays > 0 ? (int) diffInDays : (int) diffInDays * -1;
        } catch (ParseException e) {
            e.fillInStackTrace();
            return 0;
        }

    }
    /**
     * True only on the day recorded by manageDateForD0. Today is formatted with the same
     * dd_MM_yyyy pattern and Locale.US so the strings can match. If no date has been stored the
     * comparison is against an empty string and fails.
     */
    public static boolean canSendD0Event() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(DATE_FORMAT_D0, Locale.US);
        return (simpledateformat.format(Calendar.getInstance().getTime()).equals(AppPreferences.getString("D0_STORED_DATE", "")));
    }

    /**
     * Runs the daily session bookkeeping on each call and always resets NO_OF_CLICKS to 0.
     */
    public static void cleanCachedData() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        String s = simpledateformat.format(Calendar.getInstance().getTime());
        // A new calendar day, or no stored date yet, records today, clears RATE_US_ASKED and
        // restarts the count at 1.
        if (!AppPreferences.getString("STORED_DATE").equals(s)){
            AppPreferences.putString("STORED_DATE",s);
            AppPreferences.putBoolean("RATE_US_ASKED", false);
            AppPreferences.putInt(1, "CURRENT_SESSION");
        }
        else {
            // Same day: the session counter grows by 1, so three calls on one day leave
            // CURRENT_SESSION at 3.
            AppPreferences.putInt(AppPreferences.getInt("CURRENT_SESSION")+1, "CURRENT_SESSION");
        }
        AppPreferences.putInt(0, "NO_OF_CLICKS");
    }
    /**
     * Formats only the time of day as 24-hour HH:mm:ss in the default time zone and drops the
     * date. If formatting throws, the raw millisecond number is returned as text.
     */
    public static String convertTimeToStandardFormat(long timeStampMillis) {
        try {
            SimpleDateFormat simpledateformat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            return simpledateformat.format(new Date(timeStampMillis));
        } catch (Exception e) {
            return timeStampMillis + "";
        }
    }

    /**
     * Builds a key of the form screenId_suffix. For example, the pair (12, "banner") gives
     * "12_banner".
     */
    public static String createAdKeyFromScreenId(Pair<Integer, String> keyValuePair) {
        // The integer's decimal text is used as the format string. It has no format specifiers, so
        // it comes back unchanged, and MessageFormat then receives a String rather than a number,
        // avoiding grouping separators such as "1,234".
        String screenId = String.format(Locale.US, String.valueOf(keyValuePair.first));
        return MessageFormat.format("{0}_{1}", screenId, keyValuePair.second);
    }

    /**
     * Public click-listener form. The clicked view is ignored and the dialog is simply dismissed.
     */
    public static void dismissDialogOnClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void dismissAlertDialogOnClick(AlertDialog dialog, View view) {
        dismissAlertDialog(dialog, view);
    }

    /**
     * Yes-button handler of the experience dialog: dismisses it, then starts the in-app review.
     */
    public static void dismissAndAskForRating(androidx.appcompat.app.AlertDialog dialog, Activity activity, View view) {
        dismissThenAskForRating(dialog, activity, view);
    }


    public static void dismissAndMarkRateUsAsked(androidx.appcompat.app.AlertDialog dialog, View view) {
        dismissThenMarkRateUsAsked(dialog, view);
    }

    /**
     * Returns a copy of the list with a null slot inserted before every buffer-th element, which
     * callers can fill with ads. A buffer of 0 becomes 4. Example: 9 items with buffer 4 give
     * a,b,c,d,null,e,f,g,h,null,i, 11 entries in all. No slot is added at the start or after the
     * last element.
     */
    public static List<?> getAdBufferedList(List<?> currentList, int buffer) {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "List before adding Buffer  " + currentList.size());

        // Replacing 0 prevents the modulo below from dividing by zero.
        if (buffer==0){
            buffer = 4;
        }

        ArrayList<Object> listWithBuffer = new ArrayList<Object>();
        for (int i = 0; i < currentList.size(); i++) {
            if (i != 0) {
                if (i % buffer == 0) {
                    listWithBuffer.add(null);

                }
            }
            listWithBuffer.add(currentList.get(i));
        }
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "List Buffered  " + listWithBuffer.toString());
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "List Size Buffered  " + listWithBuffer.size());

        return listWithBuffer;
    }

    /**
     * Share-card handler of the experience dialog: dismisses it, then opens the share chooser with
     * an empty description, so the shared body is just the store link.
     */
    public static void dismissAndShareApp(androidx.appcompat.app.AlertDialog dialog, Activity activity, View view) {
        dismissThenShareApp(dialog, activity, view);
    }

    /**
     * Completion listener for the launched review flow. Its result is not used.
     */
    public static void ignoreReviewResult(Task voidTask) {
        noOpReviewResult(voidTask);
    }

    /**
     * Parses the date in UTC with the given pattern and reports whether it is before now. A null
     * or empty string, a string that does not parse, and a null parse result all count as passed.
     */
    public static boolean isDatePassed(String dateString, String format) {
        if (dateString == null || dateString.isEmpty()) {
            return true;
        }

        String dateFormat = format;

        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.US);
        // UTC is pinned so that the result does not depend on the device time zone.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date givenDate = dateFormatter.parse(dateString);
            Date currentDate = new Date();

            // Compare the given date with the current date
            return givenDate == null || givenDate.before(currentDate);
        } catch (ParseException e) {
            // A malformed date is treated like a missing one: it is reported as already passed.
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Matches by substring, not equality: a disabled entry "ad_" also disables an event named
     * "home_ad_click". A null or empty list disables nothing.
     */
    public static boolean isEventDisabled(String eventName) {

        if (DISABLED_EVENTS_LIST != null && !DISABLED_EVENTS_LIST.isEmpty()){
            for (String disabledEvent:DISABLED_EVENTS_LIST){
                if (eventName.contains(disabledEvent)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the active network and stores the answer in isInternetAvailable as well as returning
     * it.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From Android Q onward the active network counts as available only if it uses Wi-Fi,
            // cellular or Ethernet transport. Other transports, such as VPN-only or Bluetooth,
            // give false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                isInternetAvailable = capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                return isInternetAvailable;
            } else {
                // Before Q, the deprecated NetworkInfo.isConnected result is used directly.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                return isInternetAvailable;
            }
        }
        // With no ConnectivityManager the network is reported as unavailable.
        isInternetAvailable =  false;
        return false;
    }

    /**
     * Listener entry point for purchase restore results. It delegates to onRestoreResult.
     */
    public static void onPurchasesRestored(BillingResult billingResult, List list) {
        onRestoreResult(billingResult, list);
    }

    /**
     * Records the first-use date once. Later calls keep the stored value, so canSendD0Event stays
     * true only on that first day.
     */
    public static void manageDateForD0() {
        String currentDate = AppPreferences.getString("D0_STORED_DATE", "");
        if (currentDate.isEmpty()){
            AppPreferences.putString("D0_STORED_DATE", new SimpleDateFormat(DATE_FORMAT_D0, Locale.US).format(Calendar.getInstance().getTime()));
        }
    }

    /**
     * Counts calls under currentCountKey and offers the experience dialog once the count reaches
     * the limit under countLimitKey. A limit of 0 turns it off. Example with limit 5: calls 1 to 4
     * only count, and from the fifth call on askForAppExperience is asked every time and applies
     * its own RATE_US_ASKED and CURRENT_SESSION gate.
     */
    public static void manageRateUsDialog(Activity activity, String currentCountKey, String countLimitKey, String title, String description, boolean isShareVisible, @ColorInt int yesCardColor, @ColorInt int noCardColor, @ColorInt int yesTextColor, @ColorInt int noTextColor) {
        // The increment is saved before the limit check, so the count grows even when no dialog is
        // shown.
        int currentCount = AppPreferences.getInt(currentCountKey) +1;
        AppPreferences.putInt(currentCount, currentCountKey);
        if (AppPreferences.getInt(countLimitKey)!=0){
            if (currentCount >= AppPreferences.getInt(countLimitKey)){
                askForAppExperience(activity, title, description, isShareVisible, yesCardColor, noCardColor, yesTextColor, noTextColor);
            }
        }

    }


    /**
     * Opens the URL in whatever app handles it. If none is found, a generic error toast is shown
     * instead of crashing.
     */
    public static void openUrl(Activity activity, String url) {
        try{
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }catch (ActivityNotFoundException e) {
            makeToast("Oops something went wrong");
            e.printStackTrace();
        }
    }

    /**
     * Warms Glide's caches for the given image source so that a later load of the same item can be
     * served without fetching again. DiskCacheStrategy.ALL keeps both the original and the
     * transformed data on disk.
     */
    public static void preloadImage(String item, Context context) {
        RequestBuilder requestBuilder = Glide.with(context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.preload();
    }

    /**
     * Returns the whole asset file decoded as UTF-8, or null if it cannot be opened or read. The
     * failure is logged through AnalyticsLogger.
     */
    public static String readJsonFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(fileName);
            String json;
            try {
                // The buffer is sized from available(), and a single read fills it.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                // The try/catch around the read closes the stream on failure and attaches any
                // close error as suppressed before the original error is rethrown to the outer
                // handler.
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            inputStream.close();
            return json;
        } catch (Exception e) {
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Error in reading Json from assets with Name " + fileName + " as : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Strips every digit and every period, keeping all other characters. For example, "Pro 2.5"
     * becomes "Pro ".
     */
    public static String removeNumbersAndPeriods(String input) {
        // Define a regular expression pattern to match numbers and periods
        String regex = "[0-9.]";

        // Compile the regular expression pattern
        Pattern pattern = Pattern.compile(regex);

        // Create a matcher with the input string
        Matcher matcher = pattern.matcher(input);

        // Replace all matches with an empty string
        return matcher.replaceAll("");
    }



    /**
     * Synchronized on the class, so concurrent restore requests start their billing connections
     * one at a time. Purchases reported to the client's listener are routed to
     * onPurchasesRestored.
     */
    public static synchronized void restoreGooglePlayPurchase(Activity context, String productType, PurchaseRestoreListener billingListener) {
        BillingClient.Builder builder = new BillingClient.Builder(context);
        builder.b();
        builder.c = (billingResult, list) -> onPurchasesRestored(billingResult, list);
        app.logging.BillingHelper billingHelper = builder.a();
        // The connection is started with a MultiHolder that carries the billing helper and the
        // requested product type.
        billingHelper.startConnection(new MultiHolder(19, billingHelper, productType));
    }

    /**
     * The key names a preference holding an override URL. Its value is used when non-empty,
     * otherwise the given default link.
     */
    public static void searchAndOpenurl(Activity activity, String key_privacy_policy, String link) {
        String privacyPolicy = AppPreferences.getString(key_privacy_policy);
        openUrl(activity,privacyPolicy.isEmpty() ? link : privacyPolicy);
    }

    /**
     * Hidden views use GONE, so they free their layout space. Compare
     * setVisibilityShowOrInvisible.
     */
    public static void setVisibility(boolean isVisible, View... views) {
        for (View view : views) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hidden views use INVISIBLE, so they keep their layout space and the surrounding layout does
     * not shift.
     */
    public static void setVisibilityShowOrInvisible(boolean isVisible, View... views) {
        for (View view : views) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the binding's root in a dialog with a transparent window background, so the layout's
     * own shape and corners show through. Returns null when the activity is null or finishing, and
     * callers then receive no dialog.
     */
    public static AlertDialog showAlertDialog(Activity activity, ViewBinding binding, boolean isCancelable, View touchedView, @Nullable @StyleRes Integer animationStyle) {
        if (activity != null && !activity.isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setCancelable(isCancelable);
            if (animationStyle != null) {
                alertDialog.getWindow().setWindowAnimations(animationStyle);
            }
            // show() comes before setContentView so that the custom root replaces the default
            // layout the dialog creates when it is first shown.
            alertDialog.show();
            alertDialog.getWindow().setContentView(binding.getRoot());
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing these flags lets views in the custom layout take focus and bring up the
            // soft keyboard.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            if (touchedView != null) {
                // The given view, usually a close or later button, dismisses this dialog when
                // tapped.
                touchedView.setOnClickListener(new com.example.appboilerplate.utils.DismissClickListener(alertDialog, 3));
            }
            return alertDialog;
        }
        return null;
    }

    /**
     * Same as showAlertDialog except that the window background is left as is, so the default
     * dialog frame stays visible.
     */
    public static AlertDialog showDialog(Activity activity, ViewBinding binding, boolean isCancelable, View touchedView, Integer animationStyle) {
        if (activity != null && !activity.isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setCancelable(isCancelable);
            if (animationStyle != null) {
                alertDialog.getWindow().setWindowAnimations(animationStyle);
            }
            alertDialog.show();
            alertDialog.getWindow().setContentView(binding.getRoot());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            if (touchedView != null) {
                touchedView.setOnClickListener(new com.example.appboilerplate.utils.DismissClickListener(alertDialog, 2));
            }
            return alertDialog;
        }
        return null;
    }

    /**
     * Read once, when the class is initialised, from a stored JSON list. Later changes to the
     * preference are not seen until the process restarts, and the value is null if nothing was
     * stored.
     */
    private static final List<String> DISABLED_EVENTS_LIST = (List<String>) AppPreferences.getObject("DISABLED_EVENTS_LIST", new TypeToken<List<String>>(){}.getType());


    /**
     * Uses the context held by the FirebaseConfig singleton, so it only works once that context
     * has been set.
     */
    private static void makeToastWithContext(String toastStr){
        makeToast(FirebaseConfig.getInstance().context, toastStr);
    }

    private static void dismissAlertDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * The dialog is closed before the review is requested so that the Play review UI is not shown
     * beneath it.
     */
    private static void dismissThenAskForRating(androidx.appcompat.app.AlertDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        askForRating(activity);
    }

    /**
     * Declining sets RATE_US_ASKED, which keeps the prompt back until a session count that is a
     * multiple of the threshold, or the next day.
     */
    private static void dismissThenMarkRateUsAsked(androidx.appcompat.app.AlertDialog dialog, View view) {

        dialog.dismiss();
        AppPreferences.putBoolean("RATE_US_ASKED", true);
    }

    private static void dismissThenShareApp(androidx.appcompat.app.AlertDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        actionOnShareApp(activity, "Share Via", "");
    }

    private static void noOpReviewResult(Task voidTask) {
    }

    /**
     * Launches the review flow only when ReviewInfo was obtained and an activity is available. On
     * failure nothing is shown and RATE_US_ASKED is left unchanged.
     */
    private static void doCompleteReviewRequest(Activity activity, ReviewManager manager, Task task) {
        if (task.isSuccessful() && activity != null) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = manager.launchReviewFlow(activity, reviewInfo);
            // Marked as asked as soon as the flow is launched, whatever the user does in it.
            AppPreferences.putBoolean("RATE_US_ASKED", true);
            flow.addOnCompleteListener(AppsKitSDKUtils::ignoreReviewResult);
        }
    }

    private static void onRestoreResult(BillingResult billingResult, List list) {

    }


    /**
     * Pattern for the first-use (D0) date, always formatted with Locale.US. It is compared only
     * with strings built from the same pattern.
     */
    private static final String DATE_FORMAT_D0 = "dd_MM_yyyy";
    /**
     * Pattern for the daily session date and for calculateDaysFromToday, formatted in the default
     * locale.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";


}
