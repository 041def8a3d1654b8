// Local API server (test/dev only): the endpoints, routed by host and path as LocalEnvironment's endpoint classes
// name them (login.* = LoginApi/MfaApi/PeopleApi, platform.api.* = WorkgroupApi/MetaDataApi/AutoImportApi, api.*/2/ =
// the main API, api.*/v3/ = UsersV3Api/TimesApi, tasks-api.* = TasksApi, mercury.* = MercuryApi, status-page.example =
// StatusPageApi), each answering from and into LocalStore.
package com.cynovio.localapi

import com.twilio.conversations.ConversationsClient
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class LocalApiRoutes(private val server: LocalApiServer) {
    private val store: LocalStore get() = server.store
    private val timeClock = TimeClockRoutes(server, ::currentUser, ::isManager, ::parseTime)
    private val shiftRequests = ShiftRequestRoutes(server, ::currentUser, ::isManager)
    private val absences = AbsenceRoutes(server, ::currentUser, ::isManager, ::parseTime, shiftRequests)

    fun route(c: Call): Reply? {
        val p = c.path
        return when (c.host) {
            "login.whenidev.net" -> loginHost(c, p)
            "platform.api.whenidev.net" -> platformHost(c, p)
            "api.whenidev.net" -> when (p.firstOrNull()) {
                "2" -> mainApi(c, p.drop(1))
                "v3" -> v3Api(c, p.drop(1))
                else -> null
            }
            // TasksApi: the account's task lists (LocalStore.taskLists) and their copies scheduled for shifts
            "tasks-api.whenidev.net" -> tasksHost(c, p)
            // MercuryApi: the app's event log (screen views, errors); kept as sent, nothing is answered
            "mercury.whenidev.net" -> if (c.method == "POST" && p == listOf("events")) {
                store.events += c.json
                ok {}
            } else null
            "chat.whenidev.net" -> chatHost(c, p)
            // the scheduling service: SchedulingRulesApi's swap check (ShiftRequests.kt), AbsencesApi (Absences.kt), TimeOffBalancesApi
            "shifts.whenidev.com" -> shiftRequests.schedulingRules(c, p) ?: absences.route(c, p) ?: timeOffBalances(c, p)
            // AnnouncementsApi: the in-app announcements every user is shown (LocalStore.appAnnouncements)
            "config.api.whenidev.net" -> if (c.method == "GET" && p == listOf("mobile", "v1", "version", "check")) ok {
                putJsonArray("data") { store.appAnnouncements.forEach { add(it) } }
            } else null
            // AttendanceApi (attendance host): the time clock's stats
            "attendance.whenidev.net" -> timeClock.attendanceApi(c, p)
            // PaystubsApi (payroll host): an employee's pay periods from the time clock (TimeClock.kt)
            "payroll.whenidev.net" -> timeClock.payrollHost(c, p)
            // StatusPageApi: the maintenance windows in progress (LocalStore.maintenances; none unless a test adds one)
            // TagsApi (worktags): the account's tags, and the tags assigned to a user
            "worktags.whenidev.net" -> tagsHost(c, p)
            // DocumentsApi (hire.api): the account's documents and signed links to their files; the links point at the
            // storage host DocumentsModule downloads from (s3.amazonaws.com, which stubs/server/hosts points here)
            "hire.api.whenidev.com" -> documentsHost(c, p)
            "s3.amazonaws.com" -> if (c.method == "GET" && p.size == 2 && p[0] == "local-documents") {
                // The signature is only a key of store.documentLinks that names the document.
                // Amazon S3 instead checks a presigned URL's SigV4 signature (X-Amz-Signature)
                // against its X-Amz-Expires lifetime, so neither the link's form nor the checks on
                // it match S3's.
                val doc = store.documents.firstOrNull { it.id == p[1] && store.documentLinks[c.query["signature"]] == it.id }
                    ?: fail(403, "AccessDenied", "Request has expired or is not signed.")
                Reply(200, JsonNull, doc.content.toByteArray())
            } else null
            // BillingApi: the plans a feature the account's plan lacks comes with (the pay gate names them); nothing here buys one
            "billing.whenidev.net" -> if (c.method == "GET" && p == listOf("plans", "upsell")) {
                currentUser(c)
                val plans = if (c.query["feature"] in listOf("tags", "locations", "job_sites", "task_lists", "documents")) listOf("Pro") else emptyList()
                ok { putJsonObject("data") { putJsonArray("plans") { plans.forEach { add(JsonPrimitive(it)) } } } }
            } else null
            "status-page.example" -> if (c.method == "GET" && p == listOf("maintenances", "active")) ok { putJsonArray("data") { store.maintenances.forEach { add(it) } } } else null
            else -> null
        }
    }

    private fun ok(build: JsonObjectBuilder.() -> Unit) = Reply(200, buildJsonObject(build))

    // TasksApi: task lists as TaskListDM (tasks keyed by id); managers make, change and delete them. Scheduled lists are
    // a list's copy for one shift and day (ScheduledTaskListDM); an employee marks their tasks done or not done.
    private fun tasksHost(c: Call, p: List<String>): Reply? {
        val me = currentUser(c)
        val acct = me.accountId.toString()
        val now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
        val list = { id: String -> store.taskLists.firstOrNull { it.str("id") == id && it.str("accountId") == acct }
            ?: fail(404, "NOT_FOUND", "Task list not found.") }
        val scheduled = { id: String -> store.scheduledTaskLists.firstOrNull { it.str("id") == id && it.str("accountId") == acct }
            ?: fail(404, "NOT_FOUND", "Scheduled task list not found.") }
        val saveList = { id: String, created: String, b: JsonObject ->
            val tasks = when (val t = b["tasks"]) {
                is JsonArray -> t.map { it.jsonObject }
                is JsonObject -> t.values.map { it.jsonObject }
                else -> emptyList()
            }
            buildJsonObject {
                put("id", id); put("accountId", acct); put("name", b.str("name") ?: fail(400, "INVALID_ARGUMENT", "name is required"))
                put("type", b.long("type") ?: 1L); put("shiftTemplates", b["shiftTemplates"] ?: JsonNull)
                put("repeats", b["repeats"] ?: JsonNull); put("createdAt", created); put("updatedAt", now)
                putJsonObject("tasks") { tasks.forEach { t -> val tid = t.str("id") ?: "task-${store.nextId()}"
                    putJsonObject(tid) { put("id", tid); put("name", t.str("name") ?: ""); put("order", t.long("order") ?: 0L) } } }
            }
        }
        return when {
            c.method == "GET" && p == listOf("tasklists") -> ok {
                putJsonArray("data") { store.taskLists.filter { it.str("accountId") == acct }.forEach { add(it) } }
            }
            c.method == "POST" && p == listOf("tasklists") -> {
                manager(c)
                val made = saveList("tl-${store.nextId()}", now, c.json)
                store.taskLists += made
                ok { put("data", made) }
            }
            c.method == "PUT" && p.size == 2 && p[0] == "tasklists" -> {
                manager(c)
                val old = list(p[1])
                val made = saveList(p[1], old.str("createdAt")!!, c.json)
                store.taskLists[store.taskLists.indexOf(old)] = made
                ok { put("data", made) }
            }
            c.method == "DELETE" && p.size == 2 && p[0] == "tasklists" -> {
                manager(c)
                store.taskLists -= list(p[1])
                ok {}
            }
            c.method == "GET" && p.size == 3 && p[0] == "tasklists" && p[2] == "scheduled" -> ok {
                putJsonArray("data") { store.scheduledTaskLists.filter { it.str("accountId") == acct && (it["taskList"] as JsonObject).str("id") == p[1] }.forEach { add(it) } }
            }
            // lists due on the days from startDate to endDate (either may be left out), at locationId when given
            c.method == "GET" && p == listOf("scheduled") -> {
                val zone = ZoneId.of(store.account(me.accountId)?.timezone ?: "UTC")
                val day = { k: String -> parseTime(c.query[k], me)?.atZone(zone)?.toLocalDate() }
                val (from, to) = day("startDate") to day("endDate")
                ok { putJsonArray("data") { store.scheduledTaskLists.filter { s -> val due = Instant.parse(s.str("dueDate")).atZone(zone).toLocalDate()
                    s.str("accountId") == acct && (c.query["locationId"] == null || c.query["locationId"] == s.str("locationId")) &&
                        (from == null || !due.isBefore(from)) && (to == null || !due.isAfter(to))
                }.forEach { add(it) } } }
            }
            c.method == "GET" && p.size == 2 && p[0] == "scheduled" -> ok { put("data", scheduled(p[1])) }
            c.method == "POST" && p == listOf("scheduled") -> {
                manager(c)
                val b = c.json
                val tl = list(b.str("taskListId") ?: fail(400, "INVALID_ARGUMENT", "taskListId is required"))
                val made = scheduledTaskList(tl, b.str("locationId") ?: "0", b.long("shiftId"),
                    parseTime(b.str("dueDate"), me) ?: fail(400, "INVALID_ARGUMENT", "dueDate is required"))
                store.scheduledTaskLists += made
                ok { put("data", made) }
            }
            // one task of a scheduled list: done (completedAt, completedByUserId) or not (both null); .../assign sets its shift
            c.method == "PUT" && p.size in 4..5 && p[0] == "scheduled" && p[2] == "tasks" && (p.size == 4 || p[4] == "assign") -> {
                val s = scheduled(p[1])
                val tasks = s["scheduledTasks"] as JsonObject
                val t = tasks[p[3]]?.jsonObject ?: fail(404, "NOT_FOUND", "Task not found.")
                val b = c.json
                val updated = if (p.size == 5) JsonObject(t + ("shiftId" to (b["shiftId"] ?: JsonNull)))
                    else JsonObject(t + ("completedAt" to (b.str("completedAt")?.let { JsonPrimitive(parseTime(it, me).toString()) } ?: JsonNull)) +
                        ("completedByUserId" to (b["completedByUserId"] ?: JsonNull)))
                store.scheduledTaskLists[store.scheduledTaskLists.indexOf(s)] =
                    JsonObject(s + ("scheduledTasks" to JsonObject(tasks + (p[3] to updated))) + ("updatedAt" to JsonPrimitive(now)))
                ok { put("data", updated) }
            }
            else -> null
        }
    }

    /** A task list scheduled for a shift and day: each of its tasks starts undone and unassigned. */
    private fun scheduledTaskList(tl: JsonObject, locationId: String, shiftId: Long?, due: Instant) = buildJsonObject {
        val now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
        put("id", "stl-${store.nextId()}"); put("accountId", tl.str("accountId")); put("locationId", locationId)
        put("shiftId", shiftId); put("dueDate", due.toString()); put("createdAt", now); put("updatedAt", now)
        put("taskList", tl); put("type", tl["type"]!!)
        putJsonObject("scheduledTasks") { (tl["tasks"] as JsonObject).keys.forEach { putJsonObject(it) {
            put("completedAt", JsonNull); put("completedByUserId", JsonNull); put("shiftId", JsonNull) } } }
    }

    /**
     * The task lists a shift is saved with (the ids the shift form sends as tasks): a list no longer named is dropped from the
     * shift, a newly named one of the account is scheduled for it, due at its start; the kept ones follow its start and schedule.
     */
    private fun scheduleTaskLists(s: Shift, ids: List<String>) {
        val acct = s.accountId.toString()
        val listId = { o: JsonObject -> (o["taskList"] as JsonObject).str("id") }
        val ofShift = { o: JsonObject -> o.str("accountId") == acct && o.long("shiftId") == s.id }
        store.scheduledTaskLists.removeAll { ofShift(it) && listId(it) !in ids }
        store.scheduledTaskLists.replaceAll { if (ofShift(it)) JsonObject(it + ("dueDate" to JsonPrimitive(s.start.toString())) +
            ("locationId" to JsonPrimitive(s.locationId.toString()))) else it }
        ids.distinct().filter { id -> store.scheduledTaskLists.none { ofShift(it) && listId(it) == id } }
            .mapNotNull { id -> store.taskLists.firstOrNull { it.str("id") == id && it.str("accountId") == acct } }
            .forEach { store.scheduledTaskLists += scheduledTaskList(it, s.locationId.toString(), s.id, s.start) }
    }

    private fun tagsHost(c: Call, p: List<String>): Reply? {
        val me = currentUser(c)
        val userId = p.getOrNull(1)?.toLongOrNull()
        val assigned = { id: Long -> buildJsonObject {
            put("id", id); put("accountId", me.accountId)
            putJsonArray("tags") { store.userTags[id].orEmpty().forEach { add(JsonPrimitive(it)) } }
        } }
        return when {
            c.method == "GET" && p == listOf("tags") -> ok {
                putJsonArray("data") {
                    store.tags.filter { it.accountId == me.accountId }.forEach {
                        add(buildJsonObject { put("id", it.id); put("accountId", it.accountId); put("name", it.name) })
                    }
                }
            }
            // one tag; managers add, rename and delete tags (a name already taken in the account is INVALID_ARGUMENT)
            c.method == "GET" && p.size == 2 && p[0] == "tags" -> ok { put("data", tagJson(tag(me, p[1]))) }
            c.method == "POST" && p == listOf("tags") -> {
                manager(c)
                val tag = Tag("tag-${store.nextId()}", me.accountId, tagName(me, c.json.str("name"), null))
                store.tags += tag
                ok { put("data", tagJson(tag)) }
            }
            c.method == "PUT" && p.size == 2 && p[0] == "tags" -> {
                manager(c)
                val tag = tag(me, p[1])
                tag.name = tagName(me, c.json.str("name"), tag)
                ok { put("data", tagJson(tag)) }
            }
            c.method == "DELETE" && p.size == 2 && p[0] == "tags" -> {
                manager(c)
                val tag = tag(me, p[1])
                store.tags -= tag
                listOf(store.userTags, store.shiftTags).forEach { m -> m.replaceAll { _, ids -> ids - tag.id } }
                ok {}
            }
            c.method == "GET" && p.size == 2 && p[0] == "users" && userId != null -> ok { put("data", assigned(userId)) }
            // the tags of each posted user id of the account (the employee picker lists them beside each employee)
            c.method == "POST" && p == listOf("users", "list") -> ok {
                putJsonArray("data") { c.json.strings("ids").orEmpty().mapNotNull { it.toLongOrNull() }
                    .filter { store.user(it)?.accountId == me.accountId }.forEach { add(assigned(it)) } }
            }
            c.method == "PUT" && p.size == 2 && p[0] == "users" && userId != null -> {
                if (store.user(userId)?.accountId != me.accountId) fail(404, "NOT_FOUND", "User not found.")
                if (userId != me.id && !isManager(me)) fail(403, "FORBIDDEN", "Only managers can do this.")
                val ids = store.tags.filter { it.accountId == me.accountId }.map { it.id }
                store.userTags[userId] = (c.json["tags"] as? JsonArray).orEmpty().map { it.toString().trim('"') }.filter { it in ids }
                ok { put("data", assigned(userId)) }
            }
            // the tags of one shift (TagsApi.listTagIdsForShift / updateTagsForShift, which the shift create screen calls after saving)
            c.method == "GET" && p.size == 2 && p[0] == "shifts" && userId != null -> ok {
                put("data", buildJsonObject { put("id", shift(c, userId).id); put("accountId", me.accountId)
                    putJsonArray("tags") { store.shiftTags[userId].orEmpty().forEach { add(JsonPrimitive(it)) } } })
            }
            c.method == "PUT" && p.size == 2 && p[0] == "shifts" && userId != null -> {
                manager(c); shift(c, userId)
                val ids = store.tags.filter { it.accountId == me.accountId }.map { it.id }
                store.shiftTags[userId] = (c.json["tags"] as? JsonArray).orEmpty().map { it.toString().trim('"') }.filter { it in ids }
                ok { put("data", buildJsonObject { put("id", userId); put("accountId", me.accountId)
                    putJsonArray("tags") { store.shiftTags[userId].orEmpty().forEach { add(JsonPrimitive(it)) } } }) }
            }
            // the tag ids of each shift starting in [start, end) (the schedule asks for a manager's week)
            c.method == "GET" && p == listOf("shifts") -> {
                val start = parseTime(c.query["start"], me) ?: Instant.now().truncatedTo(ChronoUnit.DAYS)
                val end = parseTime(c.query["end"], me) ?: start.plus(7, ChronoUnit.DAYS)
                ok {
                    putJsonArray("data") {
                        store.shifts.filter { it.accountId == me.accountId && !it.start.isBefore(start) && it.start.isBefore(end) }.forEach {
                            add(buildJsonObject { put("id", it.id); put("accountId", it.accountId)
                                putJsonArray("tags") { store.shiftTags[it.id].orEmpty().forEach { t -> add(JsonPrimitive(t)) } } })
                        }
                    }
                }
            }
            else -> null
        }
    }
    private fun fail(status: Int, code: Any, message: String): Nothing = throw ApiFailure(status, code, message)

    private fun documentsHost(c: Call, p: List<String>): Reply? {
        val me = currentUser(c)
        val mine = { store.documents.filter { it.accountId == me.accountId } }
        return when {
            c.method == "GET" && p == listOf("documents") -> ok {
                putJsonArray("data") {
                    mine().forEach {
                        add(buildJsonObject {
                            put("id", it.id); put("accountId", it.accountId); put("userId", it.userId); put("filename", it.filename)
                            put("mimeType", it.mimeType); put("fileSize", it.content.toByteArray().size); put("uploadedAt", LocalStore.time(it.uploadedAt))
                        })
                    }
                }
            }
            c.method == "GET" && p.size == 3 && p[0] == "documents" && p[2] in listOf("view", "download") -> {
                val doc = mine().firstOrNull { it.id == p[1] } ?: fail(404, "NOT_FOUND", "Document not found.")
                val signature = store.randomKey().also { store.documentLinks[it] = doc.id }
                ok { put("data", "https://s3.amazonaws.com/local-documents/${doc.id}?signature=$signature") }
            }
            else -> null
        }
    }

    private fun tagJson(t: Tag) = buildJsonObject { put("id", t.id); put("accountId", t.accountId); put("name", t.name) }

    private fun tag(me: User, id: String) = store.tags.firstOrNull { it.id == id && it.accountId == me.accountId }
        ?: fail(404, "NOT_FOUND", "Tag not found.")

    private fun tagName(me: User, name: String?, self: Tag?): String {
        val n = name?.trim()?.ifEmpty { null } ?: fail(400, "INVALID_ARGUMENT", "A name is required.")
        if (store.tags.any { it !== self && it.accountId == me.accountId && it.name.equals(n, ignoreCase = true) })
            fail(400, "INVALID_ARGUMENT", "A tag with this name already exists.")
        return n
    }

    /** The password rules the app's forms check (10+ characters, not the e-mail's name), with the codes its screens read. */
    private fun checkNewPassword(password: String, email: String?) {
        if (password.length < 10) fail(400, "PASSWORD_TOO_WEAK", "Password must be at least 10 characters.")
        val name = email?.substringBefore('@')?.takeIf { it.length >= 3 }
        if (name != null && password.contains(name)) fail(400, "PASSWORD_CONTAINS_EMAIL", "Password must not contain your email.")
        if (!isStrong(password)) fail(400, "PASSWORD_LACKS_VARIATION", "Use letters and numbers or symbols.")
    }

    private fun isStrong(pw: String) = pw.length >= 10 && pw.any { it.isLetter() } && pw.any { !it.isLetter() }

    // ---------------- chat.whenidev.net: WorkChatApi ----------------

    /** Chat tokens name the user as the chat service's identity (its grants.identity); only accounts with work chat get one. */
    private fun chatHost(c: Call, p: List<String>): Reply? {
        val me = currentUser(c)
        val chatOn = "workchat" in (store.account(me.accountId)?.features ?: emptyList())
        return when {
            c.method == "POST" && (p == listOf("token") || p == listOf("v2", "token")) -> {
                if (!chatOn) fail(403, "WORKCHAT_DISABLED", "Work chat is not enabled for this account.")
                val token = chatToken(me)
                ok { put("identity", me.id.toString()); put("token", token); putJsonArray("accountIds") { add(JsonPrimitive(me.accountId)) } }
            }
            c.method == "GET" && p == listOf("accounts", "participants") -> ok {
                putJsonArray("participants") {
                    store.users.filter { it.accountId == me.accountId && !it.deleted && it.activated }.forEach { u ->
                        add(buildJsonObject {
                            put("id", u.id); put("first_name", u.firstName); put("last_name", u.lastName); put("avatar_url", "")
                            put("is_deleted", 0)
                            putJsonArray("locations") { u.locations.forEach { add(JsonPrimitive(it.toString())) } }
                            putJsonArray("positions") { u.positions.forEach { add(JsonPrimitive(it.toString())) } }
                        })
                    }
                }
                // the account's schedules and positions, by which the member list is filtered (Filter: ids as strings)
                putJsonArray("locations") {
                    store.locations.filter { it.accountId == me.accountId && !it.deleted }.forEach { add(buildJsonObject { put("id", it.id.toString()); put("name", it.name) }) }
                }
                putJsonArray("positions") {
                    store.positions.filter { it.accountId == me.accountId && !it.deleted }.forEach {
                        add(buildJsonObject { put("id", it.id.toString()); put("color", it.color); put("name", it.name) })
                    }
                }
            }
            // What the caller may do in the channel in the path: every member writes and manages their own messages; its
            // creator and managers run it. A channel made here takes its members only; one made elsewhere goes by role.
            c.method == "GET" && p.size == 3 && p[0] == "channels" && p[2] == "permissions" -> ok {
                // the path names the chat service's conversation, whose external_id is the channel's sid here
                val external = ConversationsClient.attributesBySid()[p[1]]?.optString("external_id")
                val channel = store.chatChannels.firstOrNull { (it.sid == p[1] || it.sid == external) && it.accountId == me.accountId }
                if (channel != null && me.id !in channel.participants) fail(403, "FORBIDDEN", "You are not a member of this channel.")
                val all = listOf("sendMessage", "leaveChannel", "inviteMember", "addMember", "editOwnMessage",
                    "editOwnMessageAttributes", "deleteOwnMessage", "editOwnUserInfo")
                val managers = listOf("destroyChannel", "removeMember", "editChannelName", "editChannelAttributes",
                    "editAnyMessage", "editAnyMessageAttributes", "deleteAnyMessage")
                val runs = isManager(me) || channel?.creatorId == me.id
                putJsonArray("permissions") { (all + if (runs) managers else emptyList()).forEach { add(JsonPrimitive(it)) } }
            }
            // A new private channel of the posted participants (the caller among them): kept with its sid and the
            // attributes the app gives the conversation it then makes in the chat service; a direct one (two members)
            // that exists already answers 409 with the sid of its conversation in the chat service
            c.method == "POST" && p == listOf("channels") -> {
                if (!chatOn) fail(403, "WORKCHAT_DISABLED", "Work chat is not enabled for this account.")
                val members = (c.json.longs("participants") + me.id).toSet()
                if (members.any { id -> store.user(id)?.accountId != me.accountId }) fail(400, "INVALID", "A participant is not in this workplace.")
                val existing = store.chatChannels.firstOrNull { it.accountId == me.accountId && members.size == 2 && it.participants == members }
                if (existing != null) return Reply(409, buildJsonObject {
                    // the sid of the conversation the app made for it in the chat service, which the app opens
                    val made = ConversationsClient.attributesBySid().entries.firstOrNull { it.value.optString("external_id") == existing.sid }
                    putJsonObject("channel") { put("sid", made?.key ?: existing.sid) }
                    putJsonArray("errors") { add(buildJsonObject { put("code", "CHANNEL_EXISTS"); put("message", "This channel already exists.") }) }
                })
                val sid = "CH" + store.randomKey()
                val attributes = buildJsonObject {
                    put("external_type", if (members.size == 2) "direct" else "group"); put("external_id", sid)
                    putJsonArray("participants") { members.sorted().forEach { add(JsonPrimitive(it.toString())) } }
                }.toString()
                val channel = ChatChannel(sid, me.accountId, me.id, "private", attributes, members).also { store.chatChannels += it }
                ok { putJsonObject("channel") { put("sid", channel.sid); put("type", channel.type); put("attributes", channel.attributes) } }
            }
            else -> null
        }
    }

    /** An unsigned JWT (the chat stand-in reads its payload): identity, user id, one hour. */
    private fun chatToken(u: User): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        val payload = buildJsonObject {
            put("sub", u.id.toString()); put("user_id", u.id.toString()); put("exp", Instant.now().plusSeconds(3600).epochSecond)
            putJsonObject("grants") { put("identity", u.id.toString()) }
        }
        // The header's alg "none" with a third segment of "local" differs from RFC 7519, where an
        // unsecured JWT has an empty signature segment. A Twilio access token is HS256-signed and
        // carries a jti, an iss and the Twilio account SID as sub; this token has none of these
        // and puts the user id in sub.
        return listOf("""{"alg":"none","typ":"JWT"}""", payload.toString()).joinToString(".") { enc.encodeToString(it.toByteArray()) } + ".local"
    }

    // ---------------- login.whenidev.net: LoginApi, MfaApi, PeopleApi ----------------

    private fun loginHost(c: Call, p: List<String>): Reply? = when {
        c.method == "POST" && p == listOf("login") -> login(c)
        // Google sign-in: the code is one the sign-in screen got for a Google account (LocalStore.googleAuthCode), used once.
        // It links the Google account to the person with that address, or signs a new person up (sign-up with Google).
        c.method == "POST" && p == listOf("sso", "google", "auth") -> {
            // The code is looked up in store.googleCodes, not exchanged at Google's OAuth token
            // endpoint as an authorization code must be, so only codes already put in that map
            // sign anyone in.
            val g = store.googleCodes.remove(c.json.str("code") ?: "")
                ?: fail(401, "INVALID_GOOGLE_CODE", "Google sign-in failed. Please try again.")
            val person = store.person(g.email)
                ?: Person(store.nextId(), g.email, "", g.firstName, g.lastName, "").also { store.people += it }
            person.google = true
            ok { put("person", store.personJson(person, server.issueToken(Session(person.id, null, "login")))) }
        }
        c.method == "POST" && p == listOf("forgot") -> {
            store.person(c.json.str("email"))?.let { person ->
                val token = store.randomKey()
                store.resetTokens[token] = person.id
                store.send(person.email, "reset", token)
            }
            ok {}
        }
        c.method == "POST" && p == listOf("reset") -> {
            val token = c.json.str("token") ?: ""
            val personId = store.resetTokens[token]
                ?: fail(400, "INVALID_RESET_TOKEN", "This password reset link is invalid or has expired.")
            val person = store.people.first { it.id == personId }
            val password = c.json.str("password") ?: ""
            checkNewPassword(password, person.email)
            store.resetTokens.remove(token)
            person.password = password
            val user = store.usersOf(person).firstOrNull()
            ok {
                put("user", user?.let { store.userJson(it) } ?: JsonNull)
                put("token", server.issueToken(Session(person.id, null, "login")))
            }
        }
        c.method == "GET" && p.size == 2 && p[0] == "enter" -> {
            val s = session(c, "login", "user")
            val accountId = p[1].toLongOrNull() ?: fail(404, "NOT_FOUND", "No such account.")
            val user = store.users.firstOrNull { it.personId == s.personId && it.accountId == accountId && !it.deleted }
                ?: fail(403, "FORBIDDEN", "You do not belong to this workplace.")
            ok { put("token", server.issueToken(Session(s.personId, user.id, "user"))) }
        }
        c.method == "POST" && p == listOf("refresh") -> {
            // The old token stays valid: requests the app already sent with it must not fail (a 401 logs the app out)
            val s = server.session(c.token)?.takeIf { it.kind != "mfa" } ?: fail(401, "UNAUTHORIZED", "Token is not valid.")
            ok { put("token", server.issueToken(s, if (s.kind == "stepup") store.stepUpUntil[s.personId] else null)) }
        }
        c.method == "POST" && p == listOf("password", "check") -> {
            ok { put("strong", isStrong(c.json.str("password") ?: "")) }
        }
        c.method == "POST" && p == listOf("mfa", "validate") -> {
            val s = session(c, "mfa")
            val person = person(s)
            val code = c.json.str("code")?.trim() ?: ""
            val valid = code == store.mfaCodes[c.token!!] || person.backupCodes.remove(code) ||
                (person.mfaType == "app" && totpMatches(person.mfaSecret, code))
            if (!valid) fail(400, "MFA_CODE_INVALID", "The verification code is not correct.")
            store.mfaCodes.remove(c.token!!)
            server.revoke(c.token)
            ok { put("token", server.issueToken(Session(s.personId, null, "login"))) }
        }
        // MfaApi setup: an SMS code or an authenticator-app secret, confirmed by a code; then backup codes.
        c.method == "POST" && p == listOf("mfa", "initialize") || c.method == "GET" && p == listOf("mfa", "setup") -> {
            val person = person(session(c, "login", "user"))
            val type = (c.json.str("type") ?: c.query["type"]) ?: fail(400, "INVALID", "type is required.")
            if (type != "sms" && type != "app") fail(400, "INVALID", "Unknown verification method.")
            // Only the presence of recaptchaToken is checked and its value is never verified. A
            // reCAPTCHA token counts only once Google's siteverify endpoint accepts it.
            if (c.method == "POST" && c.json.str("recaptchaToken").isNullOrBlank()) fail(400, "RECAPTCHA_REQUIRED", "reCAPTCHA is required.")
            val phone = c.json.str("phone") ?: c.query["phone"]
            val secret = if (type == "sms") phone ?: "" else store.randomSecret()
            val smsCode = if (type == "sms") store.randomDigits(6) else null
            if (smsCode != null) {
                if (phone.isNullOrBlank()) fail(400, "INVALID_PHONE", "A phone number is required.")
                store.send(phone, "mfa", smsCode)
            }
            store.mfaSetups[person.id] = Triple(type, secret, smsCode)
            ok { put("image", "otpauth://totp/Local:${person.email}?secret=$secret&issuer=Local"); put("secret", secret) }
        }
        c.method == "POST" && p == listOf("mfa", "setup") -> {
            val person = person(session(c, "login", "user"))
            val (type, secret, smsCode) = store.mfaSetups[person.id] ?: fail(400, "MFA_NOT_STARTED", "Start the setup first.")
            val code = c.json.str("code")?.trim() ?: ""
            if (if (type == "sms") code != smsCode else !totpMatches(secret, code))
                fail(400, "MFA_CODE_INVALID", "The verification code is not correct.")
            store.mfaSetups.remove(person.id)
            if (type == "sms") { person.phone = secret; person.mfaSecret = null } else person.mfaSecret = secret
            person.mfaType = type
            ok { putJsonArray("codes") { newBackupCodes(person).forEach { add(JsonPrimitive(it)) } } }
        }
        c.method == "POST" && p == listOf("mfa", "backup_codes") -> {
            val person = person(session(c, "login", "user"))
            if (person.mfaType == null) fail(400, "MFA_NOT_ENABLED", "Two-step verification is off.")
            ok { putJsonArray("codes") { newBackupCodes(person).forEach { add(JsonPrimitive(it)) } } }
        }
        c.method == "POST" && p == listOf("mfa", "reset") -> {
            val person = person(session(c, "login", "user"))
            person.mfaType = null; person.mfaSecret = null; person.backupCodes.clear()
            ok {}
        }
        // Step-up: password or an e-mailed code gives a short-lived secure-access token.
        c.method == "GET" && p == listOf("step-up", "status") -> {
            val s = session(c, "login", "user", "stepup")
            val left = store.stepUpUntil[s.personId]?.let { Instant.now().until(it, ChronoUnit.SECONDS) }?.takeIf { it > 0 }
            ok {
                putJsonArray("methods") { add(JsonPrimitive("password")); add(JsonPrimitive("email-code")) }
                putJsonArray("scopes") {
                    if (left != null) add(buildJsonObject { put("expires", left); put("maxLifetime", STEP_UP_SECONDS); put("scope", "secure-access") })
                }
            }
        }
        c.method == "POST" && p == listOf("step-up", "code") -> {
            val person = person(session(c, "login", "user", "stepup"))
            val code = store.randomDigits(6)
            store.stepUpCodes[person.id] = code
            store.send(person.email, "step-up", code)
            ok { put("attempts-remaining", STEP_UP_ATTEMPTS - (store.stepUpFailures[person.id] ?: 0)); put("code-valid-minutes", 10) }
        }
        c.method == "POST" && p == listOf("step-up", "auth") -> {
            val s = session(c, "login", "user", "stepup")
            val person = person(s)
            // STEP_UP_ATTEMPTS wrong answers lock step-up for STEP_UP_LOCKOUT_MINUTES; the app shows the attempts left
            val lockedUntil = store.stepUpLockedUntil[person.id]
            if (lockedUntil != null && lockedUntil.isAfter(Instant.now())) throw ApiFailure(429, "AUTH_LIMIT_EXCEEDED",
                "Too many attempts.", errorData = stepUpData(0))
            val password = c.json.str("password")
            val wrong = if (password != null) password != person.password
                else c.json.str("code")?.trim().let { it == null || it != store.stepUpCodes[person.id] }
            if (wrong) {
                val left = STEP_UP_ATTEMPTS - (store.stepUpFailures[person.id] ?: 0) - 1
                store.stepUpFailures[person.id] = STEP_UP_ATTEMPTS - left
                if (left <= 0) {
                    store.stepUpFailures.remove(person.id)
                    store.stepUpLockedUntil[person.id] = Instant.now().plusSeconds(STEP_UP_LOCKOUT_MINUTES * 60L)
                }
                if (password != null) throw ApiFailure(403, "UNAUTHORIZED_PASSWORD", "The password is not correct.", errorData = stepUpData(left))
                throw ApiFailure(403, "UNAUTHORIZED_CODE", "The code is not correct.", errorData = stepUpData(left))
            }
            store.stepUpFailures.remove(person.id)
            store.stepUpCodes.remove(person.id)
            store.stepUpUntil[person.id] = Instant.now().plusSeconds(STEP_UP_SECONDS)
            ok { put("token", server.issueToken(Session(s.personId, s.userId, "stepup"), store.stepUpUntil[person.id])) }
        }
        c.method == "GET" && p == listOf("people", "me") -> {
            val s = session(c, "login", "user")
            ok { put("person", store.personJson(person(s))); put("token", c.token!!) }
        }
        else -> null
    }

    /** StepUpAuthApiError.data */
    private fun stepUpData(attemptsLeft: Int) = buildJsonObject {
        put("attempts-remaining", attemptsLeft.coerceAtLeast(0)); put("lockout-minutes", STEP_UP_LOCKOUT_MINUTES)
    }

    private fun login(c: Call): Reply {
        val email = c.json.str("email") ?: c.json.str("username")
        val person = store.person(email)
        if (person == null || person.password.isEmpty() || person.password != c.json.str("password"))
            fail(401, "INVALID_CREDENTIALS", "Incorrect email or password.")
        // Once every workplace of the person has moved to the successor platform (seed migration_status MIGRATED), they log in there
        val users = store.usersOf(person)
        if (users.isNotEmpty() && users.all { store.account(it.accountId)?.migrationStatus == "MIGRATED" })
            fail(401, "RIPPLING_LOGIN_REQUIRED", "Log in on the platform your workplace has moved to.")
        if (person.mfaType != null) {
            val mfaToken = server.issueToken(Session(person.id, null, "mfa"))
            if (person.mfaType == "sms") {
                val code = store.randomDigits(6)
                store.mfaCodes[mfaToken] = code
                store.send(person.phone.ifEmpty { person.email }, "mfa", code)
            }
            throw ApiFailure(401, "MFA_CODE_REQUIRED", "A verification code is required.", buildJsonObject {
                put("mfaToken", mfaToken); put("type", person.mfaType)
            })
        }
        return ok { put("person", store.personJson(person)); put("token", server.issueToken(Session(person.id, null, "login"))) }
    }

    // ---------------- platform.api.whenidev.net: WorkgroupApi, MetaDataApi ----------------

    private fun platformHost(c: Call, p: List<String>): Reply? = when {
        // TermsOfServiceApi: the user's answer to the new terms; accepting takes them off LocalStore.tosPending
        c.method == "POST" && p == listOf("tos", "acknowledge") -> {
            val me = currentUser(c)
            if (c.query["accepted"] == "true") store.tosPending -= me.id
            ok {}
        }
        c.method == "GET" && p == listOf("me") -> {
            val person = person(session(c, "login", "user"))
            val users = store.usersOf(person)
            ok {
                putJsonObject("data") {
                    putJsonArray("users") { users.forEach { add(store.workgroupUserJson(it)) } }
                    putJsonArray("accounts") {
                        users.mapNotNull { store.account(it.accountId) }.distinct().forEach { add(store.workgroupAccountJson(it)) }
                    }
                }
            }
        }
        c.method == "GET" && p == listOf("identify") -> {
            val user = currentUser(c)
            val acc = store.account(user.accountId)!!
            ok {
                putJsonObject("data") {
                    putJsonObject("launchdarkly") {
                        put("accountId", acc.id.toString()); put("accountBillingType", 0); put("accountConvertedAt", "")
                        put("accountCreatedAt", LocalStore.time(acc.createdAt)); put("accountHasMaster", false)
                        put("accountIsActive", true); put("accountIsMaster", true); put("accountName", acc.company)
                        put("accountPlanExpires", LocalStore.time(acc.planExpires)); put("accountRefEmployees", acc.refEmployees.toString())
                        put("accountTrialCreatedAt", LocalStore.time(acc.createdAt)); put("email", user.email)
                        put("firstName", user.firstName); put("lastName", user.lastName); put("masterAccountId", acc.id.toString())
                        put("masterPlanId", acc.planId.toString()); put("planId", acc.planId.toString())
                        put("planIsFreemium", false); put("planIsPaid", false); put("planName", "Trial")
                        put("planType", 0); put("userId", user.id.toString()); put("userIsActivated", user.activated)
                        put("userIsDeleted", false); put("userIsHidden", false); put("userRole", roleName(user.role))
                    }
                }
            }
        }
        // AutoImportApi: reads an uploaded schedule into proposed positions, people and shift templates. This server
        // reads CSV (a header row naming first/last name or name, position, start and end); PDF, spreadsheet and photo
        // uploads need the real import service's reader, so they get an error the app shows.
        c.method == "POST" && p == listOf("ai-import") -> {
            currentUser(c)
            ok { put("data", ScheduleImport.read(c.raw)) }
        }
        // MetaDataApi meta/user: the app's per-user flags (it sends every value as a string)
        c.method == "GET" && p == listOf("meta", "user") -> ok { putJsonObject("data") { put("user", metaJson(currentUser(c))) } }
        c.method == "PUT" && p == listOf("meta", "user") -> {
            val me = currentUser(c)
            val kept = (store.userMeta[me.id] ?: emptyMap()).toMutableMap()
            c.json.forEach { (k, v) ->
                val text = (v as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                if (text.isNullOrEmpty() || text == "null") kept.remove(k) else kept[k] = JsonPrimitive(text)
            }
            store.userMeta[me.id] = kept
            ok { putJsonObject("data") { put("user", metaJson(me)) } }
        }
        else -> null
    }

    /** MetaDataDM.UserMetaDataSerializer reads every field as a string and leaves absent ones null. */
    private fun metaJson(u: User) = JsonObject(store.userMeta[u.id] ?: emptyMap())

    // ---------------- api.whenidev.net/2/: the main API ----------------

    private fun mainApi(c: Call, p: List<String>): Reply? {
        val m = c.method
        val id = p.getOrNull(1)?.toLongOrNull()
        return when {
            // LoginApiMonolith: GET login?show_pending=true, POST login/register
            m == "GET" && p == listOf("login") -> {
                val s = session(c, "login", "user")
                val users = store.usersOf(person(s)).filter { it.activated || c.query["show_pending"] == "true" }
                val accounts = users.mapNotNull { store.account(it.accountId) }.distinct()
                val token = c.token!!
                ok {
                    putJsonObject("login") { loginJson(person(s), token) }
                    put("token", token)
                    putJsonArray("users") { users.forEach { add(store.userJson(it)) } }
                    putJsonArray("accounts") { accounts.forEach { add(store.accountJson(it)) } }
                    if (users.size == 1) { put("user", store.userJson(users[0])); put("account", store.accountJson(accounts[0])) }
                }
            }
            // AutologinApi POST login: an X-Ray autologin link's hash (LocalStore.autologinHash) enters as that user, once
            m == "POST" && p == listOf("login") -> {
                val userId = store.autologinHashes.remove(c.json.str("autologin") ?: "")
                    ?: fail(401, "INVALID_AUTOLOGIN", "This login link is no longer valid.")
                val u = store.user(userId) ?: fail(401, "INVALID_AUTOLOGIN", "This login link is no longer valid.")
                val person = store.people.firstOrNull { it.id == u.personId } ?: fail(401, "INVALID_AUTOLOGIN", "This user has no login.")
                val users = store.usersOf(person).filter { it.activated || c.json.bool("show_pending") == true }
                ok {
                    put("account", store.accountJson(store.account(u.accountId)!!)); put("user", store.userJson(u))
                    putJsonArray("accounts") { users.mapNotNull { store.account(it.accountId) }.distinct().forEach { add(store.accountJson(it)) } }
                    putJsonArray("users") { users.forEach { add(store.userJson(it)) } }
                    put("token", server.issueToken(Session(person.id, u.id, "user")))
                }
            }
            m == "POST" && p == listOf("login", "register") -> {
                val b = c.json
                val email = b.str("email")?.trim()
                if (email.isNullOrEmpty() || !email.contains('@')) fail(400, "INVALID_EMAIL", "A valid email is required.")
                store.person(email)?.let { p ->
                    if (p.password.isNotEmpty()) fail(409, 5183, "An account with this email already exists.")
                    if (p.google) fail(409, "SSO_ONLY", "This email signs in with Google.")
                }
                val password = b.str("password") ?: ""
                checkNewPassword(password, email)
                if (password != b.str("password_confirm")) fail(400, "PASSWORD_MISMATCH", "Passwords do not match.")
                // An invited person who never set a password registers into the same login (their invites stay theirs)
                val person = store.person(email)?.also { it.password = password } ?: Person(store.nextId(), email, password,
                    b.str("first_name") ?: "", b.str("last_name") ?: "", b.str("phone_number") ?: "").also { store.people += it }
                b.str("first_name")?.let { person.firstName = it }; b.str("last_name")?.let { person.lastName = it }
                b.str("phone_number")?.ifEmpty { null }?.let { person.phone = it }
                val token = server.issueToken(Session(person.id, null, "login"))
                ok { putJsonObject("login") { loginJson(person, token) } }
            }

            // AutologinApi: an invitation link's token logs the invited user in
            m == "POST" && p == listOf("login", "mobileinvite") -> {
                val userId = store.inviteTokens[c.json.str("token") ?: ""] ?: fail(400, "INVALID_INVITE", "This invitation is no longer valid.")
                val u = store.user(userId) ?: fail(400, "INVALID_INVITE", "This invitation is no longer valid.")
                val person = store.people.firstOrNull { it.id == u.personId } ?: store.person(u.email.ifEmpty { null })
                    ?: Person(store.nextId(), u.email, "", u.firstName, u.lastName, u.phone).also { store.people += it }
                u.personId = person.id
                // Someone who already has a login joins at once; a new person joins when they set a password (users/{id}/password)
                if (person.hasLogin) {
                    u.activated = true; u.updatedAt = Instant.now()
                    store.inviteTokens.entries.removeIf { it.value == u.id }
                }
                ok {
                    put("user", store.userJson(u)); put("account", store.accountJson(store.account(u.accountId)!!))
                    put("token", server.issueToken(Session(person.id, u.id, "user")))
                }
            }
            m == "POST" && p.size == 3 && p[0] == "users" && p[2] == "password" && id != null -> {
                val me = currentUser(c)
                if (me.id != id) fail(403, "FORBIDDEN", "You cannot change this password.")
                val password = c.json.str("password") ?: ""
                val person = store.people.first { it.id == me.personId }
                checkNewPassword(password, c.json.str("email")?.trim()?.ifEmpty { null } ?: person.email)
                c.json.str("email")?.trim()?.ifEmpty { null }?.let { email ->
                    if (store.people.any { it !== person && it.email.equals(email, true) }) fail(409, "EMAIL_TAKEN", "This email is already used.")
                    person.email = email; me.email = email
                }
                person.password = password
                me.activated = true; me.updatedAt = Instant.now()
                store.inviteTokens.entries.removeIf { it.value == me.id }
                ok { put("success", true); put("token", server.issueToken(Session(person.id, me.id, "user"))) }
            }
            m == "POST" && p == listOf("users", "leave") -> {
                val s = session(c, "login", "user")
                val accountId = c.json.long("account_id") ?: fail(400, "INVALID", "account_id is required.")
                val u = store.usersOf(person(s)).firstOrNull { it.accountId == accountId } ?: fail(404, "NOT_FOUND", "Not a member.")
                u.deleted = true
                ok { put("success", true) }
            }

            // UsersApi.updateUserProfile: the signed-in user's name, e-mail and phone from the profile screen
            // UsersApi.updateUserProfile: the app sends the step-up token (W-Token) it holds for the save it guards
            m == "POST" && p == listOf("users", "profile") -> {
                val me = currentUser(c, "stepup")
                c.json.str("first_name")?.let { me.firstName = it }; c.json.str("last_name")?.let { me.lastName = it }
                c.json.str("email")?.trim()?.ifEmpty { null }?.let { me.email = it }; c.json.str("phone_number")?.let { me.phone = it }
                me.updatedAt = Instant.now()
                ok { put("user", store.userJson(me)) }
            }
            // UsersApi.updateUserAlertSettings (profile's alert preferences): the settings as sent replace the user's own
            m == "POST" && p == listOf("users", "alerts") -> {
                val me = currentUser(c)
                val kept = store.alertSettingsJson(me)
                store.alertSettings[me.id] = JsonObject(kept + c.json.filterKeys { it in kept })
                me.updatedAt = Instant.now()
                ok { put("user", store.userJson(me)) }
            }
            // UsersApi
            m == "GET" && p.size == 2 && p[0] == "users" && id != null -> {
                val me = currentUser(c)
                val u = store.user(id)?.takeIf { it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "User not found.")
                ok {
                    put("user", store.userJson(u))
                    if (u.id in store.tosPending) putJsonObject("tos_acknowledgement") { put("user_id", u.id); put("tos_ack_required", true) }
                }
            }
            m == "GET" && p == listOf("users") -> {
                val me = currentUser(c)
                val locationIds = c.query["location_id"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
                val list = store.users.filter { it.accountId == me.accountId }
                    .filter { (!it.deleted || c.query["show_deleted"] == "true") && (it.activated || c.query["show_pending"] == "true") }
                    .filter { locationIds == null || it.locations.any { l -> l in locationIds } }
                ok { putJsonArray("users") { list.forEach { add(store.userJson(it)) } } }
            }
            m == "POST" && p == listOf("users", "bulkupdate") -> {
                val me = manager(c)
                val valid = mutableListOf<JsonElement>()
                val invalid = mutableListOf<JsonElement>()
                (c.json["users"] as? JsonArray ?: JsonArray(emptyList())).forEach {
                    val o = it.jsonObject
                    val email = o.str("email")?.trim()?.ifEmpty { null }
                    val phone = o.str("phone_number")?.trim()?.ifEmpty { null }
                    if ((o.str("first_name") ?: "").isBlank() || (email == null && phone == null) ||
                        store.users.any { u -> u.accountId == me.accountId && !u.deleted && email != null && u.email.equals(email, true) }) {
                        invalid += o
                    } else {
                        valid += store.userJson(addUser(c, me, o, email, phone))
                    }
                }
                ok { put("validRows", JsonArray(valid)); put("invalidRows", JsonArray(invalid)) }
            }
            m == "POST" && p == listOf("users") -> {
                val me = manager(c)
                // What the add-employee form must carry: a first name, and an e-mail or phone not already in the team
                val email = c.json.str("email")?.trim()?.ifEmpty { null }
                if (c.json.str("first_name").isNullOrBlank()) fail(400, "FIRST_NAME_REQUIRED", "First name is required.")
                if (email == null && c.json.str("phone_number").isNullOrBlank()) fail(400, "CONTACT_REQUIRED", "An email or phone number is required.")
                if (store.users.any { it.accountId == me.accountId && !it.deleted && it.email.equals(email, true) })
                    fail(409, "EMAIL_TAKEN", "This email is already used.")
                val u = addUser(c, me, c.json, c.json.str("email"), c.json.str("phone_number"))
                c.json.long("role")?.let { u.role = it.toInt() }
                ok { put("user", store.userJson(u)) }
            }
            m == "PUT" && p.size == 2 && p[0] == "users" && id != null -> {
                val me = currentUser(c)
                val u = store.user(id)?.takeIf { it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "User not found.")
                if (u.id != me.id && !isManager(me)) fail(403, "FORBIDDEN", "You cannot edit this user.")
                val b = c.json
                b.str("first_name")?.let { u.firstName = it }; b.str("last_name")?.let { u.lastName = it }
                b.str("email")?.let { u.email = it }; b.str("phone_number")?.let { u.phone = it }
                b.str("notes")?.let { u.notes = it }; b.str("employee_code")?.let { u.employeeCode = it }
                if (isManager(me)) {
                    b.long("role")?.let { u.role = it.toInt() }; b.double("hourly_rate")?.let { u.hourlyRate = it }
                    b.bool("activated")?.let { u.activated = it }
                    if (b.containsKey("locations")) { u.locations.clear(); u.locations += b.longs("locations") }
                    if (b.containsKey("positions")) { u.positions.clear(); u.positions += b.longs("positions") }
                }
                u.updatedAt = Instant.now()
                ok { put("user", store.userJson(u)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "users" && id != null -> {
                val me = manager(c)
                val u = store.user(id)?.takeIf { it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "User not found.")
                u.deleted = true
                if (c.query["delete_shifts"] == "true") store.shifts.removeAll { it.userId == u.id && it.start.isAfter(Instant.now()) }
                ok { put("success", true) }
            }

            // AccountsApi: current account, by id, create (a new workplace: always a trial)
            m == "GET" && p == listOf("account") -> {
                val me = currentUser(c)
                ok { put("account", store.accountJson(store.account(me.accountId)!!)) }
            }
            m == "GET" && p.size == 2 && p[0] == "account" && id != null -> {
                val s = session(c, "login", "user")
                if (store.usersOf(person(s)).none { it.accountId == id }) fail(403, "FORBIDDEN", "You do not belong to this workplace.")
                ok { put("account", store.accountJson(store.account(id)!!)) }
            }
            m == "POST" && p == listOf("account") -> createAccount(c)

            // IndustryApi, InvitationApi, FullyAuthAPI devices
            m == "GET" && p == listOf("industries") -> ok {
                putJsonArray("industries") {
                    INDUSTRIES.forEachIndexed { i, name ->
                        add(buildJsonObject {
                            put("id", i + 1L); put("sic_code", ""); put("naics_code", ""); put("name", name); put("parent", 0)
                            put("sort", i.toLong()); put("created_at", LocalStore.time(Instant.EPOCH))
                            // the kinds of business within the industry (the sign-up's industry step picks one of these)
                            putJsonArray("children") {
                                SUBINDUSTRIES[name].orEmpty().forEachIndexed { j, sub ->
                                    add(buildJsonObject {
                                        put("id", (i + 1L) * 100 + j + 1); put("sic_code", ""); put("naics_code", ""); put("name", sub)
                                        put("parent", i + 1L); put("sort", j.toLong()); put("created_at", LocalStore.time(Instant.EPOCH))
                                    })
                                }
                            }
                        })
                    }
                }
            }
            m == "POST" && p == listOf("reinvite") -> {
                val email = c.json.str("email")?.trim()?.ifEmpty { null }
                val phone = c.json.str("phone")?.filter { it.isDigit() }?.ifEmpty { null }
                val found = store.users.filter { u ->
                    !u.deleted && ((email != null && u.email.equals(email, true)) || (phone != null && u.phone.filter { it.isDigit() }.endsWith(phone)))
                }
                val pending = found.filter { !it.activated }
                pending.forEach { store.invite(it) }
                // "registered": the address already has a login (a password), so the app sends them to log in
                val registered = store.people.any { p ->
                    p.hasLogin && ((email != null && p.email.equals(email, true)) || (phone != null && p.phone.filter { it.isDigit() }.endsWith(phone)))
                }
                ok { put("registered", registered); put("pendingInvite", pending.isNotEmpty()) }
            }
            m == "POST" && p == listOf("devices") -> {
                val me = currentUser(c)
                val token = c.json.str("token") ?: fail(400, "INVALID_DEVICE", "A device token is required.")
                val device = store.devices.firstOrNull { it.userId == me.id && it.token == token }
                    ?: Device(store.nextId(), me.id, token, c.json.str("type") ?: "android").also { store.devices += it }
                ok {
                    putJsonObject("device") {
                        put("id", device.id); put("user_id", device.userId); put("token", device.token); put("type", device.type)
                    }
                }
            }
            m == "DELETE" && p.size == 2 && p[0] == "devices" && id != null -> {
                val me = currentUser(c)
                store.devices.removeAll { it.id == id && it.userId == me.id }
                ok {}
            }

            // PositionsApi
            m == "GET" && p == listOf("positions") -> {
                val me = currentUser(c)
                ok { putJsonArray("positions") { positionsOf(me).forEach { add(store.positionJson(it)) } } }
            }
            m == "GET" && p.size == 2 && p[0] == "positions" && id != null -> ok { put("position", store.positionJson(position(c, id))) }
            m == "POST" && p == listOf("positions") -> {
                val me = manager(c)
                ok { put("position", store.positionJson(addPosition(me, c.json))) }
            }
            m == "POST" && p == listOf("positions", "bulk") -> {
                val me = manager(c)
                val list = (c.body as? JsonArray)?.map { addPosition(me, it.jsonObject) } ?: fail(400, "INVALID", "A list is required.")
                ok { putJsonArray("positions") { list.forEach { add(store.positionJson(it)) } } }
            }
            m == "PUT" && p.size == 2 && p[0] == "positions" && id != null -> {
                manager(c)
                val pos = position(c, id)
                c.json.str("name")?.let { pos.name = it }; c.json.str("color")?.let { pos.color = it }
                c.json.long("sort")?.let { pos.sort = it.toInt() }; c.json.bool("tips_tracking")?.let { pos.tipsTracking = it }
                ok { put("position", store.positionJson(pos)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "positions" && id != null -> {
                manager(c)
                position(c, id).deleted = true
                ok {}
            }

            // LocationsApi
            m == "GET" && p == listOf("locations") -> {
                val me = currentUser(c)
                ok { putJsonArray("locations") { locationsOf(me).forEach { add(store.locationJson(it)) } } }
            }
            m == "GET" && p.size == 2 && p[0] == "locations" && id != null -> ok { put("location", store.locationJson(location(c, id))) }
            m == "POST" && p == listOf("locations") -> {
                val me = manager(c)
                val name = c.json.str("name")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A name is required.")
                val loc = Location(store.nextId(), me.accountId, name, c.json.str("address") ?: "",
                    locationsOf(me).size, c.json.double("latitude"), c.json.double("longitude"))
                store.locations += loc
                ok { put("location", store.locationJson(loc)) }
            }
            m == "PUT" && p.size == 2 && p[0] == "locations" && id != null -> {
                manager(c)
                val loc = location(c, id)
                c.json.str("name")?.let { loc.name = it }; c.json.str("address")?.let { loc.address = it }
                c.json.long("sort")?.let { loc.sort = it.toInt() }
                c.json.double("latitude")?.let { loc.latitude = it }; c.json.double("longitude")?.let { loc.longitude = it }
                ok { put("location", store.locationJson(loc)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "locations" && id != null -> {
                manager(c)
                location(c, id).deleted = true
                ok {}
            }

            // AvailabilityApi.listAvailabilityEventsLargeAccount (availability screen, shift conflicts check): the events of the
            // users in the body (user_ids) in [start, end); one's own, or any in the account for a manager
            m == "POST" && p == listOf("availabilityevents", "list") -> {
                val me = currentUser(c)
                val who = c.json.longs("user_ids").filter { it == me.id || isManager(me) }
                val start = parseTime(c.query["start"], me) ?: Instant.EPOCH
                val end = parseTime(c.query["end"], me) ?: Instant.MAX
                ok {
                    putJsonArray("availabilityevents") {
                        store.availabilityEvents.filter { it.accountId == me.accountId && it.userId in who &&
                            (it.recurrence != null || (it.end.isAfter(start) && it.start.isBefore(end))) }.forEach { add(store.availabilityJson(it)) }
                    }
                }
            }
            // AvailabilityApi / FullyAuthAPI: a user's availability events (a manager may read an employee's with user_id)
            m == "GET" && p == listOf("availabilityevents") -> {
                val me = currentUser(c)
                val who = c.query["user_id"]?.toLongOrNull()?.takeIf { it != me.id && isManager(me) } ?: me.id
                val start = parseTime(c.query["start"], me) ?: Instant.EPOCH
                val end = parseTime(c.query["end"], me) ?: Instant.MAX
                ok {
                    putJsonArray("availabilityevents") {
                        store.availabilityEvents.filter { it.accountId == me.accountId && it.userId == who &&
                            (it.recurrence != null || (it.end.isAfter(start) && it.start.isBefore(end))) }.forEach { add(store.availabilityJson(it)) }
                    }
                }
            }
            m == "GET" && p.size == 2 && p[0] == "availabilityevents" && id != null -> ok { put("availabilityevent", store.availabilityJson(availability(c, id))) }
            m == "POST" && p == listOf("availabilityevents") -> {
                val me = currentUser(c)
                val b = c.json
                val start = parseTime(b.str("start_time"), me) ?: fail(400, "INVALID", "A start time is required.")
                val end = parseTime(b.str("end_time"), me) ?: fail(400, "INVALID", "An end time is required.")
                if (!end.isAfter(start)) fail(400, "INVALID", "The end must be after the start.")
                val e = AvailabilityEvent(store.nextId(), me.accountId, me.id, (b.long("type") ?: 1).toInt(), start, end,
                    b.bool("all_day") ?: false, b.str("notes"), b.str("recurrence"), parseTime(b.str("recurrence_end"), me))
                store.availabilityEvents += e
                ok { put("availabilityevent", store.availabilityJson(e)) }
            }
            m == "PUT" && p.size == 2 && p[0] == "availabilityevents" && id != null -> {
                val me = currentUser(c)
                val e = availability(c, id)
                c.json.long("type")?.let { e.type = it.toInt() }; parseTime(c.json.str("start_time"), me)?.let { e.start = it }
                parseTime(c.json.str("end_time"), me)?.let { e.end = it }; c.json.bool("all_day")?.let { e.allDay = it }
                if (c.json.containsKey("notes")) e.notes = c.json.str("notes")
                if (c.json.containsKey("recurrence")) e.recurrence = c.json.str("recurrence")
                e.updatedAt = Instant.now()
                ok { putJsonArray("availabilityevents") { add(store.availabilityJson(e)) } }
            }
            m == "DELETE" && p.size == 2 && p[0] == "availabilityevents" && id != null -> {
                store.availabilityEvents -= availability(c, id)
                ok { put("success", true) }
            }

            // ShiftsApi
            m == "GET" && p == listOf("shifts") -> listShifts(c)
            m == "GET" && p.size == 2 && p[0] == "shifts" && id != null -> ok {
                put("shift", store.shiftJson(shift(c, id))); putJsonArray("shiftchains") {}
            }
            m == "POST" && p == listOf("shifts") -> {
                val me = manager(c)
                val b = c.json
                val start = parseTime(b.str("start_time"), me) ?: fail(400, "INVALID", "start_time is required.")
                val end = parseTime(b.str("end_time"), me) ?: fail(400, "INVALID", "end_time is required.")
                if (!end.isAfter(start)) fail(400, "INVALID", "The shift must end after it starts.")
                val locationId = b.long("location_id") ?: fail(400, "INVALID", "location_id is required.")
                location(c, locationId)
                val published = b.bool("published") ?: false
                val shift = Shift(store.nextId(), me.accountId, b.long("user_id") ?: 0, locationId, b.long("position_id") ?: 0,
                    b.long("site_id") ?: 0, start, end, b.double("break_time") ?: 0.0, b.str("color") ?: "",
                    b.str("notes") ?: "", published, me.id, publishedDate = if (published) Instant.now() else null,
                    requiresApproval = b.bool("requires_openshift_approval") ?: false)
                store.shifts += shift
                b.strings("tasks")?.let { scheduleTaskLists(shift, it) }
                ok { put("shift", store.shiftJson(shift)); putJsonArray("shiftchains") {} }
            }
            m == "PUT" && p.size == 2 && p[0] == "shifts" && id != null -> {
                val me = manager(c)
                val s = shift(c, id)
                val b = c.json
                b.long("user_id")?.let { s.userId = it }; b.long("position_id")?.let { s.positionId = it }
                b.long("site_id")?.let { s.siteId = it }; b.double("break_time")?.let { s.breakTime = it }
                b.str("color")?.let { s.color = it }; b.str("notes")?.let { s.notes = it }
                parseTime(b.str("start_time"), me)?.let { s.start = it }; parseTime(b.str("end_time"), me)?.let { s.end = it }
                b.bool("published")?.let { if (it && !s.published) s.publishedDate = Instant.now(); s.published = it }
                b.bool("requires_openshift_approval")?.let { s.requiresApproval = it }
                if (!s.end.isAfter(s.start)) fail(400, "INVALID", "The shift must end after it starts.")
                s.updatedAt = Instant.now()
                b.strings("tasks")?.let { scheduleTaskLists(s, it) }
                ok { put("shift", store.shiftJson(s)); putJsonArray("shiftchains") {} }
            }
            // Take an open shift (push notification's Take action): it goes to the caller if still open and not started
            m == "POST" && p.size == 3 && p[0] == "shifts" && p[2] == "take" && id != null -> {
                val me = currentUser(c)
                val s = shift(c, id)
                if (s.userId != 0L || !s.published || !s.start.isAfter(Instant.now())) fail(400, "SHIFT_NOT_OPEN", "This shift is no longer available.")
                if (s.locationId !in me.locations) fail(403, "FORBIDDEN", "You do not work at this location.")
                // one that needs approval stays open: the caller joins the applicants of its approval request
                if (s.requiresApproval) store.openShiftRequests.firstOrNull { it.shiftId == s.id && it.status == 0 }
                    .let { it ?: OpenShiftRequest(store.nextId(), s.accountId, s.id, me.id, me.id).also { r -> store.openShiftRequests += r } }
                    .applicants.putIfAbsent(me.id, Instant.now())
                else { s.userId = me.id; s.updatedAt = Instant.now() }
                ok { put("shift", store.shiftJson(s)); putJsonArray("shiftchains") {} }
            }
            // ShiftsApi.assignOpenShiftToUsers (a manager approves an applicant): the shift goes to the first user, its request is approved
            m == "POST" && p.size == 3 && p[0] == "shifts" && p[2] == "assign" && id != null -> {
                val me = manager(c)
                val s = shift(c, id)
                if (s.userId != 0L) fail(400, "SHIFT_NOT_OPEN", "This shift is no longer available.")
                val user = c.json.strings("user_ids")?.firstOrNull()?.toLongOrNull()?.let { store.user(it) }
                    ?.takeIf { it.accountId == me.accountId && !it.deleted } ?: fail(400, "INVALID", "Choose an employee.")
                s.userId = user.id; s.updatedAt = Instant.now()
                val requests = store.openShiftRequests.filter { it.shiftId == s.id && it.status == 0 }
                requests.forEach { it.status = 1; it.updaterId = me.id; it.updatedAt = Instant.now() }
                ok {
                    putJsonArray("shifts") { add(store.shiftJson(s)) }
                    putJsonArray("openshiftapprovalrequests") { requests.forEach { add(store.openShiftRequestJson(it)) } }
                }
            }
            // UsersApi.listUsersEligibleFor: who may work the shift "id" (its schedule, and its position unless it has none)
            m == "GET" && p == listOf("shifts", "eligible") -> {
                val s = shift(c, c.query["id"]?.toLongOrNull() ?: fail(400, "INVALID", "id is required."))
                val users = store.users.filter { it.accountId == s.accountId && !it.deleted && it.activated && s.locationId in it.locations &&
                    (s.positionId == 0L || s.positionId in it.positions) }
                ok { putJsonArray("users") { users.forEach { add(store.userJson(it)) } } }
            }
            // OpenShiftRequestsApi: approval requests for open shifts (an employee sees those they applied to)
            m == "GET" && p == listOf("openshiftapprovalrequests") -> {
                val me = currentUser(c)
                val list = store.openShiftRequests.filter { it.accountId == me.accountId && (isManager(me) || me.id in it.applicants) }
                ok { putJsonArray("openshiftapprovalrequests") { list.forEach { add(store.openShiftRequestJson(it)) } }; put("more", false); put("page", 0) }
            }
            m == "GET" && p.size == 2 && p[0] == "openshiftapprovalrequests" && id != null -> {
                val me = currentUser(c)
                val r = store.openShiftRequests.firstOrNull { it.id == id && it.accountId == me.accountId && (isManager(me) || me.id in it.applicants) }
                    ?: fail(404, 4009, "This request was deleted.")
                ok { put("openshiftapprovalrequest", store.openShiftRequestJson(r)) }
            }
            // ShiftsApi.listUserCandidatesForShiftRequest (shift detail's drop action): others at the shift's location who hold its position
            m == "GET" && p.size >= 3 && p[0] == "shifts" && p[2] == "dropusers" && id != null -> {
                val s = shift(c, id)
                val users = store.users.filter { it.accountId == s.accountId && !it.deleted && it.id != s.userId && s.locationId in it.locations &&
                    (s.positionId == 0L || s.positionId in it.positions) }
                if (p.getOrNull(3) == "count") ok { put("count", users.size) }
                else ok { put("can_release", false); putJsonArray("users") { users.forEach { add(store.userJson(it)) } } }
            }
            // ShiftsApi.listShiftCandidatesForShiftRequest (shift detail's swap action): others' published shifts at its location, with their users
            m == "GET" && p.size == 3 && p[0] == "shifts" && p[2] == "swapshifts" && id != null -> {
                val s = shift(c, id)
                val others = store.shifts.filter { it.accountId == s.accountId && it.id != s.id && it.published && it.userId != 0L &&
                    it.userId != s.userId && it.locationId == s.locationId && it.start.isAfter(Instant.now()) }
                ok {
                    putJsonArray("shifts") { others.forEach { add(store.shiftJson(it)) } }
                    putJsonArray("users") { others.mapNotNull { o -> store.users.firstOrNull { it.id == o.userId } }.distinct().forEach { add(store.userJson(it)) } }
                }
            }
            // ShiftsApi.notifyUsersOfPublishedShift (after a published shift is saved; the shift detail's reminder): the message goes
            // to the shift's user, or for an open shift to those who may take it
            m == "POST" && p.size == 3 && p[0] == "shifts" && p[2] == "notify" && id != null -> {
                manager(c)
                val s = shift(c, id)
                notifyOf(s).forEach { store.send(it.email, "shift-notify", c.json.str("message") ?: "") }
                ok { put("success", true) }
            }
            // FullyAuthAPI.publishShiftsV2 / unpublishShiftsV2 (schedule's action mode): publishing tells each shift's users
            m == "POST" && (p == listOf("shifts", "publish") || p == listOf("shifts", "unpublish")) -> {
                manager(c)
                val publish = p[1] == "publish"
                val shifts = (c.json.longs("ids") ?: fail(400, "INVALID", "ids is required.")).map { shift(c, it) }
                shifts.filter { it.published != publish }.forEach { s ->
                    s.published = publish; s.updatedAt = Instant.now()
                    if (publish) { s.publishedDate = Instant.now(); notifyOf(s).forEach { store.send(it.email, "shift-published", s.id.toString()) } }
                }
                ok { put("success", true) }
            }
            // ShiftsApi.acknowledgeShifts (shift confirmation): the caller confirms their own published shifts
            m == "POST" && p == listOf("shifts", "acknowledge") -> {
                val me = currentUser(c)
                val shifts = (c.json.longs("ids") ?: fail(400, "INVALID", "ids is required.")).map { shift(c, it) }
                if (shifts.any { it.userId != me.id || !it.published }) fail(403, "FORBIDDEN", "You can only confirm your own published shifts.")
                shifts.forEach { it.acknowledged = 1; it.updatedAt = Instant.now() }
                ok { put("success", true) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "shifts" && id != null -> {
                manager(c)
                store.shifts.remove(shift(c, id))
                ok { put("success", true) }
            }

            // IndustryApi: positions a workplace of that industry (or of the industry a kind of business is in) usually has
            m == "GET" && p.size == 3 && p[0] == "industries" && p[2] == "positions" && id != null -> {
                currentUser(c)
                val names = SUGGESTED_POSITIONS[INDUSTRIES.getOrNull(((if (id > 100) id / 100 else id) - 1).toInt())] ?: fail(404, "NOT_FOUND", "No such industry.")
                ok { putJsonArray("positions") { names.forEach { add(JsonPrimitive(it)) } } }
            }

            // ShiftTemplateApi ("blocks"): shift templates of the account
            m == "GET" && p == listOf("blocks") -> {
                val me = currentUser(c)
                ok { putJsonArray("blocks") { store.shiftTemplates.filter { it.accountId == me.accountId }.forEach { add(store.shiftTemplateJson(it)) } } }
            }
            m == "POST" && p == listOf("blocks") -> {
                val me = manager(c)
                val b = c.json
                val start = localTime(b.str("start_time")) ?: fail(400, "INVALID", "start_time is required.")
                val end = localTime(b.str("end_time")) ?: fail(400, "INVALID", "end_time is required.")
                val positionId = b.long("position_id")?.takeIf { it > 0 }?.also { position(c, it) } ?: 0
                val locationId = b.long("location_id")?.takeIf { it > 0 }?.also { location(c, it) } ?: locationsOf(me).firstOrNull()?.id ?: 0
                val t = ShiftTemplate(store.nextId(), me.accountId, start, end, b.double("break_time") ?: 0.0, positionId, locationId,
                    b.str("color") ?: "", b.str("notes") ?: "")
                store.shiftTemplates += t
                ok { put("block", store.shiftTemplateJson(t)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "blocks" && id != null -> {
                val me = manager(c)
                if (!store.shiftTemplates.removeIf { it.id == id && it.accountId == me.accountId }) fail(404, "NOT_FOUND", "Shift template not found.")
                ok { put("success", true) }
            }
            // AccountsApi onboardingimport: keeps the positions, shift templates and people an AI import proposed
            m == "POST" && p == listOf("account", "onboardingimport") -> {
                val me = manager(c)
                val b = c.json
                val positionIds = mutableMapOf<String, Long>()
                (b["positions"] as? JsonArray)?.forEach {
                    val o = it.jsonObject
                    val existing = positionsOf(me).firstOrNull { p -> p.name.equals(o.str("name"), true) }
                    positionIds[o.str("uuid") ?: ""] = (existing ?: addPosition(me, o)).id
                }
                (b["shiftTemplates"] as? JsonArray)?.forEach {
                    val o = it.jsonObject
                    store.shiftTemplates += ShiftTemplate(store.nextId(), me.accountId,
                        localTime(o.str("startTime")) ?: fail(400, "INVALID", "startTime is required."),
                        localTime(o.str("endTime")) ?: fail(400, "INVALID", "endTime is required."), 0.0,
                        positionIds[o.str("proposedPositionId")] ?: 0, locationsOf(me).firstOrNull()?.id ?: 0, o.str("color") ?: "", "")
                }
                (b["users"] as? JsonArray)?.forEach {
                    val o = it.jsonObject
                    val u = User(store.nextId(), me.accountId, 0, LocalStore.ROLE_EMPLOYEE, o.str("firstName") ?: "", o.str("lastName") ?: "",
                        "", "", false, locationsOf(me).take(1).map { l -> l.id }.toMutableList(),
                        o.strings("positionUuids").orEmpty().mapNotNull { uuid -> positionIds[uuid] }.toMutableList())
                    store.users += u
                }
                ok { put("success", true) }
            }

            // AnnotationsApi: the annotations overlapping start_date..end_date, with their creators as "users"
            m == "GET" && p == listOf("annotations") -> {
                val me = currentUser(c)
                val start = parseTime(c.query["start_date"], me) ?: Instant.EPOCH
                val end = parseTime(c.query["end_date"], me) ?: Instant.MAX
                val list = store.annotations.filter { it.accountId == me.accountId && it.start.isBefore(end) && it.end.isAfter(start) }
                    .sortedBy { it.start }
                ok {
                    putJsonArray("annotations") { list.forEach { add(store.annotationJson(it)) } }
                    putJsonArray("users") { list.mapNotNull { store.user(it.creatorId) }.distinct().forEach { add(store.userJson(it)) } }
                }
            }
            // AnnotationsApi: one annotation; a manager creates, edits (PUT sends the whole annotation) and deletes them
            m == "GET" && p.size == 2 && p[0] == "annotations" && id != null -> ok { put("annotation", store.annotationJson(annotation(c, id))) }
            (m == "POST" && p == listOf("annotations")) || (m == "PUT" && p.size == 2 && p[0] == "annotations" && id != null) -> {
                val me = manager(c)
                val b = c.json
                val title = b.str("title")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A title is required.")
                val start = parseTime(b.str("start_date"), me) ?: fail(400, "INVALID", "start_date is required.")
                val end = parseTime(b.str("end_date"), me) ?: fail(400, "INVALID", "end_date is required.")
                if (end.isBefore(start)) fail(400, "INVALID", "The annotation must end after it starts.")
                val all = b.bool("all_locations") ?: true
                val locs = if (all) mutableListOf() else b.longs("locations").orEmpty().onEach { location(c, it) }.toMutableList()
                val a = if (m == "POST") Annotation(store.nextId(), me.accountId, me.id, title, "", "", start, end, all, locs).also { store.annotations += it }
                else annotation(c, id!!).also { it.locations.clear(); it.locations += locs; it.updatedAt = Instant.now() }
                a.title = title; a.message = b.str("message") ?: ""; a.color = b.str("color") ?: a.color; a.start = start; a.end = end
                a.allLocations = all; a.businessClosed = b.bool("business_closed") ?: false; a.noTimeOff = b.bool("no_time_off") ?: false
                a.announcement = b.bool("announcement") ?: false
                ok { put("annotation", store.annotationJson(a)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "annotations" && id != null -> {
                manager(c); store.annotations -= annotation(c, id); ok { put("success", true) }
            }

            // TimeOffRequestsApi and RequestTypeApi: the account's time-off requests (an employee sees their own)
            m == "GET" && p == listOf("requests") -> {
                val me = currentUser(c)
                val start = parseTime(c.query["start"], me)
                val end = parseTime(c.query["end"], me)
                val page = c.query["page"]?.toIntOrNull() ?: 0
                val list = store.timeOffRequests.filter { r ->
                    r.accountId == me.accountId && (isManager(me) || me.role == LocalStore.ROLE_SUPERVISOR || r.userId == me.id) &&
                        (c.query["user_id"]?.toLongOrNull()?.let { it == r.userId } ?: true) &&
                        (start == null || end == null || (r.start.isBefore(end) && r.end.isAfter(start)))
                }.sortedBy { it.start }
                val onPage = list.drop(page * PAGE_SIZE).take(PAGE_SIZE)
                ok {
                    putJsonArray("requests") { onPage.forEach { add(store.timeOffRequestJson(it, me)) } }
                    putJsonArray("messages") { onPage.flatMap { messagesOf(it) }.forEach { add(store.messageJson(it)) } }
                    putJsonArray("users") {
                        onPage.flatMap { listOf(it.userId, it.creatorId, it.updaterId) }.distinct().mapNotNull { store.user(it) }
                            .forEach { add(store.userJson(it)) }
                    }
                    put("more", list.size > (page + 1) * PAGE_SIZE); put("page", page)
                }
            }
            m == "GET" && p.size == 2 && p[0] == "requests" && id != null -> {
                val me = currentUser(c)
                timeOffRequestReply(timeOffRequest(me, id), me, withMessages = true)
            }
            // A new request is pending; a manager or supervisor may make one for another user of the account
            m == "POST" && p == listOf("requests") -> {
                val me = currentUser(c)
                val b = c.json
                val user = (b.long("user_id")?.takeIf { it > 0 } ?: me.id).let { uid ->
                    store.user(uid)?.takeIf { it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "User not found.")
                }
                if (user.id != me.id && !canDecide(me)) fail(403, "FORBIDDEN", "You can only request time off for yourself.")
                val r = TimeOffRequest(store.nextId(), me.accountId, user.id, me.id, me.id, 0, 0, false, 0.0, Instant.EPOCH, Instant.EPOCH, true)
                editTimeOffRequest(r, b, me)
                store.timeOffRequests += r
                b.str("message")?.takeIf { it.isNotBlank() }?.let { addMessage(me, r.id, 0, it, 0) }
                timeOffRequestReply(r, me)
            }
            // Cancel (the requester, while pending), accept or deny (a manager or supervisor, not on their own request),
            // or edit the dates, type and hours (the requester while pending, or a manager) with the reason as a message
            m == "PUT" && p.size == 2 && p[0] == "requests" && id != null -> {
                val me = currentUser(c)
                val r = timeOffRequest(me, id)
                val b = c.json
                val own = r.userId == me.id
                val status = b.long("status")?.toInt() ?: r.status
                val editing = b.keys.any { it != "status" && it != "message" }
                if (status != r.status) {
                    val allowed = r.status == 0 && when (status) {
                        1 -> own || isManager(me)
                        2, 4 -> !own && canDecide(me)
                        else -> false
                    }
                    if (!allowed) fail(403, "FORBIDDEN", "This request can no longer be changed that way.")
                } else if (editing && !(own && r.status == 0 || isManager(me))) fail(403, "FORBIDDEN", "You cannot edit this request.")
                if (editing && (own && r.status == 0 || isManager(me))) editTimeOffRequest(r, b, me)
                if (editing && status == r.status) b.str("message")?.takeIf { it.isNotBlank() }?.let { addMessage(me, r.id, 0, it, 5) }
                if (status == 1 && r.status != 1) r.canceledBy = me.id
                r.status = status
                r.updaterId = me.id
                r.updatedAt = Instant.now()
                timeOffRequestReply(r, me, withMessages = true)
            }
            // FullyAuthAPI.sendMessage (More's "Send message"): the message goes by e-mail to each of the account's users named in ids
            m == "POST" && p == listOf("send") -> {
                val me = currentUser(c)
                val message = c.json.str("message")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A message is required.")
                val to = (c.json.longs("ids")?.ifEmpty { null } ?: fail(400, "INVALID", "Choose at least one recipient.")).distinct()
                    .map { store.user(it)?.takeIf { u -> u.accountId == me.accountId } ?: fail(400, "INVALID", "Unknown recipient.") }
                val emailed = to.filter { it.email.isNotEmpty() }
                emailed.forEach { store.send(it.email, "message", message) }
                ok { put("success", true); put("email", emailed.size); put("sms", 0) }
            }
            // FullyAuthAPI messages: a comment on a time-off request (request_id) the caller can see
            m == "POST" && p == listOf("messages") -> {
                val me = currentUser(c)
                val b = c.json
                val content = b.str("content")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A message is required.")
                val requestId = b.long("request_id")?.takeIf { it > 0 } ?: fail(404, "NOT_FOUND", "Request not found.")
                val msg = addMessage(me, timeOffRequest(me, requestId).id, 0, content, 0, b.str("title") ?: "")
                ok { put("message", store.messageJson(msg)); putJsonArray("users") { add(store.userJson(me)) } }
            }
            m == "GET" && p.size == 2 && p[0] == "messages" && id != null -> {
                val me = currentUser(c)
                val msg = store.requestMessages.firstOrNull { it.id == id && it.accountId == me.accountId }
                    ?.takeIf { runCatching { timeOffRequest(me, it.requestId) }.isSuccess } ?: fail(404, "NOT_FOUND", "Message not found.")
                Reply(200, store.messageJson(msg))
            }
            m == "GET" && p == listOf("requesttypes") -> {
                val me = currentUser(c)
                ok { putJsonArray("request-types") { store.requestTypes.filter { it.accountId == me.accountId }.forEach { add(store.requestTypeJson(it)) } } }
            }
            // ShiftRequestsApi: swaps and drops (ShiftRequests.kt)
            p.firstOrNull() == "swaps" -> shiftRequests.mainApi(c, p)
            // SitesApi: the account's job sites; managers add, change and delete them
            m == "GET" && p == listOf("sites") -> {
                val me = currentUser(c)
                ok { putJsonArray("sites") { store.sites.filter { it.accountId == me.accountId && !it.deleted }.forEach { add(store.siteJson(it)) } } }
            }
            m == "GET" && p.size == 2 && p[0] == "sites" && id != null -> ok { put("site", store.siteJson(site(c, id))) }
            m == "POST" && p == listOf("sites") -> {
                val me = manager(c)
                val name = c.json.str("name")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A name is required.")
                val site = Site(store.nextId(), me.accountId, c.json.long("location_id") ?: 0, name, c.json.str("color") ?: "CCCCCC",
                    c.json.str("address") ?: "", c.json.str("description") ?: "")
                store.sites += site
                ok { put("site", store.siteJson(site)) }
            }
            m == "PUT" && p.size == 2 && p[0] == "sites" && id != null -> {
                manager(c)
                val site = site(c, id)
                c.json.str("name")?.trim()?.let { site.name = it.ifEmpty { fail(400, "INVALID", "A name is required.") } }
                c.json.long("location_id")?.let { site.locationId = it }; c.json.str("color")?.let { site.color = it }
                c.json.str("address")?.let { site.address = it }; c.json.str("description")?.let { site.description = it }
                ok { put("site", store.siteJson(site)) }
            }
            m == "DELETE" && p.size == 2 && p[0] == "sites" && id != null -> {
                manager(c)
                site(c, id).deleted = true
                ok {}
            }
            m == "GET" && p == listOf("payrolls", "notices") -> timeClock.notices(c)
            // RipplingMigrationApi: the account's move to the successor platform (the seed's migration_status; none is moving by default)
            m == "GET" && p == listOf("migration", "status") -> ok { put("status", store.account(currentUser(c).accountId)!!.migrationStatus) }
            else -> timeClock.mainApi(c, p)
        }
    }

    // ---------------- api.whenidev.net/v3/: UsersV3Api ----------------

    private fun v3Api(c: Call, p: List<String>): Reply? = when {
        c.method == "GET" && p == listOf("users") -> {
            val me = currentUser(c)
            val tz = store.account(me.accountId)?.timezone ?: "UTC"
            ok {
                putJsonArray("data") {
                    store.users.filter { it.accountId == me.accountId && !it.deleted }.forEach { u ->
                        add(buildJsonObject {
                            put("id", u.id); put("firstName", u.firstName); put("lastName", u.lastName); put("type", 1)
                            putJsonObject("avatar") { put("url", ""); put("cacheUrl", ""); put("size", "") }
                            putJsonArray("locations") { u.locations.forEach { add(JsonPrimitive(it)) } }
                            putJsonArray("positionIds") { u.positions.forEach { add(JsonPrimitive(it)) } }
                            putJsonObject("timezone") { put("name", tz) }
                        })
                    }
                }
            }
        }
        // LocationsV3Api.listLiteLocations: the account's schedules, lite (the shift create screen's schedule picker)
        c.method == "GET" && p == listOf("locations") -> {
            val me = currentUser(c)
            ok {
                putJsonArray("data") {
                    store.locations.filter { it.accountId == me.accountId && !it.deleted }.forEach { l ->
                        add(buildJsonObject { put("id", l.id); put("name", l.name); put("address", l.address); put("deleted", false) })
                    }
                }
            }
        }
        // LocationsV3Api.fetchLiteLocationById: one schedule of the account, lite, deleted or not (a job site's detail names its schedule)
        c.method == "GET" && p.size == 2 && p[0] == "locations" && p[1].toLongOrNull() != null -> {
            val me = currentUser(c)
            val l = store.locations.firstOrNull { it.id == p[1].toLong() && it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "Schedule not found.")
            ok { putJsonObject("data") { put("id", l.id); put("name", l.name); put("address", l.address); put("deleted", l.deleted) } }
        }
        else -> timeClock.v3Api(c, p)
    }

    private fun canDecide(u: User) = isManager(u) || u.role == LocalStore.ROLE_SUPERVISOR

    /**
     * TimeOffBalancesApi (accounts with the timeoff-accrual feature): each user's hours of each paid time-off type: the
     * balance a manager set, what is left of it after the accepted requests, and the hours of the pending ones. An employee
     * sees their own; a manager sets a user's balances.
     */
    private fun timeOffBalances(c: Call, p: List<String>): Reply? {
        if (p.size !in 2..3 || p[0] != "timeoff" || p[1] != "balances" || c.method !in listOf("GET", "PUT")) return null
        val me = currentUser(c)
        val who = p.getOrNull(2)?.let { id -> store.user(id.toLongOrNull() ?: 0)
            ?.takeIf { it.accountId == me.accountId && (it.id == me.id || canDecide(me)) } ?: fail(404, "NOT_FOUND", "User not found.") }
        val types = store.requestTypes.filter { it.accountId == me.accountId }
        if (c.method == "PUT") {
            if (who == null || !isManager(me)) fail(403, "FORBIDDEN", "Only managers can do this.")
            (c.body as? JsonArray).orEmpty().map { it.jsonObject }.forEach { b ->
                val type = types.firstOrNull { it.paid && it.id.toString() == b.str("requestTypeId") } ?: fail(400, "INVALID_TYPE", "Choose a paid type of time off.")
                store.timeOffBalances[who.id to type.id] = b.double("balance") ?: fail(400, "INVALID", "balance is required.")
            }
        }
        val users = who?.let { listOf(it) } ?: store.users.filter { it.accountId == me.accountId && !it.deleted && (it.id == me.id || canDecide(me)) }
        return ok { putJsonObject("data") {
            putJsonArray("balances") { users.forEach { u -> types.filter { it.paid }.forEach { t ->
                val hours = { status: Int -> store.timeOffRequests.filter { it.userId == u.id && it.typeId == t.id && it.paid && it.status == status }.sumOf { it.hours } }
                val balance = store.timeOffBalances[u.id to t.id] ?: 0.0
                add(buildJsonObject {
                    put("userId", u.id.toString()); put("accountId", u.accountId.toString()); put("requestTypeId", t.id.toString())
                    put("balance", balance); put("availableBalance", balance - hours(2)); put("pendingRequests", hours(0).toLong())
                    put("isCapped", false); put("updatedAt", LocalStore.time(Instant.now()))
                })
            } } }
            putJsonArray("requestTypes") { types.forEach { add(store.requestTypeJson(it)) } }
        } }
    }

    /** A time-off request [me] may see: their own, or any of the account's for a manager or supervisor. */
    private fun timeOffRequest(me: User, id: Long) = store.timeOffRequests.firstOrNull {
        it.id == id && it.accountId == me.accountId && (it.userId == me.id || canDecide(me))
    } ?: fail(404, "NOT_FOUND", "Request not found.")

    private fun messagesOf(r: TimeOffRequest) = store.requestMessages.filter { it.requestId == r.id }.sortedBy { it.id }

    private fun addMessage(me: User, requestId: Long, swapId: Long, content: String, type: Int, title: String = "") =
        RequestMessage(store.nextId(), me.accountId, me.id, requestId, swapId, title, content, type).also { store.requestMessages += it }

    /** RequestsResponse (GET requests/{id}) or TimeOffRequestResponseDataModel: the request, its users and messages. */
    private fun timeOffRequestReply(r: TimeOffRequest, me: User, withMessages: Boolean = false) = ok {
        put("request", store.timeOffRequestJson(r, me))
        if (withMessages) {
            val messages = messagesOf(r)
            putJsonArray("messages") { messages.forEach { add(store.messageJson(it)) } }
            putJsonArray("users") {
                (listOf(r.userId, r.creatorId, r.updaterId) + messages.map { it.userId }).distinct().mapNotNull { store.user(it) }
                    .forEach { add(store.userJson(it)) }
            }
        }
    }

    /** Applies the dates, type, paid flag and hours a create or edit sends; the time off must end after it starts. */
    private fun editTimeOffRequest(r: TimeOffRequest, b: JsonObject, me: User) {
        val start = parseTime(b.str("start_time"), me) ?: r.start.takeIf { it != Instant.EPOCH } ?: fail(400, "INVALID", "start_time is required.")
        val end = parseTime(b.str("end_time"), me) ?: r.end.takeIf { it != Instant.EPOCH } ?: fail(400, "INVALID", "end_time is required.")
        if (!end.isAfter(start)) fail(400, "INVALID_TIME_RANGE", "The time off must end after it starts.")
        val type = (b.long("type_id") ?: r.typeId).let { tid ->
            store.requestTypes.firstOrNull { it.id == tid && it.accountId == r.accountId } ?: fail(400, "INVALID_TYPE", "Choose a type of time off.")
        }
        val zone = ZoneId.of(store.account(r.accountId)?.timezone ?: "UTC")
        val startTime = start.atZone(zone).toLocalTime()
        val endTime = end.atZone(zone).toLocalTime()
        r.start = start; r.end = end; r.typeId = type.id
        r.paid = b.bool("paid") ?: r.paid
        r.hours = if (r.paid) b.double("hours") ?: r.hours else 0.0
        r.allDay = startTime == java.time.LocalTime.MIDNIGHT && (endTime == java.time.LocalTime.MIDNIGHT || endTime >= java.time.LocalTime.of(23, 59, 59))
    }

    private fun listShifts(c: Call): Reply {
        val me = currentUser(c)
        val q = c.query
        val start = parseTime(q["start"], me) ?: Instant.now().truncatedTo(ChronoUnit.DAYS)
        val end = parseTime(q["end"], me) ?: start.plus(7, ChronoUnit.DAYS)
        val userIds = q["user_id"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        val locationIds = q["location_id"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        val withUnpublished = q["unpublished"] == "true" && isManager(me)
        // include_allopen / include_onlyopen: the schedule's all-shifts and open-shifts tabs; onlyopen leaves out assigned shifts
        val withOpen = q["include_open"] == "true" || q["include_allopen"] == "true" || q["include_onlyopen"] == "true"
        val onlyOpen = q["include_onlyopen"] == "true"
        val list = store.shifts.filter { s ->
            s.accountId == me.accountId && s.start.isBefore(end) && s.end.isAfter(start) &&
                (s.published || withUnpublished) &&
                (if (s.userId == 0L) withOpen else !onlyOpen && (userIds == null || s.userId in userIds)) &&
                (locationIds == null || s.locationId in locationIds)
        }.sortedBy { it.start }
        return ok {
            put("start", LocalStore.time(start)); put("end", LocalStore.time(end))
            putJsonArray("shifts") { list.forEach { add(store.shiftJson(it)) } }
            putJsonArray("shiftchains") {}
        }
    }

    private fun createAccount(c: Call): Reply {
        val s = session(c, "login", "user")
        val person = person(s)
        val b = c.json
        val company = b.str("company")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID_COMPANY", "A workplace name is required.")
        val acc = Account(store.nextId(), company, b.str("timezone_id")?.takeIf { runCatching { ZoneId.of(it) }.isSuccess }
            ?: "America/New_York", b.long("industry_id") ?: 0, (b.long("ref_employees") ?: b.long("employee_count") ?: 0).toInt(),
            Instant.now(), 30, LocalStore.DEFAULT_FEATURES, (b.long("start_of_week") ?: 0).toInt(), b.str("phone_number"))
        store.accounts += acc
        store.addRequestTypes(acc)
        val user = User(store.nextId(), acc.id, person.id, LocalStore.ROLE_ADMIN, person.firstName, person.lastName,
            person.email, b.str("phone_number") ?: person.phone, true, mutableListOf(), mutableListOf())
        store.users += user
        return ok {
            put("success", true); put("account", store.accountJson(acc)); put("user", store.userJson(user))
            put("token", server.issueToken(Session(person.id, user.id, "user")))
        }
    }

    // ---------------- helpers ----------------

    private fun session(c: Call, vararg kinds: String): Session =
        server.session(c.token)?.takeIf { it.kind in kinds } ?: fail(401, "UNAUTHORIZED", "You must log in first.")

    private fun person(s: Session) = store.people.firstOrNull { it.id == s.personId } ?: fail(401, "UNAUTHORIZED", "Unknown login.")

    /**
     * The user a main-API call acts as: the W-UserId the app sends when it names one of the person's users (the app sets
     * it before it fetches a new workplace's token when switching), else the token's user. A route names the further
     * session kinds it takes ([also]: "stepup", a step-up token still in force).
     */
    private fun currentUser(c: Call, vararg also: String): User {
        val s = session(c, "login", "user", *also)
        val users = store.usersOf(person(s))
        val wanted = c.header("W-UserId")?.toLongOrNull()?.takeIf { id -> users.any { it.id == id } } ?: s.userId
        return (if (wanted != null) users.firstOrNull { it.id == wanted } else users.singleOrNull())
            ?: fail(403, "USER_REQUIRED", "Choose a workplace first.")
    }

    private fun JsonObjectBuilder.loginJson(p: Person, token: String) {
        put("id", p.id); put("token", token); put("email", p.email); put("first_name", p.firstName); put("last_name", p.lastName)
    }

    /** An authenticator-app code for [secret], allowing one 30 s step of clock drift. */
    private fun totpMatches(secret: String?, code: String): Boolean {
        if (secret == null) return false
        val step = System.currentTimeMillis() / 30_000
        return (-1L..1L).any { LocalStore.totp(secret, step + it) == code }
    }

    private fun newBackupCodes(person: Person): List<String> {
        person.backupCodes.clear()
        repeat(10) { person.backupCodes += store.randomDigits(8) }
        return person.backupCodes.toList()
    }

    /** Who hears of a shift: its user, or for an open shift the account's users at its schedule who hold its position. */
    private fun notifyOf(s: Shift) = if (s.userId != 0L) listOfNotNull(store.user(s.userId)) else store.users.filter {
        it.accountId == s.accountId && !it.deleted && s.locationId in it.locations && (s.positionId == 0L || s.positionId in it.positions) }

    private fun isManager(u: User) = u.role == LocalStore.ROLE_ADMIN || u.role == LocalStore.ROLE_MANAGER

    private fun manager(c: Call) = currentUser(c).also {
        if (!isManager(it)) fail(403, "FORBIDDEN", "Only managers can do this.")
    }

    private fun roleName(role: Int) = when (role) {
        1 -> "admin"; 2 -> "manager"; 4 -> "lead"; 5 -> "supervisor"; 6 -> "viewOnly"; else -> "employee"
    }

    private fun addUser(c: Call, me: User, o: JsonObject, email: String?, phone: String?): User {
        val person = email?.let { store.person(it) }
        val user = User(store.nextId(), me.accountId, person?.id ?: 0, LocalStore.ROLE_EMPLOYEE, o.str("first_name") ?: "",
            o.str("last_name") ?: "", email ?: "", phone ?: "", false, o.longs("locations"), o.longs("positions"))
        store.users += user
        if (o.bool("invite") ?: (c.query["invite"] == "true")) store.invite(user)
        return user
    }

    private fun positionsOf(me: User) = store.positions.filter { it.accountId == me.accountId && !it.deleted }.sortedBy { it.sort }

    private fun locationsOf(me: User) = store.locations.filter { it.accountId == me.accountId && !it.deleted }.sortedBy { it.sort }

    private fun position(c: Call, id: Long) = currentUser(c).let { me ->
        positionsOf(me).firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "Position not found.")
    }

    private fun availability(c: Call, id: Long) = currentUser(c).let { me ->
        store.availabilityEvents.firstOrNull { it.id == id && it.userId == me.id } ?: fail(404, "NOT_FOUND", "Availability not found.")
    }

    private fun site(c: Call, id: Long) = currentUser(c).let { me ->
        store.sites.firstOrNull { it.id == id && it.accountId == me.accountId && !it.deleted } ?: fail(404, "NOT_FOUND", "Job site not found.")
    }

    private fun location(c: Call, id: Long) = currentUser(c).let { me ->
        locationsOf(me).firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "Schedule not found.")
    }

    private fun shift(c: Call, id: Long) = currentUser(c).let { me ->
        store.shifts.firstOrNull { it.id == id && it.accountId == me.accountId && (it.published || isManager(me)) }
            ?: fail(404, "NOT_FOUND", "Shift not found.")
    }

    private fun annotation(c: Call, id: Long) = currentUser(c).let { me ->
        store.annotations.firstOrNull { it.id == id && it.accountId == me.accountId } ?: fail(404, "NOT_FOUND", "Annotation not found.")
    }

    private fun localTime(s: String?) = s?.let { runCatching { java.time.LocalTime.parse(it) }.getOrNull() }

    private fun addPosition(me: User, o: JsonObject): Position {
        val name = o.str("name")?.trim()?.ifEmpty { null } ?: fail(400, "INVALID", "A name is required.")
        return Position(store.nextId(), me.accountId, name, o.str("color") ?: "", positionsOf(me).size,
            o.bool("tips_tracking") ?: false).also { store.positions += it }
    }

    /** The times the app sends: ISO with offset (Joda's toString too), "yyyy-MM-dd HH:mm:ss" or a date (in the account's zone). */
    private fun parseTime(s: String?, me: User): Instant? {
        if (s.isNullOrBlank()) return null
        val zone = ZoneId.of(store.account(me.accountId)?.timezone ?: "UTC")
        return runCatching { OffsetDateTime.parse(s).toInstant() }
            .recoverCatching { LocalDateTime.parse(s.replace(' ', 'T')).atZone(zone).toInstant() }
            .recoverCatching { LocalDate.parse(s).atStartOfDay(zone).toInstant() }
            .getOrElse { fail(400, "INVALID_DATE", "Cannot read the date $s.") }
    }

    companion object {
        const val STEP_UP_SECONDS = 900L
        const val PAGE_SIZE = 50
        const val STEP_UP_ATTEMPTS = 5
        const val STEP_UP_LOCKOUT_MINUTES = 15
        val INDUSTRIES = listOf("Restaurant", "Retail", "Healthcare", "Hospitality", "Education", "Other")
        val SUBINDUSTRIES = mapOf(
            "Restaurant" to listOf("Cafe", "Full service", "Quick service"), "Retail" to listOf("Clothing", "Grocery"),
            "Healthcare" to listOf("Clinic", "Home care"), "Hospitality" to listOf("Hotel", "Events"),
            "Education" to listOf("School", "Tutoring"), "Other" to listOf("Other")
        )
        val SUGGESTED_POSITIONS = mapOf(
            "Restaurant" to listOf("Server", "Host", "Cook", "Dishwasher", "Bartender", "Shift Lead"),
            "Retail" to listOf("Cashier", "Sales Associate", "Stock Associate", "Shift Lead", "Visual Merchandiser"),
            "Healthcare" to listOf("Nurse", "Medical Assistant", "Receptionist", "Caregiver"),
            "Hospitality" to listOf("Front Desk", "Housekeeping", "Concierge", "Maintenance"),
            "Education" to listOf("Teacher", "Teaching Assistant", "Administrator", "Tutor"),
            "Other" to listOf("Staff", "Supervisor", "Manager")
        )
    }
}
