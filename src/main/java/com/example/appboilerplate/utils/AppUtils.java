/*
 * Static helpers grouped in one abstract class. The state they keep lives in
 * PreferenceStore.getAppInstance(): per-key shuffled lists in the SHUFFLED_LIST map, and the last
 * wallpaper-set time under LAST_WALLPAPER_SET_TIME. saveWallpaperSetTime writes that time in the
 * yyyy_MM_dd_HHmmss pattern, and parseDate reads the same pattern. Key builders turn a screen
 * index into a string from AppIdHelper's id and name. The dialog helpers attach layouts to dialogs
 * and wire their buttons, and showRemoveAdsDialog throws when its layout lacks a required view.
 */
package com.example.appboilerplate.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ai.wallpaper.DialogActionListener2;
import app.logging.CodecLogger;
import app.ui.binding.SwitchableLayoutBinding;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.application.MyApplication;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import ids.AppIdHelper;
import com.dorberia.wallpaper.R;
import ids.AppIdHelper;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class AppUtils {
    public static final int MODE_NONE;

    static {
        // The static initializer runs on first use of AppUtils, so that first use also reaches
        // PreferenceStore.getAppInstance() and reads its preferences.
        MODE_NONE = 0;
        PreferenceStore.getAppInstance().preferences.getBoolean("SHOW_LOADING_BEFORE_INTERSTITIAL", true);
    }


    /**
     * Strips a formatted price down to digits and dots, and returns "0.0" for null or empty input.
     * The symbol gets the same invisible-character removal before it is cut out, so a symbol
     * holding a no-break space still matches. Example: "$1,234.50" with symbol "$" loses its comma
     * and "$" and becomes "1234.50".
     */
    public static String normalizeNumber(String purchaseProductPrice, String symbol) {
        if (purchaseProductPrice == null || purchaseProductPrice.isEmpty())
            return "0.0";

        return purchaseProductPrice.replaceAll("[\\p{Cf}\\p{Z}]", "") // remove invisible spaces
                .replace(",", "") // remove comma
                .replace(symbol.replaceAll("[\\p{Cf}\\p{Z}]", ""), "") // remove currency label
                .replaceAll("[^\\d.,]", "") // remove other non-number chars
                .trim();
    }

    /**
     * Joins the screen id and screen name for the index with an underscore. For example, id 3 and
     * name "Home" give "3_Home".
     */
    public static String wallpaperKey(int wallpaperGroupIndex) {
        int groupKey = AppIdHelper.idOf(wallpaperGroupIndex);
        String wallpaperName = AppIdHelper.getScreenName(wallpaperGroupIndex);
        return MessageFormat.format("{0}_{1}", groupKey, wallpaperName);
    }

    // Reshuffles the list once per stored date and returns the persisted order for the key.
    public static List getShuffledList(String key, List wallpaperGroupList) {
        // Calling getClass() makes a null daily instance fail here with NullPointerException. Its
        // text is then compared with STORED_DATE, which is empty if it was never saved.
        CodecLogger inst = CodecLogger.getDailyInstance();
        inst.getClass();

        String storedDate = PreferenceStore.getAppInstance().preferences.getString("STORED_DATE", "");
        // When the texts differ, the caller's list is shuffled in place and put under key in the
        // SHUFFLED_LIST map, replacing any earlier list for that key. This method does not write
        // STORED_DATE itself.
        if (!inst.text.equals(storedDate)) {
            Collections.shuffle(wallpaperGroupList);
            WallpaperRepository.getInstance().getClass();
            Map backendLists = (Map) PreferenceStore.getAppInstance().getObject("SHUFFLED_LIST", WallPaperPreferences.SHUFFLED_LISTS_TYPE);
            if (backendLists == null) {
                backendLists = new HashMap();
            }

            backendLists.put(key, wallpaperGroupList);
            PreferenceStore.getAppInstance().saveObject(backendLists, "SHUFFLED_LIST");
        }

        WallpaperRepository.getInstance().getClass();
        List previousList = null;

        // The map is read back with a second type token. Any failure while reading or casting is
        // swallowed and leaves previousList null.
        try {
            Map map = (Map) PreferenceStore.getAppInstance().getObject("SHUFFLED_LIST", WallPaperPreferences.STORED_SHUFFLED_LISTS_TYPE);
            if (map != null) {
                previousList = (List) map.get(key);
            }
        } catch (Exception e) {
        }

        // With no stored list for key, the passed list is returned, possibly just shuffled in
        // place above.
        return previousList != null ? previousList : wallpaperGroupList;
    }

    // 1 = Wi-Fi, 2 = mobile, 3 = other or not connected.
    public static int getNetworkType() {
        // "connectivity" is Context.CONNECTIVITY_SERVICE. The active network must be non-null and
        // connected before its type is read.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.instance.getSystemService("connectivity");

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other
            // connected type, such as Ethernet, maps to 3.
            if (networkInfo.getType() == 1) {
                return 1;
            } else {
                return networkInfo.getType() == 0 ? 2 : 3;
            }
        }

        return 3;
    }

    /**
     * Steps date2 back one calendar day (field 5 is Calendar.DATE) and returns true only when
     * date1 lies strictly before that point. Example: if date2 is at noon, noon of the previous
     * day gives false and one minute earlier gives true.
     */
    public static boolean isOlderThanOneDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(5, -1);
        return date1.before(calendar.getTime());
    }

    /**
     * An empty string gives null, and text that fails to parse gives null after its stack trace is
     * printed. A new SimpleDateFormat is made on each call, so no instance of that non-thread-safe
     * class is shared.
     */
    public static Date parseDate(String date) {
        DateFormat format = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US);

        if (date.isEmpty()) {
            return null;
        } else {
            try {
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Locale.US keeps the written digits ASCII, so parseDate can read the stored text back.
     */
    public static void saveWallpaperSetTime() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US);

        Date now = new Date();

        PreferenceStore.getAppInstance().saveString("LAST_WALLPAPER_SET_TIME", format.format(now));
    }

    /**
     * Builds a Locale from a language code and makes it the process-wide default. It also pushes
     * it into this context's resource configuration, so later lookups through these resources use
     * that language.
     */
    public static void setAppLocale(Context context, String locale) {
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The ad key of a screen, as the screen's own key is made (AdBaseActivity.setScreenNameAndId). */
    public static String createAdKeyFromScreenId(int screen) {
        return AppsKitSDKUtils.createAdKeyFromScreenId(
                new androidx.core.util.Pair<>(AppIdHelper.idOf(screen), AppIdHelper.nameOf(screen)));
    }

    /** The ad key of a screen (as createAdKeyFromScreenId). */
    public static String getAdsKey(int screen) {
        return createAdKeyFromScreenId(screen);
    }

    /**
     * Returns null without showing anything when activity is null or finishing. The dialog is
     * shown before its window content is replaced by binding's root, because AlertDialog installs
     * its own content when first shown. The dialog cannot be cancelled, so back presses and
     * outside taps leave it open.
     */
    public static AlertDialog showBindingDialog(Activity activity, ViewBinding binding, TextView ok) {
        if (activity != null && !activity.isFinishing()) {
            AlertDialog v = new AlertDialog.Builder(activity).create();
            v.setCancelable(false);
            v.show();
            v.getWindow().setContentView(binding.getRoot());
            // ColorDrawable(0) makes the window background fully transparent, so only the
            // binding's views are drawn.
            v.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            v.getWindow().clearFlags(131080);
            ok.setOnClickListener(new DismissClickListener(v, 0));
            return v;
        }
        return null;
    }

    /**
     * Checks five child views in turn, and id always holds the view being checked. The thrown
     * NullPointerException therefore names the first missing one; for example, R.id.tag1 if
     * back_btn, image and remove_ads exist. The image and tag views are only checked for presence.
     */
    public static void showRemoveAdsDialog(AdBaseActivity activity, Runnable runnable) {
        activity.sendAKSEvent(AppsKitSDKEventType.DIALOG, "RequestRemoveAdsPurchaseDialog");
        View view = activity.getLayoutInflater().inflate(R.layout.purchase_remove_ads_dialog, null, false);
        int id = R.id.back_btn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.back_btn);
        if (backBtn != null) {
            id = R.id.image;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.image) != null) {
                id = R.id.remove_ads;
                ImageView removeAds = (ImageView) ViewBindings.findChildViewById(view, R.id.remove_ads);
                if (removeAds != null) {
                    id = R.id.tag1;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tag1) != null) {
                        id = R.id.tag2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tag2) != null) {
                            SwitchableLayoutBinding binding = new SwitchableLayoutBinding((ConstraintLayout) view, backBtn, removeAds);
                            AlertDialog dialog = AppsKitSDKUtils.showAlertDialog(activity, binding, false, null, null);
                            // The remove-ads button's listener gets the activity as its last
                            // argument, while the back button's gets runnable.
                            removeAds.setOnClickListener(new DialogActionListener2(activity,
                                                                                         AppsKitSDKEventType.DIALOG_BTN,
                                                                                         dialog,
                                                                                         activity));

                            backBtn.setOnClickListener(new DialogActionListener2(activity,
                                                                                AppsKitSDKEventType.DIALOG_BTN,
                                                                                dialog,
                                                                                runnable));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
