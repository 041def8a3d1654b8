/*
 * Shows and edits the signed-in user's name, email and phone, along with their avatar and
 * two-factor status, as the view half of a presenter pair. The presenter pushes ViewState objects
 * into render, which hands each one to a rendering method. User actions call back into the
 * presenter: the save menu item, a tap on the avatar and the two-factor row. Saving goes through
 * mayBeSaveProfile, which may first show a phone disclaimer dialog and then asks the presenter to
 * validate. The presenter can answer with SaveProfileDataState or a re-auth state; the re-auth
 * state launches step-up auth, and an OK result from it retries saveProfile. Avatar uploads are
 * tracked through completion events on SharedEventFlow, and the presenter must be injected and
 * attached in onViewCreated before any listener or render call uses it.
 */
package com.valnotix.wiw.ui.profilesettings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.paystubs.RequiresReAuthDataState
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.people.PersonVM
import com.valnotix.wiw.databinding.FragmentProfileSettingsTabBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.mfa.MfaConfigurationActivity
import com.valnotix.wiw.mfa.MfaOptionsActivity
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import com.cynovio.core.model.UserProfile
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest

/**
 * Implements RenderableView so the presenter can drive the screen through render. Implements
 * UnsavedDataHandler so a host can ask whether edits are pending and request the save
 * confirmation.
 */
class ProfileSettingsTabFragment : Fragment(), RenderableView, UnsavedDataHandler {

    /**
     * Set by the injector in onViewCreated; any use before that point throws because the property
     * is lateinit.
     */
    @Inject
    lateinit var presenter: ProfileSettingsTabPresenter

    private lateinit var binding: FragmentProfileSettingsTabBinding
    /**
     * Kept so a second confirmation request can tell whether the indefinite snackbar is still on
     * screen.
     */
    private var confirmationSnackbar: Snackbar? = null
    /**
     * Held so setUpListeners can cancel an earlier collector before starting a new one, and so
     * onDestroy can stop it.
     */
    private var sharedEventJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, and reassigned each time a view is created, so the rendering
        // methods always touch the current view.
        binding = FragmentProfileSettingsTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A host that is not a ConfigurationRetainer gives null here, and the module receives that
        // null rather than the fragment crashing.
        val configurationRetainer =
            activity as? ConfigurationRetainer // it should be fine, but just in case let's not crash
        Injector.userComponent.plus(ProfileSettingsTabModule(configurationRetainer))
            .inject(this)
        // When arguments are present they win, and the saved state is ignored entirely.
        presenter.attachView(this, arguments ?: savedInstanceState)
        setUpListeners()
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would never be called, and
        // the save item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here rather than in onDestroyView because the collector is tied to the
        // fragment lifecycle at CREATED, not to the view lifecycle.
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    /**
     * All launchers are registered as property initializers, which runs before the fragment is
     * created, as the Activity Result API requires.
     */
    private val mfaActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Refreshes whatever the result code is, since the user may have changed their MFA
            // setup before backing out.
            presenter.refreshMfa()
        }
    private val selectAvatarFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { startAvatarUpload(it) }
        }
    private val stepUpContractResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        stepUpResult(result)
    }

    /**
     * Called once step-up auth returns. RESULT_OK re-reads the fields and saves them. A sent reset
     * mail only shows a message, and any other code just hides the loader.
     */
    private fun stepUpResult(result: ActivityResult) {
        hideLoading()
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // reauth result accepted - proceeding next
                saveProfile()
            }
            // a password reset link was sent instead
            StepUpAuthActivity.StepUpAuthIntent.RESULT_PASSWORD_RESET_MAIL_SENT -> {
                showSnackbarMessage(getString(R.string.reset_link_sent))
            }
        }
        // Focus is cleared from the email field whatever the result was.
        binding.textEmail.clearFocus()
    }

    private fun setUpListeners() {
        binding.textPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Shows the disclaimer only when focus leaves a non-empty phone field and the presenter
        // says the number was empty before. For example, an empty number that the user then types
        // into triggers the dialog once; Continue clears the flag, so the dialog does not show
        // again.
        binding.textPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && presenter.wasPhoneNumberEmpty) {
                if (binding.textPhone.text.isNotEmpty()) {
                    showPhoneNumberChangedAlert()
                }
            }
        }
        binding.textPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.imageviewAvatar.setOnClickListener {
            // API 33 and above ask for READ_MEDIA_IMAGES, and older versions ask for
            // READ_EXTERNAL_STORAGE. Each PermissionsDispatcher helper checks its own permission
            // and then calls the matching annotated methods below.
            if (Build.VERSION.SDK_INT >= 33) {
                this@ProfileSettingsTabFragment.choosePhotoWithPermissionCheck()
            } else {
                this@ProfileSettingsTabFragment.choosePhotoLegacyWithPermissionCheck()
            }
        }
        binding.layout2fa.setOnClickListener {
            // With MFA enabled, the configuration screen opens for the current type. Otherwise the
            // options screen opens so the user can pick a type.
            val intent = if (presenter.mfa?.enabled == true) {
                presenter.mfa?.type?.let { mfaType ->
                    MfaConfigurationActivity.IntentBuilder(requireContext(), mfaType)
                        .build()
                }
            } else {
                Intent(activity, MfaOptionsActivity::class.java)
            }
            mfaActivityResult.launch(intent)
        }
        sharedEventJob?.cancel()
        // The collection restarts each time the lifecycle reaches CREATED. collectLatest drops the
        // handling of an older event when a newer one arrives.
        sharedEventJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents
                    .filterIsInstance<UserIntentService.AvatarUploadCompletedEvent>()
                    .collectLatest { event ->
                        when (event.isSuccessful) {
                            // A successful upload makes the presenter reload the avatar, and a
                            // failed one is fed back to it as AvatarUploadFailedState.
                            true -> presenter.refreshUserAvatar()
                            false -> presenter.updateState(AvatarUploadFailedState)
                        }
                    }
            }
        }

    }

    /**
     * When isSavingProfile is true, Continue resumes the save with the disclaimer marked as shown.
     * This stops mayBeSaveProfile from opening this dialog again.
     */
    private fun showPhoneNumberChangedAlert(isSavingProfile: Boolean = false) {
        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.phone_change_disclaimer)
            .setPositiveButton(R.string.view_terms_of_service, null)
            .setNegativeButton(R.string.view_privacy_policy, null)
            .setNeutralButton(R.string.action_continue) { dialog, _ ->
                presenter.wasPhoneNumberEmpty = false
                if (isSavingProfile) {
                    mayBeSaveProfile(isPhoneDisclaimerShown = true)
                }
                dialog.dismiss()
            }
            .create()
        alertDialog.show()
        // getButton only returns the buttons after show() has run, which is why the listeners are
        // attached after that call.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireActivity(),
                    getString(R.string.wiw_terms_of_service),
                    Uri.parse("https://company.example/terms")
                )
            )
        }
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireActivity(),
                    getString(R.string.wiw_privacy_policy),
                    Uri.parse("https://company.example/privacy")
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates only when the save item is missing, so repeated menu creation does not add
        // duplicate items.
        if (menu.findItem(R.id.menu_save) == null) {
            inflater.inflate(R.menu.menu_profile_settings, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Deprecated back dispatch, hence the suppression on this method.
                activity?.onBackPressed()
                true
            }
            R.id.menu_save -> {
                // The keyboard is hidden first so the snackbars that follow stay visible.
                UIUtils.hideKeyboard(binding.root)
                mayBeSaveProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Acts as the save gate. With a phone typed, wasPhoneNumberEmpty true and no disclaimer shown
     * yet, it opens the dialog; Continue calls back with true, and only then does validation run.
     * If the input is invalid, nothing is sent to the presenter.
     */
    private fun mayBeSaveProfile(isPhoneDisclaimerShown: Boolean = false) {
        val name = binding.textName.text.toString()
        val emailStr = binding.textEmail.text.toString()

        if (
            binding.textPhone.text.toString().isNotEmpty() &&
            presenter.wasPhoneNumberEmpty &&
            !isPhoneDisclaimerShown
        ) {
            showPhoneNumberChangedAlert(true)
        } else {
            if (presenter.isDataReadyForSubmission(name, emailStr)) {
                presenter.mayBeSaveProfile(emailStr)
            }
        }
    }

    /**
     * States not listed here are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ProfileTabDataState -> renderData(state)
            is SaveProfileDataState -> saveProfile()
            is ProfileSavedState -> renderProfileSaved()
            is RequiresReAuthDataState -> askForReAuth(state)
            is LoadMfaDataState -> renderMfa(state)
            is HideMfaState -> renderHideMfa()
            is LoadAvatarState -> loadAvatar(state.user)
            is HideAvatarProgressState -> hideAvatarProgress()
            is AvatarUploadFailedState -> renderUploadAvatarFailed()
            is ProfileFormErrorState -> informUser(state)
            is ViewState.LoadingState -> showLoading()
            is ViewState.ErrorState -> renderError(state)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * getUserProfileFromInputs returns null when the presenter has no current profile, and then
     * nothing is saved.
     */
    private fun saveProfile() {
        val profile = getUserProfileFromInputs()
        profile?.let { presenter.saveProfile(it) }
    }


    private fun renderProfileSaved() {
        hideLoading()
        UIUtils.showSnackbar(binding.root, R.string.profile_saved, Snackbar.LENGTH_LONG)
    }

    private fun getUserProfileFromInputs(): UserProfile? {
        val currentProfile = presenter.getCurrentUserProfile()
        val name = binding.textName.text.toString() // take the new name
        val nameSegments = FormUtils.getFirstAndLastName(name)
        val newPhone = binding.textPhone.text.toString()
        // copy keeps every other field of the current profile and replaces only the name parts,
        // the email and the phone with the text from the fields.
        return currentProfile?.copy(
            first_name = nameSegments.first,
            last_name = nameSegments.second,
            email = binding.textEmail.text.toString(),
            phone_number = newPhone
        )
    }

    private fun informUser(state: ProfileFormErrorState) {
        // The snackbar is anchored at whichever view currently has focus in the activity. Focus
        // then moves to the field that failed.
        UIUtils.showSnackbar(activity?.currentFocus, state.errorMessage, Snackbar.LENGTH_LONG)
        when (state.errorType) {
            ProfileErrorType.NAME -> binding.textName.requestFocus()
            ProfileErrorType.EMAIL -> binding.textEmail.requestFocus()
        }
    }

    private fun askForReAuth(state: RequiresReAuthDataState) {
        // Passes along the auth methods the presenter allows. The outcome comes back through
        // stepUpContractResult to stepUpResult.
        stepUpContractResult.launch(
            StepUpAuthActivity.StepUpAuthIntent(
                requireContext(),
                state.authMethods,
            ).build()
        )
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error whenever the helper has no message for this
        // error.
        showSnackbarMessage(APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun showLoading() {
        // Looks the loader up by tag and shows it again if it exists, so repeated loading states
        // do not stack dialogs. commitAllowingStateLoss avoids an exception once the state has
        // been saved.
        val dialog = parentFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoaderDialogFragment
        if (dialog != null) {
            parentFragmentManager.beginTransaction().show(dialog).commitAllowingStateLoss()
        } else {
            LoaderDialogFragment.newInstance(message = null, cancelable = true)
                .let {
                    parentFragmentManager.beginTransaction()
                        .add(it, LOADING_FRAGMENT_TAG)
                        .show(it)
                        .commitAllowingStateLoss()
                }
        }
    }

    private fun hideLoading() {
        val dialog = parentFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoaderDialogFragment
        // Does nothing when no loader with the tag exists.
        dialog?.dismiss()
    }

    private fun renderData(user: ProfileTabDataState) {
        hideLoading()
        val profileUser = user.user
        loadAvatar(profileUser)
        binding.textName.setText(profileUser.fullName)
        binding.textEmail.setText(profileUser.email)
        binding.textPhone.setText(profileUser.formattedPhoneNumber)
        // The employee ID row is hidden when the code is null or empty.
        if (!TextUtils.isEmpty(profileUser.employeeCode)) {
            binding.layoutEmployeeId.run {
                textEmployeeId.text = profileUser.employeeCode
                layoutEmployeeId.visibility = View.VISIBLE
            }
        } else {
            binding.layoutEmployeeId.layoutEmployeeId.visibility = View.GONE
        }
        // For a matched user, the banner is shown and the name and phone are locked; email is
        // locked only when the state asks for it. This method never re-enables any of these
        // fields.
        if (user.isRipplingUserMatched) {
            with(binding.alertBannerContainer) {
                setIsPresent(true)
            }
            binding.textName.isEnabled = false
            if (user.shouldDisableEmailField) {
                binding.textEmail.isEnabled = false
            }
            binding.textPhone.isEnabled = false
        }
    }

    private fun loadAvatar(user: User) {
        Glide
            .with(this)
            .load(presenter.getAvatarUrl(user))
            .signature(ObjectKey(System.currentTimeMillis())) // need it to reset Glide cache when ImageProfile changed
            .circleCrop()
            .placeholder(R.drawable.user_image_empty)
            .error(R.drawable.user_image_empty)
            .into(binding.imageviewAvatar)
        // Leaves the spinner visible while an upload is still running, so reloading the avatar
        // mid-upload does not hide the progress indicator.
        if (!UserIntentService.isUploadRunning()) {
            binding.imageviewAvatarProgress.visibility = View.GONE
        }
    }

    private fun renderMfa(loaded: LoadMfaDataState) {
        fillMfaView(loaded.person)
    }

    private fun fillMfaView(person: PersonVM) {
        binding.layout2fa.visibility = View.VISIBLE
        // The label switches between enabled and disabled according to the person's MFA flag.
        when (person.mfa!!.enabled) {
            true -> binding.mfaStatusLabel.setText(R.string.enabled)
            false -> binding.mfaStatusLabel.setText(R.string.disabled)
        }
    }

    private fun renderHideMfa() {
        binding.layout2fa.visibility = View.GONE
    }

    @OnPermissionDenied(android.Manifest.permission.READ_MEDIA_IMAGES)
    fun showReadExternalStorageDeniedMessage() {
        // Both denied handlers show the same message, one for each permission path.
        Snackbar.make(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG).show()
    }

    @OnPermissionDenied(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageDeniedMessageLegacy() {
        Snackbar.make(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG).show()
    }

    @NeedsPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
    fun choosePhoto() {
        selectAvatarFromGalleryResult.launch("image/*")
    }

    @NeedsPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    fun choosePhotoLegacy() {
        selectAvatarFromGalleryResult.launch("image/*")
    }

    @OnShowRationale(android.Manifest.permission.READ_MEDIA_IMAGES)
    fun showReadExternalStorageRationale(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    @OnShowRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageRationaleLegacy(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    private fun showRationaleAlert(request: PermissionRequest) {
        // Allow lets the pending permission request continue, and Deny cancels it.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rationale_read_external_storage)
            .setPositiveButton(R.string.allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.deny) { _, _ -> request.cancel() }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results to the PermissionsDispatcher helper, which
        // calls the annotated grant or deny methods.
        onRequestPermissionsResult(
            requestCode,
            grantResults,
        )
    }

    private fun startAvatarUpload(avatarUri: Uri) {
        // The spinner becomes visible before the upload starts. It is hidden later by
        // HideAvatarProgressState, by a failed upload, or by loadAvatar once no upload is running.
        binding.imageviewAvatarProgress.visibility = View.VISIBLE
        presenter.uploadAvatar(avatarUri)
    }

    private fun hideAvatarProgress() {
        binding.imageviewAvatarProgress.visibility = View.GONE
    }

    private fun renderUploadAvatarFailed() {
        binding.imageviewAvatarProgress.visibility = View.GONE
        Snackbar.make(binding.imageviewAvatar, R.string.avatar_upload_unsuccessful, Snackbar.LENGTH_LONG).show()
    }

    override fun hasUnsavedData(): Boolean {
        val name = binding.textName.text.toString()
        val phone = binding.textPhone.text.toString()
        val email = binding.textEmail.text.toString()
        // The presenter compares the current text of all three fields against the loaded profile.
        return presenter.hasUnsavedChanges(name, phone, email)
    }

    override fun showSaveConfirmationSnackbar(onContinue: () -> Unit) {
        // a second request while the confirmation is shown continues without saving
        if (confirmationSnackbar?.isShown == true) {
            // The caller's action runs without saving, and then the pending confirmation is
            // closed.
            onContinue()
            confirmationSnackbar?.dismiss()
        } else {
            UIUtils.hideKeyboard(binding.root)
            // Indefinite, so it stays on screen until the user picks Save or makes a second
            // request.
            confirmationSnackbar = Snackbar.make(
                binding.root,
                getString(R.string.unsaved_changes_confirmation),
                Snackbar.LENGTH_INDEFINITE
            )
            confirmationSnackbar?.setAction(getString(R.string.save)) {
                // Saving goes through the same gate as the menu item, so the phone disclaimer can
                // still appear. onContinue is not called on this path.
                mayBeSaveProfile()
                confirmationSnackbar?.dismiss()
            }
            confirmationSnackbar?.show()
        }
    }

    companion object {
        /**
         * The key under which showLoading and hideLoading find the single loader in the parent
         * fragment manager.
         */
        private const val LOADING_FRAGMENT_TAG = "com.valnotix.wiw.profileSettingsTabFragment.loadingDialog"

        /**
         * Sets no arguments, so attachView falls back to the saved state bundle.
         */
        fun newInstance() = ProfileSettingsTabFragment()
    }
}
