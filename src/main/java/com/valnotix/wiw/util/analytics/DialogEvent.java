/*
 * Names the app-rating dialog answers; logDialogResponseEvent uses getName as the recorded event
 * name.
 */
package com.valnotix.wiw.util.analytics;

/**
 * Dialog answers that AnalyticsLogger records.
 */
public enum DialogEvent {

    APP_RATING_SUBMITTED_RATING("App Rating Submitted Rating"),
    APP_RATING_SUBMITTED_FEEDBACK("App Rating Submitted Feedback");

    private String name;

    DialogEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
