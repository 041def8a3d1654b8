package com.valnotix.wiw.auth;

import com.valnotix.core.model.LoginResponse;

/**
 * An authenticator will respond with an object and/or error messages at any point in the auth flow.
 */
public interface LoginResponseListener {

    public void onLoginResponse(LoginResponse aResponse);

    /**
     * message may be null, as when a Google+ screen is cancelled or declined.
     */
    public void onLoginFailed(String message);

    public void onLoginProgress(int aMessageResId);
}
