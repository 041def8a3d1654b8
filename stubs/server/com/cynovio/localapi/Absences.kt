// Local API server (test/dev only): absences (AbsencesApi on the scheduling service host, shifts.*): "I can't make this
// shift" reports. The shift's user or a manager reports one; the user sees their own, a manager or supervisor all of the
// account's; a manager deletes one. Answers are wrapped as SchedulingServiceResponse ({"data": ...}).
package com.cynovio.localapi

import java.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** An absence from [shiftId] (its times and position kept as reported). */
class Absence(
    val id: Long, val accountId: Long, val userId: Long, val shiftId: Long, val start: Instant, val end: Instant,
    val siteId: Long, val positionId: Long, val creatorId: Long, var notes: String, var updatedBy: Long = creatorId,
    val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt, var deleted: Boolean = false
)

class AbsenceRoutes(
    private val server: LocalApiServer,
    private val currentUser: (Call) -> User,
    private val isManager: (User) -> Boolean,
    private val parseTime: (String?, User) -> Instant?,
    private val shiftRequests: ShiftRequestRoutes
) {
    private val store: LocalStore get() = server.store

    private fun data(body: JsonElement) = Reply(200, buildJsonObject { put("data", body) })
    private fun fail(status: Int, code: Any, message: String): Nothing = throw ApiFailure(status, code, message)

    private fun canSeeAll(u: User) = isManager(u) || u.role == LocalStore.ROLE_SUPERVISOR

    fun route(c: Call, p: List<String>): Reply? {
        val id = p.getOrNull(1)?.toLongOrNull()
        return when {
            p.firstOrNull() != "absences" -> null
            c.method == "GET" && p.size == 1 -> {
                val me = currentUser(c)
                val start = parseTime(c.query["start"], me); val end = parseTime(c.query["end"], me)
                list(me) { (start == null || !it.start.isBefore(start)) && (end == null || it.start.isBefore(end)) }
            }
            c.method == "POST" && p == listOf("absences", "shifts") -> {
                val me = currentUser(c)
                val ids = c.json.strings("shiftIds").orEmpty().mapNotNull { it.toLongOrNull() }
                list(me) { it.shiftId in ids }
            }
            c.method == "POST" && p == listOf("absences", "users") -> {
                val me = currentUser(c)
                val ids = c.json.strings("userIds").orEmpty().mapNotNull { it.toLongOrNull() }
                list(me) { it.userId in ids }
            }
            c.method == "POST" && p.size == 1 -> create(c)
            c.method == "GET" && p.size == 2 && id != null -> {
                val me = currentUser(c)
                val a = absence(me, id)
                data(buildJsonObject { put("absences", json(a)); related(me, listOf(a)) })
            }
            c.method == "DELETE" && p.size == 2 && id != null -> {
                val me = currentUser(c)
                if (!canSeeAll(me)) fail(403, "FORBIDDEN", "Only managers can delete absences.")
                absence(me, id).let { it.deleted = true; it.updatedBy = me.id; it.updatedAt = Instant.now() }
                Reply(200, buildJsonObject {})
            }
            else -> null
        }
    }

    /** The shift's user reports their own absence; a manager or supervisor reports anyone's; one open absence a shift. */
    private fun create(c: Call): Reply {
        val me = currentUser(c)
        val b = c.json
        val shift = store.shifts.firstOrNull { it.id == b.str("shiftId")?.toLongOrNull() && it.accountId == me.accountId && it.published }
            ?: fail(404, "NOT_FOUND", "Shift not found.")
        if (shift.userId == 0L) fail(400, "INVALID", "An open shift has nobody to be absent.")
        if (shift.userId != me.id && !canSeeAll(me)) fail(403, "FORBIDDEN", "You can only report your own absence.")
        if (!shift.end.isAfter(Instant.now()) && !canSeeAll(me)) fail(400, "INVALID", "This shift is over.")
        if (store.absences.any { it.shiftId == shift.id && it.userId == shift.userId && !it.deleted }) fail(409, "ABSENCE_EXISTS", "An absence is already reported for this shift.")
        val a = Absence(store.nextId(), me.accountId, shift.userId, shift.id, shift.start, shift.end, shift.siteId, shift.positionId,
            me.id, b.str("notes") ?: "")
        store.absences += a
        return data(buildJsonObject { put("absence", json(a)); putJsonArray("events") {} })
    }

    private fun list(me: User, keep: (Absence) -> Boolean): Reply {
        val list = store.absences.filter { it.accountId == me.accountId && (canSeeAll(me) || it.userId == me.id) && keep(it) }.sortedBy { it.start }
        return data(buildJsonObject {
            putJsonArray("absences") { list.forEach { add(json(it)) } }
            put("more", false); put("page", 0)
            related(me, list)
        })
    }

    private fun absence(me: User, id: Long) = store.absences.firstOrNull { it.id == id && it.accountId == me.accountId && (canSeeAll(me) || it.userId == me.id) }
        ?: fail(404, "NOT_FOUND", "Absence not found.")

    /** com.cynovio.core.model.absences.AbsenceDataModel */
    private fun json(a: Absence) = buildJsonObject {
        put("id", a.id); put("accountId", a.accountId); put("userId", a.userId); put("shiftId", a.shiftId)
        put("shiftStartTime", LocalStore.time(a.start)); put("shiftEndTime", LocalStore.time(a.end))
        put("siteId", a.siteId); put("positionId", a.positionId); put("creatorId", a.creatorId); put("notes", a.notes)
        putJsonArray("actions") {}; put("createdAt", LocalStore.time(a.createdAt)); put("updatedBy", a.updatedBy)
        put("updatedAt", LocalStore.time(a.updatedAt)); put("isDeleted", a.deleted)
    }

    /**
     * The absences' users, shifts (AbsenceShiftDataModel reads acknowledged and is_shared as booleans), job sites,
     * schedules, positions and the swaps and drops [me] sees of their shifts.
     */
    private fun kotlinx.serialization.json.JsonObjectBuilder.related(me: User, list: List<Absence>) {
        val shifts = list.mapNotNull { a -> store.shifts.firstOrNull { it.id == a.shiftId } }
        putJsonArray("users") { list.flatMap { listOf(it.userId, it.creatorId) }.distinct().mapNotNull { store.user(it) }.forEach { add(store.userJson(it)) } }
        putJsonArray("shifts") {
            shifts.forEach { s -> add(JsonObject(store.shiftJson(s) + mapOf("acknowledged" to JsonPrimitive(s.acknowledged != 0), "is_shared" to JsonPrimitive(false)))) }
        }
        putJsonArray("sites") { store.sites.filter { s -> list.any { it.siteId == s.id } || shifts.any { it.siteId == s.id } }.forEach { add(store.siteJson(it)) } }
        putJsonArray("locations") { store.locations.filter { l -> shifts.any { it.locationId == l.id } }.forEach { add(store.locationJson(it)) } }
        putJsonArray("positions") { store.positions.filter { p -> shifts.any { it.positionId == p.id } }.forEach { add(store.positionJson(it)) } }
        putJsonArray("swaps") { shiftRequests.responsesFor(me, shifts.map { it.id }).forEach { add(it) } }
    }
}
