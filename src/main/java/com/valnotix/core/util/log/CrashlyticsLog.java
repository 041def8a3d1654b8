/*
 * Routes log calls at each Android priority to Crashlytics, tagging records with the current
 * user's email, id and account id when a user is present. Each level has a two-argument form that
 * passes a null throwable on to a three-argument form, and every three-argument form funnels into
 * one private method, which does nothing while the application reports itself as a mock.
 */
package com.valnotix.core.util.log;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.User;

public class CrashlyticsLog {

    /**
     * Key under which the account id is stored as a custom long value on each report.
     */
    private final static String ACCOUNT_ID = "Account ID";

    public static void wtf(String aLogtag, String aMessage) {
        wtf(aLogtag, aMessage, null);
    }

    public static void wtf(String aLogtag, String aMessage, Throwable aException) {
        // wtf messages are recorded at Log.ASSERT.
        logMessage(aLogtag, Log.ASSERT, aMessage, aException);
    }

    public static void e(String aLogtag, String aMessage) {
        e(aLogtag, aMessage, null);
    }

    public static void e(String aLogtag, String aMessage, Throwable aException) {
        logMessage(aLogtag, Log.ERROR, aMessage, aException);
    }

    public static void w(String aLogtag, String aMessage) {
        w(aLogtag, aMessage, null);
    }

    public static void w(String aLogtag, String aMessage, Throwable aException) {
        logMessage(aLogtag, Log.WARN, aMessage, aException);
    }

    public static void i(String aLogtag, String aMessage) {
        i(aLogtag, aMessage, null);
    }

    public static void i(String aLogtag, String aMessage, Throwable aException) {
        logMessage(aLogtag, Log.INFO, aMessage, aException);
    }

    public static void d(String aLogtag, String aMessage) {
        d(aLogtag, aMessage, null);
    }

    public static void d(String aLogtag, String aMessage, Throwable aException) {
        logMessage(aLogtag, Log.DEBUG, aMessage, aException);
    }

    public static void v(String aLogtag, String aMessage) {
        v(aLogtag, aMessage, null);
    }

    public static void v(String aLogtag, String aMessage, Throwable aException) {
        logMessage(aLogtag, Log.VERBOSE, aMessage, aException);
    }

    private static void logMessage(String aLogtag, int aLogLevel, String aMessage, Throwable aThrowable) {
        // In mock mode nothing reaches Crashlytics, not even the message.
        if (!CynoVioBaseApplication.getInstance().isMock()) {

            User aUser = CynoVioBaseApplication.getInstance().getUser_2();
            // With no user, identity keys are neither set nor cleared here.
            if (aUser != null) {
                Crashlytics.setUserEmail(aUser.getEmail());
                Crashlytics.setUserIdentifier(String.valueOf(aUser.getId()));
                Crashlytics.setLong(ACCOUNT_ID, aUser.getAccountId());
            }
            // The message is always logged; a throwable is reported separately only when it is
            // non-null.
            Crashlytics.log(aLogLevel, aLogtag, aMessage);
            if (aThrowable != null) {
                Crashlytics.logException(aThrowable);
            }
        }
    }
}
