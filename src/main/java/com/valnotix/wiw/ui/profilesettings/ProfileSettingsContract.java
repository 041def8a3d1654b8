/*
 * Defines what the profile settings screen and its presenter expect of each other: the view shows
 * errors, confirmation and the returned user and refills its fields, and the listener receives the
 * edited alert settings and profile to save.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.cynovio.core.model.User;
import com.cynovio.core.model.UserProfile;
import com.cynovio.core.model.settings.UserAlertSettings;

import rx.Observable;

public interface ProfileSettingsContract {

    interface View {

        void showApiError(Throwable error);

        void showConfirmation();

        void setResult(User user);

        void fillView();

        void fillAlertSettingsView();

        <T> Observable.Transformer<T, T> bindToLifecycle();

    }

    interface UserActionsListener {

        void saveProfile(UserAlertSettings alertSettings, UserProfile userProfile);

    }
}
