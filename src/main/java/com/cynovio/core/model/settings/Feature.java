/*
 * Feature flags, each tied to the string key returned by getKey.
 */
package com.cynovio.core.model.settings;

public enum Feature {

    ABSENCE_TRACKING("absence-tracking"),
    ALL("all"),
    ACCOUNT_REP("account-rep"),
    ACKNOWLEDGEMENT("acknowledgement"),
    ANNOTATIONS("annotations"),
    CUSTOM_TIME_OFF_TYPES("custom-timeoff-types"),
    DOC_STORAGE("doc-storage"),
    LOCATIONS("locations"),
    MOBILE_ALERTS("mobile-alerts"),
    MONTH_VIEW("month-view"),
    TIME_OFF_REQUESTS("time-off-requests"),
    OT_VISIBILITY("ot-visibility"),
    OVERLAPPING_OPENSHIFTS("overlapping-openshifts"),
    PAIDBREAKS("paid-breaks"),
    ROLE_PERMISSIONS("role-permissions"),
    SHIFT_RELEASE("shift-release"),
    /**
     * Constant names and keys do not always match: SHIFT_BIDDING carries openshift-approval, so
     * lookups by key must compare against getKey rather than name().
     */
    SHIFT_BIDDING("openshift-approval"),
    SCHEDULED_BREAKS("scheduled-breaks"),
    SCHEDULING_RULES("scheduling-rules"),
    SITES("sites"),
    TASKS("tasks"),
    TIMEOFF_ACCRUAL("timeoff-accrual"),
    WORKCHAT("workchat"),
    WORKCHAT_CHANNELS("workchat-channels");

    /**
     * Set only by the constructor and never changed.
     */
    private String key;

    Feature(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
