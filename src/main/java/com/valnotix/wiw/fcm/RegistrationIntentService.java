/*
 * Registers the device's push token with the server as background work. Callers build an intent
 * with newRegisterIntent and pass it to enqueueWork. onHandleWork then checks the action, that a
 * login token exists and that the current user id is positive, and only then posts the token. The
 * request runs on the io scheduler; on success the device returned by the server is saved to
 * preferences, while a failure is only logged.
 */
package com.valnotix.wiw.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.services.UniqueIntentServiceIDs;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.DeviceRequestBody;
import com.cynovio.core.model.DeviceResponse;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 *  Receives TOKEN string, and attempts to register device for push notifications on the server.
 */
public class RegistrationIntentService extends JobIntentService {

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    CynoVioApplication app;

    @Inject
    AppPreferences preferences;

    @Inject
    LoginTokenRepository loginTokenRepository;

    @Inject
    FullyAuthAPI api;

    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_REG_ID = "reg_id";
    private static final String EXTRA_USER_TOKEN = "user_token";

    /**
     * onHandleWork reads this extra to recognise register requests; an intent with another action
     * or none does nothing.
     */
    private static final String EXTRA_REGISTRATION_ACTION = "registration_action";
    private static final String ACTION_REGISTER = "register";

    private static final String LOGTAG = RegistrationIntentService.class.getSimpleName();

    public static Intent newRegisterIntent(Context context, String registrationId) {
        return newIntent(context, ACTION_REGISTER, registrationId);
    }

    private static Intent newIntent(Context context, String registrationAction, String registrationId) {
        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.putExtra(EXTRA_REGISTRATION_ACTION, registrationAction);
        intent.putExtra(EXTRA_REG_ID, registrationId);
        return intent;
    }

    /**
     * JobIntentService needs the same job id on every enqueue for a given service class, so the id
     * comes from the shared UniqueIntentServiceIDs enum.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, UniqueIntentServiceIDs.REGISTRATION.getId(), intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent.hasExtra(EXTRA_REGISTRATION_ACTION)) {
            String action = intent.getStringExtra(EXTRA_REGISTRATION_ACTION);
            // Registration needs a logged-in user: a null login token or a user id of 0 or less
            // ends the work with no request.
            if (ACTION_REGISTER.equals(action) &&
                    loginTokenRepository.getCurrentLoginToken() != null &&
                    preferences.getCurrentUserId() > 0) {
                this.registerDevice(intent.getStringExtra(EXTRA_REG_ID));
            }
        }
    }

    /**
     * Fields are injected in the constructor from the application component, so they are set
     * before onHandleWork can run.
     */
    public RegistrationIntentService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    private void registerDevice(String deviceId) {
        // The body pairs the token with the fixed platform name "android". onHandleWork returns as
        // soon as this subscribes, and the request and the save then run on an io thread.
        api
                .registerDevice(new DeviceRequestBody(deviceId, "android"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(DeviceResponse::getDevice)
                .subscribe(device -> {
                    Timber.tag(LOGTAG).d("Device registered on server successfully");
                    preferences.saveDevice(device);
                }, e -> Timber.tag(LOGTAG).e(e, "Error registering device on server"));
    }
}
