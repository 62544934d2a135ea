/*
 * Hands start and end values to a ValueCallback through a single FrameInfo that the holder owns
 * and reuses.
 */
package app.animation;

import animation.ValueCallback;

public final class ValueCallbackHolder {

  public final FrameInfo frameInfo = new FrameInfo();
  public final ValueCallback callback;

  public ValueCallbackHolder(ValueCallback callback) {
    this.callback = callback;
  }

  /**
   * Each call overwrites the same FrameInfo before invoking the callback, so a callback that keeps
   * the FrameInfo reference will see later calls' values.
   */
  public final Object getValue(Object startValue, Object endValue) {
    FrameInfo info = frameInfo;
    info.startValue = startValue;
    info.endValue = endValue;
    return callback.getValue(info);
  }
}
