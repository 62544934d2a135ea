/*
 * Starts enqueueing background work from a Context, given a delay flag.
 */
package app.work;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface WorkEnqueuer {

  void beginEnqueueingWork(@NotNull Context context, boolean delay);
}
