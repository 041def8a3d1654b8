/*
 * Orders participants by fullName via compareValues, which places null names before non-null ones.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.participant.ParticipantVM

internal class LoadChannelParticipantComparator : Comparator<ParticipantVM> {
    override fun compare(
        a: ParticipantVM,
        b: ParticipantVM
    ): Int = compareValues(a.fullName, b.fullName)
}
