// Stand-in for OneSignal's event notifier interface (not served here): only what the app calls.
package com.onesignal.common.events;

/**
 * Something handlers can subscribe to and unsubscribe from.
 */
public interface IEventNotifier<THandler> {
    boolean getHasSubscribers();

    void subscribe(THandler handler);

    void unsubscribe(THandler handler);
}
