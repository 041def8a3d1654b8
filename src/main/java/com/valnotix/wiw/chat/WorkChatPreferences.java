/*
 * Stores chat settings in one private SharedPreferences file named "workchat_preferences": the
 * chat, conversations-feature and upgrade-required flags, two notification toggles, and the date
 * chat was last enabled. Boolean reads and writes all go through the private get/set pair. Reads
 * supply a default per key, and writes are asynchronous via apply(). The two save overloads copy
 * values from an Account and from per-user chat settings into the file. clear() wipes every key at
 * once.
 */
package com.valnotix.wiw.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.settings.AccountSettings;
import com.cynovio.core.model.settings.Feature;
import com.cynovio.core.model.settings.WorkChatAccountSettings;
import com.cynovio.core.model.settings.WorkChatUserSettings;

import org.joda.time.DateTime;

public class WorkChatPreferences {

	private Context context;

	private static final String PREF_CHAT_ENABLED = "chat_enabled";
	private static final String PREF_ALERT_NOTIFICATIONS_ENABLED = "alert_notifications_enabled";
	private static final String PREF_IN_APP_NOTIFICATIONS_ENABLED = "in_app_notifications_enabled";
	private static final String PREF_LAST_ENABLED_DATE = "last_enabled_date";
	private static final String PREF_CONVERSATIONS_FEATURE_ENABLED = "conversations_feature_enabled";
	private static final String PREF_UPGRADE_REQUIRED = "upgrade_required";

	private SharedPreferences sessionPreferences;

	public WorkChatPreferences(Context context) {
		this.context = context;
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file, and every instance
		// opened with this name sees the same stored values.
		sessionPreferences = context.getSharedPreferences("workchat_preferences", 0);
	}

	public boolean isChatEnabled() {
		return get(PREF_CHAT_ENABLED, false);
	}

	public void setChatEnabled(boolean chatEnabled) {
		set(PREF_CHAT_ENABLED, chatEnabled);
	}

	public boolean isConversationsFeatureEnabled() {
		return get(PREF_CONVERSATIONS_FEATURE_ENABLED, false);
	}

	private void setConversationsFeatureEnabled(boolean enabled) {
		set(PREF_CONVERSATIONS_FEATURE_ENABLED, enabled);
	}

	/**
	 * Both notification toggles default to true, so they count as on until something is saved;
	 * every other flag defaults to false.
	 */
	public boolean alertNotificationsEnabled() {
		return get(PREF_ALERT_NOTIFICATIONS_ENABLED, true);
	}

	public void setAlertNotificationsEnabled(boolean enabled) {
		set(PREF_ALERT_NOTIFICATIONS_ENABLED, enabled);
	}

	public boolean inAppNotificationsEnabled() {
		return get(PREF_IN_APP_NOTIFICATIONS_ENABLED, true);
	}

	public void setInAppNotificationsEnabled(boolean inAppNotificationsEnabled) {
		set(PREF_IN_APP_NOTIFICATIONS_ENABLED, inAppNotificationsEnabled);
	}

	/**
	 * A null date is ignored rather than removing the stored one, so the previous value survives.
	 */
	public void setLastEnabledDate(DateTime lastEnabledDate) {
		if (lastEnabledDate != null) {
			set(sessionPreferences, PREF_LAST_ENABLED_DATE, lastEnabledDate);
		}
	}

	public boolean isUpgradeRequired() {
		return get(PREF_UPGRADE_REQUIRED, false);
	}

	public void setUpgradeRequired(boolean enabled) {
		set(PREF_UPGRADE_REQUIRED, enabled);
	}

	private boolean get(String key, boolean defaultValue) {
		return sessionPreferences.getBoolean(key, defaultValue);
	}

	private void set(String key, boolean value) {
		// apply() updates the in-memory map at once and writes to disk in the background, so a
		// read right after sees the new value.
		sessionPreferences.edit().putBoolean(key, value).apply();
	}

	private void set(SharedPreferences preferences, String key, DateTime value) {
		// The date is kept as the DateTime's toString() text, which Joda formats as an ISO 8601
		// string.
		preferences.edit().putString(key, value.toString()).apply();
	}

	public void clear() {
		// After this, every boolean getter falls back to its default: true for the two
		// notification toggles, false for the rest.
		sessionPreferences.edit().clear().apply();
	}

	public void save(Account account) {
		AccountSettings settings = account.getSettings();
		// Without account settings, the chat flag and date keep their old values, but the
		// conversations flag below is still refreshed from the account's feature list.
		if (settings != null) {
			WorkChatAccountSettings workChatSettings = settings.getWorkchat();
			setChatEnabled(workChatSettings.getEnabled());
			setLastEnabledDate(workChatSettings.getLastEnabledDate());
		}
		setConversationsFeatureEnabled(account.isFeatureEnabled(Feature.WORKCHAT_CHANNELS));
	}

	/**
	 * Only the two notification toggles are taken from user settings; the account-level flags stay
	 * as they are.
	 */
	public void save(WorkChatUserSettings userSettings) {
		setInAppNotificationsEnabled(userSettings.inAppNotificationsEnabled());
		setAlertNotificationsEnabled(userSettings.alertsEnabled());
	}

}
