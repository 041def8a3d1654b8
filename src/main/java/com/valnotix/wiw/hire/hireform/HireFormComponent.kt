/*
 * Declares the injection entry point that fills the hire form activity's dependencies.
 */
package com.valnotix.wiw.hire.hireform

interface HireFormComponent {
    fun inject(activity: HireFormActivity)
}
