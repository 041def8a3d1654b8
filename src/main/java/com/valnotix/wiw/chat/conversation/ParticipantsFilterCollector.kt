/*
 * Passes on only those chat participants whose pivot entries share at least one wiwId with the
 * given id list, converted to view models.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ChatParticipant
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.chat.toParticipantVM
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFilterCollector(
    private val collector: FlowCollector<List<ParticipantVM>>,
    private val chatParticipants: List<Long>?
) : FlowCollector<List<ChatParticipant>> {
    override suspend fun emit(value: List<ChatParticipant>) {
        collector.emit(
            value.filter {
                val mine = it.pivot.map { it.wiwId }
                // A null id list counts as empty, so every participant is dropped and an empty
                // list is emitted.
                mine.intersect(
                    chatParticipants?.toSet() ?: emptySet()
                ).isNotEmpty()
            }.map {
                it.toParticipantVM()
            }
        )
    }
}
