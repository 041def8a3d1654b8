/*
 * Orders participants by first name through compareValues, which sorts any null name before
 * non-null names.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.participant.ParticipantVM
import kotlin.comparisons.compareValues

class ParticipantFirstNameComparator<T> : Comparator<ParticipantVM> {
  override fun compare(a: ParticipantVM, b: ParticipantVM): Int = compareValues(a.firstName, b.firstName)
}
