package com.valnotix.wiw.feedback

import com.valnotix.wiw.util.CrashlyticsLog

sealed class LastFeedbackType(val value: String) {
    // used when user does not have permissions to manage
    object Feedback : LastFeedbackType(FEEDBACK)

    // used for users to capture a rating
    object Rating : LastFeedbackType(RATING)

    // used when user has permission to manage (rating and feedback)
    object RatingAndFeedback : LastFeedbackType(RATING_AND_FEEDBACK)

    companion object {
        /**
         * These strings are the values written to and read back from the metadata service, so
         * changing one stops stored values from parsing.
         */
        const val FEEDBACK = "feedback"
        const val RATING = "rating"
        const val RATING_AND_FEEDBACK = "ratingAndFeedback"

        fun parse(feedbackType: String) = when (feedbackType) {
            FEEDBACK -> Feedback
            RATING -> Rating
            RATING_AND_FEEDBACK -> RatingAndFeedback
            else -> {
                // A fresh Exception is passed only to capture a stack trace. Unknown values then
                // fall back to RatingAndFeedback instead of failing.
                CrashlyticsLog.d("FeedbackPrompt", "Received an invalid type for lastFeedbackType from metadata service", Exception())
                RatingAndFeedback
            }
        }
    }
}
