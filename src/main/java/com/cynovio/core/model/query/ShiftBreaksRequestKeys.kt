/*
 * Groups the key names for shift break requests by operation, nesting them as sealed classes so
 * each operation's keys sit under their own name, such as Read.Path.page. The classes hold no
 * state of their own; the values live in companion constants.
 */
package com.cynovio.core.model.query

sealed class ShiftBreaksRequestKeys {
    sealed class Create : ShiftBreaksRequestKeys() {
        class Path : Create() {
            companion object {
                const val start = "start"
                const val end = "end"
                const val type = "type"
                const val timeId = "timeId"
                const val length = "length"
            }
        }
    }
    /**
     * Read keys cover paging (page, limit) and filters by location, time, shift and user ids; the
     * same string can repeat across operations, as timeId does in Create, Read and Update.
     */
    sealed class Read : ShiftBreaksRequestKeys() {
        class Path : Read() {
            companion object {
                const val page = "page"
                const val limit = "limit"
                const val ended = "ended"
                const val time = "time"
                const val locationId = "locationId"
                const val timeId = "timeId"
                const val shiftId = "shiftId"
                const val userId = "userId"
                const val startTime = "startTime"
                const val endTime = "endTime"
            }
        }
    }
    /**
     * Update keys sit under Body rather than Path, unlike the other three operations, and add
     * scheduledBreakId to the Create set.
     */
    sealed class Update : ShiftBreaksRequestKeys() {
        class Body : Update() {
            companion object {
                const val scheduledBreakId = "scheduledBreakId"
                const val timeId = "timeId"
                const val start = "start"
                const val end = "end"
                const val type = "type"
                const val length = "length"
            }
        }
    }
    sealed class Delete : ShiftBreaksRequestKeys() {
        class Path : Delete() {
            companion object {
                const val id = "id"
            }
        }
    }
}
