/*
 * Fronts ParticipantRepository as a participant cache. fetch hands the refresh to a background
 * ParticipantsCacheWorker, while get, put, putSingle and clear call the repository directly on the
 * caller's thread.
 */
package com.valnotix.wiw.chat.participant

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.chat.Participant
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

@OpenForTesting
class ParticipantsCache(
    private val app: CynoVioApplication,
    private val participantRepository: ParticipantRepository
) {

    fun fetch() {
        val workManger = WorkManager.getInstance(app)
        val getParticipantsRequest =
            OneTimeWorkRequest.Builder(ParticipantsCacheWorker::class.java).build()

        // With a unique name and REPLACE, a new fetch cancels any pending or running request under
        // the same name.
        workManger.enqueueUniqueWork(
            "SingleScheduleSelection",
            ExistingWorkPolicy.REPLACE,
            getParticipantsRequest
        )
    }

    fun get(): List<ParticipantVM> {
        // runBlocking holds the calling thread until the suspending read returns.
        return runBlocking {
            participantRepository.getParticipants()
        }
    }

    fun putSingle(participants: List<Participant>): Single<List<Participant>> {
        // The save runs at call time, not when the returned Single is subscribed.
        participantRepository.saveParticipants(participants)
        return Single.just(participants)
    }

    fun put(participants: List<Participant>): List<Participant> {
        participantRepository.saveParticipants(participants)
        return participants
    }

    fun clear() {
        participantRepository.clear()
    }

    fun getParticipant(senderId: String): ParticipantVM? {
        // Reads the whole list on each call and returns the first id match, or null.
        return get().firstOrNull { it.id == senderId }
    }
}
