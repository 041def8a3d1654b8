/*
 * Connects chat code to the WorkChatDatabase for participants. Reads go through the participant
 * and pivot DAOs and come back mapped to ParticipantVM, or as flows that re-map on every emission.
 * Some writes run directly on the caller's thread; saveParticipants and updateParticipants are
 * launched on a shared scope instead, return at once and only log failures. Pivot rows pair a
 * Twilio participant sid with its identity.
 */
package com.valnotix.wiw.chat.participant

import com.valnotix.wiw.chat.ParticipantEntity
import com.valnotix.wiw.chat.ParticipantPivot
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.readableString
import com.valnotix.wiw.chat.toParticipantVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.chat.Participant
import com.twilio.conversations.Participant as TwilioParticipant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class ParticipantRepository(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val participantDatabase: WorkChatDatabase
) {
    /**
     * Obtained once from the provider's default scope; both launched writes run on it.
     */
    val scope: CoroutineScope = coroutineContextProvider.defaultScope()

    suspend fun getParticipants(): List<ParticipantVM> {
        return participantDatabase.participantDao().getTwilioParticipants().map { it.toParticipantVM() }
    }

    suspend fun getParticipantsFlow(): Flow<List<ParticipantVM>> {
        // The inner map converts every row again each time the DAO query re-emits.
        return participantDatabase.participantDao().getTwilioParticipantsFlow().map { it.map { p -> p.toParticipantVM() } }
    }

    suspend fun getParticipantPivotsFlowBySids(sids: List<String>): Flow<List<ParticipantPivot>> {
        // orEmpty turns a null emission into an empty list, so collectors never receive null.
        return participantDatabase.participantPivotDao().getParticipantPivotsFlowBySids(sids).map { it.orEmpty() }
    }

    suspend fun getParticipantById(id: String): ParticipantVM? {
        return participantDatabase.participantDao().getParticipantById(id)?.toVm()
    }

    suspend fun getParticipantsById(ids: List<String>): List<ParticipantVM>? {
        // Yields null, not an empty list, when the DAO returns null.
        return participantDatabase.participantDao().getParticipantsById(ids)?.map {
            it.toVm()
        }
    }

    fun saveParticipant(participant: Participant) {
        // Runs synchronously on the calling thread and adds no "system" row, unlike
        // saveParticipants.
        participantDatabase.participantDao().insert(ParticipantEntity(participant))
    }

    fun saveParticipants(participants: List<Participant>) {
        // Returns before any row is written; the delete and inserts run later on scope in one
        // transaction, and a failure is only logged, never thrown to the caller.
        this.scope.launch {
            try {
                participantDatabase.runInTransaction {
                    participantDatabase.participantDao().deleteParticipants()
                    participantDatabase.participantDao().insert(participants.map { ParticipantEntity(it) })
                    // Built-in "system" participant used for system messages
                    participantDatabase.participantDao().insert(ParticipantEntity("system", "System", "", "", false, null, null))
                }
            } catch (e: Throwable) {
                Timber.e(e, "failed to save participants")
            }
        }
    }

    fun updateParticipants(
        participants: List<TwilioParticipant>,
        originalParticipants: List<TwilioParticipant>
    ) {
        scope.launch {
            try {
                Timber.i("updating Twilio participants [${participants.joinToString { it.readableString() }}]")

                // Stale pivots are found with contains (equality on TwilioParticipant) and deleted
                // one at a time before the current list is inserted, with no enclosing
                // transaction; for example original [A, B] and current [B, C] delete A, then
                // insert B and C.
                originalParticipants.filter { !participants.contains(it) }.map {
                    ParticipantPivot(it.sid, it.identity)
                }.forEach { participantDatabase.participantPivotDao().delete(it) }

                participantDatabase.participantPivotDao().insert(participants.map {
                    ParticipantPivot(it.sid, it.identity)
                })
            } catch (e: Throwable) {
                Timber.e(e, "failed to update participants")
            }
        }
    }

    fun clear() {
        // Runs synchronously and removes participant rows only; pivot rows remain.
        participantDatabase.participantDao().deleteParticipants()
    }
}
