package com.valnotix.wiw.util.analytics;

/**
 * Where WorkChat was opened from; the name travels in intents under EXTRA_KEY.
 */
public enum ChatLaunchSource {

    ALERT("alert"),
    DASHBOARD_CARD("dashboard card"),
    MY_HOURS_MENU("my hours menu"),
    SHIFT_DETAIL("shift detail"),
    TABBED_TASKS("tabbed tasks");

    public static final String EXTRA_KEY = "chat_launch_source";

    private String name;

    ChatLaunchSource(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The source with this name (its label or constant name); null when none matches.
     */
    public static ChatLaunchSource fromName(String name) {
        for (ChatLaunchSource source : values()) {
            if (source.name.equals(name) || source.name().equals(name)) {
                return source;
            }
        }
        return null;
    }
}
