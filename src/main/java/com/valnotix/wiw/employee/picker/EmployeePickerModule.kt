/*
 * Dagger module that builds the employee picker's screen model and its list presenters, reusing
 * copies kept in an optional ConfigurationRetainer. providesActivityVM reads the launching
 * intent's extras and builds one list fragment per tab, with matching header string ids. It wraps
 * them in an EmployeePickerActivityVM, which both presenter providers then take as input. Each
 * provider first looks up its own retainer key and, if nothing is stored there, builds the object
 * and saves it under that key. With no retainer nothing is cached, so each call builds a new
 * object.
 */
package com.valnotix.wiw.employee.picker

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class EmployeePickerModule(private val configurationRetainer: ConfigurationRetainer? = null) {

    /**
     * Returns the retained screen model if one exists. Otherwise it builds the model from the
     * intent extras: a Qualified tab comes first only when a position or non-empty tags are given,
     * and an All employees tab always follows.
     */
    @Provides
    fun providesActivityVM(): EmployeePickerActivityVM {
        var vm: EmployeePickerActivityVM? = configurationRetainer?.getItem("com.valnotix.wiw.employees.picker.activityViewModel")
        if (vm != null) return vm

        // When nothing is cached, the retainer must be the EmployeePickerActivity itself, because
        // its intent extras are the only source of the picker options. A null bundle leaves every
        // option at its null or false default.
        val bundle: Bundle? = (configurationRetainer as EmployeePickerActivity).intent.extras
        val containerFragments: ArrayList<BaseEmployeePickerListFragment> = ArrayList()
        val headerStringIds: ArrayList<Int> = ArrayList()

        // Read from the allow-multi-select extra and false when absent. It picks multi-select or
        // single-select for both tabs and is also passed to the screen model.
        val displayOnlyQualifiedEmployees = bundle?.getBoolean("com.valnotix.wiw.employees.picker.key.allowMultiSelect") ?: false
        // Checked with containsKey so a missing location stays null instead of becoming getLong's
        // default of 0.
        val locationId: Long? = if (bundle?.containsKey("com.valnotix.wiw.employees.picker.key.location") == true) bundle.getLong("com.valnotix.wiw.employees.picker.key.location") else null
        val position = bundle?.getParcelable<PositionVM?>("com.valnotix.wiw.employees.picker.key.position")
        val tags = bundle?.getStringArrayList("com.valnotix.wiw.employees.picker.key.tags")
        // True when a position is set or the tags hold at least one entry. With no position: tags
        // null gives null != false, true, so the tab is hidden; tags [] gives true != false, also
        // hidden; tags ["a"] gives false != false, so the tab shows.
        val showQualifiedTab = !(position == null && (tags?.isEmpty() != false))
        val shift = bundle?.getParcelable<ShiftViewModel?>("com.valnotix.wiw.employees.picker.key.shift")
        // Defaults to true when the key is absent. These nullable options are null only when there
        // is no bundle, and the let calls below then leave the builder's own defaults in place.
        val showOpenShiftUser: Boolean? = bundle?.getBoolean("com.valnotix.wiw.employees.picker.key.showOpenShiftUser", true)
        val showAllEmployeesOption: Boolean? = bundle?.getBoolean("com.valnotix.wiw.employees.picker.key.showAllEmployeesOption", false)
        // The safe cast yields null for a missing key or a value of another type, so the builder
        // gets no id list.
        val employeeIds = bundle?.getSerializable("com.valnotix.wiw.employees.picker.key.employeeIds") as? ArrayList<Long>?
        val preSelectedEmployeeIds = bundle?.getSerializable("com.valnotix.wiw.employees.picker.key.preSelectedEmployeeIds") as? ArrayList<Long>?

        if (showQualifiedTab) {
            // Built before the All tab so it sits at index 0 of both lists. headerStringIds must
            // stay in step with containerFragments, entry for entry.
            val qualifiedFragBuilder = QualifiedEmployeePickerListFragment.FragmentBuilder()
            employeeIds?.let{ qualifiedFragBuilder.employeeIds(it) }
                preSelectedEmployeeIds?.let {
                    qualifiedFragBuilder.preSelectedEmployeeIds(
                        it
                    )
                }
                showOpenShiftUser?.let { qualifiedFragBuilder.shouldShowOpenShiftUser(it) }
                showAllEmployeesOption?.let {
                    qualifiedFragBuilder.shouldShowAllEmployeesOption(
                        it
                    )
                }
                if (displayOnlyQualifiedEmployees) qualifiedFragBuilder.multiSelect() else qualifiedFragBuilder.singleSelect()
                if (position != null) qualifiedFragBuilder.filterByPosition(position)
                // Tags filter only this tab; the All tab below gets the position and shift but no
                // tags.
                if (tags != null) qualifiedFragBuilder.filterByTags(tags)
                if (shift != null) qualifiedFragBuilder.shift(shift)
                containerFragments.add(qualifiedFragBuilder.build())
                headerStringIds.add(R.string.qualified)

        }
        val allFragBuilder = AllEmployeePickerListFragment.FragmentBuilder()
        employeeIds?.let { allFragBuilder.employeeIds(it) }
        preSelectedEmployeeIds?.let { allFragBuilder.preSelectedEmployeeIds(it) }
        showOpenShiftUser?.let { allFragBuilder.shouldShowOpenShiftUser(it) }
        showAllEmployeesOption?.let { allFragBuilder.shouldShowAllEmployeesOption(it) }
        if (displayOnlyQualifiedEmployees) {
            allFragBuilder.multiSelect()
        } else {
            allFragBuilder.singleSelect()
        }

        position?.let { allFragBuilder.filterByPosition(it) }
        shift?.let { allFragBuilder.shift(it) }
        // Added on every path, so the lists hold one entry without a Qualified tab and two with
        // it.
        containerFragments.add(allFragBuilder.build())
        headerStringIds.add(R.string.all_employees)

        vm = EmployeePickerActivityVM(
            locationId,
            containerFragments,
            headerStringIds,
            displayOnlyQualifiedEmployees,
            showQualifiedTab,
            position
        )
        // Saved under the same key read at the top, so later calls with the same retainer return
        // this instance instead of rebuilding it from the extras.
        configurationRetainer?.saveItem("com.valnotix.wiw.employees.picker.activityViewModel", vm)
        return vm
    }

    @Provides
    fun providesAllPresenter(
        employeePickerActivityVM: EmployeePickerActivityVM,
        employeeRepository: EmployeeRepository,
        availabilityRepository: AvailabilityRepository,
        shiftsRepository: ShiftsRepository,
        tagsRepository: TagsRepository,
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider,
        ldFlagLogger: (Flag, String) -> Unit,
        analyticsDispatcher: AnalyticsDispatcher
    ): EmployeePickerListPresenter {
        // Cached under its own key, apart from the qualified presenter, so each tab keeps its own
        // instance. With no retainer, every call builds a new presenter.
        var presenter: EmployeePickerListPresenter? = configurationRetainer?.getItem("com.valnotix.wiw.employees.picker.presenter.all")
        if (presenter != null) return presenter

        presenter = EmployeePickerListPresenter(employeePickerActivityVM, employeeRepository, tagsRepository, availabilityRepository, shiftsRepository,
            currentUser, account, featureRouter, ldFlagLogger, contextProvider, analyticsDispatcher)
        configurationRetainer?.saveItem("com.valnotix.wiw.employees.picker.presenter.all", presenter)
        return presenter
    }

    /**
     * Builds a presenter with the same arguments as providesAllPresenter and differs only in the
     * retainer key, so the Qualified tab gets its own cached instance.
     */
    @Provides
    fun providesQualifiedPresenter(
        employeePickerActivityVM: EmployeePickerActivityVM,
        employeeRepository: EmployeeRepository,
        availabilityRepository: AvailabilityRepository,
        shiftsRepository: ShiftsRepository,
        tagsRepository: TagsRepository,
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider,
        analyticsDispatcher: AnalyticsDispatcher,
        ldFlagLogger: (Flag, String) -> Unit
    ): EmployeePickerListPresenter {
        var presenter: EmployeePickerListPresenter? = configurationRetainer?.getItem("com.valnotix.wiw.employees.picker.presenter.qualified")
        if (presenter != null) return presenter

        presenter = EmployeePickerListPresenter(employeePickerActivityVM, employeeRepository, tagsRepository, availabilityRepository,
            shiftsRepository, currentUser, account, featureRouter, ldFlagLogger, contextProvider, analyticsDispatcher)
        configurationRetainer?.saveItem("com.valnotix.wiw.employees.picker.presenter.qualified", presenter)
        return presenter
    }

}
