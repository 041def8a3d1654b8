/*
 * Turns a Google sign-in into an RxJava Observable of LoginResponse: once onGoogleApiClientReady
 * supplies a GoogleApiClient and an observer, it fetches a server authorization code for the
 * account on an IO thread and exchanges it with the app's REST API for a LoginResponse. The client
 * and observer are kept in fields because the IO callback, the retry path and logout all use them.
 * A UserRecoverableAuthException or a resolvable connection failure launches an activity for
 * result with RESULT_CODE_AUTH_CODE or RESULT_CODE_SIGN_IN, and GoogleAuthActivityResultObservable
 * resumes the flow from that result. A failed server login retries the code fetch once; a
 * successful login and a second failure both sign out of Google.
 */
package com.valnotix.core.google.playservices;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.auth.google.GoogleAuthorizationCode;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoogleAuthObservable extends BaseObservable<LoginResponse> {
    protected static final String LOGTAG = GoogleAuthObservable.class.getSimpleName();

    /**
     * Request codes for the launched activities;
     * GoogleAuthActivityResultObservable.canHandleActivityResult recognises exactly these two
     * values.
     */
    protected static final int RESULT_CODE_SIGN_IN = 0;
    protected static final int RESULT_CODE_AUTH_CODE = 1;
    private static final String SCOPE_EMAIL = "email";
    private static final String SCOPE_PROFILE = "profile";
	private static final String SCOPE_CONTACTS = "https://www.google.com/m8/feeds";

    /**
     * Both are assigned in onGoogleApiClientReady; until then they are null, so the code fetch and
     * logoutOfGooglePlus depend on that call happening first.
     */
    protected GoogleApiClient apiClient;
    protected Observer<? super LoginResponse> observer;

    /**
     * Stops a second permission activity from being launched while one is pending; the
     * activity-result subclass sets it back to false when a RESULT_CODE_AUTH_CODE result arrives.
     */
    protected boolean googlePlusPermissionActivityStarted = false;

    /**
     * Last code returned by getToken; it is cleared from the token cache before the next fetch so
     * getToken does not hand back the same cached code, and cleared again on logout.
     */
    private String previousAuthCode = null;
    /**
     * Allows exactly one repeat of the code fetch after a failed server login; it is never reset,
     * so any later failure on the same instance goes straight to onError.
     */
    private boolean reauthTried = false;

    private final String mobileAppKey;
    private final String serverClientId;

    /**
     * Each subscription runs this same instance, so its fields, including reauthTried and
     * previousAuthCode, are shared across subscribers.
     */
    public static Observable<LoginResponse> createObservable(Activity activity, String mobileAppKey, String serverClientId)
    {
        return Observable.create(new GoogleAuthObservable(activity, mobileAppKey, serverClientId));
    }

    protected GoogleAuthObservable(Activity activity, String mobileAppKey, String serverClientId)
    {
        super(activity, Plus.API, Scopes.PLUS_LOGIN, SCOPE_PROFILE);
        this.mobileAppKey = mobileAppKey;
        this.serverClientId = serverClientId;
    }

    @Override
    protected void onGoogleApiClientReady(GoogleApiClient apiClient, Observer<? super LoginResponse> observer)
    {
        this.apiClient = apiClient;
        this.observer = observer;
        dispatchGooglePlusAuthCodeAcquisition();
    }

    @Override
    protected void onGoogleApiClientConnectionFailed(ConnectionResult connectionResult)
    {
        promptUserForGooglePermissions(connectionResult);
    }

    /**
     * Fetches an authorization code from the Google+ API on an IO thread, starting the permission
     * activity if the user still has to approve the scopes, and logs in to the server with the code
     */
    protected void dispatchGooglePlusAuthCodeAcquisition()
    {
        Observable<String> loginObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber)
            {
                Bundle authPreferences = new Bundle();
                authPreferences.putString( "request_visible_actions", "" );
                authPreferences.putBoolean( "suppressProgressScreen", true );
                // set as a whitespace separated string for multiple scopes
                String scopesString = SCOPE_EMAIL + " " + SCOPE_PROFILE + " " + SCOPE_CONTACTS;
                // With serverClientId X this reads oauth2:server:client_id:X:api_scope:email
                // profile followed by SCOPE_CONTACTS; this server form asks getToken for a
                // one-time code for the backend rather than an access token.
                String scope = "oauth2:server:client_id:" + serverClientId + ":api_scope:" + scopesString;
                try
                {
                    // On the retry after a failed server login this clears the rejected code, so a
                    // new one is requested instead of reusing it.
                    if ( previousAuthCode != null )
                    {
                        GoogleAuthUtil.clearToken( activity, previousAuthCode );
                        previousAuthCode = null;
                    }
                    // Blocking call, which is why this runs on the IO scheduler; the account name
                    // comes from the connected apiClient.
                    String authorizationCode = GoogleAuthUtil.getToken(activity, Plus.AccountApi.getAccountName(apiClient), scope, authPreferences );
                    previousAuthCode = authorizationCode;
                    subscriber.onNext(authorizationCode);
                } catch ( IOException transientEx )
                {
                    // Network or server error
                    CrashlyticsLog.d(LOGTAG, "Encountered an IOException while trying to login to Google+. We'll need to try again at a later time.");
                    // Failures are reported on the outer observer; the inner subscriber only ever
                    // receives a code through onNext.
                    observer.onError(transientEx);
                } catch ( UserRecoverableAuthException recoverableAuthException )
                {
                    // Recover (with e.getIntent())
                    if (!googlePlusPermissionActivityStarted)
                    {
                        // Set before launching, so another UserRecoverableAuthException while the
                        // activity is open is ignored; the flow then waits for the activity
                        // result, where the subclass resets the flag and fetches again on
                        // RESULT_OK.
                        googlePlusPermissionActivityStarted = true;
                        activity.startActivityForResult( recoverableAuthException.getIntent(), RESULT_CODE_AUTH_CODE );
                    }
                } catch ( GoogleAuthException authEx )
                {
                    // The call is not ever expected to succeed
                    CrashlyticsLog.e(LOGTAG, "Unable to authenticate to Google+. Call will likely never succeed, so bailing.", authEx );
                    observer.onError(authEx);
                }
            }
        });

        // Subscribing and observing on the IO scheduler keeps getToken and the blocking sign-in
        // off the caller's thread, so loginToServer also runs on an IO thread.
        loginObservable
                .subscribeOn( Schedulers.io() )
                .observeOn( Schedulers.io() )
                .subscribe((String authorizationCode) -> loginToServer(authorizationCode));
    }

    protected void loginToServer(String authorizationCode)
    {
        // A null or empty code is ignored, and the observer then receives neither onNext nor
        // onError.
        if ( !TextUtils.isEmpty( authorizationCode ) )
        {
            GoogleAuthorizationCode authCode = new GoogleAuthorizationCode( authorizationCode );
            try
            {
                // Blocking REST call that sends the app key together with the wrapped code.
                LoginResponse loginResponse = CynoVioRestAdapter.getApi().blockingGoogleSignin(mobileAppKey, authCode);
                // Google access is revoked before the response is delivered, so onNext always
                // follows the Google sign-out.
                logoutOfGooglePlus();
                observer.onNext(loginResponse);
            }
            catch(Exception e)
            {
                CrashlyticsLog.d(LOGTAG, "Google+ login failed, due to: " + e.getMessage());
                // Trace: on the first failure reauthTried becomes true and the whole fetch runs
                // again, clearing the rejected code first; on the second failure the user is
                // signed out of Google and the exception goes to onError.
                if(!reauthTried)
                {
                    reauthTried = true;
                    dispatchGooglePlusAuthCodeAcquisition();
                }
                else
                {
                    logoutOfGooglePlus();
                    observer.onError(e);
                }
            }
        }
    }

    public void logoutOfGooglePlus()
    {
        if ( apiClient.isConnected() )
        {
            // Calling clearDefaultAccount will prevent future Google+ sign-in attempts to behave in an undesired manner
            try
            {
                // Failures while clearing the token are logged and swallowed, so that clearing the
                // default account and revoking access below still run.
                if ( previousAuthCode != null )
                {
                    GoogleAuthUtil.clearToken(activity, previousAuthCode);
                }
            } catch ( GooglePlayServicesAvailabilityException availEx )
            {
                CrashlyticsLog.i( LOGTAG, "Google play services are not available when trying to clear token. Continuing merrily", availEx );
            } catch (GoogleAuthException authEx)
            {
                // The call is not ever expected to succeed
                CrashlyticsLog.w( LOGTAG, "Unable to authenticate to Google+ while trying to clear the token. This call will likely never succeed, but we'll try to get a new auth token anyway", authEx );
            } catch ( IOException transientEx )
            {
                // Network or server error
                CrashlyticsLog.i( LOGTAG, "Encountered an IOException while trying to login to Google+ to clear a previously received authorization code. We'll continue to try and get a new authorization code, but you might need to try again later.", transientEx );
            }

            //TODO:  We need to make sure this call is handled properly.  For multiple invocations of Google services (ie.. a recoverable auth exception), we should only call disconnect on the final invocation or not call it it at all
            Plus.AccountApi.clearDefaultAccount(apiClient);
            // Leaves the client disconnected, so a repeated logout only reaches the logging
            // branch.
            Plus.AccountApi.revokeAccessAndDisconnect(apiClient);
        } else
        {
            CrashlyticsLog.d(LOGTAG, "Can't log out of google plus because we're not connected");
        }
    }

    private void promptUserForGooglePermissions( ConnectionResult connectionResult )
    {
        // Only failures that have a resolution are handled: the resolution is started with
        // RESULT_CODE_SIGN_IN, and if its intent can no longer be sent, the client connects again
        // instead.
        if (connectionResult.hasResolution())
        {
            try
            {
                activity.startIntentSenderForResult(connectionResult.getResolution().getIntentSender(), RESULT_CODE_SIGN_IN, null, 0, 0, 0);
            }
            catch (IntentSender.SendIntentException e)
            {
                // Try connecting again.
                apiClient.connect();
            }
        }
    }
}
