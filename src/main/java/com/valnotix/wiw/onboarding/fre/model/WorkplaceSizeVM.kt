/*
 * Holds a workplace-size label together with its integer key, as built by WorkplaceSizeRepository.
 */
package com.valnotix.wiw.onboarding.fre.model

class WorkplaceSizeVM(
    val label: String,
    val key: Int
)
