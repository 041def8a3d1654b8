package com.valnotix.wiw.onboarding.fre.inviteothers.data

import android.net.Uri

/**
 * A phone-book contact offered for import: its display name, photo and first e-mail and phone.
 */
data class ContactVM(
    val name: String,
    val email: String? = null,
    val phoneNumber: String? = null,
    val photoUri: Uri? = null
) {
    /**
     * The e-mail and phone joined for display, for example "ann@example.com, 555-0100".
     */
    val emailAndPhone: String
        get() = listOfNotNull(email, phoneNumber).joinToString(", ")
}
