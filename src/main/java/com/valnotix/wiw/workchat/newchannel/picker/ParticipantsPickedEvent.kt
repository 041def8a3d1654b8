/*
 * Carries the picked participants as strings; data-class equality compares the whole list.
 */
package com.valnotix.wiw.workchat.newchannel.picker

data class ParticipantsPickedEvent(val participants: List<String>)
