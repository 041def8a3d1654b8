/*
 * Shows the scheduler filter screen and passes each user choice to an injected presenter. The
 * presenter sends ViewState objects into render, which draws the filter texts and count badges,
 * shows or hides a loader, opens the location or tag picker, shows errors, or finishes with
 * RESULT_OK. The employee, position and site pickers are started here directly. Every picker
 * result comes back through onActivityResult, which turns the returned ids into lists and hands
 * them to the matching presenter extract method. Injection must finish before attachView, because
 * presenter, currentUser and featureRouter are lateinit.
 */
package com.valnotix.wiw.scheduler.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.ActivitySchedulerFiltersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

const val REQUEST_CODE_SCHEDULE = 7730
const val REQUEST_CODE_POSITION = 7731
const val REQUEST_CODE_SITE = 7732
const val REQUEST_CODE_TAGS = 7733
const val REQUEST_CODE_USERS = 9_821

class SchedulerFiltersActivity : BaseAppCompatActivity(), RenderableView {
    private lateinit var binding: ActivitySchedulerFiltersBinding

    /**
     * Gets every user action and sends states back through render. It is injected in onCreate
     * before attachView is called.
     */
    @Inject
    lateinit var presenter: SchedulerFiltersPresenter

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Created on the first loading state and then reused. hideLoading dismisses it but keeps the
     * instance.
     */
    private var loadingDialog: LoaderDialogFragment? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        binding = ActivitySchedulerFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before presenter, currentUser or featureRouter are read. They are lateinit
        // and would throw if read first.
        Injector.userComponent.plus(SchedulerFiltersModule(this)).inject(this@SchedulerFiltersActivity)

        // The toolbar's back arrow records a filter cancel, then leaves without calling
        // onApplyFilters.
        binding.toolbarScheduleFilters.setNavigationOnClickListener {
            presenter.trackFilterCancel()
            onBackPressed()
        }

        // On recreation the saved Bundle is passed. On first launch savedState is null, so the
        // launch intent's extras are used.
        presenter.attachView(this, savedState ?: intent.extras)
        setupListeners()

        configureLDUIChanges()
    }

    /**
     * Sends each state to its renderer. Any state not listed here is ignored.
     */
    override fun render(state: ViewState) = when (state) {
        is ViewState.LoadingState.ActionLoadingState -> renderLoading()
        is DataState -> renderData(state)
        is ShowLocationsItemPickerState -> renderShowLocationsItemPicker(state)
        is FiltersAppliedState -> renderFiltersApplied()
        is OnTagsClickedState -> renderTagsPicker(state)
        is ViewState.ErrorState -> renderError(state)
        else -> { // noop
        }
    }

    private fun renderLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoaderDialogFragment.newInstance(null, false)
        }
        // Shows the dialog under a fixed fragment tag.
        loadingDialog?.show(supportFragmentManager, "com.valnotix.wiw.scheduler.filters.loaderdialog")
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        // Dismisses the loader first, so the error snackbar on filtersRoot is not hidden behind
        // it.
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.scheduler.filters", state.error, binding.filtersRoot)
    }

    private fun renderFiltersApplied() {
        // Returns RESULT_OK with no Intent data. The transition is set after finish, so the screen
        // exits with push_down_out while the caller shows the hold animation.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.hold, R.anim.push_down_out)
    }

    @SuppressLint("SetTextI18n")
    private fun renderData(state: DataState) {
        hideLoading()
        // View-model visibility is applied first, so the checks below can override it. Reverse
        // trial hides locations, and an enabled sites feature makes the sites container visible
        // even if the view model hid it.
        setupInitialVisibilityFromVM(state.viewModel)

        if (featureRouter.isReverseTrial()) {
            binding.locationsContainer.isVisible = false
        }

        // A null text falls back to the default label. For example, locationsText null with count
        // 0 shows the all-locations label and no badge.
        if (state.locationsText != null) {
            binding.textviewLocations.text = state.locationsText
        } else {
            binding.textviewLocations.text = getString(R.string.all_locations)
        }
        showCountBadge(state.locationsFilterCount, binding.textviewLocationsCount)

        // If sites are off and a sites text is present, the container is hidden and the presenter
        // is asked to clear the sites filter. If sites are off and the text is null or empty, the
        // container keeps whatever visibility the view model gave it.
        if (featureRouter.isSitesEnabled()) {
            binding.sitesContainer.isVisible = true
            if (state.sitesText != null) {
                binding.textviewJobSites.text = state.sitesText
            } else {
                binding.textviewJobSites.text = getString(R.string.all_job_sites)
            }
            showCountBadge(state.sitesFiltersCount, binding.textviewSitesCount)
        } else if (!state.sitesText.isNullOrEmpty()) {
            binding.sitesContainer.isVisible = false
            state.copy(filters = state.filters.copy(sites = arrayListOf()))
            presenter.clearSitesFilter()
        }

        if (state.positionsText != null) {
            binding.textviewPositions.text = state.positionsText
        } else {
            binding.textviewPositions.text = getString(R.string.all_positions)
        }
        showCountBadge(state.positionsFilterCount, binding.textviewPositionsCount)

        if (state.tagsText != null) {
            binding.textviewTags.text = state.tagsText
        } else {
            // Unlike the other filters, tags fall back to a no-tags label instead of an all-items
            // label.
            binding.textviewTags.text = getString(R.string.no_tags)
        }
        showCountBadge(state.tagsFilterCount, binding.textviewTagsCount)

        if (state.employeesText != null) {
            binding.textviewEmployees.text = state.employeesText
        } else {
            binding.textviewEmployees.text = getString(R.string.all_employees)
        }
        showCountBadge(state.employeesCount, binding.textviewEmployeesCount)

        // Shows or hides the reset row according to resetFiltersVisible.
        binding.clearFiltersContainer.setIsPresent(state.resetFiltersVisible)
    }

    private fun setupListeners() {
        binding.textviewEmployees.setOnClickListener { onSelectEmployees() }
        binding.textviewEmployeesCount.setOnClickListener { }
        // For positions, sites, locations and tags, both the label and its count badge open the
        // same picker.
        binding.textviewPositions.setOnClickListener { onSelectPositions() }
        binding.textviewPositionsCount.setOnClickListener { onSelectPositions() }
        binding.textviewJobSites.setOnClickListener { onSelectJobSites() }
        binding.textviewSitesCount.setOnClickListener { onSelectJobSites() }
        binding.textviewLocations.setOnClickListener { onSelectLocations() }
        binding.textviewLocationsCount.setOnClickListener { onSelectLocations() }
        binding.textviewTags.setOnClickListener { onSelectTags() }
        binding.textviewTagsCount.setOnClickListener { onSelectTags() }
        // The activity itself is passed to the presenter when filters are applied.
        binding.applyFiltersButton.setOnClickListener { presenter.onApplyFilters(this) }
        binding.resetFiltersButton.setOnClickListener { presenter.onResetFilters() }
    }

    /**
     * Relabels the locations filter as schedule and the employees filter as assignee.
     */
    private fun configureLDUIChanges() {
        binding.labelLocations.text = getString(R.string.schedule)
        binding.imageviewLocation.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_schedule_calendar_outline
            )
        )

        binding.labelEmployees.text = getString(R.string.assignee)
    }

    /**
     * Hides the filters the view model turns off, unless all filters apply.
     */
    private fun setupInitialVisibilityFromVM(vm: SchedulerFiltersVM) {
        // Returns before hiding anything when all filters apply. Otherwise it only hides
        // containers and never shows them again.
        if (vm.doAllFiltersApply()) return
        if (vm.isEmployeesOff) {
            binding.employeesContainer.isVisible = false
        }
        if (vm.isJobSitesOff) {
            binding.sitesContainer.isVisible = false
        }
        if (vm.isLocationsOff) {
            binding.locationsContainer.isVisible = false
        }
        if (vm.isPositionsOff) {
            binding.positionsContainer.isVisible = false
        }
        if (vm.isTagsOff) {
            binding.tagsContainer.isVisible = false
        }
    }

    private fun onSelectEmployees() {
        presenter.trackFormInteraction(SchedulerValues.SchedulerFilterFieldValues.Assignee)
        // The current employee ids are copied into a new list for preselection. The chosen
        // employees come back in onActivityResult as parcelled EmployeeVM items.
        val employeeIds = presenter.filters.employees
        val intent = EmployeePickerActivity.IntentBuilder(this, AssignUsersValues.AssignUsersSourceValues.SchedulerFilters)
            .preSelectedEmployeeIds(ArrayList(employeeIds))
            .multiSelect()
            .shouldShowOpenShiftUser(currentUser.isSMAH())
            .shouldShowAllEmployeesOption(true)
            .build()
        startActivityForResult(intent, REQUEST_CODE_EMPLOYEE_PICKER)
    }

    private fun onSelectPositions() {
        presenter.trackFormInteraction(SchedulerValues.SchedulerFilterFieldValues.Position)
        // Ids go to the picker as strings, for example position 42 becomes "42". The second
        // special item is the only one given an explicit id, "0".
        val intent = ItemPickerActivity.IntentBuilder(this, ItemType.POSITION)
            .title(R.string.positions)
            .allowMultiselect(true)
            .withPreselectedItems(presenter.filters.positions.map { it.toLong().toString() })
            .withSpecialCaseItem(
                SpecialCaseItem(
                    true,
                    getString(R.string.all_positions),
                    padding = R.drawable.padding_17dp
                )
            )
            .withSecondSpecialCaseItem(
                SpecialCaseItem(
                    false,
                    getString(R.string.no_position_assigned),
                    padding = R.drawable.padding_17dp,
                    id = "0"
                )
            )
            .build()
        startActivityForResult(intent, REQUEST_CODE_POSITION_PICKER)
    }

    private fun onSelectJobSites() {
        presenter.trackFormInteraction(SchedulerValues.SchedulerFilterFieldValues.JobSite)
        // Non-managers see only sites within their own locations. For managers, scheduleIds is
        // null.
        val filteredLocations = if (!currentUser.canManage()) currentUser.locations else null

        val intent = ItemPickerActivity.IntentBuilder(this, ItemType.SITE)
            .title(R.string.title_sites)
            .allowMultiselect(true)
            .withQuery(SitesItemPickerQueryVM(scheduleIds = filteredLocations))
            .withPreselectedItems(presenter.filters.sites.map { it.toLong().toString() })
            .withSpecialCaseItem(SpecialCaseItem(true, getString(R.string.all_job_sites)))
            .build()
        startActivityForResult(intent, REQUEST_CODE_SITES_PICKER)
    }

    private fun onSelectLocations() {
        presenter.trackFormInteraction(SchedulerValues.SchedulerFilterFieldValues.Schedule)
        // This does not open a picker here. The location picker opens in
        // renderShowLocationsItemPicker when that state is rendered.
        presenter.onSelectLocations()
    }

    private fun onSelectTags() {
        presenter.trackFormInteraction(SchedulerValues.SchedulerFilterFieldValues.Tags)
        // The tag picker likewise opens only when an OnTagsClickedState is rendered.
        presenter.onTagsClicked()
    }

    private fun renderTagsPicker(state: OnTagsClickedState) {
        // Dismisses any loader, then opens the tag picker. The heads-up activity is started
        // second, so it opens over the picker. REORDER_TO_FRONT brings an existing instance
        // forward instead of stacking another.
        hideLoading()

        val intent = ItemPickerActivity.IntentBuilder(this, ItemType.TAG)
            .title(R.string.tags)
            .allowMultiselect(true)
            .withPreselectedItems(presenter.filters.tags.map { it.toString() })
            .build()
        startActivityForResult(intent, REQUEST_CODE_TAGS_PICKER)

        if (state.showDialog) {
            val headsUpIntent = Intent(this, TagPickerHeadsUpDialogFragmentActivity::class.java)
            headsUpIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(headsUpIntent)
        }
    }

    private fun renderShowLocationsItemPicker(state: ShowLocationsItemPickerState) {
        // allowMultiselect is not called here, unlike the position, site and tag pickers.
        val builder = ItemPickerActivity.IntentBuilder(this, ItemType.LOCATION)
            .title(R.string.locations)
            .withPreselectedItems(presenter.filters.locations.map { it.toLong().toString() })
            .withSpecialCaseItem(SpecialCaseItem(true, getString(R.string.all_locations)))
        val locationsToShow = state.locationsToShow
        // With a null locationsToShow, the picker gets no query.
        if (locationsToShow != null) {
            builder.withQuery(LocationsItemPickerQueryVM(locationsToShow))
        }
        startActivityForResult(builder.build(), REQUEST_CODE_LOCATIONS_PICKER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker results do nothing, so the current filters stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_LOCATIONS_PICKER -> {
                    // Picker ids arrive as strings and are parsed to Long, so a non-numeric id
                    // throws NumberFormatException. A missing id list becomes listOf(0L).
                    val selectedLocationIds = data?.extras
                        ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                        ?.map { it.toLong() }
                        ?: listOf(0L)
                    presenter.extractLocations(selectedLocationIds)
                }
                REQUEST_CODE_POSITION_PICKER -> {
                    val selectedPositionIds = data?.extras
                        ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                        ?.map { it.toLong() }
                        ?: listOf(0L)
                    presenter.extractPositions(selectedPositionIds)
                    // Positions and sites return here. Location and tag results fall through to
                    // the employee check below, which acts only if the extras hold the employee
                    // key.
                    return
                }
                REQUEST_CODE_SITES_PICKER -> {
                    val selectedSiteIds = data?.extras
                        ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                        ?.map { it.toLong() }
                        ?: listOf(0L)
                    presenter.extractJobSites(selectedSiteIds)
                    return
                }
                REQUEST_CODE_TAGS_PICKER -> {
                    // Tag ids stay strings. A missing list becomes empty, not a 0 entry.
                    val selectedTagIds = data?.extras
                        ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                        ?: listOf()
                    presenter.extractTags(selectedTagIds)
                }
            }

            // This check runs for any OK result that reaches it, not only
            // REQUEST_CODE_EMPLOYEE_PICKER. It depends on the key alone.
            val selectedEmployees = if (data != null && data.extras != null && data.extras!!.containsKey("com.valnotix.wiw.employees.picker.key.selectedEmployees")) {
                data.extras?.getParcelableArrayList<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
            } else {
                null
            }

            // The picker's users are passed on as their ids; an empty list clears the employee
            // filter.
            if (selectedEmployees != null) {
                presenter.extractEmployees(ArrayList(selectedEmployees.map { it.user.id }))
            }
        }
    }

    /**
     * Shows a number only for two or more selections. A count of 0 or 1 makes the badge INVISIBLE,
     * which keeps its layout space. For example, 3 positions show "3", and 1 position shows no
     * badge.
     */
    private fun showCountBadge(size: Int, badge: TextView) {
        if (size > 1) {
            badge.text = size.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(activity: Activity): Intent = Intent(activity, SchedulerFiltersActivity::class.java)

        /**
         * These codes tag each picker launch and pick the branch in onActivityResult. The employee
         * picker uses 9821.
         */
        private const val REQUEST_CODE_LOCATIONS_PICKER = 7730
        private const val REQUEST_CODE_POSITION_PICKER = 7731
        private const val REQUEST_CODE_SITES_PICKER = 7732
        private const val REQUEST_CODE_TAGS_PICKER = 7733
        private const val REQUEST_CODE_EMPLOYEE_PICKER = 9821

        @JvmStatic
        val ALL_ITEMS_ID = -114L
    }
}
