package com.valnotix.wiw.util.analytics;

/**
 * What happened to a push notification, as AnalyticsLogger records it.
 */
public enum PushNotificationEvent {

    RECEIVED("Push Notification Received"),
    OPENED("Push Notification Opened");

    private String name;

    PushNotificationEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
