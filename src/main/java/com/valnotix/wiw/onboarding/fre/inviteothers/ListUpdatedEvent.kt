/*
 * Wraps a whole list of person entries as one event value.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

data class ListUpdatedEvent(val list: List<PersonVM>)
