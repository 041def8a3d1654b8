/*
 * Each constant pairs a storage or lookup key with a default value and a display label, and three
 * getters read them. Every default listed here is false.
 */
package com.valnotix.wiw;

/**
 * Feature switches. Names starting with LD_ are read from LaunchDarkly by key; the others are
 * local switches kept in FeatureFlags and shown on the local flags screen.
 */
public enum Flag {

    /**
     * Local switches use snake_case keys and carry a label for display.
     */
    DEBUG_LOGGING("debug_logging", false, "Debug logging"),
    FCM_REG_DEBUG("fcm_reg_debug", false, "FCM registration debugging"),
    PAY_GATES_WPO("pay_gates_wpo", false, "Pay gates (WPO)"),
    REPEATING_SHIFTS("repeating_shifts", false, "Repeating shifts"),
    SCRATCHPAD("scratchpad", false, "Scratchpad"),
    SHARE_APP("share_app", false, "Share app"),
    STREAM_WORKCHAT("stream_workchat", false, "Stream WorkChat"),
    TASKS("tasks", false, "Tasks"),
    TRACK_PAID_BREAKS("track_paid_breaks", false, "Track paid breaks"),
    /**
     * LaunchDarkly switches use kebab-case keys and a null label, so getPrettyName returns null
     * for every LD_ constant.
     */
    LD_ASSIGN_TO_UPDATE("assign-to-update", false, null),
    LD_BREAK_ATTESTATIONS("break-attestations", false, null),
    LD_CLOCK_IN_OUT_PAID_BREAKS("clock-in-out-paid-breaks", false, null),
    LD_DASH_ATTENDANCE_NOTICES_ABSENCES("dash-attendance-notices-absences", false, null),
    LD_EDIT_TIMEOFF_REQUESTS("edit-timeoff-requests", false, null),
    LD_EMAIL_CONFIRMATION("email-confirmation", false, null),
    LD_EMBEDDED_RIPPLING("embedded-rippling", false, null),
    LD_EMPLOYEE_ONBOARDING("employee-onboarding", false, null),
    LD_FRE("fre", false, null),
    LD_FREE_PLAN_GATING("free-plan-gating", false, null),
    LD_MFA_RECAPTCHA("mfa-recaptcha", false, null),
    LD_MORE_FROM_WIW("more-from-wiw", false, null),
    LD_NEW_CLOCK_IN_UI("new-clock-in-ui", false, null),
    LD_NEW_HIRE_ONBOARDING("new-hire-onboarding", false, null),
    LD_NEW_TIME_HISTORY_ENDPOINT("new-time-history-endpoint", false, null),
    LD_SESSION_REPLAY("session-replay", false, null),
    LD_STEP_UP_AUTH("step-up-auth", false, null),
    LD_SUNSET_CLAIR("sunset-clair", false, null),
    LD_TIPS_TRACKING("tips-tracking", false, null),
    LD_TYPING_INDICATOR("typing-indicator", false, null),
    LD_UPDATE_PTO_BALANCE_TABLE("update-pto-balance-table", false, null),
    LD_WEB_LINK("web-link", false, null),
    LD_WORKCHAT_DELETE("workchat-delete", false, null),
    LD_WORKCHAT_REACTIONS("workchat-reactions", false, null),
    LD_WORKPLACE_ADDRESS_TEST("workplace-address-test", false, null);

    /**
     * These fields are final and set only by the constructor, so a flag's key, default and label
     * cannot change at run time.
     */
    private final String key;
    private final boolean defaultValue;
    private final String prettyName;

    /**
     * Arguments come in the order key, default, label, matching each constant's list above.
     */
    Flag(String key, boolean defaultValue, String prettyName) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.prettyName = prettyName;
    }

    public String getKey() {
        return key;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns null for the LD_ constants, so any caller that shows a label must handle that case.
     */
    public String getPrettyName() {
        return prettyName;
    }
}
