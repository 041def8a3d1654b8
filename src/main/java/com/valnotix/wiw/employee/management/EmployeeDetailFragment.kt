/*
 * Shows one employee's profile (name, avatar, email, phone, notes, positions, tags and schedule
 * locations) and lets the user email, call, edit or delete them. The fragment only displays data:
 * onViewCreated injects the presenter and attaches itself with the launch arguments, and render
 * then turns each incoming ViewState into screen changes. Menu item visibility comes from the
 * presenter each time the menu is prepared, and renderData invalidates the menu so those answers
 * are re-read after new data arrives. Delete dialogs call back into the presenter, and a success
 * state finishes the activity with RESULT_OK.
 */
package com.valnotix.wiw.employee.management

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentEmployeeDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import javax.inject.Inject

class EmployeeDetailFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentEmployeeDetailBinding
    private var menu: Menu? = null

    @Inject
    lateinit var presenter: EmployeeDetailPresenter
    /**
     * Both adapters are created once per fragment instance and refilled through setData on every
     * data render, so repeated renders reuse them.
     */
    private val positionsAdapter = EmployeePositionsAdapter()
    private val locationsAdapter = EmployeeLocationsAdapter()

    /**
     * Built in onViewCreated from the same arguments the presenter receives, so the edit screen
     * opens for the same user id and guided-schedule flag.
     */
    private lateinit var fragmentBuilder: EmployeeDetailEditableFragment.FragmentBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmployeeDetailBinding.inflate(inflater, container, false)

        // setupToolbar calls setHasOptionsMenu(true); without it onCreateOptionsMenu and
        // onPrepareOptionsMenu are never invoked for this fragment.
        setupToolbar()
        setupListeners()

        return binding.root
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        (activity as? BaseAppCompatActivity)?.let { baseActivity ->
            baseActivity.setSupportActionBar(binding.toolbar.root)
            baseActivity.title = getString(R.string.employee)
            binding.toolbar.root.setNavigationOnClickListener {
                // Navigation finishes the whole activity rather than popping this fragment or any
                // editor stacked above it.
                baseActivity.finish()
            }
        }
    }

    private fun setupListeners() {
        binding.viewAvailability.setOnClickListener {
            // The presenter is only touched when the click happens, which is after injection in
            // onViewCreated.
            presenter.onViewAvailabilityClicked(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? EmployeeDetailActivity)?.let {
            // Injection only runs when the host is an EmployeeDetailActivity; the presenter must
            // be injected before attachView on the next line, or the lateinit access throws.
            Injector.userComponent.plus(EmployeeDetailModule(it)).inject(this)
        }
        presenter.attachView(this, arguments)
        fragmentBuilder = EmployeeDetailEditableFragment.FragmentBuilder().fromActivityArgs(arguments)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_employee_detail, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
        // Called again after every invalidateOptionsMenu, so visibility follows the presenter's
        // current answer.
        menu.findItem(R.id.menu_delete).isVisible = presenter.isDeleteVisible()
        menu.findItem(R.id.menu_edit).isVisible = presenter.isEditVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> presenter.onDeleteClicked()
            // The editor is added on top of this fragment in the activity root container and
            // pushed on the back stack, so Back returns to this detail screen.
            R.id.menu_edit -> activity?.supportFragmentManager?.beginTransaction()?.add(R.id.activity_user_detail_root, fragmentBuilder.build())?.addToBackStack(null)?.commit()
        }

        // The parent's result is returned even when one of the two items was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        // The when has no else branch, so any other ViewState type is ignored.
        when (state) {
            is EmployeeDetailDataState -> renderData(state)
            is LoadingState -> renderLoading(state.messageRes)
            is ViewState.ErrorState -> renderError(state)
            is LaunchIntentState -> renderLaunchIntent(state)
            is DeleteUserRipplingErrorState -> renderRipplingEnabledErrorState()
            is SuccessfullyDeletedUserState -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun renderData(state: EmployeeDetailDataState) {
        hideLoading()
        // A data state carrying modalState opens a new dialog every time it is rendered; each
        // dialog button calls presenter.dismissModal before anything else.
        state.modalState?.also { modalState -> renderModal(modalState) }
        val model = state.model
        binding.nameText.text = model.user.fullName
        model.user.fillAvatarView(requireContext(), binding.avatar)
        binding.emailText.text = model.user.email
        // The row is hidden for a null or blank email, but its click listener is still set.
        binding.emailLayout.isPresent = !model.user.email.isNullOrBlank()
        // The listener captures this render's model, and each render replaces it with one bound to
        // the newer data.
        binding.emailLayout.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${model.user.email}"))
            )
        }
        binding.notesLayout.isPresent = !model.user.notes.isNullOrBlank()
        binding.notesText.text = model.user.notes
        binding.phoneText.text = model.user.formattedPhoneNumber
        // Visibility depends on the formatted number, while the dial intent below uses the raw
        // phoneNumber.
        binding.phoneLayout.isPresent = model.user.formattedPhoneNumber.isNotBlank()

        binding.phoneLayout.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${model.user.phoneNumber}"))
            )
        }

        if (model.positions.isNotEmpty()) {
            positionsAdapter.setData(model.positions)
            binding.positionsList.visibility = View.VISIBLE
            binding.noPositions.visibility = View.GONE
            binding.positionsList.adapter = positionsAdapter
            // Adapter and layout manager are reassigned on every render that has positions.
            binding.positionsList.layoutManager = LinearLayoutManager(requireContext())
        } else {
            binding.positionsList.visibility = View.GONE
            binding.noPositions.visibility = View.VISIBLE
        }

        // Section visibility follows the tagsEnabled flag only; the text below still handles the
        // empty case when the section is shown.
        binding.tagsLayout.isPresent = state.tagsEnabled

        if (model.tags.isNotEmpty()) {
            // Sorting is case-insensitive, so tags "beta" and "Alpha" render as "Alpha, beta".
            binding.tagsText.text = model.tags
                .sortedBy { it.name.lowercase() }
                .joinToString(", ") { it.name }
            binding.tagsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSecondary))
        } else {
            binding.tagsText.text = getString(R.string.no_tags_assigned)
            binding.tagsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_alt_2))
        }

        if (model.locations.isNotEmpty()) {
            locationsAdapter.setData(model.locations)
            binding.schedulesList.visibility = View.VISIBLE
            binding.noSchedules.visibility = View.GONE
            binding.schedulesList.adapter = locationsAdapter
            binding.schedulesList.layoutManager = LinearLayoutManager(requireContext())
        } else {
            // With no locations, a reverse trial account hides the whole schedules section instead
            // of showing the empty-schedules message.
            if (presenter.isReverseTrialAccount()) {
                binding.schedulesLayout.visibility = View.GONE
            } else {
                binding.schedulesList.visibility = View.GONE
                binding.noSchedules.visibility = View.VISIBLE
            }
        }

        // The tooltip is shown on each data render whose state has the flag set, not only on the
        // first one.
        if (state.showGuidedScheduleTooltip) {
            showGuidedScheduleTooltip()
        }

        // Triggers onPrepareOptionsMenu so delete and edit visibility reflect the data just
        // rendered.
        activity?.invalidateOptionsMenu()
    }

    private fun showGuidedScheduleTooltip() {
        // Setting this fragment as lifecycle owner ties the balloon to the fragment's lifecycle;
        // width is 95% of the screen and the arrow points up at the anchor.
        val balloon = Balloon.Builder(requireContext())
            .setText(getString(R.string.gsc_manage_team_user_detail_tooltip))
            .setTextSize(16f)
            .setTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowSize(10)
            .setArrowPosition(0.99f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setWidthRatio(0.95f)
            .setBackgroundColor(requireActivity().getColor(R.color.tooltip_background))
            .setTextColor(requireActivity().getColor(R.color.tooltip_text))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(this)
            .build()

        // Anchored below the toolbar, with the arrow at 0.99 of the anchor's width, near its end.
        binding.toolbar.root.showAlignBottom(balloon)
    }

    private fun renderRipplingEnabledErrorState() {
        // Only a long snackbar is shown; no loading dialog is hidden here.
        UIUtils.showSnackbar(binding.root, R.string.rippling_integration_add_user_error_message, Snackbar.LENGTH_LONG)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val error = state.error
        // The tag string is passed to the shared error helper, which shows its message in a
        // snackbar on the root view.
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.users.detail.fragment", error, binding.root)
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is ModalState.SimpleDeleteModalState -> renderSimpleDeleteConfirmationModal()
            is ModalState.FutureShiftsDeleteModalState -> renderFutureShiftsDeleteConfirmationModal()
        }
    }

    private fun renderSimpleDeleteConfirmationModal() {
        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.employee_delete_confirm_message)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    presenter.dismissModal()
                    // The simple confirmation always deletes with deleteShifts = false.
                    presenter.deleteUser(deleteShifts = false)
                }
                .setNegativeButton(android.R.string.no) { _, _ ->
                    presenter.dismissModal()
                }.create().show()
        }
    }

    private fun renderFutureShiftsDeleteConfirmationModal() {
        activity?.let { activity ->
            val options = resources.getStringArray(R.array.employee_delete_options)
            val adapter = ArrayAdapter(activity, R.layout.list_item_employee_delete_option, options)
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.employee_delete_future_shifts_message))
                .setAdapter(adapter) { _, which ->
                    presenter.dismissModal()
                    // Only option index 1 keeps shifts; any other index deletes them, e.g. index 0
                    // gives deleteShifts = true, so the order of employee_delete_options decides
                    // the meaning.
                    presenter.deleteUser(deleteShifts = which != 1)
                }
                .setNegativeButton(R.string.dialog_cancel) { _, _ ->
                    presenter.dismissModal()
                }.create().show()
        }
    }

    private fun renderLoading(@StringRes messageRes: Int?) {
        val tag = "com.valnotix.wiw.users.detail.fragment.loadingDialog"
        // Looking up the dialog by tag reuses an existing one instead of stacking a second; a
        // reused dialog keeps its first message and ignores messageRes.
        val frag = parentFragmentManager.findFragmentByTag(tag) as? LoaderDialogFragment
        if (frag != null) {
            parentFragmentManager.beginTransaction().show(frag).commit()
        } else {
            // A null messageRes falls back to R.string.loading.
            LoaderDialogFragment.newInstance(getString(messageRes ?: R.string.loading), false)
                .show(parentFragmentManager, tag)
        }
    }

    private fun hideLoading() {
        // The tag must match the one in renderLoading, or the dialog is never found and stays
        // open.
        val frag = parentFragmentManager.findFragmentByTag("com.valnotix.wiw.users.detail.fragment.loadingDialog") as? LoaderDialogFragment
        frag?.dismiss()
    }

    private fun renderLaunchIntent(state: LaunchIntentState) {
        // The intent comes fully built in the state; this fragment only starts it.
        startActivity(state.intent)
    }

    /**
     * The base builder is given this fragment's class and the same tag string used for errors.
     */
    class FragmentBuilder : com.valnotix.wiw.util.FragmentBuilder<EmployeeDetailFragment>(
        EmployeeDetailFragment::class,
        "com.valnotix.wiw.users.detail.fragment"
    ) {

        // Copies the user id and guided-schedule flag from the hosting activity's arguments
        fun fromActivityArgs(args: Bundle?): FragmentBuilder {
            // Each key is copied only when present, so a missing id or flag is left unset rather
            // than written with a default.
            if (args != null && args.containsKey("com.valnotix.wiw.user.detail.args.id")) {
                put("com.valnotix.wiw.user.detail.args.id", args.getLong("com.valnotix.wiw.user.detail.args.id"))
            }
            if (args != null && args.containsKey("com.valnotix.wiw.user.detail.args.fromGuidedSchedule")) {
                put(
                    "com.valnotix.wiw.user.detail.args.fromGuidedSchedule",
                    args.getBoolean("com.valnotix.wiw.user.detail.args.fromGuidedSchedule")
                )
            }
            return this
        }

        fun userId(userId: Long): FragmentBuilder {
            // Writes under the same id key that fromActivityArgs copies, so both paths produce the
            // same argument.
            put("com.valnotix.wiw.user.detail.args.id", userId)
            return this
        }
    }
}
