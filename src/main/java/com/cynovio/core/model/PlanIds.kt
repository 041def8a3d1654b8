package com.cynovio.core.model

/**
 * Plan ids with a meaning of their own in the app.
 */
object PlanIds {
    /** The free plan. */
    const val FREEMIUM = 1L
}
