/*
 * Intent-extra names shared by EmployeeDetailActivity's IntentBuilder and the code that reads
 * those extras.
 */
package com.valnotix.wiw.employee.management

object EmployeeDetailKeys {
    const val PREFIX = "com.valnotix.wiw.user.detail"

    const val ARG_USER_ID = "$PREFIX.args.id"
    const val ARG_IS_EDITING = "$PREFIX.args.isEditing"
    const val ARG_FROM_GUIDED_SCHEDULE = "$PREFIX.args.fromGuidedSchedule"

    /**
     * Unlike the args keys, these three keys do not carry PREFIX.
     */
    const val PARCELED_USER = "User.object"
    const val PARCELED_POSITION = "Position.object"
    const val PARCELED_LOCATION = "Location.object"
}
