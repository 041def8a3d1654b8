/*
 * Serves annotations either from the remote annotations API or from a local database cache,
 * choosing per call by asking the time-to-live repository whether the "annotations" domain should
 * be refreshed. Reads that go to the API write each returned annotation into the cache, and create
 * and update store the server's result too, so later cache reads see them. Cache reads filter
 * stored rows by time overlap and resolve creators through the users repository. Delete removes
 * the local row before calling the API.
 */
package com.valnotix.wiw.data.annotations

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.model.CreateAnnotationRequestDataModel
import com.cynovio.core.model.UpdateAnnotationRequestDataModel
import com.cynovio.core.model.User
import org.joda.time.DateTime
import org.joda.time.Interval

class AnnotationsRepository(
    private val api: AnnotationsApi,
    private val annotationsDatabase: AnnotationsDatabase,
    private val usersRepository: UsersRepository,
    private val timeToLiveRepository: TimeToLiveRepository
) {
    companion object {
        /**
         * Both listAnnotations and getAnnotation pass this key to shouldRefreshData, so one
         * refresh decision governs list and single-item reads alike.
         */
        internal const val TTL_DOMAIN = "annotations"
    }

    suspend fun listAnnotations(
        start: DateTime,
        end: DateTime,
        forceRefresh: Boolean = false
    ): List<AnnotationViewModel> =
        fetchAnnotationsFromCacheOrQueryApi(start, end, forceRefresh)

    private suspend fun fetchAnnotationsFromCacheOrQueryApi(
        start: DateTime,
        end: DateTime,
        forceRefresh: Boolean
    ) = if (timeToLiveRepository.shouldRefreshData(TTL_DOMAIN, forceRefresh)) {
        listAnnotationsFromApi(start, end)
    } else {
        listAnnotationsFromCache(start, end)
    }

    private suspend fun listAnnotationsFromApi(
        start: DateTime,
        end: DateTime
    ): List<AnnotationViewModel> {
        val annotationResponse = api.listAnnotations(
            mapOf(
                "start_date" to start,
                "end_date" to end,
                "include_objects" to true
            )
        )

        // Each annotation is inserted into the cache during mapping, one insert per item, so if a
        // later insert throws, the earlier ones stay stored and the list is not returned.
        return annotationResponse.annotations.map { annotation ->
            annotationsDatabase.annotationsDao().insert(AnnotationEntity(annotation))
            // A blank User is used when the response has no creators list or lacks the creator;
            // otherwise the creator is looked up by creator_id.
            AnnotationViewModel(
                annotation,
                annotationResponse.creators?.firstOrNull { it.id == annotation.creator_id } ?: User()
            )
        }
    }

    private suspend fun listAnnotationsFromCache(
        start: DateTime,
        end: DateTime
    ): List<AnnotationViewModel> {
        val dao = annotationsDatabase.annotationsDao()

        // Joda Interval.overlaps needs shared time, so touching intervals are excluded: a stored
        // 09:00–12:00 annotation is dropped for a 12:00–14:00 query but kept for 11:00–14:00.
        return dao.getAllAnnotations()
            .filter { Interval(it.startDate, it.endDate).overlaps(Interval(start, end)) }
            .map { AnnotationViewModel(it, usersRepository.getUserById(it.creatorId)) }
    }

    suspend fun getAnnotation(
        id: Long,
        forceRefresh: Boolean = false
    ): AnnotationViewModel {
        return if (timeToLiveRepository.shouldRefreshData(TTL_DOMAIN, forceRefresh)) {
            getAnnotationFromApi(id)
        } else {
            getAnnotationFromCache(id)
        }
    }

    private suspend fun getAnnotationFromApi(id: Long): AnnotationViewModel {
        val annotation = api.getAnnotation(id).annotation

        // The single-annotation response is not read for creators, so the creator is looked up by
        // creator_id.
        return AnnotationViewModel(annotation, usersRepository.getUserById(annotation.creator_id))
    }

    private suspend fun getAnnotationFromCache(id: Long): AnnotationViewModel {
        val dao = annotationsDatabase.annotationsDao()
        // A cache miss falls back to the API, and that result is not inserted, so repeated lookups
        // of the same missing id keep reaching the API.
        val annotationEntity = dao.getAnnotation(id) ?: return getAnnotationFromApi(id)

        return AnnotationViewModel(annotationEntity, usersRepository.getUserById(annotationEntity.creatorId))
    }

    suspend fun updateAnnotation(annotation: UpdateAnnotationRequestDataModel): AnnotationViewModel {
        val added = api.updateAnnotation(annotation.id, annotation).annotation
        // The server-returned annotation is cached rather than the request, so server-set fields
        // are what later cache reads see.
        annotationsDatabase.annotationsDao().insert(AnnotationEntity(added))
        return AnnotationViewModel(added, usersRepository.getUserById(added.creator_id))
    }

    suspend fun createAnnotation(
        title: String,
        message: String,
        color: String,
        announcement: Boolean,
        businessClosed: Boolean,
        noTimeOff: Boolean,
        startDate: DateTime,
        endDate: DateTime,
        allLocations: Boolean,
        locations: List<Long>
    ): AnnotationViewModel {
        val request = CreateAnnotationRequestDataModel(
            all_locations = allLocations,
            locations = locations,
            start_date = startDate,
            end_date = endDate,
            title = title,
            message = message,
            color = color,
            business_closed = businessClosed,
            no_time_off = noTimeOff,
            announcement = announcement
        )

        val added = api.createAnnotation(request).annotation
        annotationsDatabase.annotationsDao().insert(AnnotationEntity(added))
        return AnnotationViewModel(added, usersRepository.getUserById(added.creator_id))
    }

    suspend fun deleteAnnotation(id: Long) {
        val dao = annotationsDatabase.annotationsDao()
        // The local row goes first; if the API call then throws, the annotation is missing locally
        // until an API-backed list inserts it again.
        dao.delete(id)
        api.deleteAnnotation(id)
    }
}
