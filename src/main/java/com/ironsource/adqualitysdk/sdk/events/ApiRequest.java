/*
 * Queues event-store work for the MainExecutor on its shared handler and hands results back
 * through ThreadRunner. sendEvent and sendEventWithCallback post tasks that build a payload and
 * pass it to the executor. fetchEvents and fetchCount post ApiRequestParseTask and
 * ApiRequestCallbackTask, which reach this object through the static accessors getExecutor,
 * resolveUrl, getSignature and getTimeoutMs. Every URL and payload is made by prefixEndpoint,
 * which joins the endpoint and a path. Signatures are a decoded prefix plus the app key. The
 * static sequence counters are rewritten around most calls and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances keep only immutable per-app settings; all mutable state here is static and shared
 * across instances and threads.
 */
public final class ApiRequest {

    /**
     * Callback interface for handling retrieved events.
     */
    public interface EventsCallback {
        /**
         * Receives the list built by ApiRequestParseTask: one EventData per fetched JSON string
         * that parsed, with failed entries reported and left out.
         */
        void onEvents(List<EventData> events);
    }

    /**
     * Placed in front of every path by prefixEndpoint exactly as given, so any separator must
     * already be in it or in the path.
     */
    private final String endpoint;
    /**
     * Both counters stay in 0..127 because every update in this class is taken modulo 128.
     */
    private static int sequence = 1;
    private static int nextSequence = 0;
    /**
     * Set to 10000 by the constructor, but getTimeoutMs returns its own literal 10000 and never
     * reads this field.
     */
    private final int timeoutMs;
    private final String appKey;
    /**
     * Mixing constant used by decodeText; it is static and not final, so changing it changes every
     * string decodeText produces.
     */
    private static long xorKey = 6917516374383708519L;

    /**
     * Target of every send, count, fetch and store call; the posted tasks reach it through
     * getExecutor.
     */
    private final MainExecutor executor;

    public ApiRequest(String appKey, String endpoint, MainExecutor executor) {
        // The pad byte only selects the private constructor and is otherwise ignored.
        this(appKey, endpoint, executor, (byte) 0);
    }

    private ApiRequest(String appKey, String endpoint, MainExecutor executor, byte pad) {
        this.endpoint = endpoint;
        this.timeoutMs = 10000;
        this.appKey = appKey;
        this.executor = executor;
    }

    public final void sendEvent(EventData eventData) {
        // The payload is built later on the handler's thread, not the caller's, from the eventData
        // captured by the anonymous task.
        MainExecutor.getHandler().post(
                new Task2() {
                    @Override
                    public final void run() {
                        ApiRequest.getExecutor(ApiRequest.this).send(encodeEvent(ApiRequest.this, eventData));
                    }
                }
        );
        sequence = (nextSequence + 53) % 128;
    }

    /**
     * The callback runs on the main thread after the store step, including when the count check
     * skips storing, but not when the payload is empty or the event JSON fails, since both paths
     * return early.
     */
    public final void sendEventWithCallback(EventData eventData, Task2 callback) {
        MainExecutor.getHandler().post(
                new Task2() {
                    private static int sequence = 1;
                    private static int counter = 0;
                    private static int key = 174;

                    // Each output char is the input char plus adjust minus key; the array is then
                    // rotated left by shift and, if asked, reversed. With "abcd" and shift 1 the
                    // arraycopy pair gives "bcda". s must hold at least length chars.
                    private static String decrypt(String s, int shift, int length, boolean shouldReverse, int adjust) {
                        char[] arr = s != null ? s.toCharArray() : (char[]) null;
                        // The loop index and current char live in shared StringCipher fields, so
                        // the lock keeps concurrent calls from interleaving them.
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
                                StringCipher.shift = shift;
                                char[] orig = new char[b.length];
                                System.arraycopy(b, 0, orig, 0, b.length);
                                System.arraycopy(orig, 0, b, b.length - StringCipher.shift, StringCipher.shift);
                                System.arraycopy(orig, StringCipher.shift, b, 0, b.length - StringCipher.shift);
                            }
                            if (shouldReverse) {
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

                    @Override
                    public final void run() {
                        sequence = (counter + 29) % 128;
                        // The executor's count for the resolved URL must not exceed getTimeoutMs'
                        // 10000; above that nothing is stored, but the callback still runs.
                        final int count = getExecutor(ApiRequest.this).count(resolveUrl(ApiRequest.this,
                                decrypt("", -TextUtils.indexOf("", '0'),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1, false,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 216).intern()));
                        if (count <= getTimeoutMs(ApiRequest.this)) {
                            counter = (sequence + 7) % 128;
                            String payload = encodeEvent(ApiRequest.this, eventData);
                            // The payload is endpoint plus path, so it is empty only when both are
                            // empty strings; then the case is reported and the task ends without
                            // storing or calling back.
                            if (TextUtils.isEmpty(payload)) {
                                Reporter.report(getSignature(ApiRequest.this),
                                        decrypt("", TextUtils.getOffsetAfter("", 0) + 2,
                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 12, true,
                                                273 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                                        decrypt("", 10 - View.resolveSizeAndState(0, 0, 0),
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 45, true,
                                                263 - Color.argb(0, 0, 0, 0)).intern(), true);
                                return;
                            }
                            String payloadStr;
                            // A JSON failure ends the task with no report, no store and no
                            // callback.
                            try {
                                payloadStr = eventData.toJson().toString();
                            } catch (JSONException jsonException) {
                                return;
                            }
                            sequence = (counter + 55) % 128;
                            // The event JSON is reported first and then passed to store together
                            // with the payload string.
                            Reporter.reportWithBody(getSignature(ApiRequest.this),
                                    decrypt("", 2 - View.MeasureSpec.getMode(0),
                                            TextUtils.lastIndexOf("", '0') + 13, true,
                                            MotionEvent.axisFromString("") + 274).intern(),
                                    decrypt("", 5 - KeyEvent.getDeadChar(0, 0),
                                            14 - TextUtils.indexOf("", '0'), true,
                                            267 - View.MeasureSpec.getMode(0)).intern(),
                                    payloadStr, true);
                            getExecutor(ApiRequest.this).store(payload, payloadStr);
                        }
                        // Copied to a local before the null check; a null callback just means
                        // nothing is posted.
                        Task2 task = callback;
                        if (task != null) {
                            int step = counter + 41;
                            sequence = step % 128;
                            int parity = step % 2;
                            ThreadRunner.runOnMain(task);
                            if (parity == 0) {
                                throw null;
                            }
                        }
                    }

                }
        );
        sequence = (nextSequence + 53) % 128;
    }

    /**
     * Parsing and delivery happen in ApiRequestParseTask on the handler's thread, and its results
     * reach the callback through ThreadRunner.runOnMain.
     */
    public final void fetchEvents(int maxEvents, EventsCallback callback) {
        MainExecutor.getHandler().post(
                new ApiRequestParseTask(this, maxEvents, callback)
        );
        sequence = (nextSequence + 103) % 128;
        if (sequence % 2 == 0) {
            throw null;
        }
    }

    /**
     * The count is read on the handler's thread by ApiRequestCallbackTask and delivered on the
     * main thread.
     */
    public final void fetchCount(CountCallback callback) {
        MainExecutor.getHandler().post(
                new ApiRequestCallbackTask(this, callback)
        );
        sequence = (nextSequence + 21) % 128;
    }

    /**
     * Static accessor that lets the posted tasks reach the private executor field.
     */
    public static MainExecutor getExecutor(ApiRequest request) {
        nextSequence = (sequence + 39) % 128;
        MainExecutor e = request.executor;
        sequence = (nextSequence + 79) % 128;
        if (sequence % 2 == 0) {
            int unused = 90 / 0;
        }
        return e;
    }

    /**
     * Builds a new signature on each call from the app key; the tasks use it as the source name
     * for Reporter.
     */
    public static String getSignature(ApiRequest request) {
        sequence = (nextSequence + 91) % 128;
        if (sequence % 2 == 0) {
            request.buildSignature();
            throw null;
        }
        String sig = request.buildSignature();
        nextSequence = (sequence + 113) % 128;
        if (nextSequence % 2 != 0) {
            throw null;
        }
        return sig;
    }

    /**
     * The encoded event is the endpoint followed by the event's payload path, built by
     * serializeEvent.
     */
    public static String encodeEvent(ApiRequest request, EventData eventData) {
        sequence = (nextSequence + 111) % 128;
        boolean isEven = sequence % 2 == 0;
        String encoded = request.serializeEvent(eventData);
        if (isEven) {
            int unused = 60 / 0;
        }
        nextSequence = (sequence + 55) % 128;
        return encoded;
    }

    /**
     * For example, endpoint "base/" and payload "e1" give "base/e1".
     */
    private String serializeEvent(EventData eventData) {
        nextSequence = (sequence + 15) % 128;
        String path = eventData.getPayload();
        String url = prefixEndpoint(path);
        nextSequence = (sequence + 5) % 128;
        return url;
    }

    /**
     * Same prefixing as encodeEvent, but for a path the caller supplies; the tasks use it to build
     * the executor's lookup key.
     */
    public static String resolveUrl(ApiRequest request, String url) {
        nextSequence = (sequence + 71) % 128;
        String result = request.prefixEndpoint(url);
        nextSequence = (sequence + 69) % 128;
        return result;
    }

    /**
     * processData's output starts with a 4-char seed; each later char is XORed with the seed char
     * at position % 4 and with xorKey times its offset from 4. Only the chars after the seed are
     * returned, so 6 processed chars give a 2-char string, and fewer than 4 make the length
     * negative and String construction throws.
     */
    private static String decodeText(String raw, int key) {
        char[] data = raw != null ? raw.toCharArray() : (char[]) null;
        synchronized (CipherState.lock) {
            char[] in = CipherState.processData(xorKey, data, key);
            int i;
            CipherState.position = 4;
            while (CipherState.position < in.length) {
                CipherState.index = CipherState.position - 4;
                int pos = CipherState.position;
                in[pos] = (char) (in[pos] ^ in[CipherState.position % 4] ^ xorKey * CipherState.index);
                i = CipherState.position + 1;
                CipherState.position = i;
            }
            return new String(in, 4, in.length - 4);
        }
    }

    /**
     * Returns the literal 10000 without reading the request or its field.
     */
    public static int getTimeoutMs(ApiRequest request) {
        nextSequence = (sequence + 29) % 128;
        if (nextSequence % 2 != 0) {
            throw null;
        }
        return 10000;
    }

    /**
     * A decoded prefix is followed by the app key; the builder and a second decoded string go to
     * an external helper whose result is returned.
     */
    private String buildSignature() {
        StringBuilder path = new StringBuilder().append(decodeText("",
                1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
        path.append(this.appKey);
        String result = com.adjust.sdk.a_2.m(path,
                decodeText("",
                        -ImageFormat.getBitsPerPixel(0))
        );
        nextSequence = (sequence + 43) % 128;
        return result;
    }

    /**
     * Plain concatenation with no separator added; StringBuilder appends a null endpoint or path
     * as the text "null".
     */
    private String prefixEndpoint(String path) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.endpoint);
        String full = builder.append(path).toString();
        nextSequence = (sequence + 59) % 128;
        if (nextSequence % 2 != 0) {
            throw null;
        }
        return full;
    }

    /**
     * Wraps a stored JSON object as EventData.
     */
    public static EventData wrapEvent(JSONObject json) {
        EventData event = new EventData(json);
        nextSequence = (sequence + 83) % 128;
        return event;
    }

    /**
     * Callback interface for receiving the count of available events.
     */
    public interface CountCallback {
        /**
         * Receives the executor's count that ApiRequestCallbackTask read for its resolved URL.
         */
        void onCount(int count);
    }
}
