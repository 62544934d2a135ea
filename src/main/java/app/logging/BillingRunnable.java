/*
 * Runs one of several small tasks chosen by the integer type, casting the target to the class that
 * task needs. The branches handle a billing connection timeout, showing the soft keyboard, and
 * delivering an animation task's result to its listeners. Others drain a reference queue, release
 * media share tasks and a session, drive a repeating progress bar sweep, and finish a bottom sheet
 * settle. The rest fire deferred callbacks, reset an auto-scroll view and reschedule an image
 * slider. Only the progress bar branch reposts this same instance.
 */
package app.logging;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.customview.widget.ViewDragHelper;

import actions.DeferredAction;
import animation.AnimationTask;
import animation.ResultListener;
import animation.TaskResult;
import app.ui.binding.CategoryBinding;
import callbacks.DeferredCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.smarteist.autoimageslider.SliderView;

import diagnostics.DefaultLogger;
import events.AdLogger;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;

import playback.MediaPlaybackHolder;
import playback.ShareTask;
import com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection;
import references.ResourceReference;
import sessions.ReleasableSession;
import sheets.SettleTracker;
import sources.ListenerRegistry;
import types.support.MultiTypeHolder;
import widgets.AutoScrollView;

public final class BillingRunnable implements Runnable {
    /**
     * Selects the branch in run; the target must be of the class that branch casts to.
     */
    public final int type;

    public final Object target;

    public BillingRunnable(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Billing service connection timed out.
                WallpaperRepository2 connection = (WallpaperRepository2) this.target;
                // A timeout drops the service and resets the state before the timeout result is
                // logged with code 24 and delivered.
                connection.client.connectionState = 0;
                connection.client.service = null;
                connection.client.eventLogger.logClientEvent(AdLogger.createFailureEvent(24, 6, BillingResults.timeoutResult));
                connection.deliverResult(BillingResults.timeoutResult);
                return;
            case 1:
                // Flag 1 requests an implicit keyboard show for this view.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 2:
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) this.target;
                manager.d.f(manager);
                return;
            case 3:
                AnimationTask task = (AnimationTask) target;

                // Nothing is delivered until the task holds a result; a result with a value goes
                // to success listeners, otherwise its error goes to failure listeners.
                if (task.result == null) {

                    return;
                }
                TaskResult result = ((AnimationTask) this.target).result;
                if (result.value != null) {
                    AnimationTask successTask = (AnimationTask) this.target;
                    Object value = result.value;
                    synchronized (successTask) {
                        // Iterates over a copy, so a listener that adds or removes listeners
                        // during its callback does not disturb the loop.
                        Iterator it = new ArrayList(successTask.successListeners).iterator();
                        while (it.hasNext()) {
                            ((ResultListener) it.next()).onResult(value);
                        }
                    }
                    return;
                }
                AnimationTask failedTask = (AnimationTask) this.target;
                Throwable error = result.error;
                synchronized (failedTask) {
                    ArrayList arrayList = new ArrayList(failedTask.failureListeners);
                    if (arrayList.isEmpty()) {
                        // With no failure listeners the error is only logged as a warning, and
                        // only the first time, because the message is then recorded in the shared
                        // set.
                        if (!DefaultLogger.loggedWarnings.contains("Lottie encountered an error but no failure listener was added:")) {
                            Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
                            DefaultLogger.loggedWarnings.add("Lottie encountered an error but no failure listener was added:");
                        }
                        return;
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((ResultListener) it2.next()).onResult(error);
                    }
                }
                return;
            case 4:
                // Drains the reference queue until the thread is stopped.
                CategoryBinding c = (CategoryBinding) this.target;
                while (true) {
                    try {
                        // remove blocks until a cleared reference is queued, so this loop holds
                        // its thread until interrupted.
                        c.cleanupReference((ResourceReference) ((ReferenceQueue) c.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that catching cleared, then ends the loop
                        // and the thread's work.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 5:
                MediaPlaybackHolder bundle = (MediaPlaybackHolder) this.target;
                // Each share task is marked released and detached from its registry; clearing
                // registry and source makes the null check skip it on any later pass.
                Iterator<ShareTask> iterator = bundle.tasks.iterator();

                while (iterator.hasNext()) {
                    ShareTask shareTask = iterator.next();
                    shareTask.setReleased(true);
                    ListenerRegistry registry = shareTask.registry;
                    if (registry != null) {
                        registry.unregister(shareTask.listener);
                        shareTask.registry = null;
                        shareTask.source = null;
                    }
                }
                // Then the holder's session is released once and cleared, and its extra reference
                // is dropped.
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) bundle.holder;
                ReleasableSession session = (ReleasableSession) multiTypeHolder.secondary;
                if (session != null) {
                    session.release();
                    multiTypeHolder.secondary = null;
                }
                multiTypeHolder.extra = null;
                return;
            case 6:
                CircularProgressBar circularProgressBar = (CircularProgressBar) this.target;
                // Runs only in indeterminate mode; it reposts itself first, so the sweep keeps
                // alternating every 1500 ms until the mode is turned off or the view has no
                // handler.
                if (circularProgressBar.getIndeterminateMode()) {
                    Handler h = circularProgressBar.getHandler();
                    if (h != null) {
                        h.postDelayed(this, 1500L);
                    }
                    // Flips direction on each run: switching to right animates progress down to 0,
                    // and switching to left animates up to the maximum, so the arc sweeps back and
                    // forth.
                    circularProgressBar.setProgressDirection(circularProgressBar.getProgressDirection() == ProgressDirection.TO_RIGHT ? ProgressDirection.TO_LEFT : ProgressDirection.TO_RIGHT);
                    if (circularProgressBar.getProgressDirection() == ProgressDirection.TO_RIGHT) {
                        circularProgressBar.setProgressWithAnimation(0.0F, 1500L);
                        return;
                    } else {
                        circularProgressBar.setProgressWithAnimation(circularProgressBar.getProgressMax(), 1500L);
                        return;
                    }
                }
                return;
            case 7:
                ((DeferredCallback) this.target).deliver(null);
                return;
            case 8:
                SettleTracker tracker = (SettleTracker) this.target;
                // Marks this posted step as consumed before deciding whether to continue.
                tracker.pending = false;
                ViewDragHelper helper = tracker.dragHelper;
                // While the drag helper still reports settling, another step is scheduled toward
                // the same target state; once it stops, a sheet still in state 2, settling, is
                // moved to that target state.
                if (helper == null || !helper.continueSettling(true)) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.setState(tracker.targetState);
                    }
                } else {
                    tracker.continueSettling(tracker.targetState);
                }
                return;
            case 9:
                ((DeferredAction) this.target).deliver(null);
                return;
            case 10:
                AutoScrollView scrollView = (AutoScrollView) this.target;
                scrollView.setScrollState(0);
                scrollView.resetScroll();
                return;
            default:
                SliderView slider = (SliderView) this.target;
                Handler h2 = slider.b;
                // Removing every pending post of the slider before reposting leaves exactly one
                // queued run, so the next slide comes a full interval from now.
                h2.removeCallbacks(slider);
                h2.postDelayed(slider, slider.f_3);
                return;
        }
    }
}
