/*
 * Shows the guided-setup step for adding team members. It lists the users, or shows an empty image
 * when there are none, and offers buttons to add a user by hand or import from the device
 * contacts. onCreateView injects the presenter, wires the views and attaches itself; after that
 * the presenter drives the screen by calling render with data, loading or error states. Both add
 * paths start activities through one result launcher, and an OK result from either makes the
 * presenter refresh. Contact import first goes through a READ_CONTACTS permission flow that
 * records analytics for each outcome.
 */
package com.valnotix.wiw.guidedsetup

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentGuidedScheduleAddYourTeamBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsActivity
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class GuidedScheduleAddYourTeamFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentGuidedScheduleAddYourTeamBinding

    /**
     * Set by injection in onCreateView, which must happen before setupUi's listeners or attachView
     * use it.
     */
    lateinit var presenter: GuidedScheduleAddYourTeamPresenter
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private val adapter: GuidedScheduleUserAdapter = GuidedScheduleUserAdapter()
    /**
     * Registered as a field initializer, so it exists before the fragment is started, as the
     * AndroidX result API requires. The manual-add and contacts-import launches share it, and only
     * RESULT_OK triggers a reload, so a cancelled activity leaves the list as it was.
     */
    private val contactImportResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onRefresh()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGuidedScheduleAddYourTeamBinding.inflate(inflater)

        (requireActivity() as? BaseAppCompatActivity)?.run {
            // The hosting activity is passed to the module as its ConfigurationRetainer, so a
            // stored presenter can be reused after the activity is recreated. If the activity is
            // not a BaseAppCompatActivity, no injection happens here.
            Injector.getUserComponent().plus(GuidedScheduleAddYourTeamModule(this)).inject(this@GuidedScheduleAddYourTeamFragment)
        }
        setupUi()
        // Attaching after setupUi means any state the presenter renders right away finds the list
        // adapter and layout manager already set. The fragment arguments are passed through to the
        // presenter.
        presenter.attachView(this, arguments)

        analyticsDispatcher.trackGuidedSetupViewedSetupStep(GSCValues.StepValues.AddUsers, GSCValues.TypeValues.TypeManualAndroid, requireActivity())

        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with attachView in onCreateView and runs before super, while this view still
        // exists.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun setupUi() {
        setupList()

        // Sends a divider-visibility event on every scroll change: false when the view is back at
        // scrollY 0, and true for any other offset, such as 1. It fires on each callback, not only
        // when the value flips.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(false))
            } else {
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(true))
            }
        })
        binding.importFromContactsButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.ImportFromContacts, requireActivity())
            requestContactsPermission()
        }
        binding.addUserButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.AddUsersManually, requireActivity())
            // Uses the shared launcher, so an OK result from the add-user screen also reloads the
            // list.
            contactImportResultLauncher.launch(GuidedScheduleAddUserActivity.IntentBuilder(requireContext()).build())
        }
    }

    private fun setupList() {
        binding.employeeList.adapter = adapter
        binding.employeeList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun render(state: ViewState) {
        // Any state other than these three falls through the when and is ignored.
        when (state) {
            is AddTeamDataState -> {
                renderData(state)
            }
            is ViewState.LoadingState -> {
                renderLoading()
            }
            is ViewState.ErrorState -> {
                hideLoading()
                // The error goes to a snackbar on the root view, tagged with this screen's key
                // prefix. The data already shown is left unchanged.
                APIErrorHelper.defaultHandlingWithSnackbar(GuidedScheduleAddYourTeamKeys.PREFIX, state.error, binding.root)
            }
        }
    }

    private fun renderData(state: AddTeamDataState) {
        hideLoading()
        if (state.employees.isNotEmpty()) {
            adapter.submitList(state.employees)
            binding.emptyImage.setIsPresent(false)
            binding.employeeList.setIsPresent(true)

            // The scroll is posted 100 ms later on the list, which gives the just-submitted items
            // time to appear before the view jumps to the bottom.
            if (state.scrollDown) {
                binding.employeeList.postDelayed({
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }, 100)
            }
            // Title-cases the string word by word: each space-separated word is lowercased, then
            // its first character is titlecased, so "ADD another employee" becomes "Add Another
            // Employee".
            binding.addUserButton.text = getString(R.string.add_another_employee).split(" ").joinToString(" ") {
                it.lowercase().replaceFirstChar(Char::titlecase)
            }
            binding.addUserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_green_circle_add), null, null, null
            )
        } else {
            // With no users, the button goes back to its plain text with no icon, undoing what the
            // non-empty branch set.
            binding.emptyImage.setIsPresent(true)
            binding.employeeList.setIsPresent(false)
            binding.addUserButton.text = getString(R.string.add_users_manually)
            binding.addUserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // A dialog is shown on every render whose state carries a modal, after the list has been
        // updated.
        state.modalState?.let { renderModal(it) }
    }

    private fun renderModal(state: AddTeamModalState) {
        when (state) {
            is AddTeamModalState.ConfirmDeleteModalState -> {
                renderConfirmDeleteModal(state)
            }
        }
    }

    private fun renderConfirmDeleteModal(state: AddTeamModalState.ConfirmDeleteModalState) {
        // Delete hands the user to the presenter. Cancel first rebinds that user's row, found by
        // its index in the adapter's current list, and then asks the presenter to dismiss the
        // modal.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.delete_user)
            .setPositiveButton(R.string.action_delete) { _, _ ->
                presenter.onConfirmDeleteUser(state.user)
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
                val position = adapter.currentList.indexOf(state.user)
                adapter.notifyItemChanged(position)
                presenter.dismissModal()
            }
            .show()
    }

    private fun renderLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 7005 is the request code that both request paths below pass to requestPermissions;
        // results with other codes are left to super.
        if (requestCode == 7005) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // takes the denial branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.AllowAccessToContacts, requireActivity())
                contactImportResultLauncher.launch(
                    ImportFromContactsActivity.IntentBuilder(requireContext())
                        .fromGuidedSchedule()
                        .build()
                )
            } else {
                analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.DenyAccessToContacts, requireActivity())
            }
        }
    }

    private fun requestContactsPermission() {
        // There are four outcomes, checked in order. If the permission is already granted, the
        // contacts import opens directly. If a rationale is due, it is explained first. If the
        // user was prompted before and no rationale is due, AllowPermissionAccessActivity is
        // opened instead of a request. Otherwise this is the first prompt, so it is recorded and
        // the permission is requested.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED) {
            contactImportResultLauncher.launch(
                ImportFromContactsActivity.IntentBuilder(requireContext())
                    .fromGuidedSchedule()
                    .build()
            )
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            showRationaleDialog()
        } else if (presenter.hasUserBeenPromptedForContactsPermission()) {
            startActivity(
                AllowPermissionAccessActivity.IntentBuilder(
                    requireContext(),
                    AllowPermissionAccessActivity.AllowPermissionType.CONTACTS
                ).build()
            )
        } else {
            // The flag is stored before asking, so a later tap after a denial with no rationale
            // due reaches the AllowPermissionAccessActivity branch instead of requesting again.
            presenter.setContactsPermissionPromptShown()
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 7005)
        }
    }

    private fun showRationaleDialog() {
        // OK repeats the request with code 7005, so onRequestPermissionsResult handles it; Cancel
        // simply closes the dialog.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.contacts_permission_dialog_title)
            .setMessage(R.string.contacts_permission_dialog_body)
            .setPositiveButton(R.string.action_ok) { _, _ -> requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 7005) }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }
}
