/*
 * Shared string constants for the feedback form: the key for retaining its presenter, plus
 * MERC-prefixed form, question, version and field identifiers.
 */
package com.valnotix.wiw.feedback

// Shared const values for Feedback Form
const val SAVED_FEEDBACK_FORM_PRESENTER = "saved_feedback_form_presenter"

/**
 * Form and question identifier values, used as they stand.
 */
const val MERC_VAL_FORM_RATING = "at221Rating"
const val MERC_VAL_QUESTION_RATING = "rating"
const val MERC_VAL_QUESTION_FEEDBACK = "feedback"
const val MERC_VAL_FORM_FEEDBACK = "at221Feedback"
const val MERC_VAL_FORM_RATING_FEEDBACK = "at221RatingAndFeedback"

const val MERC_VAL_VERSION = "2019Q4"
const val MERC_KEY_VERSION = "version"
const val MERC_KEY_FORM_ID = "formId"
const val MERC_KEY_QUESTION_ID = "questionId"
const val MERC_KEY_RESPONSE = "response"
