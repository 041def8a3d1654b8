/*
 * Lets the user narrow a request list by location, user, status and, for some request types, shift
 * or time-off type, showing only the rows that suit the request type held in the state. onCreate
 * inflates the layout, injects the presenter through a module built with this activity, and
 * attaches it with the intent extras. Row taps either ask the presenter, which answers through
 * render with a picker state, or open a picker here directly. Each picker result is turned into
 * ids and handed to a matching presenter extract method. The presenter answers with data states to
 * redraw, and with FiltersAppliedState to close.
 */
package com.valnotix.wiw.requests.filtering

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.databinding.ActivityRequestFiltersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.requests.RequestStatusTypeItemPickerQueryVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class RequestFiltersActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Puts the origin request type into the launch intent under the same extra key that
     * renderFiltersApplied later writes into the result, so the caller gets back the origin it
     * sent.
     */
    class IntentBuilder(origin: RequestType, context: Context) :
        com.valnotix.wiw.util.IntentBuilder<RequestFiltersActivity>(
            context,
            RequestFiltersActivity::class.java,
            "com.valnotix.wiw.requests.filtering"
        ) {

        init {
            intent.putExtra("com.valnotix.wiw.requests.filtering.arg.origin", origin)
        }
    }

    /**
     * Set by the injection in onCreate; every listener, launcher callback and picker builder reads
     * it, so none of them may run before onCreate has injected it.
     */
    @Inject
    lateinit var presenter: RequestFiltersPresenter

    private lateinit var binding: ActivityRequestFiltersBinding

    /**
     * All launchers are registered as property initializers, during construction, because the
     * Activity Result API only accepts registration before the activity is started. Each launcher
     * feeds exactly one presenter method, so the launcher used decides which filter the returned
     * ids update, even though the item pickers all return ids under the same key.
     */
    private val locationResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                // The picker returns ids as strings, parsed here to Long, for example ["12", "40"]
                // becomes [12, 40]. A result with no extras or no list is sent on as the single id
                // 0.
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractLocations(ids)
            }
        }

    /**
     * The employee picker returns Parcelables rather than id strings, so users are read as
     * EmployeeVM objects and reduced to their user ids.
     */
    private val userResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val resultBundle = resultIntent?.extras
                // Unlike the item-picker launchers, a missing key, a null list or an empty list
                // sends nothing to the presenter, so the user filter keeps its previous value.
                if (resultBundle?.containsKey("com.valnotix.wiw.employees.picker.key.selectedEmployees") == true
                ) {
                    val employees =
                        resultBundle.getParcelableArrayList<Parcelable>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
                    // Only the first element is type-checked; the cast in the map below relies on
                    // the whole list holding EmployeeVM objects.
                    if (!employees.isNullOrEmpty() && employees[0] is EmployeeVM) {
                        val selectedUsers = employees.map {
                            (it as EmployeeVM).user.id
                        }
                        presenter.extractUsers(ArrayList(selectedUsers))
                    }
                }
            }
        }
    /**
     * Same parsing and fallback as the location launcher, but the ids update the time-off type
     * filter.
     */
    private val timeOffTypeResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractTimeOffTypes(ids)
            }
        }
    /**
     * Same parsing and fallback, feeding the time-off status filter.
     */
    private val timeOffStatusesResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractTimeOffStatuses(ids)
            }
        }
    /**
     * Same parsing and fallback, feeding the shift request status filter.
     */
    private val shiftRequestStatusesResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractShiftRequestStatuses(ids)
            }
        }

    /**
     * Same parsing and fallback, feeding the shift request type filter.
     */
    private val shiftRequestTypeResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractShiftRequestTypes(ids)
            }
        }
    /**
     * Same parsing and fallback, feeding the open shift request status filter.
     */
    private val openShiftRequestStatusResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                val ids = resultIntent?.extras
                    ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractOpenShiftRequestStatuses(ids)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is set before the presenter is attached, so any render the presenter
        // triggers from attachView finds the views in place.
        binding = ActivityRequestFiltersBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Injection has to come before attachView, since presenter is lateinit and would throw if
        // read uninitialized.
        Injector.userComponent
            .plus(RequestFiltersModule(this))
            .inject(this)
        presenter.attachView(this, intent?.extras)
        setupToolbar()

        // Listeners are wired last, after the presenter is attached, so a tap always reaches an
        // attached presenter.
        setupListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.filters)
        // Closing from the navigation icon sets no result, so the caller gets the default
        // cancelled result and the origin extra is not returned.
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * States this screen does not handle fall through to the else branch and are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is RequestFiltersDataState -> {
                renderData(state)
            }

            is ShowLocationsItemPickerState -> {
                renderShowLocationsItemPicker(state)
            }

            is ShowStatusItemPickerState -> {
                renderShowStatusItemPicker(state)
            }

            is FiltersAppliedState -> {
                renderFiltersApplied(state)
            }

            else -> Unit
        }
    }

    /**
     * Returns RESULT_OK with the origin echoed back, then closes. The transition override after
     * finish sets the exit animation for this close.
     */
    private fun renderFiltersApplied(state: FiltersAppliedState) {
        val resultIntent = Intent()
        resultIntent.putExtra("com.valnotix.wiw.requests.filtering.arg.origin", state.origin)
        setResult(RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(R.anim.hold, R.anim.push_down_out)
    }

    /**
     * Both the label and its count badge open the same picker. Locations and status go through the
     * presenter, which chooses the picker by sending a state; users, time-off types and shift
     * types are launched straight from here.
     */
    private fun setupListeners() {
        binding.textviewLocations.setOnClickListener { presenter.onSelectLocations() }
        binding.textviewLocationsCount.setOnClickListener { presenter.onSelectLocations() }
        binding.textviewUser.setOnClickListener { onSelectUsers() }
        binding.textviewUserCount.setOnClickListener { onSelectUsers() }
        binding.textviewTimeOffType.setOnClickListener { onSelectTimeOffType() }
        binding.textviewTimeOffTypeCount.setOnClickListener { onSelectTimeOffType() }
        binding.textviewStatus.setOnClickListener { presenter.onSelectStatus() }
        binding.textviewStatusCount.setOnClickListener { presenter.onSelectStatus() }
        binding.textviewShiftType.setOnClickListener { onSelectShiftRequestType() }
        binding.textviewShiftTypeCount.setOnClickListener { onSelectShiftRequestType() }
        binding.resetFiltersButton.setOnClickListener { presenter.onResetFilters() }
        binding.applyFiltersButton.setOnClickListener { presenter.onApplyFilters(this) }
    }

    /**
     * The when covers the three request types; the clear-filters row is shown or hidden on its own
     * flag, separate from the type.
     */
    private fun renderData(state: RequestFiltersDataState) {
        when (state.requestType) {
            RequestType.SHIFT -> renderShiftRequestFilters(state)
            RequestType.OPENSHIFT -> renderOpenShiftRequestFilters(state)
            RequestType.TIMEOFF -> renderTimeOffRequestFilters(state)
        }
        binding.clearFiltersContainer.setIsPresent(state.resetFiltersVisible)
    }

    /**
     * Every render method sets all five containers explicitly, so switching request type never
     * leaves a row visible from a previous layout. Shift requests show everything except time-off
     * type.
     */
    private fun renderShiftRequestFilters(state: RequestFiltersDataState) {
        binding.locationsContainer.setIsPresent(true)
        binding.statusContainer.setIsPresent(true)
        binding.shiftTypeContainer.setIsPresent(true)
        binding.userContainer.setIsPresent(true)
        binding.timeOffTypeContainer.setIsPresent(false)

        renderCommonFilterFields(state)

        // The status row is shared by all types but filled from a type-specific field; a null text
        // falls back to the all-statuses label.
        state.shiftStatusText?.let { binding.textviewStatus.text = it }
            ?: kotlin.run { binding.textviewStatus.text = getString(R.string.all_statuses) }
        showCountBadge(state.shiftStatusCount, binding.textviewStatusCount)

        state.shiftTypeText?.let { binding.textviewShiftType.text = it }
            ?: kotlin.run { binding.textviewShiftType.text = getString(R.string.all_types) }
        showCountBadge(state.shiftTypeCount, binding.textviewShiftTypeCount)
    }

    /**
     * Location and user rows appear for all three request types, so they are filled here once. A
     * null text means no narrowing and shows the "all" label.
     */
    private fun renderCommonFilterFields(state: RequestFiltersDataState) {
        state.locationsText?.let { binding.textviewLocations.text = state.locationsText }
            ?: kotlin.run { binding.textviewLocations.text = getString(R.string.all_locations) }
        showCountBadge(state.locationsCount, binding.textviewLocationsCount)

        state.usersText?.let { binding.textviewUser.text = state.usersText }
            ?: kotlin.run { binding.textviewUser.text = getString(R.string.all_users) }
        showCountBadge(state.usersCount, binding.textviewUserCount)
    }

    /**
     * Open shift requests show only location, status and user.
     */
    private fun renderOpenShiftRequestFilters(state: RequestFiltersDataState) {
        binding.locationsContainer.setIsPresent(true)
        binding.statusContainer.setIsPresent(true)
        binding.userContainer.setIsPresent(true)
        binding.shiftTypeContainer.setIsPresent(false)
        binding.timeOffTypeContainer.setIsPresent(false)

        renderCommonFilterFields(state)

        state.openShiftStatusText?.let { binding.textviewStatus.text = it }
            ?: kotlin.run { binding.textviewStatus.text = getString(R.string.all_statuses) }
        showCountBadge(state.openShiftStatusCount, binding.textviewStatusCount)
    }

    /**
     * Time-off requests swap the shift type row for the time-off type row.
     */
    private fun renderTimeOffRequestFilters(state: RequestFiltersDataState) {
        binding.locationsContainer.setIsPresent(true)
        binding.statusContainer.setIsPresent(true)
        binding.userContainer.setIsPresent(true)
        binding.timeOffTypeContainer.setIsPresent(true)
        binding.shiftTypeContainer.setIsPresent(false)

        renderCommonFilterFields(state)

        state.timeOffStatusText?.let { binding.textviewStatus.text = it }
            ?: kotlin.run { binding.textviewStatus.text = getString(R.string.all_statuses) }
        showCountBadge(state.timeOffStatusCount, binding.textviewStatusCount)

        state.timeOffTypesText?.let { binding.textviewTimeOffType.text = it }
            ?: kotlin.run { binding.textviewTimeOffType.text = getString(R.string.all_types) }
        showCountBadge(state.timeOffTypesCount, binding.textviewTimeOffTypeCount)
    }

    /**
     * The current location filter is read from presenter.filters.schedules and passed as string
     * ids to preselect them. An "all locations" special item is added marked as selected.
     */
    private fun renderShowLocationsItemPicker(state: ShowLocationsItemPickerState) {
        val intentBuilder = ItemPickerActivity.IntentBuilder(this, ItemType.LOCATION)
            .title(R.string.locations)
            .allowMultiselect(true)
            .withPreselectedItems(ArrayList(presenter.filters.schedules.map { it.toString() }))

        intentBuilder.withSpecialCaseItem(
            specialCaseItem = SpecialCaseItem(
                selected = true,
                text = getString(R.string.all_locations),
            )
        )
        // When the state carries locationsToShow, the picker is limited to them through a query;
        // otherwise no query is attached.
        state.locationsToShow?.let {
            intentBuilder.withQuery(LocationsItemPickerQueryVM(it))
        }
        val intent = intentBuilder.build()
        locationResultLauncher.launch(intent)
    }

    /**
     * Each of the three status picker states maps to one builder, and each builder launches its
     * own result launcher.
     */
    private fun renderShowStatusItemPicker(state: ShowStatusItemPickerState) {
        when (state) {
            ShowStatusItemPickerState.ShowTimeOffStatusItemPickerState -> renderShowTimeOffStatusItemPicker()

            ShowStatusItemPickerState.ShowShiftRequestStatusItemPickerState -> renderShowShiftRequestStatusItemPicker()

            ShowStatusItemPickerState.ShowOpenShiftRequestStatusItemPickerState -> renderShowOpenShiftRequestStatusItemPicker()
        }

    }

    /**
     * The three status pickers differ only in item type, query flag, preselected filter list and
     * launcher; each also adds an "all statuses" item with an icon.
     */
    private fun renderShowTimeOffStatusItemPicker() {
        val intentBuilder =
            ItemPickerActivity.IntentBuilder(this, ItemType.TIME_OFF_REQUEST_STATUS)
                .title(R.string.status)
                .allowMultiselect(true)
                .withQuery(
                    RequestStatusTypeItemPickerQueryVM(
                        fetchTimeOffRequestStatuses = true
                    )
                )
                .withPreselectedItems(ArrayList(presenter.filters.timeOffStatus.map { it.toString() }))

        val allStatusesItem = SpecialCaseItem(
            selected = true,
            text = getString(R.string.all_statuses),
            drawable = R.drawable.ic_all_statuses,
        )
        val intent = intentBuilder.withSpecialCaseItem(allStatusesItem).build()
        timeOffStatusesResultLauncher.launch(intent)
    }

    /**
     * Preselects from the shift status filter and reports back through
     * shiftRequestStatusesResultLauncher.
     */
    private fun renderShowShiftRequestStatusItemPicker() {
        val intentBuilder =
            ItemPickerActivity.IntentBuilder(this, ItemType.SHIFT_REQUEST_STATUS)
                .title(R.string.status)
                .allowMultiselect(true)
                .withQuery(
                    RequestStatusTypeItemPickerQueryVM(
                        fetchShiftRequestStatuses = true
                    )
                )
                .withPreselectedItems(ArrayList(presenter.filters.shiftStatus.map { it.toString() }))

        val allStatusesItem = SpecialCaseItem(
            selected = true,
            text = getString(R.string.all_statuses),
            drawable = R.drawable.ic_all_statuses,
        )
        val intent = intentBuilder.withSpecialCaseItem(allStatusesItem).build()
        shiftRequestStatusesResultLauncher.launch(intent)
    }

    /**
     * Preselects from the open shift status filter and reports back through
     * openShiftRequestStatusResultLauncher.
     */
    private fun renderShowOpenShiftRequestStatusItemPicker() {
        val intentBuilder =
            ItemPickerActivity.IntentBuilder(this, ItemType.OPEN_SHIFT_REQUEST_STATUS)
                .title(R.string.status)
                .allowMultiselect(true)
                .withQuery(
                    RequestStatusTypeItemPickerQueryVM(
                        fetchOpenShiftRequestStatuses = true
                    )
                )
                .withPreselectedItems(ArrayList(presenter.filters.openShiftStatus.map { it.toString() }))

        val allStatusesItem = SpecialCaseItem(
            selected = true,
            text = getString(R.string.all_statuses),
            drawable = R.drawable.ic_all_statuses,
        )
        val intent = intentBuilder.withSpecialCaseItem(allStatusesItem).build()
        openShiftRequestStatusResultLauncher.launch(intent)
    }

    /**
     * Opened directly rather than through the presenter; preselects the current shift type filter
     * and adds an "all shift request types" item without an icon.
     */
    private fun onSelectShiftRequestType() {
        val intentBuilder = ItemPickerActivity.IntentBuilder(this, ItemType.SHIFT_REQUEST_TYPE)
            .title(R.string.shift_request_types)
            .allowMultiselect(true)
            .withQuery(
                RequestStatusTypeItemPickerQueryVM(
                    fetchShiftRequestTypes = true
                )
            )
            .withPreselectedItems(ArrayList(presenter.filters.shiftTypes.map { it.toString() }))

        val allTimeOffTypesItem = SpecialCaseItem(
            selected = true,
            text = getString(R.string.all_shift_request_types),
        )
        val intent = intentBuilder.withSpecialCaseItem(allTimeOffTypesItem).build()
        shiftRequestTypeResultLauncher.launch(intent)
    }

    /**
     * The employee picker is multi-select, hides the open-shift user, offers an all-employees
     * option and preselects the ids in presenter.filters.users.
     */
    private fun onSelectUsers() {
        val builder = EmployeePickerActivity.IntentBuilder(
            this,
            AssignUsersValues.AssignUsersSourceValues.RequestFilters
        )
            .preSelectedEmployeeIds(ArrayList(presenter.filters.users))
            .multiSelect()
            .shouldShowOpenShiftUser(false)
            .shouldShowAllEmployeesOption(true)
        userResultLauncher.launch(builder.build())
    }

    /**
     * Opened directly; preselects the current time-off type filter and adds an "all time off
     * types" item without an icon.
     */
    private fun onSelectTimeOffType() {
        val intentBuilder = ItemPickerActivity.IntentBuilder(this, ItemType.TIME_OFF_REQUEST_TYPE)
            .title(R.string.time_off_types)
            .allowMultiselect(true)
            .withQuery(
                RequestStatusTypeItemPickerQueryVM(
                    fetchTimeOffRequestTypes = true
                )
            )
            .withPreselectedItems(ArrayList(presenter.filters.timeOffTypes.map { it.toString() }))

        val allTimeOffTypesItem = SpecialCaseItem(
            selected = true,
            text = getString(R.string.all_time_off_types),
        )
        val intent = intentBuilder.withSpecialCaseItem(allTimeOffTypesItem).build()
        timeOffTypeResultLauncher.launch(intent)
    }

    /**
     * The badge shows only when more than one item is chosen: a count of 3 shows "3", while 0 or 1
     * hide it. INVISIBLE rather than GONE keeps the badge's space in the layout.
     */
    private fun showCountBadge(count: Int, countTextView: TextView) {
        if (count > 1) {
            countTextView.text = count.toString()
            countTextView.visibility = View.VISIBLE
        } else {
            countTextView.visibility = View.INVISIBLE
        }
    }
}
