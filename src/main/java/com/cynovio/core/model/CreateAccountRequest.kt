package com.cynovio.core.model

import com.cynovio.core.model.v3.WIWPlaceCreateRequest
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * The representation of a request to create an account from a place
 */
@Serializable
data class CreateAccountRequest(
    val plan_id: Long,
    val ref_page: String?,
    val email: String?,
    val password: String?,
    val token: Boolean = true,
    val timezone_id: String?,
    val company: String?,
    val phone: String?,
    val industry_id: Long,
    val employee_count: Long,
    val allow_duplicate_place: Boolean = false,
    val place: WIWPlaceCreateRequest?
) {
    /**
     * Both factories fill the same fixed fields: plan_id, industry_id and employee_count are 0,
     * email, password and phone are null, token keeps its default of true, and timezone_id is the
     * device's default zone read at call time. They differ only in where company comes from and
     * whether place is set, so keep their shared fields in step.
     */
    companion object {
        /**
         * Creates a [CreateAccountRequest] for a [WIWPlaceCreateRequest]
         *
         * @param duplicate Whether it's ok to create a duplicate account.
         */
        @JvmStatic
        fun requestForPlace(place: WIWPlaceCreateRequest, duplicate: Boolean = false): CreateAccountRequest =
            CreateAccountRequest(
                plan_id = 0, ref_page = "app-signup-android", email = null, password = null,
                timezone_id = TimeZone.getDefault().id, company = place.businessName, phone = null,
                industry_id = 0, employee_count = 0,
                allow_duplicate_place = duplicate, place = place
            )

        /**
         * Creates a [CreateAccountRequest] for just a business name
         *
         * @param duplicate Whether it's ok to create a duplicate account.
         */
        @JvmStatic
        fun requestWithoutPlace(
            businessName: String,
            duplicate: Boolean = false
        ): CreateAccountRequest =
            // No place is included
            CreateAccountRequest(
                plan_id = 0, ref_page = "app-signup-android", email = null, password = null,
                timezone_id = TimeZone.getDefault().id, company = businessName, phone = null,
                industry_id = 0, employee_count = 0,
                allow_duplicate_place = duplicate, place = null
            )
    }
}
