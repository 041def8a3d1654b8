package com.cynovio.core.app;

import android.app.Application;
import android.os.Build;

import com.cynovio.core.pref.APIEnvironment;

/**
 * Base Application that other applications can extend.
 */
public abstract class CynoVioBaseApplication extends Application {
    private static final String LOGTAG = CynoVioBaseApplication.class.getSimpleName();
    private static CynoVioBaseApplication sInstance;

    private APIEnvironment mCurrentEnvironment;

    @Override
    public void onCreate() {
        super.onCreate();
        // onDoFirst runs before sInstance is set, so getInstance() returns null from inside it.
        onDoFirst(); // This should be first.. a child class should do what it needs to do here.
        sInstance = this;
    }


    /**
     * Gets the instance of CynoVioBaseApplication
     *
     * @return instance of CynoVioBaseApplication
     */
    @Deprecated
    public static CynoVioBaseApplication getInstance() {
        // Null until onCreate has run past onDoFirst.
        return CynoVioBaseApplication.sInstance;
    }

    public abstract String getAppKey();


    /**
     * Gets the applications name
     *
     * @return applications name
     */
    public abstract String getApplicationName();


    public abstract void onDoFirst();


    /**
     * Gets the current environment
     *
     * @return environment to be used for api calls
     */
    @Deprecated
    public APIEnvironment getCurrentEnvironment() {
        return mCurrentEnvironment;
    }

    /**
     * Gets the application version string
     *
     * @return Application version string
     */
    public abstract String getApplicationVersionString();


    /**
     * Checks if debug mode is on
     *
     * @return debug mode
     */

    public abstract boolean isDebugMode();


    /**
     * Gets User-Agent string to use for api calls
     *
     * @return User-Agent string
     */
    public String getUserAgentString() {
        // Example result: "App/1.0 (Maker/Model; Android/10) 1a2b3c4d".
        return String.format(
                "%s/%s (%s/%s; Android/%s) %s",
                getApplicationName(),
                getApplicationVersionString(),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                getGitSha().substring(0, 8)
        );
    }
    /**
     * Must return at least eight characters; getUserAgentString keeps the first eight and
     * otherwise throws StringIndexOutOfBoundsException.
     */
    public abstract String getGitSha();
}
