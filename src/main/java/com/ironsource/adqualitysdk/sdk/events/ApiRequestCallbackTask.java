/*
 * Runs on the handler that ApiRequest.fetchCount posts to. It resolves a decoded path against the
 * request's endpoint, asks the executor for its count there and posts a CountDelivery with that
 * number to the main thread. decodeWithKeys turns pairs of ints into chars through a 16-round
 * Feistel network over a per-call copy of keyTable.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class ApiRequestCallbackTask extends Task2 {
    private ApiRequest apiRequest;
    private static int counter = 1;
    private static int nextCounter = 0;
    /**
     * Final and package-visible; set once by the constructor.
     */
    final ApiRequest.CountCallback callback;

    @Override
    public final void run() {
        // Fetch count from executor and deliver callback
        int count = ApiRequest.getExecutor(apiRequest).count(
                ApiRequest.resolveUrl(apiRequest, decodeWithKeys(new int[]{-1587232085, -620431667}, View.getDefaultSize(0, 0) + 1).intern()));
        // Delivery happens on the main thread, while the count itself is read on this task's
        // thread.
        ThreadRunner.runOnMain(new CountDelivery(this, count));
        nextCounter = (counter + 119) % 128;
    }

    /**
     * Each pass consumes two ints and yields four chars, so keys.length must be even and size no
     * larger than twice keys.length; size picks how many chars are kept.
     */
    private static String decodeWithKeys(int[] keys, int size) {
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            char[] result = new char[keys.length << 1];
            // Cloned per call so expandKey's changes to the table stay local to this decode.
            int[] localKeys = keyTable.clone();
            CipherUtil.index = 0;
            while (CipherUtil.index < keys.length) {
                // Split two ints into four 16-bit chars
                int keyInt = keys[CipherUtil.index];
                block[0] = (char)(keyInt >> 16);
                block[1] = (char)keyInt;
                int keyInt2 = keys[CipherUtil.index + 1];
                block[2] = (char)(keyInt2 >> 16);
                block[3] = (char)keyInt2;

                // Each char is an unsigned 16-bit value, so the lower half is added without sign
                // extension.
                CipherUtil.left = (block[0] << 16) + block[1];

                CipherUtil.right = (block[2] << 16) + block[3];

                CipherUtil.expandKey(localKeys);

                // Feistel rounds
                for (int j = 0; j < 16; j++) {
                    CipherUtil.left ^= localKeys[j];
                    int temp = CipherUtil.left;
                    CipherUtil.left = CipherUtil.transform(CipherUtil.left) ^ CipherUtil.right;
                    CipherUtil.right = temp;
                }

                // Swap
                int temp = CipherUtil.left;
                CipherUtil.left = CipherUtil.right;
                CipherUtil.right = temp;

                CipherUtil.right ^= localKeys[16];
                CipherUtil.left ^= localKeys[17];

                // The unsigned shift takes the high 16 bits without carrying the sign into them.
                block[0] = (char)(CipherUtil.left >>> 16);
                block[1] = (char) CipherUtil.left;
                block[2] = (char)(CipherUtil.right >>> 16);
                block[3] = (char) CipherUtil.right;

                // Runs again after each block, so the next pair of ints is processed with the
                // updated table.
                CipherUtil.expandKey(localKeys);

                result[CipherUtil.index << 1] = block[0];
                result[(CipherUtil.index << 1) + 1] = block[1];
                result[(CipherUtil.index << 1) + 2] = block[2];
                result[(CipherUtil.index << 1) + 3] = block[3];

                CipherUtil.index += 2;
            }
            // Only the first size chars are returned; the rest of the decoded block is dropped.
            return new String(result, 0, size);
        }
    }

    public ApiRequestCallbackTask(ApiRequest request, ApiRequest.CountCallback cb) {
        this.apiRequest = request;
        this.callback = cb;
    }

    /**
     * Starting table copied by every decode; it is never modified here.
     */
    private static int[] keyTable = {};
}
