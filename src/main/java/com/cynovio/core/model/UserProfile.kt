/*
 * Serializable user profile whose snake_case property names are the serialized keys; only
 * first_name lacks a default, so it alone is required when decoding. Builder gathers values and
 * hands itself to the secondary constructor.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(val first_name: String, val last_name: String = "",
                       val email: String = "", val phone_number:String = "",
                       val is_onboarded:Boolean = false
){

    /**
     * Mutable fields start at the primary constructor's defaults, so unset fields build the same
     * profile as omitted arguments.
     */
    class Builder {
        var firstName:String = ""
        var lastName:String = ""
        var email:String = ""
        var phoneNumber:String = ""
        var isOnboarded:Boolean = false

        /**
         * Setters return the builder through apply, so calls chain.
         */
        fun firstName(firstName:String) = apply { this.firstName = firstName }
        fun lastName(lastName:String) = apply { this.lastName = lastName }
        fun email(email:String) = apply { this.email = email }
        fun phoneNumber(phoneNumber:String) = apply { this.phoneNumber = phoneNumber }
        fun isOnboarded(isOnboarded:Boolean) = apply { this.isOnboarded = isOnboarded }
        fun build() = UserProfile(this)
    }

    constructor(builder: Builder) : this(
        first_name = builder.firstName,
        last_name = builder.lastName,
        email = builder.email,
        phone_number = builder.phoneNumber,
        is_onboarded = builder.isOnboarded
    )
}
