/*
 * Lets the user edit name, email, phone, reminder time and SMS and email alert flags per category,
 * then submits them to the REST API. The user arrives through setArguments under the key "user",
 * and fillView copies it into the bound widgets each time the fragment resumes.
 * isDataReadyForSubmission validates the widgets, and submitData rebuilds alert settings and a
 * profile from them. submitData sends both in parallel with zip, and only when both succeed does
 * updateUser write them into mUser and the application-wide user.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserProfile;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.settings.AlertSettings;
import com.valnotix.core.model.settings.UserAlertSettings;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.ui.base.SubmittableFragment;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.util.CircleTransformation;
import com.valnotix.wiw.util.FormUtils;
import com.valnotix.wiw.util.UIUtils;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A retained fragment, so mApi and mUser live on across configuration changes while the widget
 * fields are rebound with each new view.
 */
public class EditableProfileSettingsFragment extends SubmittableFragment {

    private static final String LOGTAG = EditableProfileSettingsFragment.class.getSimpleName();


    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared by the binder's unbind;
     * package-visible so the binder can set them.
     */
    @Bind(R.id.imageview_avatar) ImageView mAvatarView;

    @Bind(R.id.text_name) EditText mNameView;

    @Bind(R.id.text_phone) EditText mPhoneView;

    @Bind(R.id.text_email) EditText mEmailView;

    @Bind(R.id.text_reminder_time) EditText mReminderTimeView;

    /**
     * Each SMS/email pair mirrors one AlertSettings category, read in fillAlertSettingViews and
     * written back in getUserAlertSettingsFromInputs.
     */
    @Bind(R.id.check_timeoff_sms) CheckBox mTimeOffSmsBox;
    @Bind(R.id.check_timeoff_email) CheckBox mTimeOffEmailBox;

    @Bind(R.id.check_swaps_sms) CheckBox mSwapsSmsBox;
    @Bind(R.id.check_swaps_email) CheckBox mSwapsEmailBox;

    @Bind(R.id.check_schedule_sms) CheckBox mScheduleSmsBox;
    @Bind(R.id.check_schedule_email) CheckBox mScheduleEmailBox;

    @Bind(R.id.check_new_employee_sms) CheckBox mNewEmployeeSmsBox;
    @Bind(R.id.check_new_employee_email) CheckBox mNewEmployeeEmailBox;

    @Bind(R.id.check_availability_email) CheckBox mAvailabilityEmailBox;

    @Bind(R.id.check_reminders_sms) CheckBox mRemindersSmsBox;
    @Bind(R.id.check_reminders_email) CheckBox mRemindersEmailBox;


    private CynoVioRestAPI mApi;
    /**
     * Set only by setArguments. After a successful submit, updateUser changes it in place.
     */
    private User mUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not recreated on rotation, so this onCreate and the user read by
        // setArguments are not repeated.
        setRetainInstance(true);
        mApi = CynoVioRestAdapter.getApi();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        // Must run before any bound field is used; the listener on the next line needs mPhoneView
        // already assigned.
        ButterKnife.bind(this, rootView);

        // Reformats the number as it changes, including the text fillView sets.
        mPhoneView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refills from mUser on every resume, so widget edits not yet submitted are replaced by
        // the stored values.
        fillView();
    }


    public void fillView() {

        // Without arguments there is no user to show; the widgets keep whatever they held.
        if (mUser == null) {
            CrashlyticsLog.w(LOGTAG, "Unable to fill view due to mUser being null. " +
                    "It should have been passed in as part of the fragment creation");
            return;
        }

        // The URL is for size 35, but the loaded image is resized to 60 by 60 and cut to a circle;
        // the placeholder shows during loading and also if loading fails.
        String thumbnailUrl = mUser.getAvatar().getUrlForGivenSize(35);
        Picasso.with(getActivity()).load(thumbnailUrl).transform(new CircleTransformation())
                .placeholder(R.drawable.user_image_empty_round)
                .transform(new CircleTransformation())
                .error(R.drawable.user_image_empty_round)
                .transform(new CircleTransformation())
                .resize(60, 60)
                .into(mAvatarView);

        mNameView.setText(mUser.getFullName());
        mEmailView.setText(mUser.getEmail());
        mPhoneView.setText(mUser.getFormattedPhoneNumber());

        fillAlertSettingViews(mUser.getAlertSettings());

        // The reminder time is shown as String.valueOf prints it. Values such as "2.0" still pass
        // the validation pattern in isDataReadyForSubmission.
        mReminderTimeView.setText(String.valueOf(mUser.getReminderTime()));
    }


    @Override
    public boolean isUserActionEnabled() {
        // The action is always enabled; whether a submit goes ahead rests on
        // isDataReadyForSubmission.
        return true;
    }


    @Override
    public void setArguments(Bundle args) {
        // Reads the user under the key "user". args must not be null, or this throws before mUser
        // is set. The framework keeps args and passes them back here when it restores the fragment.
        super.setArguments(args);
        mUser = (User) args.getParcelable("user");
    }


    @Override
    public void submitData() {

        // Both objects are built before any request. The reminder time parse inside relies on the
        // text matching the validation pattern.
        UserAlertSettings userAlertSettings = getUserAlertSettingsFromInputs();
        UserProfile updatedUserProfile = getUserProfileFromInputs();

        // zip emits only after both requests emit, and its combiner calls updateUser, so local
        // state changes only when both calls succeed; an error from either goes to the error
        // handler instead.
        Observable o = Observable.zip(
            mApi.updateUserAlertSettings(mUser.getToken(), mUser.getId(), userAlertSettings),
            mApi.updateUserProfile(mUser.getToken(), mUser.getId(), updatedUserProfile),
            (updatedUserAlertSettings, updatedUser) -> updateUser(userAlertSettings, updatedUserProfile)
        );

        // Binding to the fragment ties delivery to its lifecycle; the requests are subscribed on
        // the io scheduler and results are observed on the main thread, where the snackbars are
        // shown.
        AppObservable.bindSupportFragment(this, o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> UIUtils.showSnackbar(getActivity().getCurrentFocus(), R.string.profile_saved, 0),
                        throwable -> {
                            // o is a raw Observable, so the lambda parameter is typed Object and
                            // needs this cast.
                            Throwable error = (Throwable) throwable;
                            CrashlyticsLog.e(LOGTAG, error.getMessage(), error);
                            UIUtils.showSnackbar(getActivity().getCurrentFocus(), R.string.error_user_profile_update, 0);
                        }
                );

    }


    /**
     * Returns Void because the zip combiner must yield a value. The reminder time is copied from
     * the new alert settings, and storing mUser in the application makes the next
     * getUserAlertSettingsFromInputs start from the saved values.
     */
    private Void updateUser(UserAlertSettings updatedUserAlertSettings, UserProfile updatedUserProfile) {

        mUser.setAlertSettings(updatedUserAlertSettings);
        mUser.setProfile(updatedUserProfile);
        mUser.setReminderTime(updatedUserAlertSettings.getReminderTime());
        CynoVioApplication.getInstance().setUser(mUser);

        return null;
    }


    @Override
    public SubmittableUIController getSubmitController() {
        // The hosting activity must implement SubmittableUIController, or this cast throws
        // ClassCastException.
        return (SubmittableUIController)getActivity();
    }


    @Override
    public boolean isDataReadyForSubmission() {

        // The checks run in order: name, email, then reminder time. Only the first failure is
        // reported, and focus moves to that field.
        boolean result = false;


        // Compared after trimming and collapsing spaces, so a name made only of spaces counts as
        // empty.
        String fullName = getFullName();
        if (fullName.isEmpty()) {
            informUser(mNameView, R.string.name_cannot_be_empty);

        } else if (!FormUtils.hasLastName(fullName)) {
            informUser(mNameView, R.string.last_name_must_be_included);

        } else {

            String email = getEmail();

            if (email.isEmpty()) {
                informUser(mEmailView, R.string.email_cannot_be_empty);

            } else if (!FormUtils.isEmailValid(email)) {
                informUser(mEmailView, R.string.email_is_incorrect);

            } else if (!mReminderTimeView.getText().toString().matches("\\d*\\.?\\d+")) {
                informUser(mReminderTimeView, R.string.hours_before_shift_cannot_be_empty);

            } else {
                result = true;
            }
        }

        return result;
    }


    private void informUser(View targetInputField, @StringRes int errorMsgResId) {
        // The snackbar is anchored to whichever view has focus now; only afterwards does focus
        // move to the failing field.
        UIUtils.showSnackbar(getActivity().getCurrentFocus(), errorMsgResId, 0);
        targetInputField.requestFocus();
    }


    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Always null; this fragment hands back no submitted object.
        return null;
    }


    /*** ALERT SETTINGS FUNCTIONALITY ***/

    private void fillAlertSettingViews(UserAlertSettings alertSettings) {

        // Each category reads into its pair of boxes; availability sets only the email box, and a
        // null category here would throw.
        AlertSettings timeOffSettings = alertSettings.getTimeOffAlertSettings();
        mTimeOffSmsBox.setChecked(timeOffSettings.isSmsEnabled());
        mTimeOffEmailBox.setChecked(timeOffSettings.isEmailEnabled());

        AlertSettings swapsSettings = alertSettings.getSwapsAlertSettings();
        mSwapsSmsBox.setChecked(swapsSettings.isSmsEnabled());
        mSwapsEmailBox.setChecked(swapsSettings.isEmailEnabled());

        AlertSettings scheduleSettings = alertSettings.getScheduleAlertSettings();
        mScheduleSmsBox.setChecked(scheduleSettings.isSmsEnabled());
        mScheduleEmailBox.setChecked(scheduleSettings.isEmailEnabled());

        AlertSettings newEmployeeSettings = alertSettings.getNewEmployeeAlertSettings();
        mNewEmployeeSmsBox.setChecked(newEmployeeSettings.isSmsEnabled());
        mNewEmployeeEmailBox.setChecked(newEmployeeSettings.isEmailEnabled());

        AlertSettings availabilitySettings = alertSettings.getAvailabilityAlertSettings();
        mAvailabilityEmailBox.setChecked(availabilitySettings.isEmailEnabled());

        AlertSettings reminderSettings = alertSettings.getRemindersAlertSettings();
        mRemindersSmsBox.setChecked(reminderSettings.isSmsEnabled());
        mRemindersEmailBox.setChecked(reminderSettings.isEmailEnabled());
    }


    private UserAlertSettings getUserAlertSettingsFromInputs() {

        // Starts from a copy of the application user's current settings and overwrites only the
        // flags that have a checkbox here. Other fields keep their values, and the stored user
        // changes only in updateUser, once both requests have succeeded.
        UserAlertSettings userAlertSettings = CynoVioGsonHelper.getGson().fromJson(
                CynoVioApplication.getInstance().getUser().getAlertSettings().getJSON(), UserAlertSettings.class);

        AlertSettings timeOffSettings = userAlertSettings.getTimeOffAlertSettings();
        timeOffSettings.setSmsEnabled(mTimeOffSmsBox.isChecked());
        timeOffSettings.setEmailEnabled(mTimeOffEmailBox.isChecked());

        AlertSettings swapSettings = userAlertSettings.getSwapsAlertSettings();
        swapSettings.setSmsEnabled(mSwapsSmsBox.isChecked());
        swapSettings.setEmailEnabled(mSwapsEmailBox.isChecked());

        AlertSettings scheduleSettings = userAlertSettings.getScheduleAlertSettings();
        scheduleSettings.setSmsEnabled(mScheduleSmsBox.isChecked());
        scheduleSettings.setEmailEnabled(mScheduleEmailBox.isChecked());

        AlertSettings newEmployeeSettings = userAlertSettings.getNewEmployeeAlertSettings();
        newEmployeeSettings.setSmsEnabled(mNewEmployeeSmsBox.isChecked());
        newEmployeeSettings.setEmailEnabled(mNewEmployeeEmailBox.isChecked());

        AlertSettings availabilitySettings = userAlertSettings.getAvailabilityAlertSettings();
        availabilitySettings.setEmailEnabled(mAvailabilityEmailBox.isChecked());

        AlertSettings reminderSettings = userAlertSettings.getRemindersAlertSettings();
        reminderSettings.setSmsEnabled(mRemindersSmsBox.isChecked());
        reminderSettings.setEmailEnabled(mRemindersEmailBox.isChecked());

        // Float.valueOf throws on text outside the validated pattern; for example, "1.5" becomes
        // 1.5f.
        userAlertSettings.setReminderTime(Float.valueOf(mReminderTimeView.getText().toString()));

        return userAlertSettings;
    }


    /*** USER PROFILE FUNCTIONALITY ***/

    private UserProfile getUserProfileFromInputs() {

        // Unlike the alert settings, no JSON copy is made; the setters below act on whatever
        // object getProfile returns.
        UserProfile userProfile = CynoVioApplication.getInstance().getUser().getProfile();


        String firstName = "";
        String lastName = "";
        // Splits on single whitespace characters. "Ann Marie Lee" gives first name "Ann" and last
        // name "Marie Lee", while a single word leaves both names empty.
        String[] nameComponents = getFullName().split("\\s");
        if (nameComponents.length >= 2) {
            firstName = nameComponents[0];
            lastName = nameComponents[1];

            int i = 2;
            while (i < nameComponents.length) {
                lastName += ' ' + nameComponents[i];
                i++;
            }
        }

        String email = getEmail();
        // The phone text is sent as displayed, including any separators the formatting watcher
        // inserted.
        String phone = mPhoneView.getText().toString();

        userProfile.setFirstName(firstName);
        userProfile.setLastName(lastName);
        userProfile.setEmail(email);
        userProfile.setPhoneNumber(phone);

        return userProfile;
    }


    private String getFullName() {
        // Only runs of plain spaces are collapsed: "  Ann   Lee " becomes "Ann Lee", but tabs stay
        // as typed.
        return mNameView.getText().toString().trim().replaceAll(" +", " ");
    }


    private String getEmail() {
        // Only surrounding whitespace is removed; case and inner characters are sent unchanged.
        return mEmailView.getText().toString().trim();
    }

}
