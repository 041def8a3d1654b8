package com.valnotix.wiw.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Plus;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.auth.google.GoogleAuthorizationCode;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * This class takes care of logging into Google Plus. The client should create an instance,
 * register a {@link LoginResponseListener} and forward activity results to it.
 *
 * Flow:
 *  1. {@link #signIn()} connects to Google Plus.
 *  2. If the connection fails, the user is prompted to resolve it (sign in / grant permissions).
 *  3. Once connected, an authorization code is requested in the background.
 *  4. The authorization code is sent to our servers, which respond with a login response.
 *  5. The listener is notified of progress, failure or the login response.
 */
public class GooglePlusAuthenticator implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GooglePlusServerSideAPIAccessListener {

    private static final String LOGTAG = GooglePlusAuthenticator.class.getSimpleName();

    public static final String SCOPE_PROFILE  = "profile";
    public static final String SCOPE_EMAIL    = "email";
    public static final String SCOPE_CONTACTS = "https://www.google.com/m8/feeds";

    /**
     * Both codes reach the host activity. It must not use 0 or 1 for its own requests and should
     * route results through canHandleActivityResult.
     */
    private static final int RESULT_CODE_SIGN_IN = 0;
    private static final int RESULT_CODE_AUTH_CODE = 1;

    private GoogleApiClient mGoogleApiClient;
    private boolean mSignInIntentInProgress;
    private Activity mActivity = null;
    private boolean mGooglePlusPermissionActivityStarted = false;

    private String mAuthorizationCode = null;
    /**
     * Allows one fresh auth-code fetch after a server failure. It is never reset, so this happens
     * only once per instance.
     */
    private boolean mReauthTried = false;

    private GooglePlusServerSideAPIAccessListener mAPIAccessListener = null;
    private LoginResponseListener mLoginResponseListener = null;

    /**
     * Creates an instance of the {@link GooglePlusAuthenticator}.
     *
     * @param aActivity The activity to present modals on and to receive activity results.
     */
    public GooglePlusAuthenticator(Activity aActivity) {
        mActivity = aActivity;

        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(new Scope(SCOPE_PROFILE))
                .addScope(new Scope(SCOPE_EMAIL))
                .addScope(new Scope(SCOPE_CONTACTS))
                .build();

        // By default the authenticator handles its own codes and sends them to the server sign-in.
        // Replacing the listener skips that step.
        setAPIAccessListener(this);
    }

    /**
     *
     * Signs into Google+ by connecting the API client. Once connected, an auth code is
     * requested; if the connection fails, the user is prompted to resolve it.
     *
     */
    public void signIn() {

        boolean alreadyConnected = mGoogleApiClient.isConnected();
        if (alreadyConnected) {
            dispatchGooglePlusAuthCodeAcquisition();
            return;
        }
        mGoogleApiClient.connect();
    }

    /**
     *
     * This is the "delegate" implementation of the onActivityResult method. The caller of the
     * {@link #signIn()} method should call this method when their onActivityResult is called,
     * to allow for us to handle the response appropriate to the state of the Google+ login
     * flow.
     *
     * @param aRequestCode The request code from the activity that was started
     * @param aResponseCode The response code from the activity that was started
     * @param aIntent The intent supplied to the activity result method.
     */
    public void onActivityResult(int aRequestCode, int aResponseCode, Intent aIntent) {

        // Any non-OK result reports failure with a null message, yet only RESULT_CANCELED prevents
        // the reconnect below.
        if (aRequestCode == RESULT_CODE_SIGN_IN) {
            if (aResponseCode != Activity.RESULT_OK) {

                CrashlyticsLog.d(LOGTAG, "Received a response from the started activity of: " + aResponseCode);
                if (mLoginResponseListener != null) {
                    mLoginResponseListener.onLoginFailed(null);
                }
            }
            mSignInIntentInProgress = false;

            // Unless the user cancelled, try connecting again.
            if (!mGoogleApiClient.isConnected() && aResponseCode != Activity.RESULT_CANCELED) {
                mGoogleApiClient.reconnect();
            }
            mSignInIntentInProgress = false;
        }
        else if (aRequestCode == RESULT_CODE_AUTH_CODE) {

            // Cleared first so that a further UserRecoverableAuthException during the next fetch
            // can launch the permission screen again.
            mGooglePlusPermissionActivityStarted = false;
            if (aResponseCode == Activity.RESULT_OK) {

                if (mLoginResponseListener != null) {
                    mLoginResponseListener.onLoginProgress(R.string.reticulating_splines);
                }
                dispatchGooglePlusAuthCodeAcquisition();
            }
            else {

                if (mLoginResponseListener != null) {
                    mLoginResponseListener.onLoginFailed(null);
                }
            }
        }
    }

    /**
     *
     * This returns whether a request code belongs to the Google+ login flow and should be sent to
     * {@link #onActivityResult(int, int, android.content.Intent)}.
     *
     * @param aRequestCode The request code to check if the GooglePlusAuthenticator knows what do with
     * @return {@code true} If {@link #onActivityResult(int, int, android.content.Intent)} handles
     *          the request code
     */
    public boolean canHandleActivityResult(int aRequestCode) {
        return (aRequestCode == RESULT_CODE_SIGN_IN ||
                aRequestCode == RESULT_CODE_AUTH_CODE);
    }

    /**
     *
     * Some other class instance wants to get notified of the authorization status of the users
     * granting access to either their google+ account or on behalf of their Google account.
     *
     * @param aListener The caller who wants to be notified of the authorization status.
     */
    public void setAPIAccessListener(GooglePlusServerSideAPIAccessListener aListener) {
        mAPIAccessListener = aListener;
    }

    @Override
    public void onConnected(Bundle bundle) {

        // We've resolved any connection errors.  mGoogleApiClient can be used to
        // access Google APIs on behalf of the user.
        dispatchGooglePlusAuthCodeAcquisition();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // Only prompt the user if a resolution isn't already in progress.
        if (!mSignInIntentInProgress) {
            // Prevents stacking resolution screens while one is still open. onActivityResult
            // clears the flag.
            promptUserForGooglePermissions(connectionResult);
        }
    }

    /**
     *
     * Launches a background task to request an authorization code.  This will callback
     * on mAPIAccessListener once it's received a response to authorizing this user.
     *
     */
    private void dispatchGooglePlusAuthCodeAcquisition() {
        // getToken blocks on network I/O and must not run on the main thread.
        AsyncTask<Void, Void, String> authAcquisition = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                Bundle authPreferences = new Bundle();
                authPreferences.putString("request_visible_actions", "");
                authPreferences.putBoolean("suppressProgressScreen", true);
                String scopesString = SCOPE_EMAIL + " " + SCOPE_PROFILE + " " + SCOPE_CONTACTS;

                String serverClientID = mActivity.getString(R.string.google_oath_client_id_for_wiw);

                // Naming a server client id makes getToken return a one-time authorization code
                // for our servers rather than an access token. The scopes are separated by spaces.
                String scope = "oauth2:server:client_id:" + serverClientID + ":api_scope:" + scopesString;
                try {

                    // The previous code is cleared from the cache so getToken issues a new one
                    // instead of returning the old value.
                    if (mAuthorizationCode != null) {
                        GoogleAuthUtil.clearToken(mActivity, mAuthorizationCode);
                        mAuthorizationCode = null;
                    }
                    mAuthorizationCode = GoogleAuthUtil.getToken(mActivity,                 // Context context
                            Plus.AccountApi.getAccountName(mGoogleApiClient), // String accountName,
                            scope,                                                                   // String scope,
                            authPreferences);                                                        // Bundle bundle)
                }
                catch (IOException e) {
                    // On this path and the GoogleAuthException path the code stays null, so
                    // onPostExecute reports failure.
                    CrashlyticsLog.d(LOGTAG, "Encountered an IOException while trying to login to Google+. We'll need to try again at a later time.");
                }
                catch (UserRecoverableAuthException e) {

                    // Only start the permission activity once at a time.
                    if (!mGooglePlusPermissionActivityStarted) {

                        mGooglePlusPermissionActivityStarted = true;
                        // The permission screen's result comes back as RESULT_CODE_AUTH_CODE,
                        // which repeats this fetch on success.
                        mActivity.startActivityForResult(e.getIntent(), RESULT_CODE_AUTH_CODE);
                    }
                }
                catch (GoogleAuthException authEx) {
                    CrashlyticsLog.e(LOGTAG, "Unable to authenticate to Google+. Call will likely never succeed, so bailing.", authEx);
                }
                // Null after any exception; otherwise the newly issued code.
                return mAuthorizationCode;
            }

            @Override
            protected void onPostExecute(String aResult) {

                if (aResult != null) {

                    if (mAPIAccessListener != null) {
                        mAPIAccessListener.onAuthorizationCodeGranted(aResult);
                    }
                }
                else {

                    // While the permission screen is open, its outcome arrives through
                    // onActivityResult, so no failure is reported here.
                    if (mAPIAccessListener != null && !mGooglePlusPermissionActivityStarted) {
                        mAPIAccessListener.onAuthorizationFailed();
                    }
                    CrashlyticsLog.d(LOGTAG, "Unable to login because authorization code retrieved was null");
                }
            }
        };
        authAcquisition.execute();
    }

    private void promptUserForGooglePermissions(ConnectionResult aConnectionResult) {

        if (mLoginResponseListener != null) {
            mLoginResponseListener.onLoginProgress(R.string.status_requesting_permissions);
        }

        // Without a resolution no screen is launched, and the listener is told of the failure.
        if (aConnectionResult.hasResolution()) {
            try {
                // Set before launching so that a connection failure arriving meanwhile does not
                // prompt twice.
                mSignInIntentInProgress = true;
                mActivity.startIntentSenderForResult(aConnectionResult.getResolution().getIntentSender(),
                        RESULT_CODE_SIGN_IN, null, 0, 0, 0);
            }
            catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to connect to get an updated ConnectionResult.
                mSignInIntentInProgress = false;
                mGoogleApiClient.connect();
            }
        }
        else if (mLoginResponseListener != null) {
            mLoginResponseListener.onLoginFailed(null);
        }
    }

    /**
     *
     * This call sends an auth code we received to our API for validation. If it's valid,
     * we get a login response back and the user can be logged into the app.
     *
     * @param aAuthCode The auth code the user just generated via authorization to Google Plus.
     */
    @Override
    public void onAuthorizationCodeGranted(String aAuthCode) {

        GoogleAuthorizationCode authCode = new GoogleAuthorizationCode(aAuthCode);
        CynoVioRestAdapter.getApi().googleSignin(CynoVioBaseApplication.getInstance().getAppKey(), authCode, new Callback<LoginResponse>() {

            @Override
            public void success(LoginResponse aLoginResponse, Response aResponse) {

                // The Google session is revoked and disconnected before the listener receives the
                // server's login response.
                logoutOfGooglePlus();
                if (mLoginResponseListener != null) {
                    mLoginResponseListener.onLoginResponse(aLoginResponse);
                }
            }

            @Override
            public void failure(RetrofitError aError) {

                CrashlyticsLog.d(LOGTAG, "Google+ login failed, due to: " + aError.getMessage());

                // A single retry fetches a fresh code. While it runs, no failure is reported and
                // Google+ stays connected.
                if (!mReauthTried) {
                    mReauthTried = true;
                    dispatchGooglePlusAuthCodeAcquisition();
                    return;
                }

                String message = mActivity.getResources().getString(R.string.error_server);
                if (mLoginResponseListener != null) {
                    mLoginResponseListener.onLoginFailed(message);
                }
                logoutOfGooglePlus();
            }
        });
    }

    @Override
    public void onAuthorizationFailed() {

        if (mLoginResponseListener != null) {
            // No message is built when nobody listens.
            String message = mActivity.getResources().getString(R.string.error_login_failure_unknown);
            mLoginResponseListener.onLoginFailed(message);
        }
    }

    /**
     *
     * Clears the authorization code, revokes access and disconnects from Google Plus.
     */
    public void logoutOfGooglePlus() {

        // This is only logged; the token clearing and disconnect below still run.
        if (!mGoogleApiClient.isConnected()) {
            CrashlyticsLog.d(LOGTAG, "Can't log out of google plus because we're not connected");
        }

        AsyncTask<Void, Void, Void> authResetter = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    // clearToken blocks, so it runs here on the background thread. Its errors are
                    // logged and the disconnect still follows.
                    if (mAuthorizationCode != null) {
                        GoogleAuthUtil.clearToken(mActivity, mAuthorizationCode);
                    }
                }
                catch (GooglePlayServicesAvailabilityException aAvailException) {
                    CrashlyticsLog.i(LOGTAG, "Google play services are not available when trying to clear token. Continuing merrily", aAvailException);
                }
                catch (GoogleAuthException aAuthException) {
                    CrashlyticsLog.w(LOGTAG, "Unable to authenticate to Google+ while trying to clear the token. This call will likely never succeed, but we'll try to get a new auth token anyway", aAuthException);
                }
                catch (IOException aIOException) {
                    CrashlyticsLog.i(LOGTAG, "Encountered an IOException while trying to login to Google+ to clear a previously received authorization code. We'll continue to try and get a new authorization code, but you might need to try again later.", aIOException);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aResult) {

                // Runs on the main thread once the token is cleared. The revoke result is ignored.
                if (mGoogleApiClient.isConnected()) {
                    Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                    Plus.AccountApi.revokeAccessAndDisconnect(mGoogleApiClient)
                            .setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {

                                @Override
                                public void onResult(com.google.android.gms.common.api.Status status) {
                                }
                            });
                }

                // Disconnects right after the revoke request, without waiting for its callback.
                mGoogleApiClient.disconnect();
            }

        };
        authResetter.execute();
    }

    public void setLoginResponseListener(LoginResponseListener aListener) {
        // Optional; every notification is skipped when this is null.
        mLoginResponseListener = aListener;
    }
}
