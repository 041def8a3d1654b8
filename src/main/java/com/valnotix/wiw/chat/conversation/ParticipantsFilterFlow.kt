/*
 * Each collect call collects the upstream participant flow through ParticipantsFilterCollector, so
 * the downstream sees only participants matching the given ids, as view models.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ChatParticipant
import com.valnotix.wiw.chat.participant.ParticipantVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFilterFlow(
    private val flow: Flow<List<ChatParticipant>>,
    private val chatParticipants: List<Long>?
) : Flow<List<ParticipantVM>> {
    override suspend fun collect(collector: FlowCollector<List<ParticipantVM>>) {
        flow.collect(ParticipantsFilterCollector(collector, chatParticipants))
    }
}
