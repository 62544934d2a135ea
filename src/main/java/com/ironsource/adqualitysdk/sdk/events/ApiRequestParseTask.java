/*
 * Runs on the handler that ApiRequest.fetchEvents posts to. It fetches up to limit stored JSON
 * strings from the executor at a resolved path and turns each into an EventData made from a nested
 * object and a string field. The collected list goes to the main thread through EventsDelivery.
 * Strings that fail to parse are reported with their raw text and skipped, so the list can be
 * shorter than the fetched map. If the task itself fails, onFailure posts ErrorDelivery to the
 * main thread instead.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class ApiRequestParseTask extends Task2 {
    private ApiRequest apiRequest;
    /**
     * Passed unchanged to the executor's fetch as the most entries to return.
     */
    private int limit;
    final ApiRequest.EventsCallback callback;
    private static int counter = 1;
    private static int nextCounter = 0;
    /**
     * Subtracted from every char in decrypt; ApiRequest's callback task uses 174, so the two
     * decrypt methods are not interchangeable.
     */
    private static int key = 17;

    /**
     * Same add, subtract, rotate and reverse steps as the decrypt in ApiRequest's callback task,
     * but with this class's key. s must hold at least length chars.
     */
    private static String decrypt(String s, int shift, int length, boolean reverse, int adjust) {
        char[] arr = s != null ? s.toCharArray() : (char[]) null;
        synchronized (StringCipher.lock) {
            char[] b = new char[length];
            StringCipher.index = 0;
            while (StringCipher.index < length) {
                StringCipher.current = arr[StringCipher.index];
                b[StringCipher.index] = (char) (StringCipher.current + adjust);
                b[StringCipher.index] = (char) (b[StringCipher.index] - key);
                StringCipher.index++;
            }
            if (shift > 0) {
                // For a shift of 1 the arraycopy pair rotates "abcd" to "bcda".
                StringCipher.shift = shift;
                char[] orig = new char[b.length];
                System.arraycopy(b, 0, orig, 0, b.length);
                System.arraycopy(orig, 0, b, b.length - StringCipher.shift, StringCipher.shift);
                System.arraycopy(orig, StringCipher.shift, b, 0, b.length - StringCipher.shift);
            }
            if (reverse) {
                char[] result = new char[b.length];
                StringCipher.index = 0;
                while (StringCipher.index < length) {
                    result[StringCipher.index] = b[b.length - StringCipher.index - 1];
                    StringCipher.index++;
                }
                b = result;
            }
            return new String(b);
        }
    }

    public ApiRequestParseTask(ApiRequest request, int maxEvents, ApiRequest.EventsCallback callback) {
        this.apiRequest = request;
        this.limit = maxEvents;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final List<EventData> eventList = new ArrayList<>();
        // Only the map's values are used and its keys are ignored; the list follows the map's
        // iteration order.
        final Map<String, String> eventMap = ApiRequest.getExecutor(apiRequest).fetch(ApiRequest.resolveUrl(apiRequest,
                decrypt("", View.combineMeasuredStates(0, 0) + 1, AndroidCharacter.getMirror('0') - 47, true,
                        KeyEvent.keyCodeFromString("") + 59).intern()), limit);
        for (String jsonString : eventMap.values()) {
            // Each entry is parsed on its own, so one bad string does not stop the rest.
            try {
                JSONObject json = new JSONObject(jsonString);
                // getJSONObject throws when the field is missing or not an object, which sends the
                // entry to the catch; optString below returns an empty string instead.
                JSONObject payload = json.getJSONObject(decrypt("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, false,
                        121 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                String formatted = json.optString(decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 3,
                        4 - TextUtils.getTrimmedLength(""), true,
                        ExpandableListView.getPackedPositionType(0L) + 126).intern());
                eventList.add(new EventData(payload, formatted));
            } catch (Exception e) {
                final String className = ApiRequest.getSignature(apiRequest);
                final String tag = decrypt("",
                        9 - KeyEvent.getDeadChar(0, 0),
                        View.getDefaultSize(0, 0) + 12,
                        true,
                        116 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
                StringBuilder builder = new StringBuilder();
                int rotation = 38 - View.getDefaultSize(0, 0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The message is the decoded prefix with the raw JSON string appended, built
                // through a helper with a fresh StringBuilder.
                Reporter.report(className,
                        tag,
                        com.google.firebase.crashlytics.internal.model.ErrorLog.append(decrypt("", rotation,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 45, false,
                                107 - TextUtils.indexOf("", '0', 0, 0)), jsonString, builder),
                        true);
            }
        }
        // The list is delivered even when it is empty or some entries were dropped.
        ThreadRunner.runOnMain(new EventsDelivery(this, eventList));
        nextCounter = (counter + 73) % 128;
    }

    @Override
    public final void onFailure(final Throwable t) {
        // The base handling runs first, then ErrorDelivery is posted so the callback side gets an
        // error on the main thread rather than an events list.
        super.onFailure(t);
        ThreadRunner.runOnMain(new ErrorDelivery(this));
        counter = (nextCounter + 57) % 128;
    }
}
