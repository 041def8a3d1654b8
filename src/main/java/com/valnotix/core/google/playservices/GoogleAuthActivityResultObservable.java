package com.valnotix.core.google.playservices;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.util.log.CrashlyticsLog;

import rx.Observable;
import rx.Observer;

public class GoogleAuthActivityResultObservable extends GoogleAuthObservable
{
    private final int requestCode;
    private final int resultCode;

    /**
     * Resumes the flow from onActivityResult with the request and result codes received.
     */
    public static Observable<LoginResponse> createObservable(Activity activity, String mobileAppKey, String serverClientId, int requestCode, int resultCode)
    {
        return Observable.create(new GoogleAuthActivityResultObservable(activity, mobileAppKey, serverClientId, requestCode, resultCode));
    }

    /**
     * True only for the two request codes this flow starts activities with; other results belong
     * elsewhere.
     */
    public static boolean canHandleActivityResult(int requestCode)
    {
        return requestCode==RESULT_CODE_SIGN_IN || requestCode == RESULT_CODE_AUTH_CODE;
    }

    protected GoogleAuthActivityResultObservable(Activity activity, String mobileAppKey, String serverClientId, int requestCode, int resultCode)
    {
        super(activity, mobileAppKey, serverClientId);
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    @Override
    protected void onGoogleApiClientReady(GoogleApiClient apiClient, Observer<? super LoginResponse> observer)
    {
        // Stored because dispatchGooglePlusAuthCodeAcquisition reads both fields.
        this.apiClient = apiClient;
        this.observer = observer;
        if(requestCode == RESULT_CODE_SIGN_IN)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // This code is important because it tells us that the user has
                // already given us permission to access their Google+ account. We will
                // need to start the process of getting an auth code.
            } else
            {
                // If we receive something other than RESULT_OK, it means the user has rejected
                // our sign-in request.
                CrashlyticsLog.d(LOGTAG, "Received a response from the started activity of: " + resultCode);
                observer.onError(new Exception("Failed to select a Google account for authentication"));
                return;
            }
            // A cancelled sign-in skips the reconnect; the code acquisition below runs only
            // after RESULT_OK.
            if (!apiClient.isConnected() && resultCode != Activity.RESULT_CANCELED)
            {
                this.apiClient.reconnect();
            }
            dispatchGooglePlusAuthCodeAcquisition();
        } else
        if (requestCode == RESULT_CODE_AUTH_CODE)
        {
            // Clears the guard so a later UserRecoverableAuthException can open the permission
            // activity again.
            googlePlusPermissionActivityStarted = false;
            if (resultCode == Activity.RESULT_OK)
            {
                dispatchGooglePlusAuthCodeAcquisition();
            } else
            {
                observer.onError(new Exception("Google authentication canceled"));
            }
        }
    }

}
