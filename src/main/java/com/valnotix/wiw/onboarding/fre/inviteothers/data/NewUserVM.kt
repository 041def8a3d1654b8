package com.valnotix.wiw.onboarding.fre.inviteothers.data

import com.cynovio.core.api.NewUserDM

/**
 * A person to add to the workplace, as entered or picked; sent with email and/or phone number.
 */
data class NewUserVM(
    val firstName: String,
    val lastName: String = "",
    val email: String? = null,
    val phoneNumber: String? = null
) {
    /**
     * The last word of the contact's name is the last name; "Ann Lee" gives "Ann" and "Lee".
     */
    constructor(contact: ContactVM) : this(
        contact.name.substringBeforeLast(" "),
        contact.name.substringAfterLast(" ", ""),
        contact.email,
        contact.phoneNumber
    )

    fun toDataModel(invite: Boolean): NewUserDM =
        NewUserDM(firstName = firstName, lastName = lastName, email = email, phone = phoneNumber, invite = invite)
}
