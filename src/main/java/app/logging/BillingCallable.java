/*
 * Runs one of several background jobs, chosen by the integer type given at construction, and casts
 * the shared payload to whatever that job needs. Type 0 asks the billing service for the highest
 * API levels it accepts for subscriptions and in-app products. It then records feature flags and
 * the connection state on the client, logs the outcome and delivers a result to the connection.
 * Type 1 trims a disk cache under its lock. Types 2 and 3 build or wrap an animation composition,
 * and any other type downloads an image from a URL into a drawable.
 */
package app.logging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import animation.Composition;
import animation.CompositionFactory;
import animation.TaskResult;

import com.google.android.gms.internal.play_billing.zzb;

import disk.DiskCache;
import events.AdLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {
    /**
     * Selects the branch in call; each value expects a different payload class, so a mismatched
     * pair fails with a ClassCastException.
     */
    public final int type;

    public final Object payload;

    public BillingCallable(Object payload, int i) {
        this.type = i;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0: {
                // Finds the highest supported billing API levels for subscriptions and in-app products.
                WallpaperRepository2 connection = (WallpaperRepository2) this.payload;
                // A connection already marked stopped is left alone and gets no result delivered.
                synchronized (connection.lock) {
                    if (connection.stopped) {
                        return null;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = androidx.core.graphics.drawable.a_2.f("accountName", null);
                }
                // Starts as a non-zero code so that an exception thrown before any service answer
                // still lands in the failure branch below.
                int response = 3;
                int resultCode;
                try {
                    String packageName = connection.client.context.getPackageName();
                    int subsLevel = 0;
                    // Probes from level 20 down to 3 and stops at the first level the service
                    // accepts with 0, so that is the highest supported level; if none accepts,
                    // subsLevel stays 0.
                    for (int level = 20; level >= 3; level--) {
                        if (bundle == null) {
                            response = connection.client.service.zzq(level, packageName, "subs");
                        } else {
                            response = connection.client.service.zzc(level, packageName, "subs", bundle);
                        }
                        if (response == 0) {
                            zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + level);
                            subsLevel = level;
                            break;
                        }
                    }
                    // For example, a first success at level 9 gives subsLevel 9, both flags true
                    // and resultCode 1; with no success both flags are false and resultCode is 9.
                    connection.client.supportsSubsV5 = subsLevel >= 5;
                    connection.client.supportsSubsV3 = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                        resultCode = 9;
                    } else {
                        resultCode = 1;
                    }
                    // Same downward probe for in-app products; the highest-level field is only
                    // written when a level answers 0.
                    for (int level = 20; level >= 3; level--) {
                        if (bundle == null) {
                            response = connection.client.service.zzq(level, packageName, "inapp");

                        } else {
                            response = connection.client.service.zzc(level, packageName, "inapp", bundle);
                        }
                        if (response == 0) {
                            connection.client.highestInAppLevel = level;
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                            break;
                        }
                    }

                    // Each flag is true when the recorded in-app level is at or above its number,
                    // so level 16 sets the 16, 15, 14, 12, 10, 9, 8 and 6 flags and clears 17
                    // through 20.
                    connection.client.supportsInAppV20 = connection.client.highestInAppLevel >= 20;
                    connection.client.supportsInAppV19 = connection.client.highestInAppLevel >= 19;
                    connection.client.supportsInAppV18 = connection.client.highestInAppLevel >= 18;
                    connection.client.supportsInAppV17 = connection.client.highestInAppLevel >= 17;
                    connection.client.supportsInAppV16 = connection.client.highestInAppLevel >= 16;
                    connection.client.supportsInAppV15 = connection.client.highestInAppLevel >= 15;
                    connection.client.supportsInAppV14 = connection.client.highestInAppLevel >= 14;
                    connection.client.supportsInAppV12 = connection.client.highestInAppLevel >= 12;
                    connection.client.supportsInAppV10 = connection.client.highestInAppLevel >= 10;
                    connection.client.supportsInAppV9 = connection.client.highestInAppLevel >= 9;
                    connection.client.supportsInAppV8 = connection.client.highestInAppLevel >= 8;
                    connection.client.supportsInAppV6 = connection.client.highestInAppLevel >= 6;


                    if (connection.client.highestInAppLevel < 3) {
                        zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        resultCode = 36;
                    }

                    // Uses the last in-app probe response: 0 marks the client connected with state
                    // 2, anything else drops the service reference and resets the state to 0.
                    if (response == 0) {
                        connection.client.connectionState = 2;
                    } else {
                        connection.client.connectionState = 0;
                        connection.client.service = null;
                    }
                } catch (Exception ex) {
                    // A failure anywhere in the probing also drops the service and reports code
                    // 42.
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", ex);
                    connection.client.connectionState = 0;
                    connection.client.service = null;
                    resultCode = 42;
                }
                // The event is logged before the result is delivered; a failure always delivers
                // the setup-failed result, and resultCode only appears in the logged event.
                if (response == 0) {
                    connection.client.eventLogger.logPurchaseEvent(AdLogger.createSuccessEvent(6));
                    connection.deliverResult(BillingResults.okResult);
                } else {
                    BillingResult result = BillingResults.setupFailedResult;
                    connection.client.eventLogger.logClientEvent(AdLogger.createFailureEvent(resultCode, 6, result));
                    connection.deliverResult(result);
                }
                return null;
            }
            case 1:
                DiskCache cache = (DiskCache) this.payload;
                // Holding the cache's monitor keeps the trim and rebuild from interleaving with
                // other synchronized cache work; nothing happens while the writer is null.
                synchronized (cache) {
                    DiskCache lockedCache = (DiskCache) this.payload;
                    if (lockedCache.writer != null) {
                        lockedCache.trim();
                        // After a rebuild the pending operation count starts again from 0.
                        if (((DiskCache) this.payload).needsRebuild()) {
                            ((DiskCache) this.payload).rebuild();
                            ((DiskCache) this.payload).pendingOperations = 0;
                        }
                    }
                }
                return null;
            case 2:
                // Parses a composition from the in-memory byte stream.
                return CompositionFactory.fromStream((ByteArrayInputStream) this.payload, null);
            case 3:
                // Wraps an already built composition as a successful task result.
                return new TaskResult((Composition) this.payload);
            default:
                Bitmap bitmap;
                // Try-with-resources closes the stream whether or not decoding succeeds.
                try (InputStream in = ((URL) this.payload).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // decodeStream returns null rather than throwing for undecodable data, so this
                // turns that case into the IOException that call declares.
                if (bitmap == null) {
                    throw new IOException("Image data could not be decoded");
                }
                // 160 dpi is the baseline density, so the drawable scales the bitmap's pixel size
                // to the system resources' density.
                bitmap.setDensity(160);
                return new BitmapDrawable(Resources.getSystem(), bitmap);
        }
    }
}
