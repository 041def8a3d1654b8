/*
 * Wraps one SharedPreferences store holding the last username, the last environment name, the API
 * token and user id, and a serialized login. Saves use apply, so in-memory values change at once
 * while the disk write happens later. The keys are package-private so AppPreferencesFactory can
 * move the login key between stores.
 */
package com.valnotix.core.pref;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class AppPreferences {

    static final String PREF_ENVIRONMENT = "network.lastEnvironmentName";
    static final String PREF_LAST_USERNAME = "auth.lastUsername";
    static final String PREF_USER_TOKEN = "user.token";
    static final String PREF_USER_ID = "user.id";
    static final String PREF_CURRENT_LOGIN = "currentLogin";

    private final SharedPreferences mPreferences;

    public AppPreferences(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public synchronized void saveLastUsername(String userName) {
        // save user details to shared preferences
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(PREF_LAST_USERNAME, userName);
        editor.apply();
    }

    public String getLastUserName() {
        // Returns an empty string, not null, when no username was saved.
        return mPreferences.getString(PREF_LAST_USERNAME, "");
    }

    public synchronized void saveLastEnvironment(String environment) {
        // save environment name to shared preferences
        mPreferences.edit().putString(PREF_ENVIRONMENT, environment).apply();
    }

    public String getLastEnvironment(@NonNull String defaultEnvironment) {
        return mPreferences.getString(PREF_ENVIRONMENT, defaultEnvironment);
    }

    public synchronized void saveUserCredentials(String apiToken, long apiId) {
        // update the preferences
        mPreferences.edit().putString(PREF_USER_TOKEN, apiToken).putLong(PREF_USER_ID, apiId).apply();
    }

    public String getUserToken() {
        // A null result means no token is stored.
        return mPreferences.getString(PREF_USER_TOKEN, null);
    }

    public long getUserId() {
        // -1 marks a missing id, which isUserIdInvalid recognizes.
        return mPreferences.getLong(PREF_USER_ID, -1L);
    }

    public static boolean isUserIdInvalid(long userId) {
        return userId == -1L;
    }

    public void removeUserInformation() {
        // Clears the token, id and login in one edit, but keeps the last username and environment.
        mPreferences.edit().remove(PREF_USER_TOKEN).remove(PREF_USER_ID).remove(PREF_CURRENT_LOGIN).apply();
    }

    public String getLogin() {
        // Read once: the value is removed right after reading, so a second call returns an empty
        // string until saveLogin runs again.
        String serializedUser = mPreferences.getString(PREF_CURRENT_LOGIN, "");
        mPreferences.edit().remove(PREF_CURRENT_LOGIN).apply();
        return serializedUser;
    }

    public synchronized void saveLogin(String loginJson) {
        // save user details to shared preferences
        mPreferences.edit().putString(PREF_CURRENT_LOGIN, loginJson).apply();
    }
}
