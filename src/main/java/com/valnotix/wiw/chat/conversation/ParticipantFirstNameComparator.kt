/*
 * Orders participants by first name; compareValues sorts null participants or null first names
 * before any non-null name.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ParticipantEntity

class ParticipantFirstNameComparator: Comparator<ParticipantEntity?> {
    override fun compare(p0: ParticipantEntity?, p1: ParticipantEntity?): Int {
        return compareValues(p0?.firstName, p1?.firstName)
    }
}
