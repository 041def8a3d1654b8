package com.valnotix.wiw.data.shifts

/**
 * Status comes from whether the linked shift break has a start and an end.
 */
enum class BreakStatus {
    /**
     * The break has been started and ended.
     */
    TAKEN,

    /**
     * The break has not been started.
     */
    NOT_TAKEN,

    /**
     * The break has been started but not ended.
     */
    ACTIVE
}
