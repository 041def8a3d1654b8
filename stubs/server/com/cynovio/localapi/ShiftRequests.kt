// Local API server (test/dev only): shift swaps and drops (ShiftRequestsApi, api.*/2/swaps) and the scheduling-rules
// check of swap users (SchedulingRulesApi on the scheduling service host). A request waits for a manager (PENDING), who
// approves it for the chosen coworkers (APPROVED: waiting for them to accept); a coworker accepts (COMPLETED: the shifts
// change hands) or declines; the requester may cancel while it is open.
package com.cynovio.localapi

import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** One coworker's part in a shift request: for a swap the coworker's shift, for a drop the request's shift. */
class ShiftRequestRecipient(val userId: Long, val shiftId: Long, var status: Int = PENDING)

/** A swap (type 1) or drop (type 2) of [shiftId]; [status] is ShiftRequestStatus' value. */
class ShiftRequest(
    val id: Long, val accountId: Long, val locationId: Long, val userId: Long, val type: Int, val shiftId: Long,
    val creatorId: Long, val recipients: MutableList<ShiftRequestRecipient>, var status: Int = PENDING, var acceptedId: Long = 0,
    var updaterId: Long = creatorId, var canceledId: Long = 0, val createdAt: Instant = Instant.now(),
    var updatedAt: Instant = createdAt, var completedAt: Instant? = null
)

// ShiftRequestStatus values (recipients use ShiftRequestUserStatus: 0 pending, 1 accepted, 2 declined)
private const val PENDING = 0
private const val APPROVED = 1
private const val DECLINED = 2
private const val COMPLETED = 3
private const val CANCELED = 4
private const val DENIED = 6

class ShiftRequestRoutes(
    private val server: LocalApiServer,
    private val currentUser: (Call) -> User,
    private val isManager: (User) -> Boolean
) {
    private val store: LocalStore get() = server.store

    private fun ok(body: JsonObject) = Reply(200, body)
    private fun fail(status: Int, code: Any, message: String): Nothing = throw ApiFailure(status, code, message)

    private fun canDecide(u: User) = isManager(u) || u.role == LocalStore.ROLE_SUPERVISOR
    private fun isOpen(r: ShiftRequest) = r.status == PENDING || r.status == APPROVED

    fun mainApi(c: Call, p: List<String>): Reply? {
        val id = p.getOrNull(1)?.toLongOrNull()
        return when {
            c.method == "GET" && p == listOf("swaps") -> {
                val me = currentUser(c)
                val list = store.shiftRequests.filter { sees(me, it) }.sortedBy { it.id }
                ok(reply(me, list) { putJsonArray("swaps") { list.forEach { add(json(it, me)) } }; put("more", false); put("page", c.query["page"]?.toIntOrNull() ?: 0) })
            }
            c.method == "GET" && p.size == 2 && p[0] == "swaps" && id != null -> {
                val me = currentUser(c)
                val r = request(me, id)
                ok(reply(me, listOf(r)) { put("swap", json(r, me)) })
            }
            c.method == "POST" && p == listOf("swaps") -> create(c)
            c.method == "PUT" && p.size == 2 && p[0] == "swaps" && id != null -> update(c, id)
            else -> null
        }
    }

    /** SchedulingRulesApi.evaluateRulesForSwapUsers: no scheduling rules are set up here, so no user breaks one. */
    fun schedulingRules(c: Call, p: List<String>): Reply? = when {
        c.method == "POST" && p.size == 4 && p[0] == "shifts" && p[2] == "evaluate" && p[3] == "swapusers" -> {
            val me = currentUser(c)
            store.shifts.firstOrNull { it.id == p[1].toLongOrNull() && it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "Shift not found.")
            ok(buildJsonObject {
                putJsonArray("data") {
                    c.json.strings("userIds").orEmpty().forEach { u -> add(buildJsonObject { put("userId", u); putJsonArray("rules") {} }) }
                }
            })
        }
        else -> null
    }

    private fun create(c: Call): Reply {
        val me = currentUser(c)
        val b = c.json
        val shift = store.shifts.firstOrNull { it.id == b.long("shift_id") && it.accountId == me.accountId }
            ?: fail(404, "NOT_FOUND", "Shift not found.")
        // a manager, or a supervisor of the shift's schedule, finds a replacement for another person's shift
        if (shift.userId != me.id && !(isManager(me) || (me.role == LocalStore.ROLE_SUPERVISOR && shift.locationId in me.locations)))
            fail(403, "FORBIDDEN", "You can only offer your own shifts.")
        if (shift.userId == 0L) fail(400, "INVALID", "An open shift has nobody to replace.")
        if (store.shiftRequests.any { it.shiftId == shift.id && isOpen(it) }) fail(400, "REQUEST_EXISTS", "This shift already has an open request.")
        val type = b.long("type")?.toInt()
        val recipients = when (type) {
            1 -> b.longs("shifts").orEmpty().map { sid ->
                val other = store.shifts.firstOrNull { it.id == sid && it.accountId == me.accountId && it.published && it.userId != 0L && it.userId != shift.userId }
                    ?: fail(400, "INVALID", "A shift to swap with is not available.")
                ShiftRequestRecipient(other.userId, other.id)
            }
            2 -> b.longs("users").orEmpty().map { uid ->
                val u = store.user(uid)?.takeIf { it.accountId == me.accountId && it.id != shift.userId } ?: fail(400, "INVALID", "A coworker is not available.")
                ShiftRequestRecipient(u.id, shift.id)
            }
            else -> fail(400, "INVALID", "Unknown request type.")
        }
        if (recipients.isEmpty()) fail(400, "INVALID", "Choose at least one coworker.")
        val r = ShiftRequest(store.nextId(), me.accountId, shift.locationId, shift.userId, type!!, shift.id, me.id, recipients.toMutableList())
        store.shiftRequests += r
        b.str("message")?.takeIf { it.isNotBlank() }?.let {
            store.requestMessages += RequestMessage(store.nextId(), me.accountId, me.id, 0, r.id, "", it, 0)
        }
        return ok(buildJsonObject { put("swap", json(r, me)) })
    }

    private fun update(c: Call, id: Long): Reply {
        val me = currentUser(c)
        val r = request(me, id)
        val b = c.json
        val status = b.long("status")?.toInt() ?: fail(400, "INVALID", "A status is required.")
        if (status !in allowed(r, me)) fail(403, "FORBIDDEN", "This request can no longer be changed that way.")
        when (status) {
            APPROVED -> {
                // the manager's choice of coworkers: for a swap their shifts' ids, for a drop their user ids
                val chosen = b.longs("accepted_ids").orEmpty()
                r.recipients.retainAll { (if (r.type == 1) it.shiftId else it.userId) in chosen }
                if (r.recipients.isEmpty()) fail(400, "INVALID", "Choose at least one coworker.")
            }
            COMPLETED -> {
                val acceptedId = b.long("accepted_id") ?: fail(400, "INVALID", "accepted_id is required.")
                val mine = r.recipients.firstOrNull { it.userId == me.id && it.status == PENDING && (if (r.type == 1) it.shiftId else it.userId) == acceptedId }
                    ?: fail(400, "INVALID", "You cannot accept this request.")
                val shift = store.shifts.first { it.id == r.shiftId }
                if (r.type == 1) store.shifts.first { it.id == mine.shiftId }.let { it.userId = r.userId; it.updatedAt = Instant.now() }
                shift.userId = me.id; shift.updatedAt = Instant.now()
                mine.status = 1
                r.acceptedId = acceptedId; r.completedAt = Instant.now()
            }
            DECLINED -> {
                r.recipients.filter { it.userId == me.id }.forEach { it.status = 2 }
                if (r.recipients.any { it.status == PENDING }) { r.updaterId = me.id; r.updatedAt = Instant.now(); return ok(reply(me, listOf(r)) { put("swap", json(r, me)) }) }
            }
            CANCELED -> r.canceledId = me.id
        }
        r.status = status; r.updaterId = me.id; r.updatedAt = Instant.now()
        return ok(reply(me, listOf(r)) { put("swap", json(r, me)) })
    }

    /** ShiftRequestsResponse of each request [me] sees for one of [shiftIds] (an absence's swaps). */
    fun responsesFor(me: User, shiftIds: Collection<Long>) = store.shiftRequests.filter { it.shiftId in shiftIds && sees(me, it) }
        .sortedBy { it.id }.map { r -> reply(me, listOf(r)) { putJsonArray("swaps") { add(json(r, me)) } } }

    private fun sees(me: User, r: ShiftRequest) = r.accountId == me.accountId &&
        (r.userId == me.id || canDecide(me) || r.recipients.any { it.userId == me.id })

    private fun request(me: User, id: Long) = store.shiftRequests.firstOrNull { it.id == id && sees(me, it) }
        ?: fail(404, "NOT_FOUND", "Request not found.")

    /** What [me] may set the request to: the requester cancels an open one; a manager approves or denies a pending one;
     *  a coworker it waits for accepts or declines an approved one. */
    private fun allowed(r: ShiftRequest, me: User): List<Int> = when {
        !isOpen(r) -> emptyList()
        r.userId == me.id -> listOf(CANCELED)
        r.status == PENDING && canDecide(me) -> listOf(APPROVED, DENIED)
        r.status == APPROVED && r.recipients.any { it.userId == me.id && it.status == PENDING } -> listOf(COMPLETED, DECLINED)
        else -> emptyList()
    }

    /** com.cynovio.core.model.ShiftRequestDataModel as [me] sees it. */
    private fun json(r: ShiftRequest, me: User) = buildJsonObject {
        val allowed = allowed(r, me)
        put("id", r.id); put("account_id", r.accountId); put("location_id", r.locationId); put("user_id", r.userId)
        put("type", r.type); put("shift_id", r.shiftId); put("status", r.status); put("user_status", r.status)
        put("accepted_id", r.acceptedId); put("creator_id", r.creatorId); put("updater_id", r.updaterId); put("canceled_id", r.canceledId)
        put("created_at", LocalStore.time(r.createdAt)); put("updated_at", LocalStore.time(r.updatedAt))
        put("completed_at", r.completedAt?.let { LocalStore.time(it) }); put("actionable", allowed.isNotEmpty())
        putJsonArray("statuses") {
            r.recipients.forEach { add(buildJsonObject { put("user_id", it.userId); put("shift_id", it.shiftId); put("status", it.status); put("user_status", it.status) }) }
        }
        putJsonArray("allowed_statuses") { allowed.forEach { add(JsonPrimitive(it)) } }
    }

    /** ShiftRequestsResponse: [fill]'s request(s) with their shifts, users, schedules, positions and messages. */
    private fun reply(me: User, list: List<ShiftRequest>, fill: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
        fill()
        val shifts = list.flatMap { r -> listOf(r.shiftId) + r.recipients.map { it.shiftId } }.distinct().mapNotNull { sid -> store.shifts.firstOrNull { it.id == sid } }
        val userIds = list.flatMap { r -> listOf(r.userId, r.creatorId, r.updaterId) + r.recipients.map { it.userId } } + shifts.map { it.userId }
        val messages = store.requestMessages.filter { m -> list.any { it.id == m.swapId } }.sortedBy { it.id }
        putJsonArray("shifts") { shifts.forEach { add(store.shiftJson(it)) } }
        putJsonArray("users") { (userIds + messages.map { it.userId }).distinct().mapNotNull { store.user(it) }.forEach { add(store.userJson(it)) } }
        putJsonArray("locations") { store.locations.filter { l -> shifts.any { it.locationId == l.id } }.forEach { add(store.locationJson(it)) } }
        putJsonArray("positions") { store.positions.filter { p -> shifts.any { it.positionId == p.id } }.forEach { add(store.positionJson(it)) } }
        putJsonArray("messages") { messages.forEach { add(store.messageJson(it)) } }
    }
}
