/*
 * Tags Crashlytics crash reports with the given user's id, full name and email; a null user leaves
 * them unchanged.
 */
package com.valnotix.wiw.util;

import com.crashlytics.android.Crashlytics;
import com.valnotix.wiw.db.models.User;

public class CrashlyticsUtils {

    public static void setIds(User user) {
        if (user != null) {
            Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
            Crashlytics.setUserName(user.getFullName());
            Crashlytics.setUserEmail(user.getEmail());
        }
    }
}
