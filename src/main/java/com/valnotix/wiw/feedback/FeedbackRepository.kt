/*
 * Reads and writes the current user's feedback-prompt state (the last prompt type and the last
 * display time) through MetaDataRepository. Each getter loads the user metadata, optionally
 * forcing a refresh. When its field is missing, the getter first writes a default and then emits
 * that default. The role from User.canManage decides the default type and whether an update may
 * change the type.
 */
package com.valnotix.wiw.feedback

import com.valnotix.wiw.data.meta.MetaDataRepository
import com.valnotix.wiw.util.toIso8601String
import com.cynovio.core.model.User

import io.reactivex.Completable
import io.reactivex.Single

import org.joda.time.DateTime

class FeedbackRepository(
    private val metaDataRepository: MetaDataRepository,
    private val currentUser: User
) {
    /**
     * if no type is saved to metaData service, set default for user role
     */
    fun getLastFeedbackType(forceRefresh: Boolean): Single<LastFeedbackType> {
        return metaDataRepository.getUserMetaDataSingle(forceRefresh)
                .flatMap {
                    // Only null counts as missing here; any stored string goes to
                    // LastFeedbackType.parse, which maps unrecognized values to RatingAndFeedback.
                    if (it.feedbackLastPromptType == null) {
                        writeDefaultForLastFeedbackType()
                    } else {
                        Single.just(it.feedbackLastPromptType)
                    }
                }.map { LastFeedbackType.parse(it) }
    }

    /**
     * if no date is saved to metaData service, the current time is written and returned
     */
    fun getLastFeedbackDate(forceRefresh: Boolean): Single<DateTime> {
        return metaDataRepository.getUserMetaDataSingle(forceRefresh)
                .flatMap {
                    // Both null and empty count as missing. A stored value must be a string
                    // DateTime.parse accepts, otherwise the map step fails and the Single emits
                    // that parse error.
                    if (it.feedbackLastDisplayedDate != null && it.feedbackLastDisplayedDate != "") {
                        Single.just(it.feedbackLastDisplayedDate)
                    } else {
                        writeDefaultForFeedbackLastDisplayed()
                    }
                }.map { DateTime.parse(it) }
    }

    fun updateFeedbackMetadata(
        lastFeedbackType: LastFeedbackType,
        updateType: Boolean
    ): Completable {
        // For managers asked to update the type, Rating and RatingAndFeedback swap and Feedback
        // stays Feedback. Every other call writes only the date.
        return if (currentUser.canManage() && updateType) {
            val type = when (lastFeedbackType) {
                is LastFeedbackType.Rating -> LastFeedbackType.RatingAndFeedback
                is LastFeedbackType.RatingAndFeedback -> LastFeedbackType.Rating
                else -> LastFeedbackType.Feedback
            }
            // Completable.fromSingle discards the update's result and only mirrors its success or
            // error. Example: a manager passing Rating with updateType true writes the current
            // time together with ratingAndFeedback.
            Completable.fromSingle(
                metaDataRepository.updateMetaDataForUserSingle(
                    DateTime.now().toIso8601String(),
                    type.value
                )
            )
        } else {
            Completable.fromSingle(
                metaDataRepository.updateMetaDataForUserSingle(
                    DateTime.now().toIso8601String()
                )
            )
        }
    }

    private fun writeDefaultForLastFeedbackType(): Single<String> {
        val feedbackType =
            if (currentUser.canManage())
                LastFeedbackType.RatingAndFeedback.value
            else
                LastFeedbackType.Feedback.value

        // The default is emitted only after the write succeeds, so a failed update makes
        // getLastFeedbackType fail rather than fall back to the default.
        return metaDataRepository.updateMetaDataForUserSingle(
            feedbackLastPromptType = feedbackType
        ).map { feedbackType }

    }

    private fun writeDefaultForFeedbackLastDisplayed(): Single<String> {
        val defaultDate = DateTime.now().toIso8601String()

        return metaDataRepository.updateMetaDataForUserSingle(
                feedbackLastDisplayedDate = defaultDate)
                .map { defaultDate }
    }
}
