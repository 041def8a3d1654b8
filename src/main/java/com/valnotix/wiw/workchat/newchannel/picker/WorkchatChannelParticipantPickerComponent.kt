/*
 * Injection entry point supplying the participant picker fragment's dependencies.
 */
package com.valnotix.wiw.workchat.newchannel.picker

interface WorkchatChannelParticipantPickerComponent {

    fun inject(fragment: WorkchatChannelParticipantPickerFragment)

}
