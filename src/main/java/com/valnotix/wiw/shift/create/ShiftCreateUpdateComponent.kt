/*
 * Lets the injector fill ShiftCreateUpdateActivity's @Inject fields.
 */
package com.valnotix.wiw.shift.create

interface ShiftCreateUpdateComponent {
    fun inject(activity: ShiftCreateUpdateActivity)
}
