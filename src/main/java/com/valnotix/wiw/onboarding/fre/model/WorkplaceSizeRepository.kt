package com.valnotix.wiw.onboarding.fre.model

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication

class WorkplaceSizeRepository(private var application: CynoVioApplication) {
    companion object {
        // Keys matching the entries of the employee range string array, by position
        val KEYS = listOf(20, 50, 200, 500, 3000, 3001)
    }

    fun listWorkplaceSizes(): List<WorkplaceSizeVM> = buildWorkplaceSizeVMs()

    /**
     * The string array must have at most six entries, or KEYS[i] throws; with fewer, trailing keys
     * go unused.
     */
    private fun buildWorkplaceSizeVMs(): List<WorkplaceSizeVM> =
        application.resources.getStringArray(R.array.number_of_employees_ranges).toList().mapIndexed { i, s -> WorkplaceSizeVM(s, KEYS[i]) }
}
