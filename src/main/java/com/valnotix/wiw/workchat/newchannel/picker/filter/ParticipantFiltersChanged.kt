/*
 * Declares ParticipantFiltersChanged as a singleton object with no properties.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

object ParticipantFiltersChanged
