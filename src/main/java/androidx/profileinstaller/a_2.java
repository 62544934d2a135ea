/*
 * Packs an opcode, a target, an int and a payload into one Runnable so a single class can carry
 * several deferred calls. run() casts target and payload to the types its opcode expects and
 * forwards intArg. The constructors differ only in argument order, and the last one fixes opcode
 * 2. A target or payload that does not match its opcode fails with ClassCastException when run()
 * executes, not when the object is built.
 */
package androidx.profileinstaller;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.example.appboilerplate.services.WallpaperReceiver;
import com.inmobi.media.K1;
import com.inmobi.media.Ya;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

import dispatch.EventDispatcher;
import dispatch.SessionEventListener;

import events.EventCollector;

import host.PlayerHost;

import mediautil.ListenerEvent;
import listeners.ListenerHolder;

import source.DefaultAdManager;

import playback.PlayerCore;

/**
 * Runs one of several deferred calls, selected by {@code opcode}.
 */
public final class a_2 implements Runnable {
    public final int opcode;
    public final Object target;
    public final int intArg;
    public final Object payload;

    @Override
    public final void run() {
        // Opcodes 0 through 5 each have a case; any other value, negatives included, falls to the
        // default listener call.
        switch (opcode) {
            case 0:
                // Calls DeviceProfileWriter's private method lambda$result$0 by name, passing
                // intArg and payload unchanged.
                app.dispatch.PrivateLambdas.callInstance(DeviceProfileWriter.class, "lambda$result$0", (DeviceProfileWriter) target, intArg, payload);
                break;
            case 1:
                MaxAdPlacer.b((MaxAdPlacer) target, intArg, (Collection) payload);
                break;
            case 2:
                // Reads the receiver's static state; the value itself is not used.
                int receiverState = WallpaperReceiver.state;
                WallpaperManager wallpaperManager = (WallpaperManager) target;
                AtomicReference atomicReference = (AtomicReference) payload;

                // intArg picks where the bitmap goes: 0 uses the single-argument setBitmap, while
                // 1 and 2 pass WallpaperManager's FLAG_SYSTEM and FLAG_LOCK values with
                // allowBackup false; any other value sets nothing.
                switch (intArg) {
                    case 0:
                        try {
                            wallpaperManager.setBitmap((Bitmap) atomicReference.get());
                        } catch (Exception e) {
                            Log.e("Here", "In Exception " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            wallpaperManager.setBitmap((Bitmap) atomicReference.get(), null, false, 1);
                        } catch (Exception e) {
                            Log.e("Here", "In Exception " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            wallpaperManager.setBitmap((Bitmap) atomicReference.get(), null, false, 2);
                        } catch (Exception e) {
                            Log.e("Here", "In Exception " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 3:
                K1.a((K1)target, (Ya) payload, intArg);
                break;
            case 4:
                // CopyOnWriteArraySet iterates over a snapshot, so holders that a listener adds or
                // removes during this loop do not change which holders are visited.
                for (ListenerHolder holder : (CopyOnWriteArraySet<? extends ListenerHolder>) target) {
                    if (!holder.released) {
                        // -1 means there is no flag to record; any other intArg, for example 3, is
                        // added to the holder's flags before its listener is invoked.
                        if (intArg != -1) {
                            holder.flags.add(intArg);
                        }

                        holder.notified = true;
                        ((ListenerEvent) payload).invoke(holder.listener);
                    }
                }
                break;
            case 5:
                EventCollector collector = ((PlayerCore) ((PlayerHost) target).player).eventCollector;
                Pair pair = (Pair) payload;

                // The pair's first element must be an Integer and its second a DefaultAdManager;
                // intArg passes through as the last argument.
                collector.onPeriodEvent((Integer) pair.first, (DefaultAdManager) pair.second, intArg);
                break;
            // Here the roles swap: payload is the listener, and target only supplies its index and
            // adManager.
            default:
                ((SessionEventListener) payload).onPeriodEvent(((EventDispatcher) target).index, ((EventDispatcher) target).adManager, intArg);
                break;
        }
    }

    public a_2(Object target, int intArg, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.intArg = intArg;
        this.payload = payload;
    }

    public a_2(Object target, Object payload, int intArg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.intArg = intArg;
    }

    /**
     * Used only for the wallpaper case, so opcode is fixed at 2 and intArg selects the destination
     * as described in run().
     */
    public a_2(int intArg, WallpaperManager target, AtomicReference payload) {
        this.opcode = 2;
        this.intArg = intArg;
        this.target = target;
        this.payload = payload;
    }
}
