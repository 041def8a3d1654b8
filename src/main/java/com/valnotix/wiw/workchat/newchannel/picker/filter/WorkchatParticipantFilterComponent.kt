/*
 * Declares an interface with a single inject method that receives a
 * WorkchatParticipantFiltersFragment.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

interface WorkchatParticipantFilterComponent {

  fun inject(fragment: WorkchatParticipantFiltersFragment)
}
