package com.valnotix.wiw.onboarding.addemployee

/**
 * An employee of the account as the onboarding add-employee step lists it, made from a User.
 */
data class Employee(val id: Long, val firstName: String, val lastName: String, val email: String?) {
    val fullName: String
        get() = "$firstName $lastName"
}
