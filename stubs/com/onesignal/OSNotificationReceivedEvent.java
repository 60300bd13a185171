// Stand-in for OneSignal 4.x: a notification arriving while the app is in the foreground; complete(n)
// shows n (null = don't show).
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    public OSNotification shown;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notification) {
        shown = notification;
    }
}
