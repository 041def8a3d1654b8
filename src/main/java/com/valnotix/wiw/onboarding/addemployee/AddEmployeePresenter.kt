/*
 * Keeps the add-employee screen's state outside the fragment, loads the employee list and creates
 * new employees. Results are rendered to whichever view is attached. Flag changes go through
 * updateState, which renders and stores them. The isLoadingEmployees and isAddingEmployee flags
 * block duplicate requests. The loaded list is cached so a reattached view is filled without a
 * refetch.
 */
package com.valnotix.wiw.onboarding.addemployee

import android.os.Bundle
import com.valnotix.wiw.onboarding.OnboardPresenter
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class AddEmployeePresenter constructor(
        private val navigator: OnboardPresenter,
        private val repository: OnboardRepository,
        private val userId: Long,
        private var scheduler: SchedulerProviderV2 = SchedulerProviderV2()
) {
    private var view: AddEmployeeView? = null
    private var state: AddEmployeeViewState = AddEmployeeViewState()
    private val disposables = CompositeDisposable()
    private var employees: List<Employee> = mutableListOf()
    private var employeesDisposable: Disposable? = null
    private var addEmployeeDisposable: Disposable? = null

    /**
     * Uses the cached list if present, otherwise fetches unless an add is running. This.view is
     * assigned only at the end, so render(state) is what delivers a loading state started just
     * above.
     */
    fun attachView(view: AddEmployeeView, savedState: Bundle?) {
        if (employees.isNotEmpty()) {
            view.render(AddEmployeeViewState(showEmployees = employees))
        } else if (!state.isAddingEmployee && employees.isEmpty()) {
            employeesFromApi()
        }
        view.render(state)
        this.view = view
    }

    /**
     * The map step moves the current user to the front: [Bo, Ann (me), Cy] becomes [Ann, Bo, Cy].
     */
    private fun employeesFromApi() {
        if (!state.isLoadingEmployees) {
            updateState(AddEmployeeViewState(isLoadingEmployees = true))
            disposables += repository
                    .getEmployees()
                    .map { employees ->
                        val currentUserIndex = employees.indexOfFirst { employee ->
                            employee.id == userId
                        }
                        employees.toMutableList().apply {
                            val currentUser = removeAt(currentUserIndex)
                            add(0, currentUser)
                        }
                                .toList()
                    }
                    .compose(scheduler.singleScheduler<List<Employee>>())
                    .subscribe { loadedEmployees: List<Employee>?, error: Throwable? ->
                        if (loadedEmployees != null) {
                            this.employees = loadedEmployees
                            view?.render(AddEmployeeViewState(showEmployees = loadedEmployees))
                        }

                        if (error != null) {
                            view?.render(AddEmployeeViewState(showError = error.message))
                        }

                        // Resets to idle after success or error, unless an add is in flight, which
                        // lets later fetches and adds through the guards.
                        if (!state.isAddingEmployee) updateState(AddEmployeeViewState())
                        // Drops the finished subscription from the composite; delete removes it
                        // without disposing.
                        employeesDisposable?.let { disposables.delete(it) }
                    }.also { employeesDisposable = it }
        }
    }

    private fun updateState(viewState: AddEmployeeViewState) {
        view?.render(viewState)
        state = viewState
    }

    fun showNextScreen() {
        navigator.showNextScreen()
    }

    /**
     * The new employee is appended. The first entry (the current user) is taken off, the rest are
     * sorted by first name, and the current user goes back in front: [Me, Bo, Cy] plus Al gives
     * [Me, Al, Bo, Cy].
     */
    fun addEmployee(firstName: String, lastName: String, email: String, positionIds: List<Long>?) {
        if (!state.isAddingEmployee) {
            updateState(AddEmployeeViewState(isAddingEmployee = true))
            disposables += repository
                    .createEmployee(firstName, lastName, email, positionIds)
                    .map { employee ->
                        val mutableEmployees = employees.toMutableList()
                        mutableEmployees.add(employee)
                        val currentUser = mutableEmployees.removeAt(0)
                        if (mutableEmployees.size > 1) {
                            mutableEmployees.sortBy { it.firstName }
                        }
                        mutableEmployees.apply { add(0, currentUser) }
                    }
                    .compose(scheduler.singleScheduler<List<Employee>>())
                    .subscribe { loadedEmployees: List<Employee>?, error: Throwable? ->
                        if (loadedEmployees != null) {
                            employees = loadedEmployees
                            view?.render(AddEmployeeViewState(showEmployees = loadedEmployees))
                        }

                        if (error != null) {
                            view?.render(AddEmployeeViewState(showError = error.message))
                        }

                        // Always returns to idle, after success or error; the fragment treats idle
                        // as a signal to reset the form.
                        updateState(AddEmployeeViewState())
                        addEmployeeDisposable?.let { disposables.delete(it) }
                    }.also { addEmployeeDisposable = it }
        }
    }

    fun saveState(outState: Bundle) {

    }

    /**
     * Requests are not cancelled here; their results update employees for the next attachView.
     */
    fun detachView() {
        view = null
    }
}
