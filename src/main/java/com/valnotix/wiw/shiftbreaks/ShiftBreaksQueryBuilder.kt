/*
 * Collects query parameters for shift-break requests, with one nested builder for each kind of
 * request. Each setter stores its argument under a fixed key through the inherited putQueryValue
 * and returns the same builder, so calls can be chained. Delete and Create take a required value
 * in their constructor and only write it when queryMap is called, just before returning the base
 * class's map. Read turns each list argument into a single comma-joined value under one key.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.util.RequestBuilder
import org.joda.time.DateTime

/**
 * Open so the nested request builders can extend it; it declares no members of its own, so all
 * storage and map building come from RequestBuilder.
 */
open class ShiftBreaksQueryBuilder : RequestBuilder() {

    class Read : ShiftBreaksQueryBuilder() {

        fun startTime(startTime: DateTime) = apply {
            putQueryValue("startTime", startTime)
        }

        fun endTime(endTime: DateTime) = apply {
            putQueryValue("endTime", endTime)
        }

        fun locationIds(locationIds: List<Long>) =
            joinToString("locationId", locationIds)

        fun shiftIds(shiftIds: List<Long>) =
            joinToString("shiftId", shiftIds)

        /**
         * Writes the same key as timeIds, so both setters target one parameter.
         */
        fun timeId(timeId: Long) = apply {
            putQueryValue("timeId", timeId)
        }

        fun timeIds(timeIds: List<Long>) =
            joinToString("timeId", timeIds)

        fun userIds(userIds: List<Long>) =
            joinToString("userId", userIds)

        /**
         * Joins with commas and no spaces: key "userId" with listOf(4L, 9L) stores "4,9". The
         * parameter name stays singular even though it holds several ids.
         */
        private fun joinToString(key: String, items: List<Long>) = apply {
            putQueryValue(key, items.joinToString(","))
        }
    }

    class Delete(
        private val id: Long
    ) : ShiftBreaksQueryBuilder() {
        /**
         * The id is added here, not when the builder is made, so it goes into every map this
         * builder returns; after that the base class builds the map from all stored values.
         */
        override fun queryMap(): Map<String, Any?> {
            putQueryValue("id", id)

            return super.queryMap()
        }
    }

    class Update : ShiftBreaksQueryBuilder() {
        fun start(start: DateTime) = apply {
            putQueryValue("start", start)
        }

        fun end(end: DateTime) = apply {
            putQueryValue("end", end)
        }

        fun type(type: Int) = apply {
            putQueryValue("type", type)
        }

        fun length(length: Int) = apply {
            putQueryValue("length", length)
        }
    }

    class StartScheduledBreak : ShiftBreaksQueryBuilder() {
        fun start(start: DateTime) = apply {
            putQueryValue("start", start)
        }

        fun timeId(timeId: Long) = apply {
            putQueryValue("timeId", timeId)
        }

        fun scheduledBreakId(scheduledBreakId: Long) = apply {
            putQueryValue("scheduledBreakId", scheduledBreakId)
        }
    }

    class StartUnscheduledBreak : ShiftBreaksQueryBuilder() {
        fun start(start: DateTime) = apply {
            putQueryValue("start", start)
        }

        fun timeId(timeId: Long) = apply {
            putQueryValue("timeId", timeId)
        }

        fun type(type: Int) = apply {
            putQueryValue("type", type)
        }
    }

    class Create(
        private val timeId: Long
    ) : ShiftBreaksQueryBuilder() {
        fun start(start: DateTime) = apply {
            putQueryValue("start", start)
        }

        fun end(end: DateTime) = apply {
            putQueryValue("end", end)
        }

        fun type(type: Int) = apply {
            putQueryValue("type", type)
        }

        fun length(length: Int) = apply {
            putQueryValue("length", length)
        }

        /**
         * As in Delete, the constructor's timeId is written only at map time, so no setter call is
         * needed to include it.
         */
        override fun queryMap(): Map<String, Any?> {
            putQueryValue("timeId", timeId)

            return super.queryMap()
        }
    }
}
