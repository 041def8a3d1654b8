/*
 * Defines the presenter and view roles for the additional-information screen, plus the employee
 * counts that are sent when the user submits.
 */
package com.valnotix.wiw.ui.workplaces

import android.os.Bundle

interface WorkplaceAdditionalInformationContract {

    interface Presenter {
        fun attachView(view: Any?, bundle: Bundle?)
        fun saveState(bundle: Bundle?)
        fun detachView()
        fun onStartSchedulingClicked(candidate: WorkplaceCandidate, numEmployees: Int, referralReason: String?)
    }

    interface View {
        fun showProgress(stringResId: Int)
        fun hideProgress()
        fun showError(throwable: Throwable)
        fun toWorkplaceSwitcher()
        fun showOnboarding()
    }

    companion object {
        /**
         * The employee-count spinner's position indexes this array, so its length and order must
         * match number_of_employees_ranges; position 2 sends 20.
         */
        val EMPLOYEE_COUNT_RANGES = arrayOf(Integer.valueOf(5), Integer.valueOf(10), Integer.valueOf(20), Integer.valueOf(35), Integer.valueOf(50), Integer.valueOf(75), Integer.valueOf(100), Integer.valueOf(125), Integer.valueOf(250), Integer.valueOf(500), Integer.valueOf(501))
    }
}
