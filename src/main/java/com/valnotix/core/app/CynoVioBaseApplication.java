package com.valnotix.core.app;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.api.helper.AccountHelper;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.Login;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.core.pref.AppPreferences;
import com.valnotix.core.pref.AppPreferencesFactory;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.danlew.android.joda.JodaTimeAndroid;

import rx.Observable;
import rx.Subscriber;

/**
 * Represents a local application instance; subclasses supply the
 * application-specific details
 */
public abstract class CynoVioBaseApplication extends Application {

    private final static String LOGTAG = CynoVioBaseApplication.class.getSimpleName();

    private APIEnvironment mCurrentEnvironment;

    private static CynoVioBaseApplication sInstance;

    private CynoVioRestAPI mApi;
    private User mUser;
    private Login mLogin;
    private AppPreferences mAppPreferences;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts only when the application is not in mock mode.
        if (!isMock()) {
            Fabric.with(this, new Crashlytics());
        }

        //Initializing Joda-Time library
        JodaTimeAndroid.init(this);

        // sInstance is set before the user refresh below, so getInstance returns this application
        // while onCreate is still running.
        sInstance = this;
        //Setting up preferences
        mAppPreferences = AppPreferencesFactory.getInstance(this, getApplicationName());

        // The environment must be read after mAppPreferences is assigned.
        mCurrentEnvironment = getLastEnvironmentFromPreferences();

        mApi = CynoVioRestAdapter.getApi();
        // When a token is stored, onCreate blocks on this network request.
        refreshUser(mAppPreferences, mApi);
    }

    /**
     * This returns null until onCreate has run.
     */
    @Deprecated
    /**
     * Provides access to the application instance
     */
    public static CynoVioBaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Defines the key for the application
     *
     * @return The application key of the application
     */
    public abstract String getAppKey();

    /**
     * Stores the last username used to log in
     * @param aUsername The username used to login
     */
    public synchronized void setLastUsername(String aUsername) {
        mAppPreferences.saveLastUsername(aUsername);
    }

    /**
     * Retrieves the last username used to log in
     * @return The last username used to log in
     */
    public synchronized String getLastUsername() {
        return mAppPreferences.getLastUserName();
    }

    /**
     * Retrieves whether or not the application is running in debug mode
     * @return {@code true} if the application is running in debug mode,
     *         or {@code false} if it is not
     */
    public abstract boolean isDebugMode();

    public APIEnvironment getCurrentEnvironment() {
        return mCurrentEnvironment;
    }

    public void setCurrentEnvironment(APIEnvironment aEnv) {
        // aEnv must be non-null, because equals is called on it.
        if (!aEnv.equals(mCurrentEnvironment)) {
            mCurrentEnvironment = aEnv;
            storeLastEnvironmentInPreferences(aEnv);
        }
    }

    private synchronized void storeLastEnvironmentInPreferences(APIEnvironment aEnv) {
        if (aEnv == null) {
            Log.w(LOGTAG, "Cannot store a null environment. Skipping this step.");
        } else {
            mAppPreferences.saveLastEnvironment(aEnv.getName());
        }
    }

    private APIEnvironment getLastEnvironmentFromPreferences() {
        // When no environment is saved, the production name is used.
        String environment = mAppPreferences.getLastEnvironment(APIEnvironment.PRODUCTION_ENVIRONMENT.getName());
        return APIEnvironment.findEnvironmentByName(environment);
    }

    /**
     * Refresh the current logged in user with whatever information is returned
     * from the API
     *
     * @param aPreferences AppPreferences object. Should not be {@code null}
     * @param aCynoVioRestAPI REST API client object. Should not be {@code null}
     *
     */
    void refreshUser(AppPreferences aPreferences, CynoVioRestAPI aCynoVioRestAPI) {

        String token = aPreferences.getUserToken();
        long id = aPreferences.getUserId();

        User user = null;
        final boolean[] requestFailed = {false};
        //Are we logged in?
        if (!TextUtils.isEmpty(token) && id > 0) {
            // The same id is passed for both id arguments.
            user = aCynoVioRestAPI
                    .getUserById(token, id, id)
                    .onErrorReturn((Throwable throwable) -> {
                        requestFailed[0] = true;
                        return null;
                    })
                    .filter(userSet -> userSet != null && !userSet.getUsers().isEmpty())
                    .map(set -> set.getUsers().get(0))
                    .filter(aUser -> aUser != null)
                    .doOnNext(theUser -> theUser.setToken(token))
                    .toBlocking().firstOrDefault(null);
        }

        if (!requestFailed[0]) {
            this.setUser(user);
        }
    }

    /**
     * Retrieve the User-Agent String for the application
     *
     * @return The User-Agent string for the application
     */
    public String getUserAgentString() {
        // For example, this gives "Name/1.0 (Maker/Model; Android/8.0)".
        return getApplicationName() + "/" + getApplicationVersionString() +
                " (" + Build.MANUFACTURER + "/" + Build.MODEL + "; Android/" + Build.VERSION.RELEASE + ")";
    }

    public abstract String getApplicationName();

    public abstract String getApplicationVersionString();

    public User getUser_2() {
        return mUser;
    }

    /**
     * The old screens' database model of a user (null for null), built from the same JSON fields the
     * server sends; the role code is the Role's ordinal.
     */
    public static com.valnotix.wiw.db.models.User convertUserToDatabaseModel(User aUser) {
        if (aUser == null) return null;
        try {
            org.json.JSONObject json = new org.json.JSONObject().put("id", aUser.getId())
                    .put("account_id", aUser.getAccountId()).put("timezone_id", aUser.getTimezoneId())
                    .put("password", aUser.hasPassword()).put("role", aUser.getRole() == null ? 3 : aUser.getRole().ordinal())
                    .put("first_name", aUser.getFirstName()).put("last_name", aUser.getLastName())
                    .put("email", aUser.getEmail()).put("phone_number", aUser.getPhoneNumber())
                    .put("activated", aUser.isActivated()).put("is_deleted", aUser.isDeleted())
                    .put("hours_preferred", aUser.getHoursPreferred()).put("hours_max", aUser.getHoursMax())
                    .put("hourly_rate", aUser.getHourlyRate()).put("notes", aUser.getNotes())
                    .put("timezone_name", aUser.getTimezoneName()).put("token", aUser.getToken())
                    .put("locations", new org.json.JSONArray(aUser.getLocations()))
                    .put("positions", new org.json.JSONArray(aUser.getPositions()));
            return new com.valnotix.wiw.db.models.User(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public synchronized void setUser(User aUser) {
        mUser = aUser;
        // A null user clears the stored user information. Any other user saves its token and id.
        if (aUser == null) {
            mAppPreferences.removeUserInformation();
        } else {
            mAppPreferences.saveUserCredentials(aUser.getToken(), aUser.getId());
        }
    }

    public Login getLogin() {
        // The stored login is loaded lazily. If the stored login cannot be parsed, mLogin stays
        // null and parsing is tried again on the next call.
        if (mLogin == null) {
            try {
                mLogin = Login.fromJson(mAppPreferences.getLogin());
            } catch (JsonSyntaxException e) {
                // An unreadable stored login leaves mLogin unset
            }
        }
        return mLogin;
    }

    public void setLogin(Login aLogin) {
        this.mLogin = aLogin;
        // Setting null clears only the field. The stored login remains, so getLogin reloads it on
        // the next call.
        if (mLogin != null) {
            mAppPreferences.saveLogin(aLogin.getJSON());
        }
    }

    /**
     * Returns whether this application is set in mock mode, which it is not
     * by default
     *
     * @return {@code true} if the application is set in mock mode, {@code false} if not
     */
    public boolean isMock() {
        return false;
    }

    /**
     * Convenience method for retrieving the Account Observable from the REST API from the
     * current REST API instance
     */
    public Observable<Account> getAccountObservableById(final long aAccountId) throws RemoteAPIRequestException {
        // The login is checked when the Observable is created, not when it is subscribed.
        if (getUser_2() == null || getUser_2().getToken() == null) {
            throw new RemoteAPIRequestException("Cannot retrieve data from the remote API until user login has been completed");
        }

        return Observable.create(new Observable.OnSubscribe<Account>() {
            @Override
            public void call(Subscriber<? super Account> aAccountSubscriber) {
                // Each subscription creates its own pool. The subscribing thread blocks on the
                // result.
                final ExecutorService executor = Executors.newFixedThreadPool(2);
                Future<Account> accountFuture = executor.submit(
                        new Callable<Account>() {
                            @Override
                            public Account call() throws Exception {
                                // The user is read when the task runs, not when the Observable was
                                // created.
                                User user = CynoVioBaseApplication.this.getUser_2();
                                return AccountHelper.getAccountByIdBlocking(user, aAccountId);
                            }
                        });
                executor.shutdown();

                try {
                    // On failure, the exception is logged and passed to onError.
                    aAccountSubscriber.onNext(accountFuture.get());
                    aAccountSubscriber.onCompleted();
                } catch (InterruptedException | ExecutionException exception) {
                    Log.e(LOGTAG, "Encountered an exception while trying to retrieve Account object from Future", exception);
                    aAccountSubscriber.onError(exception);
                }
            }
        });
    }
}
