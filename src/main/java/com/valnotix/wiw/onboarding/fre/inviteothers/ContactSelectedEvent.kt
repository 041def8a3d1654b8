/*
 * Event value wrapping one contact; equality follows the wrapped contact.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactVM

data class ContactSelectedEvent(val contact: ContactVM)
