/*
 * Displays an employee's details in editable form and is used both to create a new employee and to
 * edit an existing one. onViewCreated injects the presenter, builds the list adapters and text
 * watchers, attaches the view with the fragment arguments, and then sets up the toolbar. Each text
 * edit is pushed to the presenter, and the presenter answers through render with a ViewState.
 * render fills the form, opens item pickers, navigates after a save or reports errors. Picker
 * results come back through onActivityResult and go to the presenter. A chosen avatar image is
 * handed to UserIntentService for upload after a runtime permission check.
 */
package com.valnotix.wiw.employee.management

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentUserDetailEditableBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.AddType
import com.valnotix.wiw.employee.EmployeeDetailEditableKeys
import com.valnotix.wiw.employee.EmployeeDetailEditableModule
import com.valnotix.wiw.employee.EmployeeDetailEditablePresenter
import com.valnotix.wiw.employee.EmployeeDetailEditableState.EmployeeCreateSuccess
import com.valnotix.wiw.employee.EmployeeDetailEditableState.EmployeeDetailEditableDataState
import com.valnotix.wiw.employee.EmployeeDetailEditableState.EmployeeUpdateSuccess
import com.valnotix.wiw.employee.EmployeeDetailEditableState.ShowPositionPicker
import com.valnotix.wiw.employee.EmployeeDetailEditableState.ShowSchedulePicker
import com.valnotix.wiw.employee.EmployeeDetailEditableState.ShowTagPicker
import com.valnotix.wiw.employee.EmployeeEditPositionAdapter
import com.valnotix.wiw.employee.EmployeeEditScheduleAdapter
import com.valnotix.wiw.employee.EmployeeEditTagAdapter
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber

/**
 * Edits an existing employee or creates a new one.
 */
@RuntimePermissions
class EmployeeDetailEditableFragment : Fragment(), RenderableView {

    /**
     * Set only by the injection in onViewCreated, and only when the host is an
     * EmployeeDetailActivity. With any other host it stays unset, and the first access in
     * initAdapters throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EmployeeDetailEditablePresenter

    /**
     * Assigned in onCreateView, so it is usable only from that point until the view is destroyed.
     */
    private lateinit var binding: FragmentUserDetailEditableBinding
    /**
     * Each adapter is built with the presenter, so none can be created before injection has run.
     */
    private lateinit var positionsAdapter: EmployeeEditPositionAdapter
    private lateinit var tagAdapter: EmployeeEditTagAdapter
    /**
     * Holds the schedule rows, filled from model.locations in renderData.
     */
    private lateinit var locationsAdapter: EmployeeEditScheduleAdapter

    /**
     * Wires the navigation button, a change-photo click and one TextWatcher per form field; it
     * must run after the binding exists.
     */
    private fun initListeners() {
        binding.toolbar.root.setNavigationOnClickListener {
            // setupToolbar runs later in onViewCreated and sets its own navigation listener, which
            // replaces this one when the host is a BaseAppCompatActivity.
            parentFragmentManager.popBackStackImmediate()
        }.also {
            // Only afterTextChanged does work: it sends the whole current text to the presenter on
            // every change, not just the changed characters.
            binding.firstNameText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Kotlin's toString on a null receiver returns the text "null", so a null
                    // Editable would reach the presenter as that four-letter string.
                    presenter.updateFirstName(s.toString())
                }

                // The other two TextWatcher callbacks are required by the interface and are left
                // empty.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // Mirrors the first-name watcher, but sends the value to updateLastName.
            binding.lastNameText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.updateLastName(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // Sends the raw typed text; renderData fills this field from formattedPhoneNumber, so
            // the presenter receives the formatted form right after each render.
            binding.phoneText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.updatePhone(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // Only emailEditText is watched. The read-only emailText shown for users with a login
            // never reports changes.
            binding.emailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.updateEmail(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Notes are forwarded the same way; renderData always fills this field, including for
            // new users.
            binding.notesText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.updateNotes(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })


            // Goes through the same SDK-dependent permission flow as the avatar click set in
            // renderData.
            binding.changePhotoLabel.setOnClickListener {
                choosePhotoBasedOnSdkVersion()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserDetailEditableBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupToolbar() {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        (activity as? BaseAppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar.root)
            it.title =
                getString(if (presenter.isCreate()) R.string.add_employee else R.string.edit_employee)
            binding.toolbar.root.setNavigationOnClickListener {
                // In create mode the whole activity is closed; when editing, only this fragment is
                // popped, returning to the previous back-stack entry.
                if (presenter.isCreate()) {
                    requireActivity().finish()
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Reuses the task-create menu; onPrepareOptionsMenu then shows only its save action.
        inflater.inflate(R.menu.menu_task_create, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // menu_save is dereferenced without a null check, so the inflated menu must contain it.
        // The other two ids use safe calls and may be missing.
        menu.findItem(R.id.menu_save).isEnabled = true
        menu.findItem(R.id.menu_edit)?.isVisible = false
        menu.findItem(R.id.menu_delete)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: injection, then adapters (which need the presenter), then listeners,
        // then attachView (which may render right away), then the toolbar (which reads isCreate).
        super.onViewCreated(view, savedInstanceState)
        (activity as? EmployeeDetailActivity)?.let {
            // Adds the activity-scoped module to the user component and fills the @Inject fields
            // of this fragment.
            Injector.getUserComponent()
                .plus(EmployeeDetailEditableModule(it))
                .inject(this)
        }
        initAdapters(presenter)
        initListeners()
        // Passes the arguments built by FragmentBuilder, such as the user id and the create flag,
        // to the presenter.
        presenter.attachView(this, arguments)
        setupToolbar()
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down, so the presenter stops calling render while the
        // binding is going away.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The parameter shadows the field. Callers pass the injected presenter, which every adapter
     * receives.
     */
    private fun initAdapters(presenter: EmployeeDetailEditablePresenter) {
        positionsAdapter = EmployeeEditPositionAdapter(presenter)

        tagAdapter = EmployeeEditTagAdapter(presenter)

        locationsAdapter = EmployeeEditScheduleAdapter(presenter)
    }

    /**
     * Called by the generated choosePhotoWithPermissionCheck once READ_EXTERNAL_STORAGE is
     * granted; it is used on API 33 and above.
     */
    @NeedsPermission(READ_EXTERNAL_STORAGE)
    fun choosePhoto() {
        selectAvatarFromGalleryResult.launch("image/*")
    }

    @NeedsPermission(WRITE_EXTERNAL_STORAGE)
    fun choosePhotoLegacy() {
        // Launches the same picker as choosePhoto, but is gated on WRITE_EXTERNAL_STORAGE and used
        // below API 33.
        selectAvatarFromGalleryResult.launch("image/*")
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. A cancelled pick delivers a null uri and nothing is
     * uploaded.
     */
    private val selectAvatarFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            Timber.d("EmployeeDetailEditableKeys.REQUEST_IMAGE -> RESULT_OK")
            uri?.let { uploadAvatar(it) }
        }

    private fun choosePhotoBasedOnSdkVersion() {
        // TIRAMISU is API 33. For example, a device on API 30 takes the else branch and asks for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The ...WithPermissionCheck functions are generated by PermissionsDispatcher from the
            // annotations in this class. They run the annotated method, show the rationale or
            // report a denial.
            choosePhotoWithPermissionCheck()
        } else {
            choosePhotoLegacyWithPermissionCheck()
        }
    }

    /**
     * Called by PermissionsDispatcher when the user should be told why READ_EXTERNAL_STORAGE is
     * needed before it is requested again.
     */
    @OnShowRationale(READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageRationale(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    /**
     * Rationale hook for the write permission used below API 33; it shows the same dialog as the
     * read-permission rationale.
     */
    @OnShowRationale(WRITE_EXTERNAL_STORAGE)
    fun showReadExternalStorageRationaleLegacy(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    private fun showRationaleAlert(request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rationale_read_external_storage)
            .setPositiveButton(R.string.allow) { dialog, button -> request.proceed() }
            .setNegativeButton(R.string.deny) { dialog, button -> request.cancel() }
            .show()
    }

    @OnPermissionDenied(READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageDeniedMessage() {
        // Only informs the user; nothing is retried until the photo label or avatar is tapped
        // again.
        Snackbar.make(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG)
            .show()
    }

    @OnPermissionDenied(WRITE_EXTERNAL_STORAGE)
    fun showReadExternalStorageDeniedMessageLegacy() {
        // Shows the same read-permission message even though this path is gated on the write
        // permission.
        Snackbar.make(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Only menu_save is handled. Every item still falls through to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                // The cast throws ClassCastException if the host is not an AppCompatActivity.
                presenter.submit(requireActivity() as AppCompatActivity)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches on the runtime type with independent checks. A state that matches none of them is
     * ignored.
     */
    override fun render(state: ViewState) {
        if (state is EmployeeDetailEditableDataState) {
            renderData(state)
        }
        if (state is ShowPositionPicker) {
            showPositionPicker(state.selectedIds)
        }
        if (state is ShowTagPicker) {
            showTagPicker(state.selectedIds)
        }
        if (state is ShowSchedulePicker) {
            showSchedulePicker(state.selectedIds)
        }
        if (state is EmployeeUpdateSuccess) {
            renderUpdateSuccess()
        }
        if (state is EmployeeCreateSuccess) {
            renderCreateSuccess(state.userId)
        }
        if (state is ErrorState) {
            renderError(state.error)
        }
        if (state is LoadingState) {
            renderLoading()
        }
        if (state is LaunchIntentState) {
            renderLaunchIntent(state)
        }
    }

    /**
     * Fills the whole form from the model each time it runs; it also ends any loading dialog and
     * avatar spinner left by earlier states.
     */
    private fun renderData(state: EmployeeDetailEditableDataState) {
        hideLoading()

        hideAvatarLoading()

        val model = state.model

        // A user id of 0 marks a user not yet saved. That case skips the avatar and always shows
        // the editable email field.
        if (model.user.id != 0L) {
            model.user.fillAvatarView(requireContext(), binding.avatar)

            // setText fires the TextWatchers from initListeners, so the presenter receives each
            // value back during render.
            binding.firstNameText.setText(model.user.firstName)
            binding.lastNameText.setText(model.user.lastName)
            binding.phoneText.setText(model.user.formattedPhoneNumber)
            // Only users with no login (loginId 0) may have their email edited. For example, id 42
            // with loginId 0 shows emailEditText; with loginId 7 it shows the read-only emailText.
            if (model.user.loginId == 0L) {
                binding.emailEditText.setText(model.user.email)

                binding.emailEditText.visibility = VISIBLE
                binding.emailText.visibility = GONE
            } else {
                binding.emailText.setText(model.user.email)

                binding.emailEditText.visibility = GONE
                binding.emailText.visibility = VISIBLE
            }
        } else {
            binding.firstNameText.setText(model.user.firstName)
            binding.lastNameText.setText(model.user.lastName)
            binding.phoneText.setText(model.user.formattedPhoneNumber)

            binding.emailEditText.setText(model.user.email)
            binding.emailEditText.visibility = VISIBLE
            binding.emailText.visibility = GONE
        }

        // Only the current user can change the photo. The label is hidden otherwise, and the
        // avatar click listener is attached only in this branch.
        if (presenter.isCurrentUser()) {
            binding.changePhotoLabel.visibility = VISIBLE
            binding.avatar.setOnClickListener {
                choosePhotoBasedOnSdkVersion()
            }
        } else {
            binding.changePhotoLabel.visibility = GONE
        }

        binding.notesText.setText(model.user.notes)


        // Lists are widened to Any so a trailing AddType marker row can follow the real items. For
        // example, two positions give three rows, the last being AddType.Position.
        val positions: MutableList<Any> = model.positions.toMutableList()
        positions.add(AddType.Position)
        positionsAdapter.setData(positions)
        binding.positionsList.visibility = VISIBLE
        // The adapter and a new LinearLayoutManager are set again on every render, not just once.
        binding.positionsList.adapter = positionsAdapter
        binding.positionsList.layoutManager = LinearLayoutManager(requireContext())

        val tags: MutableList<Any> = model.tags.toMutableList()
        tags.add(AddType.Tag)
        tagAdapter.setData(tags)
        binding.tagsList.visibility = VISIBLE
        binding.tagsList.adapter = tagAdapter
        binding.tagsList.layoutManager = LinearLayoutManager(requireContext())


        // For reverse-trial accounts the whole schedules section is hidden and locationsAdapter
        // gets no data.
        if (presenter.isReverseTrialAccount()) {
            binding.schedulesLayout.visibility = GONE
        } else {
            val schedules: MutableList<Any> = model.locations.toMutableList()
            schedules.add(AddType.Location)
            locationsAdapter.setData(schedules)
            binding.schedulesList.visibility = VISIBLE
            binding.schedulesList.adapter = locationsAdapter
            binding.schedulesList.layoutManager = LinearLayoutManager(requireContext())
        }

        // Matched users keep their contact details read-only
        if (model.isRipplingUserMatched) {
            // Shows the alert banner and disables every name, phone and email field, so only notes
            // and the lists stay editable.
            setIsPresent(binding.alertBannerContainer, true)
            binding.firstNameText.isEnabled = false
            binding.lastNameText.isEnabled = false
            binding.phoneText.isEnabled = false
            binding.emailEditText.isEnabled = false
            binding.emailText.isEnabled = false
        }
        // Makes the system call onPrepareOptionsMenu again, which re-enables save and hides edit
        // and delete.
        activity?.invalidateOptionsMenu()
    }

    /**
     * The current selection is preselected, so the picker returns the full new selection rather
     * than only the additions.
     */
    private fun showPositionPicker(selectedIds: List<String>) {
        // REQUEST_CODE_POSITION is matched in onActivityResult to route the result to
        // onUpdatePositions.
        startActivityForResult(
            ItemPickerActivity.IntentBuilder(requireContext(), ItemType.POSITION)
                .withPreselectedItems(selectedIds)
                .allowMultiselect(true)
                .build(),
            EmployeeDetailEditableKeys.REQUEST_CODE_POSITION
        )
    }

    private fun showTagPicker(selectedIds: List<String>) {
        // REQUEST_CODE_TAG is matched in onActivityResult to route the result to onUpdateTags.
        startActivityForResult(
            ItemPickerActivity.IntentBuilder(requireContext(), ItemType.TAG).title(R.string.tags)
                .allowMultiselect(true)
                .withPreselectedItems(selectedIds).build(), EmployeeDetailEditableKeys.REQUEST_CODE_TAG
        )
    }

    /**
     * Unlike the position and tag pickers, this one requires at least one selection and hides
     * search.
     */
    private fun showSchedulePicker(selectedIds: List<String>) {
        // REQUEST_CODE_LOCATION is matched in onActivityResult to route the result to
        // onUpdateSchedules.
        startActivityForResult(
            ItemPickerActivity.IntentBuilder(requireContext(), ItemType.LOCATION)
                .title(R.string.schedules)
                .withPreselectedItems(selectedIds)
                .requireSelection()
                .allowMultiselect(true)
                .showSearch(false)
                .build(),
            EmployeeDetailEditableKeys.REQUEST_CODE_LOCATION
        )
    }

    /**
     * Starts whatever intent the presenter prepared; this fragment does not inspect it.
     */
    private fun renderLaunchIntent(state: LaunchIntentState) {
        startActivity(state.intent)
    }

    /**
     * Opens the detail screen for the newly created id and finishes this activity, so Back does
     * not return to the filled create form.
     */
    private fun renderCreateSuccess(userId: Long) {
        startActivity(
            EmployeeDetailActivity.IntentBuilder(requireContext()).userId(userId).build()
        )
        requireActivity().finish()
    }

    private fun renderUpdateSuccess() {
        // After an edit is saved, it returns to the previous back-stack entry.
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * Looks the dialog up by a fixed tag so repeated loading states reuse one dialog instead of
     * stacking new ones.
     */
    private fun renderLoading() {
        val loadingDialog: Fragment? =
            parentFragmentManager
                .findFragmentByTag("com.valnotix.wiw.users.detail.fragment.loadingDialog")
        if (loadingDialog is LoaderDialogFragment) {
            parentFragmentManager.beginTransaction().show(loadingDialog).commit()
        } else {
            LoaderDialogFragment.newInstance(getString(R.string.loading), false)
                .show(parentFragmentManager, "com.valnotix.wiw.users.detail.fragment.loadingDialog")
        }
    }

    /**
     * Uses the same tag as renderLoading; when no dialog is found this does nothing.
     */
    private fun hideLoading() {
        val loadingDialog: Fragment? =
            parentFragmentManager
                .findFragmentByTag("com.valnotix.wiw.users.detail.fragment.loadingDialog")
        if (loadingDialog is LoaderDialogFragment) {
            loadingDialog.dismiss()
        }
    }

    private fun renderAvatarLoading() {
        // Stays visible until the next renderData hides it; uploadAvatar itself never hides it.
        binding.avatarProgress.visibility = VISIBLE
    }

    private fun hideAvatarLoading() {
        binding.avatarProgress.visibility = GONE
    }

    
    private fun renderError(throwable: Throwable) {
        // Dismisses the loading dialog first so it does not cover the error snackbar.
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.user.detail",
            throwable,
            binding.root
        )
    }

    /**
     * A result that is not RESULT_OK leaves the presenter's selection unchanged. A missing extra
     * counts as an empty selection, so with RESULT_OK every item is deselected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult($requestCode: Int, $resultCode: Int, $data: Intent?)")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The three request codes are the ones passed by showPositionPicker,
            // showSchedulePicker and showTagPicker.
            EmployeeDetailEditableKeys.REQUEST_CODE_POSITION -> {
                if (resultCode == RESULT_OK) {
                    val selectedPositionIds: List<String> =
                        data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
                            ?: emptyList()
                    presenter.onUpdatePositions(selectedPositionIds)
                }
            }
            EmployeeDetailEditableKeys.REQUEST_CODE_LOCATION -> {
                if (resultCode == RESULT_OK) {
                    val selectedLocationIds: List<String> =
                        data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
                            ?: emptyList()
                    // Location ids go to onUpdateSchedules, matching the schedule rows built from
                    // model.locations.
                    presenter.onUpdateSchedules(selectedLocationIds)
                }
            }

            EmployeeDetailEditableKeys.REQUEST_CODE_TAG -> {
                if (resultCode == RESULT_OK) {
                    val selectedTags: List<String> =
                        data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
                            ?: emptyList()
                    presenter.onUpdateTags(selectedTags)
                }
            }
        }
    }


    /**
     * Gets a URL from the presenter based on the avatar view's current pixel height, then queues
     * the upload as background work. The result is not observed here.
     */
    private fun uploadAvatar(data: Uri) {
        renderAvatarLoading()
        Timber.d("uploadAvatar $data")
        val url = presenter.getAvatarUrl(binding.avatar.height)
        val intent =
            UserIntentService.newUploadAvatarIntent(requireContext(), data, url)
        UserIntentService.enqueueWork(requireContext(), intent)
    }


    /**
     * The builder writes its arguments under keys that start with
     * "com.valnotix.wiw.employee.editable".
     */
    class FragmentBuilder :
        com.valnotix.wiw.util.FragmentBuilder<EmployeeDetailEditableFragment>(
            EmployeeDetailEditableFragment::class,
            "com.valnotix.wiw.employee.editable"
        ) {

        /**
         * Both key forms are copied to the same editable userId key. If both are present, the
         * second one wins: userId 5 and args.id 9 give 9. Null args add nothing.
         */
        fun fromActivityArgs(args: Bundle?): FragmentBuilder {
            if (args?.containsKey("com.valnotix.wiw.employee.editable.userId") == true) {
                put("com.valnotix.wiw.employee.editable.userId", args.getLong("com.valnotix.wiw.employee.editable.userId"))
            }

            if (args?.containsKey("com.valnotix.wiw.user.detail.args.id") == true) {
                put("com.valnotix.wiw.employee.editable.userId", args.getLong("com.valnotix.wiw.user.detail.args.id"))
            }

            return this
        }

        /**
         * Stored under the isCreate key that the presenter reads through the arguments given to
         * attachView.
         */
        fun isCreating(isCreate: Boolean): FragmentBuilder {
            put("com.valnotix.wiw.employee.editable.isCreate", isCreate)
            return this
        }
    }
}
