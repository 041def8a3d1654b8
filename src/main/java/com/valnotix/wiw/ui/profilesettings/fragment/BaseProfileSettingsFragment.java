/*
 * Drives an editable profile screen for the current user, with name, email, phone, employee code,
 * time-off alert checkboxes, an avatar and a two-factor row. onCreate retains the instance,
 * injects dependencies and takes the current user. onCreateView binds the views, and onViewCreated
 * fills them and listens on the bus for avatar upload results. The save menu item validates the
 * form, copies the inputs back into the user's own objects and hands them to a new
 * ProfileSettingsPresenter. Avatar picks pass through the permission dispatcher and a background
 * upload service, and the MFA row is filled asynchronously from the people repository.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.people.PersonVM;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.mfa.MfaConfigurationActivity;
import com.valnotix.wiw.mfa.MfaOptionsActivity;
import com.valnotix.wiw.services.UserIntentService;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsContract;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsPresenter;
import com.valnotix.wiw.util.FormUtils;
import com.valnotix.wiw.util.UIUtils;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.app.CynoVioBaseApplication;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.MfaStatus;
import com.cynovio.core.model.User;
import com.cynovio.core.model.UserProfile;
import com.cynovio.core.model.settings.AlertSettings;
import com.cynovio.core.model.settings.UserAlertSettings;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * Subclasses supply the layout through getLayoutResource and may extend the two alert settings
 * hooks, which this class calls while filling the views and while saving.
 */
abstract public class BaseProfileSettingsFragment extends RxFragment implements ProfileSettingsContract.View {

    private static final String LOGTAG = BaseProfileSettingsFragment.class.getSimpleName();
    /**
     * The image chooser is started from the host activity with this code. onActivityResult uploads
     * only when this code arrives with RESULT_OK and a data URI.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 5454;
    /**
     * Both MFA activities start with this code. Any result carrying it reloads the MFA row,
     * whatever the result code.
     */
    private static final int REQUEST_CODE_MFA = 1001;


    // For MembersInjector consumption
    @Inject FullyAuthAPI api;
    /**
     * These fields are package-visible and not final so the members injector in this package can
     * assign them.
     */
    @Inject CurrentUserProvider currentUserProvider;
    @Inject Account account;
    @Inject FeatureRouter featureRouter;
    @Inject PeopleRepository peopleRepository;
    @Inject UsersRepository usersRepository;


    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.avatar_progress_indicator) ProgressBar avatarProgress;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.employee_id_layout) LinearLayout layoutEmployeeID;
    @BindView(R.id.employee_id) TextView employeeID;
    @BindView(R.id.timeOffAlertVia_email) CheckBox timeOffEmailBox;
    @BindView(R.id.timeOffAlertVia_sms) CheckBox timeOffSmsBox;
    @BindView(R.id.two_factor_authentication_layout) LinearLayout twoFactorLayout;
    @BindView(R.id.two_factor_authentication_status) TextView twoFactorStatus;

    /**
     * Private and assigned only in onOptionsItemSelected, where a new presenter is built for each
     * valid save.
     */
    private ProfileSettingsContract.UserActionsListener userActionsListener;

    /**
     * Read once from currentUserProvider in onCreate. The fill methods read it, and the save path
     * writes the edited values into its profile and alert settings objects.
     */
    protected User user;
    /**
     * Assigned only when initMfaLayout receives a PersonVM. onClickMfaLayout reads it to choose
     * which MFA activity to open.
     */
    private MfaStatus mfa = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate does not run again on a configuration change,
        // so user and mfa keep their values while only the views are rebuilt.
        setRetainInstance(true);

        Injector.INSTANCE.getUserComponent().inject(this);

        setHasOptionsMenu(true);

        user = currentUserProvider.getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, root);

        // Formats the phone number as the user types. The formatted text is what
        // getUserProfileFromInputs saves.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so a retained instance fills the new views from user, not
        // from the previous views.
        fillView();
        fillAlertSettingsView();

        // Only avatar upload events are handled. On success the same user is set as the activity
        // result and the avatar is reloaded. On failure the spinner is hidden and a snackbar is
        // shown.
        RxBus.listenFor(this, event -> {
            if (event instanceof UserIntentService.AvatarUploadCompletedEvent) {
                if (((UserIntentService.AvatarUploadCompletedEvent) event).isSuccessful()) {
                    setResult(user);
                    loadAvatar();
                } else {
                    avatarProgress.setVisibility(View.GONE);
                    Snackbar.make(avatar, R.string.avatar_upload_unsuccessful, Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Hides the keyboard before validation, so that any validation snackbar is not covered
            // by the keyboard.
            UIUtils.hideKeyboard(getView());
            if (isDataReadyForSubmission()) {
                // The presenter gets this fragment as its view. The alert settings are gathered
                // before the profile, and both calls mutate objects owned by user.
                userActionsListener = new ProfileSettingsPresenter(this, api,
                        (CynoVioApplication) CynoVioBaseApplication.getInstance(), new AppScheduler<>(), currentUserProvider, usersRepository);
                userActionsListener.saveProfile(getUserAlertSettingsFromInputs(), getUserProfileFromInputs());
            }
            // The save item counts as handled even when validation fails.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.avatar)
    public void onAvatarClick() {
        BaseProfileSettingsFragmentPermissionsDispatcher.choosePhotoWithPermissionCheck(this);
    }

    @OnClick(R.id.two_factor_authentication_layout)
    protected void onClickMfaLayout() {
        if (mfa.getEnabled()) {
            startActivityForResult(new MfaConfigurationActivity.IntentBuilder(getContext(), mfa.getType()).build(), REQUEST_CODE_MFA);
        } else {
            startActivityForResult(new Intent(getContext(), MfaOptionsActivity.class), REQUEST_CODE_MFA);
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getLifecycleActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), REQUEST_CODE_SELECT_IMAGE);
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadExternalStorageRationale(PermissionRequest request) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setMessage(R.string.rationale_read_external_storage);
        // proceed makes the dispatcher request the permission from the system. cancel shows the
        // denied message instead.
        alertBuilder.setPositiveButton(R.string.allow, (dialog, which) -> request.proceed());
        alertBuilder.setNegativeButton(R.string.deny, (dialog, which) -> request.cancel());
        alertBuilder.show();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadExternalStorageDeniedMessage() {
        Snackbar.make(avatar, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result. The dispatcher acts only on its own request code.
        BaseProfileSettingsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions must hold, so a cancelled pick or a pick without a URI does nothing.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadAvatar(data);
        }
        // Not gated on resultCode, so backing out of the MFA screens also refreshes the status.
        if(requestCode == REQUEST_CODE_MFA) {
            initMfaLayout();
        }
    }

    private void uploadAvatar(Intent data) {
        // The spinner is hidden again by a failed-upload bus event, or by loadAvatar once no
        // upload is running.
        avatarProgress.setVisibility(View.VISIBLE);
        // Passes the picked content URI and the current avatar URL at drawer size to the upload
        // service.
        Intent intent = UserIntentService.newUploadAvatarIntent(getContext(), data.getData(), getAvatarUrl());
        UserIntentService.enqueueWork(getLifecycleActivity(), intent);
    }

    @Override
    public void showApiError(Throwable error) {
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, getContext(), error, getView());
    }

    @Override
    public void showConfirmation() {
        UIUtils.showSnackbar(getView(), R.string.profile_saved, Snackbar.LENGTH_LONG);
    }

    @Override
    public void setResult(User user) {
        Intent resultIntent = new Intent();
        // The activity result carries the user under the key "user_parcelable".
        resultIntent.putExtra("user_parcelable", user);
        getLifecycleActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void fillView() {
        loadAvatar();
        initMfaLayout();

        name.setText(user.getFullName());
        email.setText(user.getEmail());
        phone.setText(user.getFormattedPhoneNumber());
        // TextUtils.isEmpty treats null and "" alike, so a user without a code gets no employee ID
        // row.
        if(TextUtils.isEmpty(user.getEmployeeCode())) {
            layoutEmployeeID.setVisibility(View.GONE);
        } else {
            employeeID.setText(user.getEmployeeCode());
            layoutEmployeeID.setVisibility(View.VISIBLE);
        }
    }

    private void initMfaLayout() {
        // The result arrives in resumeWith. A PersonVM shows the MFA row and sets mfa; anything
        // else hides the row.
        peopleRepository.getCurrentPerson(new Continuation<PersonVM>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // The main dispatcher makes resumeWith run on the UI thread, where the view
                // updates below must happen.
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                if(o instanceof PersonVM) {
                    PersonVM person = (PersonVM) o;
                    fillMfaView(person);
                    // mfa is set only after the row is shown, so a later tap opens the screen that
                    // matches the displayed status.
                    mfa = person.getMfa();
                } else {
                    twoFactorLayout.setVisibility(View.GONE);
                    Log.e("MFA", "Something went wrong: " + o);
                }
            }
        });
    }

    private void fillMfaView(PersonVM person) {
        twoFactorLayout.setVisibility(View.VISIBLE);
        // The enabled flag picks the status label. fillMfaView also makes the row visible, in case
        // an earlier failure hid it.
        if(person.getMfa().getEnabled()) {
            twoFactorStatus.setText(R.string.enabled);
        } else {
            twoFactorStatus.setText(R.string.disabled);
        }
    }

    private void loadAvatar() {
        // A signature built from the current time makes each load miss the cache, so an avatar
        // uploaded under the same URL is fetched again. The placeholder and the error image are
        // both the empty user image.
        Glide.with(getContext())
                .load(getAvatarUrl())
                .signature(new ObjectKey(System.currentTimeMillis()))
                .circleCrop()
                .placeholder(R.drawable.user_image_empty)
                .error(R.drawable.user_image_empty)
                .into(avatar);

        // The spinner stays visible while UserIntentService reports an upload in progress, so
        // reloading mid-upload does not hide it early.
        if (!UserIntentService.isUploadRunning()) {
            avatarProgress.setVisibility(View.GONE);
        }
    }

    private String getAvatarUrl() {
        // getDimension returns pixels as a float and the cast truncates it. For example, a
        // dimension of 56.7 px requests size 56.
        int avatarSize = (int) getResources().getDimension(R.dimen.nav_drawer_avatar_diameter);
        return user.getAvatar().getUrlForGivenSize(avatarSize);
    }

    @Override
    public void fillAlertSettingsView() {
        // If there are no settings or no time-off entry, the checkboxes keep their layout
        // defaults.
        if (user.getAlertSettings() == null || user.getAlertSettings().getTimeOffAlertSettings() == null) {
            return;
        }

        AlertSettings timeOffSettings = user.getAlertSettings().getTimeOffAlertSettings();
        timeOffSmsBox.setChecked(timeOffSettings.isSmsEnabled());
        timeOffEmailBox.setChecked(timeOffSettings.isEmailEnabled());
    }

    protected UserAlertSettings getUserAlertSettingsFromInputs() {
        // This is the user's own object, and it is changed in place. When it or its time-off entry
        // is absent, it is returned unchanged, possibly null.
        UserAlertSettings result = user.getAlertSettings();
        if (result == null || result.getTimeOffAlertSettings() == null) {
            return result;
        }
        AlertSettings timeOffSettings = result.getTimeOffAlertSettings();
        timeOffSettings.setSmsEnabled(timeOffSmsBox.isChecked());
        timeOffSettings.setEmailEnabled(timeOffEmailBox.isChecked());
        return result;
    }

    private UserProfile getUserProfileFromInputs() {
        // The edited values are written into user's own profile object before the presenter is
        // called.
        UserProfile result = user.getProfile();
        // Validation has already required a last name, so the split yields both parts.
        Pair<String, String> firstAndLastName = FormUtils.getFirstAndLastName(name.getText().toString());
        String phoneNumber = phone.getText().toString();

        result.setFirstName(firstAndLastName.first);
        result.setLastName(firstAndLastName.second);
        result.setEmail(email.getText().toString());
        result.setPhoneNumber(phoneNumber);

        return result;
    }

    /**
     * Checks run in order: empty name, missing last name, then email format. The first failure
     * stops the checks and moves focus to that field. The phone number is not checked.
     */
    boolean isDataReadyForSubmission() {
        if (name.getText().toString().isEmpty()) {
            informUser(name, R.string.name_cannot_be_empty);
            return false;
        } else if (!FormUtils.hasLastName(name.getText().toString())) {
            informUser(name, R.string.last_name_must_be_included);
            return false;
        }

        if (!FormUtils.isEmailValid(email.getText().toString())) {
            informUser(email, R.string.email_is_incorrect);
            return false;
        }

        return true;
    }

    void informUser(View formPart, int messageResourceId) {
        // The snackbar is anchored on whichever view has focus at the time, and only then does
        // focus move to the field at fault.
        UIUtils.showSnackbar(getLifecycleActivity().getCurrentFocus(), messageResourceId, Snackbar.LENGTH_LONG);
        formPart.requestFocus();
    }

    abstract protected int getLayoutResource();

}
