/*
 * Pairs a contact with a mutable selection flag, initially false.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactVM

data class ContactListVM(val contact: ContactVM, var isSelected: Boolean = false)
