/*
 * Builds the chat notification settings screen and keeps its alerts toggle in step with the
 * server. On a fresh start with chat enabled, it inflates the notifications preference XML,
 * fetches the current user's work-chat alert settings, stores them in WorkChatPreferences and
 * checks the alerts toggle to match. On recreation it only re-inflates the XML and re-applies any
 * saved activity result, without a fetch. A click on the alerts or in-app toggle sends both values
 * to the server. Success updates the local alert flag and registers or unregisters the messaging
 * client's FCM token; failure flips the toggle back and shows an error snackbar.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;

import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.WorkChatUserSettingsRequestBody;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import rx.subscriptions.CompositeSubscription;

public class ChatPreferencesFragment extends PreferenceFragment {

    private static final String LOGTAG = ChatPreferencesFragment.class.getSimpleName();
    private static final String CHAT_PREFERENCE_CATEGORY_NOTIFICATIONS = "chat_preference_category_notifications";
    private static final String CHAT_PREFERENCE_ALERTS = "chat_preference_alerts";
    private static final String CHAT_PREFERENCE_IN_APP_NOTIFICATIONS = "chat_preference_in_app_notifications";
    private static final String CHAT_PREFERENCE_ENABLE_WORKCHAT = "chat_preference_enable_workchat";
    /**
     * Bundle key under which activityResult survives recreation; it is written only when a result
     * exists.
     */
    private static final String SAVED_STATE_ACTIVITY_RESULT = "activity_result";

    @Inject FullyAuthAPI api;
    @Inject AppPreferences prefs;
    @Inject WorkChatPreferences workChatPreferences;
    @Inject User currentUser;
    @Inject Account account;
    @Inject AccountsRepository accountsRepository;
    @Inject WorkChatMessagingClient messagingClient;
    @Inject AnalyticsLogger analyticsLogger;

    private TwoStatePreference alertsPreference;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null means no result was recorded, so onSaveInstanceState writes nothing and the restore
     * path skips setResult.
     */
    private Integer activityResult = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before either branch below, because both read workChatPreferences
        // and bindPreferences also uses api and prefs.
        Injector.INSTANCE.getUserComponent().inject(this);

        // Fresh UI
        if (savedInstanceState == null) {
            // Only a fresh start fetches settings from the server.
            bindPreferences();
        } else { // Restore from config changes or process death
            // A restore rebuilds the preference views without the network call.
            loadPreferences();
            if (savedInstanceState.containsKey(SAVED_STATE_ACTIVITY_RESULT)) {
                activityResult = savedInstanceState.getInt(SAVED_STATE_ACTIVITY_RESULT);
                // The recreated activity is a new instance, so the stored result code has to be
                // set on it again.
                getActivity().setResult(activityResult);
            }
        }
    }

    private void bindPreferences() {
        // With chat disabled nothing is inflated, the screen stays empty and alertsPreference
        // stays null.
        if (workChatPreferences.isChatEnabled()) {
            bindUserPreferences();
        }
    }

    private void loadPreferences() {
        if (workChatPreferences.isChatEnabled()) {
            loadUserPreferences();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (activityResult != null) {
            outState.putInt(SAVED_STATE_ACTIVITY_RESULT, activityResult);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight API call so its callbacks cannot touch preferences after the
        // fragment is destroyed.
        subscriptions.unsubscribe();
        disposables.dispose();
    }

    private void bindUserPreferences() {
        // Inflating first makes alertsPreference non-null before the subscription's success
        // callback checks it.
        loadUserPreferences();

        // The chain fetches the user by stored ID. An empty user set is filtered out, so nothing
        // is emitted and the toggle keeps its XML default. Otherwise the first user's work-chat
        // settings are saved locally before the toggle is set from alertsEnabled. Any error goes
        // to handleApiError.
        subscriptions.add(api.getUserById(prefs.getCurrentUserId())
                .filter(userSet -> !userSet.getUsers().isEmpty())
                .map(userSet -> userSet.getUsers().get(0))
                .map(user -> user.getAlertSettings().getWorkchat())
                .doOnNext(settings -> workChatPreferences.save(settings))
                .compose(new AppScheduler<>())
                .subscribe(settings -> alertsPreference.setChecked(settings.alertsEnabled()),
                        (e) -> handleApiError(e)));
    }

    private void loadUserPreferences() {
        // Runs once per onCreate path, so the XML is never added twice to the screen.
        addPreferencesFromResource(R.xml.chat_preferences_notifications);
        alertsPreference = (TwoStatePreference) findPreference(CHAT_PREFERENCE_ALERTS);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Only the two toggle keys trigger a server update; every other preference goes straight
        // to default handling.
        switch(preference.getKey()) {
            case CHAT_PREFERENCE_ALERTS:
            case CHAT_PREFERENCE_IN_APP_NOTIFICATIONS:
                updateUserPreferences((TwoStatePreference) preference);
                break;
        }
        // Delegating keeps the standard tree-click behaviour for every preference, including the
        // two handled above.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    private void updateUserPreferences(TwoStatePreference toggledPreference) {
        // By the time this runs the clicked toggle has already flipped, so
        // alertsPreference.isChecked() is the new value. The in-app flag is taken from
        // WorkChatPreferences, not from the in-app toggle.
        WorkChatUserSettingsRequestBody body =
                new WorkChatUserSettingsRequestBody(alertsPreference.isChecked(),
                        workChatPreferences.inAppNotificationsEnabled());

        // On error the clicked toggle is flipped back to its state before the click, and then the
        // error is shown.
        subscriptions.add(api.updateUserWorkChatSettings(body)
                .compose(new AppScheduler<>())
                .subscribe(response -> {
                    CrashlyticsLog.d(LOGTAG, "User WorkChat preferences updated successfully");
                    // The local alert flag changes only after the server accepts the update.
                    workChatPreferences.setAlertNotificationsEnabled(alertsPreference.isChecked());
                    // Alerts enabled and chat enabled leads to registering the token and
                    // authenticating. If either is false, for example after the alerts toggle is
                    // unchecked, the token is unregistered.
                    if (workChatPreferences.alertNotificationsEnabled()
                            && workChatPreferences.isChatEnabled()) {
                        messagingClient.registerFcmToken();
                        messagingClient.authenticate();
                    } else {
                        messagingClient.unregisterFcmToken();
                    }
                },
                        (e) -> { togglePreference(toggledPreference); handleApiError(e); }));

        // Logged when the request starts, whether or not it later succeeds.
        logPreferenceToggledEvent();
    }

    private void hideUserPreferences() {
        PreferenceCategory category = (PreferenceCategory) findPreference(CHAT_PREFERENCE_CATEGORY_NOTIFICATIONS);
        getPreferenceScreen().removePreference(category);
    }

    private void handleApiError(Throwable e) {
        // Needs both the activity and the fragment's view to show the snackbar.
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, getActivity(), e, getView());
    }


    private void togglePreference(TwoStatePreference preference) {
        // Inverts the checked state; used here to undo a toggle whose server update failed.
        preference.setChecked(!preference.isChecked());
    }

    private void logPreferenceToggledEvent() {
        analyticsLogger.logChatPreferenceToggledEvent(currentUser);
    }
}
