// Local API server (test/dev only): the in-memory data the local server keeps, its seed loader, and the JSON shapes the app's models read.
package com.cynovio.localapi

import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class Person(
    val id: Long, var email: String, var password: String, var firstName: String, var lastName: String,
    var phone: String, var mfaType: String? = null, var mfaSecret: String? = null,
    val backupCodes: MutableList<String> = mutableListOf(), var google: Boolean = false
) {
    /** Whether the person can log in: a password, or a Google account linked by signing in with Google. */
    val hasLogin: Boolean get() = password.isNotEmpty() || google
}

/** A Google account as the sign-in screen reports it. */
class GoogleIdentity(val email: String, val firstName: String, val lastName: String)

class Account(
    val id: Long, var company: String, var timezone: String, var industryId: Long, var refEmployees: Int,
    val createdAt: Instant, val trialDays: Int, var features: List<String>, var startOfWeek: Int = 0,
    var phone: String? = null, val planId: Long = LocalStore.TRIAL_PLAN_ID, var strictClockIn: Boolean = false,
    /** Payroll's "timesheets": every employee may add and edit their own time entries. */
    var employeesEditTimes: Boolean = true,
    var migrationStatus: String = "NOT_MIGRATING"
) {
    val planExpires: Instant get() = createdAt.plus(trialDays.toLong(), ChronoUnit.DAYS)
}

class User(
    val id: Long, val accountId: Long, var personId: Long, var role: Int, var firstName: String, var lastName: String,
    var email: String, var phone: String, var activated: Boolean, val locations: MutableList<Long>,
    val positions: MutableList<Long>, var hourlyRate: Double = 0.0, var notes: String = "",
    var employeeCode: String = "", val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt,
    var deleted: Boolean = false
)

class Position(val id: Long, val accountId: Long, var name: String, var color: String, var sort: Int,
    var tipsTracking: Boolean = false, var deleted: Boolean = false)

class Location(val id: Long, val accountId: Long, var name: String, var address: String, var sort: Int,
    var latitude: Double? = null, var longitude: Double? = null, var deleted: Boolean = false)

class Shift(
    val id: Long, val accountId: Long, var userId: Long, var locationId: Long, var positionId: Long, var siteId: Long,
    var start: Instant, var end: Instant, var breakTime: Double, var color: String, var notes: String,
    var published: Boolean, val creatorId: Long, var acknowledged: Int = 0, val createdAt: Instant = Instant.now(),
    var updatedAt: Instant = createdAt, var publishedDate: Instant? = null, var requiresApproval: Boolean = false
)

/**
 * A request for an open shift that needs a manager's approval (OpenShiftRequestsApi; status as OpenShiftRequestStatus: 0
 * pending, 1 approved): made by the first employee who asked for it, the employees who asked (user id to when), and who
 * changed it last (the manager who approved it).
 */
class OpenShiftRequest(val id: Long, val accountId: Long, val shiftId: Long, val creatorId: Long, var updaterId: Long,
    var status: Int = 0, val applicants: MutableMap<Long, Instant> = mutableMapOf(), val createdAt: Instant = Instant.now(),
    var updatedAt: Instant = createdAt)

class Device(val id: Long, val userId: Long, val token: String, val type: String)

/** A work chat channel made through WorkChatApi (POST channels): its sid, type, attributes (JSON text) and members. */
class ChatChannel(val sid: String, val accountId: Long, val creatorId: Long, val type: String, val attributes: String,
    val participants: Set<Long>)

class Tag(val id: String, val accountId: Long, var name: String)

/** A stored document (DocumentsApi): its file is served from the storage host (s3.amazonaws.com in stubs/server/hosts). */
class Document(val id: String, val accountId: Long, val userId: Long, val filename: String, val mimeType: String,
    val content: String, val uploadedAt: Instant)

/** An availability event (AvailabilityApi): [type] 1 = unavailable, 2 = preferred; [recurrence] an RRULE or null. */
class AvailabilityEvent(val id: Long, val accountId: Long, val userId: Long, var type: Int, var start: Instant, var end: Instant,
    var allDay: Boolean, var notes: String?, var recurrence: String?, var recurrenceEnd: Instant?,
    val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt)

/** A job site (SitesApi): a place of work within a schedule (locationId; 0 = all schedules). */
class Site(val id: Long, val accountId: Long, var locationId: Long, var name: String, var color: String, var address: String,
    var description: String, var deleted: Boolean = false)

/** A note on the schedule; with announcement set it shows on the dashboard (AnnotationsApi). */
class Annotation(
    val id: Long, val accountId: Long, val creatorId: Long, var title: String, var message: String, var color: String,
    var start: Instant, var end: Instant, var allLocations: Boolean, val locations: MutableList<Long>,
    var businessClosed: Boolean = false, var noTimeOff: Boolean = false, var announcement: Boolean = true,
    val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt
)

/** A time-off type of an account; every account gets the four built-in ones (RequestTypeApi). */
class RequestType(val id: Long, val accountId: Long, val name: String, val paid: Boolean, val createdAt: Instant)

/** A time-off request (TimeOffRequestsApi); status is TimeOffRequestStatus' value (0 pending, 1 canceled, 2 accepted, 4 denied). */
class TimeOffRequest(
    val id: Long, val accountId: Long, val userId: Long, val creatorId: Long, var updaterId: Long, var status: Int,
    var typeId: Long, var paid: Boolean, var hours: Double, var start: Instant, var end: Instant, var allDay: Boolean,
    val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt, var canceledBy: Long = 0
)

/**
 * A message on a time-off request (requestId) or a shift request (swapId), FullyAuthAPI messages: the requester's note
 * (the first basic one), later comments, and type 5 for the reason given with an edit.
 */
class RequestMessage(val id: Long, val accountId: Long, val userId: Long, val requestId: Long, val swapId: Long,
    val title: String, val content: String, val type: Int = 0, val createdAt: Instant = Instant.now())

/** A shift template ("block"): times of day, a position and a schedule, made in guided schedule setup (ShiftTemplateApi). */
class ShiftTemplate(
    val id: Long, val accountId: Long, var start: java.time.LocalTime, var end: java.time.LocalTime, var breakTime: Double,
    var positionId: Long, var locationId: Long, var color: String, var notes: String, val createdAt: Instant = Instant.now()
)

/** What a token stands for: a person (login), a user of one account (after enter/{id}), or a pending MFA login. */
class Session(val personId: Long, val userId: Long?, val kind: String)

/** A code or token the server "sent" (by e-mail or SMS); tests read them from [LocalStore.outbox]. */
data class OutboxMessage(val to: String, val kind: String, val value: String)

class LocalStore {
    private val ids = AtomicLong(1000)
    private val random = SecureRandom()
    val people = mutableListOf<Person>()
    val accounts = mutableListOf<Account>()
    val users = mutableListOf<User>()
    val positions = mutableListOf<Position>()
    val locations = mutableListOf<Location>()
    val shifts = mutableListOf<Shift>()
    /** The time clock (TimeClock.kt): time entries, their breaks and punches. */
    val times = mutableListOf<TimeEntry>()
    val shiftBreaks = mutableListOf<TimeBreak>()
    val punches = mutableListOf<Punch>()
    /** Pay periods (the epoch day of their first day) the payroll provider has closed; none are at first. */
    val closedPayrolls = mutableSetOf<Long>()
    /** On-demand pay (ClairApi): the users signed up, with the entry point they signed up from. */
    val clairUsers = mutableMapOf<Long, String>()
    val devices = mutableListOf<Device>()
    val chatChannels = mutableListOf<ChatChannel>()
    val annotations = mutableListOf<Annotation>()
    val requestTypes = mutableListOf<RequestType>()
    val timeOffRequests = mutableListOf<TimeOffRequest>()
    val requestMessages = mutableListOf<RequestMessage>()
    /** TimeOffBalancesApi: (user id, time-off type id) -> the hours of that paid type the user has, as a manager set them. */
    val timeOffBalances = mutableMapOf<Pair<Long, Long>, Double>()
    val shiftTemplates = mutableListOf<ShiftTemplate>()
    val openShiftRequests = mutableListOf<OpenShiftRequest>()
    /** Work tags (TagsApi): the account's tags, and the tag ids assigned to each user. */
    val tags = mutableListOf<Tag>()
    val userTags = mutableMapOf<Long, List<String>>()
    val shiftTags = mutableMapOf<Long, List<String>>()
    val sites = mutableListOf<Site>()
    val documents = mutableListOf<Document>()
    val availabilityEvents = mutableListOf<AvailabilityEvent>()
    /** Signed storage links handed out by documents/{id}/view and /download: signature -> document id. */
    val documentLinks = mutableMapOf<String, String>()
    /** Shift swaps and drops (ShiftRequests.kt). */
    val shiftRequests = mutableListOf<ShiftRequest>()
    /** Absences reported from shifts (Absences.kt). */
    val absences = mutableListOf<Absence>()
    /** X-Ray autologin hashes (the link support staff open to enter as a user) -> user id. */
    val autologinHashes = mutableMapOf<String, Long>()
    /** Google sign-in codes (what Google hands the app as serverAuthCode) -> the Google account. */
    val googleCodes = mutableMapOf<String, GoogleIdentity>()
    val sessions = mutableMapOf<String, Session>()
    val mfaCodes = mutableMapOf<String, String>()
    val resetTokens = mutableMapOf<String, Long>()
    /** Invitation tokens (the al= of an invite link) -> user id. */
    val inviteTokens = mutableMapOf<String, Long>()
    /** Step-up: e-mailed codes and the time each person's secure-access scope lasts until. */
    val stepUpCodes = mutableMapOf<Long, String>()
    val stepUpUntil = mutableMapOf<Long, Instant>()
    /** Step-up: wrong answers in a row per person, and until when a person is locked out after too many. */
    val stepUpFailures = mutableMapOf<Long, Int>()
    val stepUpLockedUntil = mutableMapOf<Long, Instant>()
    /** MFA being set up: person id -> (type, secret or sms phone, sms code). */
    val mfaSetups = mutableMapOf<Long, Triple<String, String, String?>>()
    /** UsersApi users/alerts: user id -> the alert settings the user saved (as UserAlertSettings). */
    val alertSettings = mutableMapOf<Long, JsonObject>()
    /** MetaDataApi meta/user: user id -> the flags the app saved. */
    val userMeta = mutableMapOf<Long, Map<String, JsonElement>>()
    val outbox = mutableListOf<OutboxMessage>()
    /** StatusPageApi maintenances/active: the maintenance windows in progress, as the status page lists them. */
    val maintenances = mutableListOf<JsonObject>()
    /** AnnouncementsApi mobile/v1/version/check: the in-app announcements (id, title, message, scope, showClose...). */
    val appAnnouncements = mutableListOf<JsonObject>()
    /** Users who have new terms of service to accept (users/{id} sends tos_acknowledgement); accepting removes them. */
    val tosPending = mutableSetOf<Long>()
    /** TasksApi: task lists (as TaskListDM) and their copies scheduled for shifts (as ScheduledTaskListDM). */
    val taskLists = mutableListOf<JsonObject>()
    val scheduledTaskLists = mutableListOf<JsonObject>()
    /** Events the app logged to MercuryApi, as sent. */
    val events = mutableListOf<JsonObject>()

    fun nextId() = ids.incrementAndGet()

    fun randomDigits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    /** A base32 secret for an authenticator app. */
    fun randomSecret() = (1..32).map { BASE32[random.nextInt(32)] }.joinToString("")

    /** Issues an invitation for [u] and "sends" its token (the al= of the invite link). */
    fun invite(u: User) {
        val token = randomKey()
        inviteTokens.entries.removeIf { it.value == u.id }
        inviteTokens[token] = u.id
        send(u.email.ifEmpty { u.phone }, "invite", token)
    }

    /**
     * Signs the Google account [email] in, as the sign-in screen would: returns a one-time server auth code for the app to
     * post to sso/google/auth (and "sends" it, kind "google"). The names are used when that signs a new person up.
     */
    @Synchronized
    @JvmOverloads
    fun googleAuthCode(email: String, firstName: String = "", lastName: String = ""): String =
        randomKey().also { googleCodes[it] = GoogleIdentity(email, firstName, lastName); send(email, "google", it) }

    /** Makes a one-time X-Ray autologin hash for user [userId] (the autologin= of the deep link), "sent" as kind "autologin". */
    @Synchronized
    fun autologinHash(userId: Long): String = randomKey().also { autologinHashes[it] = userId; send("user $userId", "autologin", it) }

    /** The four built-in time-off types every account has (their order is TimeOffRequestType's: unpaid, paid, sick, holiday). */
    fun addRequestTypes(acc: Account) {
        listOf("Unpaid Time Off" to false, "Paid Time Off" to true, "Sick" to true, "Holiday" to true).forEach { (name, paid) ->
            requestTypes += RequestType(nextId(), acc.id, name, paid, acc.createdAt)
        }
    }

    fun randomKey() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    fun person(email: String?) = people.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    fun usersOf(person: Person) = users.filter { it.personId == person.id && !it.deleted }

    fun account(id: Long) = accounts.firstOrNull { it.id == id }

    fun user(id: Long) = users.firstOrNull { it.id == id && !it.deleted }

    /** The last code or token sent to [to] of [kind], e.g. ("manager@example.com", "reset"). */
    @Synchronized
    fun lastSent(to: String, kind: String) = outbox.lastOrNull { it.to.equals(to, true) && it.kind == kind }?.value

    @Synchronized
    fun send(to: String, kind: String, value: String) {
        outbox += OutboxMessage(to, kind, value)
        println("[local-api] $kind for $to: $value")
    }

    /** Loads the seed (the format of stubs/server/seed.json); ids in the seed are kept, users link to people by e-mail. */
    fun load(seed: JsonObject) {
        val now = Instant.now()
        seed["people"]?.jsonArray?.forEach {
            val o = it.jsonObject
            people += Person(o.long("id") ?: nextId(), o.str("email")!!, o.str("password")!!, o.str("first_name") ?: "",
                o.str("last_name") ?: "", o.str("phone") ?: "", o.str("mfa"))
        }
        seed["accounts"]?.jsonArray?.forEach {
            val o = it.jsonObject
            accounts += Account(o.long("id")!!, o.str("company")!!, o.str("timezone") ?: "America/New_York",
                o.long("industry_id") ?: 0, (o.long("ref_employees") ?: 0).toInt(),
                now.minus(o.long("created_days_ago") ?: 0, ChronoUnit.DAYS), (o.long("trial_days") ?: 30).toInt(),
                o.strings("features") ?: DEFAULT_FEATURES, planId = o.long("plan_id") ?: TRIAL_PLAN_ID,
                migrationStatus = o.str("migration_status") ?: "NOT_MIGRATING")
        }
        seed["locations"]?.jsonArray?.forEach {
            val o = it.jsonObject
            locations += Location(o.long("id")!!, o.long("account_id")!!, o.str("name")!!, o.str("address") ?: "",
                (o.long("sort") ?: 0).toInt(), o.double("latitude"), o.double("longitude"))
        }
        seed["sites"]?.jsonArray?.forEach {
            val o = it.jsonObject
            sites += Site(o.long("id")!!, o.long("account_id")!!, o.long("location_id") ?: 0, o.str("name")!!,
                o.str("color") ?: "CCCCCC", o.str("address") ?: "", o.str("description") ?: "")
        }
        seed["documents"]?.jsonArray?.forEach {
            val o = it.jsonObject
            documents += Document(o.str("id")!!, o.long("account_id")!!, o.long("user_id") ?: 0, o.str("filename")!!,
                o.str("mime_type") ?: "text/plain", o.str("content") ?: "", now.minus(o.long("days_ago") ?: 0, ChronoUnit.DAYS))
        }
        seed["tags"]?.jsonArray?.forEach {
            val o = it.jsonObject
            tags += Tag(o.str("id")!!, o.long("account_id")!!, o.str("name")!!)
        }
        seed["positions"]?.jsonArray?.forEach {
            val o = it.jsonObject
            positions += Position(o.long("id")!!, o.long("account_id")!!, o.str("name")!!, o.str("color") ?: "",
                (o.long("sort") ?: 0).toInt())
        }
        seed["users"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val p = person(o.str("email")) ?: error("seed user without person: ${o.str("email")}")
            users += User(o.long("id")!!, o.long("account_id")!!, p.id, roleId(o.str("role")), p.firstName, p.lastName,
                p.email, p.phone, o.bool("activated") ?: true, o.longs("locations"), o.longs("positions"),
                o.double("hourly_rate") ?: 0.0)
        }
        accounts.forEach { addRequestTypes(it) }
        // Time-off balances: the hours of a paid type ("type" names it) a user has
        seed["time_off_balances"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val u = users.first { u -> u.id == o.long("user_id") }
            timeOffBalances[u.id to requestTypes.first { t -> t.accountId == u.accountId && t.name == o.str("type") }.id] = o.double("hours") ?: 0.0
        }
        // Shift times in the seed are relative: day offset from today (in the account's zone) and local hours.
        seed["shifts"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val acc = account(o.long("account_id")!!)!!
            val day = java.time.LocalDate.now(java.time.ZoneId.of(acc.timezone)).plusDays(o.long("day") ?: 0)
            val start = day.atTime(java.time.LocalTime.parse(o.str("start")!!)).atZone(java.time.ZoneId.of(acc.timezone)).toInstant()
            var end = day.atTime(java.time.LocalTime.parse(o.str("end")!!)).atZone(java.time.ZoneId.of(acc.timezone)).toInstant()
            if (!end.isAfter(start)) end = end.plus(1, ChronoUnit.DAYS)
            shifts += Shift(o.long("id") ?: nextId(), acc.id, o.long("user_id") ?: 0, o.long("location_id")!!,
                o.long("position_id") ?: 0, 0, start, end, o.double("break_time") ?: 0.0, o.str("color") ?: "",
                o.str("notes") ?: "", o.bool("published") ?: true, o.long("creator_id") ?: 0,
                publishedDate = if (o.bool("published") != false) now else null)
        }
        // Task lists (TasksApi's TaskListDM, tasks keyed by id), and their copies scheduled for a shift, due at its start
        seed["task_lists"]?.jsonArray?.forEach {
            val o = it.jsonObject
            taskLists += buildJsonObject {
                put("id", o.str("id")); put("accountId", o.long("account_id").toString()); put("name", o.str("name"))
                put("type", o.long("type") ?: 1L); put("shiftTemplates", JsonNull); put("repeats", JsonNull)
                put("createdAt", now.truncatedTo(ChronoUnit.MILLIS).toString()); put("updatedAt", now.truncatedTo(ChronoUnit.MILLIS).toString())
                put("tasks", buildJsonObject { o["tasks"]!!.jsonArray.forEach { t -> put(t.jsonObject.str("id")!!, t) } })
            }
        }
        seed["scheduled_task_lists"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val list = taskLists.first { l -> l.str("id") == o.str("task_list_id") }
            val shift = shifts.first { s -> s.id == o.long("shift_id") }
            scheduledTaskLists += buildJsonObject {
                put("id", o.str("id")); put("accountId", list.str("accountId")); put("locationId", shift.locationId.toString())
                put("shiftId", shift.id); put("dueDate", shift.start.toString()); put("taskList", list); put("type", list["type"]!!)
                put("createdAt", list["createdAt"]!!); put("updatedAt", list["createdAt"]!!)
                put("scheduledTasks", buildJsonObject { list["tasks"]!!.jsonObject.keys.forEach { k -> put(k, buildJsonObject {
                    put("completedAt", JsonNull); put("completedByUserId", JsonNull); put("shiftId", JsonNull) }) } })
            }
        }
        // Availability events: a day offset from today ("day") and local hours in the account's zone
        seed["availability_events"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val acc = account(o.long("account_id")!!)!!
            val day = java.time.LocalDate.now(java.time.ZoneId.of(acc.timezone)).plusDays(o.long("day") ?: 0)
            val at = { t: String -> day.atTime(java.time.LocalTime.parse(t)).atZone(java.time.ZoneId.of(acc.timezone)).toInstant() }
            availabilityEvents += AvailabilityEvent(o.long("id")!!, acc.id, o.long("user_id")!!, (o.long("type") ?: 1).toInt(),
                at(o.str("start") ?: "00:00"), at(o.str("end") ?: "23:59"), o.bool("all_day") ?: false, o.str("notes"), null, null)
        }
        // Annotations and time-off requests: whole days from today ("day" offset, "days" long) in the account's zone.
        seed["annotations"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val acc = account(o.long("account_id")!!)!!
            val (start, end) = days(acc, o.long("day") ?: 0, o.long("days") ?: 1)
            annotations += Annotation(o.long("id") ?: nextId(), acc.id, o.long("creator_id")!!, o.str("title")!!,
                o.str("message") ?: "", o.str("color") ?: "", start, end, o.bool("all_locations") ?: true, o.longs("locations"),
                announcement = o.bool("announcement") ?: true)
        }
        seed["time_off_requests"]?.jsonArray?.forEach {
            val o = it.jsonObject
            val acc = account(o.long("account_id")!!)!!
            val (start, end) = days(acc, o.long("day") ?: 0, o.long("days") ?: 1)
            val type = requestTypes.first { t -> t.accountId == acc.id && t.name == o.str("type") }
            timeOffRequests += TimeOffRequest(o.long("id") ?: nextId(), acc.id, o.long("user_id")!!, o.long("user_id")!!,
                o.long("user_id")!!, 0, type.id, type.paid, 8.0 * (o.long("days") ?: 1), start, end, true)
        }
        val maxId = (people.map { it.id } + accounts.map { it.id } + users.map { it.id } + positions.map { it.id } +
            locations.map { it.id } + sites.map { it.id } + availabilityEvents.map { it.id } + shifts.map { it.id } + annotations.map { it.id } + timeOffRequests.map { it.id })
            .maxOrNull() ?: 0
        if (maxId >= ids.get()) ids.set(maxId + 1)
    }

    /** [n] whole days from today plus [offset] days, in the account's zone: (first midnight, last midnight). */
    private fun days(acc: Account, offset: Long, n: Long): Pair<Instant, Instant> {
        val zone = java.time.ZoneId.of(acc.timezone)
        val day = java.time.LocalDate.now(zone).plusDays(offset)
        return day.atStartOfDay(zone).toInstant() to day.plusDays(n).atStartOfDay(zone).toInstant()
    }

    // ---- JSON shapes, named after the app model that reads each one ----

    /** com.cynovio.core.model.PersonDM */
    fun personJson(p: Person, token: String? = null) = buildJsonObject {
        put("id", p.id.toString()); put("email", p.email); put("firstName", p.firstName); put("lastName", p.lastName)
        put("phone", p.phone)
        if (token != null) put("token", token)
        put("mfa", buildJsonObject {
            put("enabled", p.mfaType != null); put("required", false)
            if (p.mfaType != null) put("type", p.mfaType)
        })
    }

    /** com.cynovio.core.model.User (kotlinx @SerialName names; role is its int id, is_trusted 0/1) */
    fun userJson(u: User) = buildJsonObject {
        val acc = account(u.accountId)
        // login_id: the person's login, 0 while an invited person has no login yet (no password, no Google)
        put("id", u.id); put("login_id", if (people.any { it.id == u.personId && it.hasLogin }) u.personId else 0)
        put("account_id", u.accountId)
        put("timezone_id", 0); put("timezone_name", acc?.timezone)
        put("role", u.role); put("first_name", u.firstName); put("last_name", u.lastName); put("email", u.email)
        put("phone_number", u.phone); put("activated", u.activated); put("onboarded", u.activated)
        put("is_deleted", u.deleted); put("hours_preferred", 0); put("hours_max", 0); put("hourly_rate", u.hourlyRate)
        val alerts = alertSettingsJson(u)
        put("alert_settings", alerts); put("reminder_time", alerts["reminder_time"]!!); put("notes", u.notes)
        putJsonArray("locations") { u.locations.forEach { add(JsonPrimitive(it)) } }
        putJsonArray("positions") { u.positions.forEach { add(JsonPrimitive(it)) } }
        put("type", 1); put("is_payroll", u.role == ROLE_ADMIN); put("is_hidden", false)
        put("created_at", time(u.createdAt)); put("updated_at", time(u.updatedAt))
        put("employee_code", u.employeeCode); put("is_trusted", 0); put("status", 0)
    }

    /**
     * com.cynovio.core.model.settings.UserAlertSettings: what the user saved, else e-mail alerts on and SMS off for each kind,
     * work chat alerts on, reminders 2 hours before a shift.
     */
    fun alertSettingsJson(u: User) = alertSettings[u.id] ?: buildJsonObject {
        listOf("timeoff", "swaps", "shift-bidding", "schedule", "reminders", "availability", "new_employee", "attendance",
            "ot_alerts", "absences").forEach { put(it, buildJsonObject { put("sms", 0); put("email", 1) }) }
        put("reminder_time", 2); put("workchat", buildJsonObject { put("alerts", 1); put("in_app", 1) })
        put("user_whatsapp_eligible", false); put("sms_preferred", false)
    }

    /** com.cynovio.core.model.WorkgroupUser (platform "me": camelCase, ids as strings) */
    fun workgroupUserJson(u: User) = buildJsonObject {
        put("id", u.id.toString()); put("personId", u.personId.toString()); put("accountId", u.accountId.toString())
        put("firstName", u.firstName); put("lastName", u.lastName); put("role", u.role); put("phoneNumber", u.phone)
        put("email", u.email); put("hourlyRate", u.hourlyRate); put("hoursMax", 0); put("hoursPreferred", 0)
        put("sleepStart", JsonNull); put("sleepEnd", JsonNull); put("reminderTime", "0"); put("notes", u.notes)
        put("employeeCode", u.employeeCode); put("timezone", account(u.accountId)?.timezone)
        put("isHidden", false); put("isActive", u.activated); put("isPayroll", u.role == ROLE_ADMIN); put("isTrusted", false)
        putJsonArray("locations") { u.locations.forEach { add(JsonPrimitive(it.toString())) } }
        putJsonArray("positions") { u.positions.forEach { add(JsonPrimitive(it.toString())) } }
        put("createdAt", time(u.createdAt)); put("updatedAt", time(u.updatedAt))
    }

    /** com.cynovio.core.model.account.WorkgroupAccountDataModel */
    fun workgroupAccountJson(a: Account) = buildJsonObject {
        put("id", a.id); put("masterId", a.id); put("countryId", 1); put("type", 1); put("logo", ""); put("company", a.company)
        put("subdomain", ""); put("enabled", true); put("planId", a.planId); put("planType", 0)
        put("features", buildJsonObject {
            putJsonArray("plan") { a.features.forEach { add(JsonPrimitive(it)) } }
            putJsonArray("required") {}; putJsonArray("additional") {}
        })
        put("timezoneId", a.timezone); put("createdAt", time(a.createdAt)); put("updatedAt", time(a.createdAt))
    }

    /**
     * com.cynovio.core.model.account.AccountDataModel. Every account here is on trial (the seed's plan_id may name the
     * reverse-trial plan 3160, still a trial): ref_status "trial", plan_expires
     * at the end of the trial, no subscriptions, never converted.
     */
    fun accountJson(a: Account) = buildJsonObject {
        val members = users.filter { it.accountId == a.id && !it.deleted }
        put("id", a.id); put("master_id", a.id); put("country_id", 1); put("type", 1); put("logo", "")
        put("company", a.company); put("subdomain", ""); put("enabled", 1); put("plan_id", a.planId)
        put("plan_expires", time(a.planExpires)); put("plan_type", 0)
        putJsonArray("features") { a.features.forEach { add(JsonPrimitive(it)) } }
        put("timezone_id", 0); put("timezone_name", a.timezone); put("billing_type", 0); put("ref_employees", a.refEmployees)
        put("attendance_alert_manager", 0); put("attendance_alert_employee", 0); put("industry_id", a.industryId)
        put("payroll_date", ""); put("is_demo", 0); put("trial_length", a.trialDays); put("created_at", time(a.createdAt))
        put("is_deactivated", 0); put("is_deleted", 0); putJsonArray("toggles") {}
        put("employee_count", members.count { it.role == ROLE_EMPLOYEE }); put("user_count", members.size)
        putJsonArray("subscriptions") {}
        put("location_count", locations.count { it.accountId == a.id && !it.deleted })
        put("ref_status", "trial")
        put("settings", accountSettingsJson(a))
    }

    /** com.cynovio.core.model.PositionDataModel */
    fun positionJson(p: Position) = buildJsonObject {
        put("id", p.id); put("account_id", p.accountId); put("name", p.name); put("color", p.color); put("sort", p.sort)
        put("tips_tracking", p.tipsTracking); put("is_deleted", p.deleted)
    }

    /** com.cynovio.core.model.LocationDataModel */
    fun locationJson(l: Location) = buildJsonObject {
        put("id", l.id); put("name", l.name); put("address", l.address); put("latitude", l.latitude)
        put("longitude", l.longitude); put("is_deleted", l.deleted); put("sort", l.sort)
    }

    /** com.cynovio.core.model.availability.AvailabilityEventDataModel; events = its occurrences (a repeating event: the first only) */
    fun availabilityJson(e: AvailabilityEvent) = buildJsonObject {
        put("id", e.id); put("account_id", e.accountId); put("user_id", e.userId)
        put("login_id", (users.firstOrNull { it.id == e.userId }?.personId ?: 0).toString()); put("type", e.type)
        put("start_time", time(e.start)); put("end_time", time(e.end)); put("all_day", e.allDay); put("notes", e.notes)
        put("recurrence", e.recurrence); put("recurrence_end", e.recurrenceEnd?.let { time(it) })
        put("created_at", time(e.createdAt)); put("updated_at", time(e.updatedAt))
        putJsonArray("events") { add(buildJsonObject { put("start", time(e.start)); put("end", time(e.end)) }) }
    }

    /** com.cynovio.core.model.SiteDataModel */
    fun siteJson(s: Site) = buildJsonObject {
        put("id", s.id); put("account_id", s.accountId); put("location_id", s.locationId); put("name", s.name)
        put("color", s.color); put("address", s.address); put("description", s.description); put("is_deleted", s.deleted)
    }

    /** com.cynovio.core.model.ShiftDataModel */
    fun shiftJson(s: Shift) = buildJsonObject {
        put("id", s.id); put("account_id", s.accountId); put("user_id", s.userId); putJsonArray("linked_users") {}
        put("location_id", s.locationId); put("position_id", s.positionId); put("site_id", s.siteId)
        put("start_time", time(s.start)); put("end_time", time(s.end)); put("break_time", s.breakTime)
        put("color", s.color); put("notes", s.notes); put("instances", 1); put("published", s.published)
        put("published_date", s.publishedDate?.let { time(it) }); put("notified_at", JsonNull)
        put("created_at", time(s.createdAt)); put("updated_at", time(s.updatedAt)); put("acknowledged", s.acknowledged)
        put("creator_id", s.creatorId); put("is_open", s.userId == 0L); put("is_trimmed", false); put("is_shared", 0)
        // an open shift can be taken (or requested) until it starts; it names its pending approval request
        put("actionable", s.userId == 0L && s.published && s.start.isAfter(Instant.now()))
        put("requires_openshift_approval", s.requiresApproval)
        put("open_shift_approval_request_id", openShiftRequests.firstOrNull { it.shiftId == s.id && it.status == 0 }?.id ?: 0)
    }

    /** com.cynovio.core.model.AnnotationDataModel */
    fun annotationJson(a: Annotation) = buildJsonObject {
        put("id", a.id); put("account_id", a.accountId); put("creator_id", a.creatorId); put("all_locations", a.allLocations)
        putJsonArray("locations") { locations.filter { it.id in a.locations }.forEach { add(locationJson(it)) } }
        put("start_date", time(a.start)); put("end_date", time(a.end)); put("title", a.title); put("message", a.message)
        put("color", a.color); put("business_closed", a.businessClosed); put("no_time_off", a.noTimeOff)
        put("announcement", a.announcement); put("created_at", time(a.createdAt)); put("updated_at", time(a.updatedAt))
    }

    /** com.cynovio.core.model.OpenShiftRequestDataModel with its shift; each applicant's user request has the user's id */
    fun openShiftRequestJson(r: OpenShiftRequest) = buildJsonObject {
        put("id", r.id); put("account_id", r.accountId); put("shift_id", r.shiftId)
        shifts.firstOrNull { it.id == r.shiftId }?.let { put("shift", shiftJson(it)) }
        put("creator_id", r.creatorId); put("updater_id", r.updaterId); put("status", r.status); put("is_shared", false)
        put("created_at", time(r.createdAt)); put("updated_at", time(r.updatedAt))
        putJsonArray("user_requests") {
            r.applicants.forEach { (userId, at) -> add(buildJsonObject {
                put("id", userId); put("user_id", userId); put("is_eligible", true); put("created_at", time(at)) }) }
        }
    }

    /** com.cynovio.core.model.TimeOffRequestTypeDataModel */
    fun requestTypeJson(t: RequestType) = buildJsonObject {
        put("id", t.id); put("account_id", t.accountId); put("name", t.name); put("built_in", true); put("enabled", true)
        put("allow_paid", t.paid); put("allow_unpaid", !t.paid); put("is_deleted", false)
        put("created_at", time(t.createdAt)); put("updated_at", time(t.createdAt))
    }

    /**
     * com.cynovio.core.model.TimeOffRequestDataModel as [viewer] sees it: the requester may cancel a pending request, a
     * manager of another user's request may accept or deny it.
     */
    fun timeOffRequestJson(r: TimeOffRequest, viewer: User) = buildJsonObject {
        val own = r.userId == viewer.id
        val canDecide = !own && (viewer.role == ROLE_ADMIN || viewer.role == ROLE_MANAGER || viewer.role == ROLE_SUPERVISOR)
        put("id", r.id); put("account_id", r.accountId); put("user_id", r.userId); put("creator_id", r.creatorId)
        put("updater_id", r.updaterId); put("status", r.status)
        put("type", requestTypes.filter { it.accountId == r.accountId }.indexOfFirst { it.id == r.typeId }.coerceIn(0, 3))
        put("type_id", r.typeId); put("paid", r.paid); put("hours", r.hours)
        put("start_time", time(r.start)); put("end_time", time(r.end)); put("canceled_by", r.canceledBy)
        put("created_at", time(r.createdAt)); put("updated_at", time(r.updatedAt)); put("user_status", r.status)
        putJsonArray("allowed_statuses") {
            if (r.status == 0 && own) add(JsonPrimitive(1))
            if (r.status == 0 && canDecide) { add(JsonPrimitive(2)); add(JsonPrimitive(4)) }
        }
        put("is_all_day", if (r.allDay) 1 else 0); put("can_edit", if (own && r.status == 0) 1 else 0)
    }

    /** com.cynovio.core.model.Message */
    fun messageJson(m: RequestMessage) = buildJsonObject {
        put("id", m.id); put("account_id", m.accountId); put("user_id", m.userId); put("request_id", m.requestId)
        put("swap_id", m.swapId); put("title", m.title); put("content", m.content); put("type", m.type); put("actor", 0)
        put("created_at", time(m.createdAt)); put("updated_at", time(m.createdAt))
    }

    /** com.cynovio.core.model.ShiftTemplateDM */
    fun shiftTemplateJson(t: ShiftTemplate) = buildJsonObject {
        put("id", t.id); put("account_id", t.accountId); put("location_id", t.locationId); put("position_id", t.positionId)
        put("start_time", t.start.toString().let { if (it.length == 5) "$it:00" else it })
        put("end_time", t.end.toString().let { if (it.length == 5) "$it:00" else it })
        put("color", t.color); put("notes", t.notes); put("break_time", t.breakTime); put("requires_openshift_approval", 0)
        put("is_shared", 0); putJsonArray("tags") {}; putJsonArray("tasks") {}; putJsonArray("breaks") {}
    }

    companion object {
        const val ROLE_ADMIN = 1
        const val ROLE_MANAGER = 2
        const val ROLE_EMPLOYEE = 3
        const val ROLE_SUPERVISOR = 5
        /** A trial plan id (not the freemium one); created accounts get it too, and no account is ever marked paid. */
        const val TRIAL_PLAN_ID = 2L
        const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val DEFAULT_FEATURES = listOf("scheduling", "attendance", "locations", "annotations", "time-off-requests")
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneOffset.UTC)

        /** The app's ISO_8601_FORMATTER shape, e.g. 2026-12-17T09:00:00+00:00 */
        fun time(i: Instant): String = TIME.format(i)

        /** The RFC 6238 code (30 s steps, 6 digits, HMAC-SHA1) of a base32 [secret] at [step]. */
        fun totp(secret: String, step: Long): String {
            var bits = 0L; var n = 0
            val key = java.io.ByteArrayOutputStream()
            secret.uppercase().filter { it in BASE32 }.forEach { ch ->
                bits = (bits shl 5) or BASE32.indexOf(ch).toLong(); n += 5
                if (n >= 8) { key.write(((bits shr (n - 8)) and 0xff).toInt()); n -= 8 }
            }
            val mac = javax.crypto.Mac.getInstance("HmacSHA1")
            mac.init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA1"))
            val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
            val o = h[h.size - 1].toInt() and 0xf
            val v = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
                ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
            return "%06d".format(v % 1_000_000)
        }

        fun roleId(name: String?) = when (name?.lowercase()) {
            "admin" -> ROLE_ADMIN; "manager" -> ROLE_MANAGER; "supervisor" -> ROLE_SUPERVISOR; "lead" -> 4
            else -> ROLE_EMPLOYEE
        }
    }
}

fun JsonObject.prim(k: String) = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }
fun JsonObject.str(k: String) = prim(k)?.contentOrNull
fun JsonObject.long(k: String) = prim(k)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }
fun JsonObject.double(k: String) = prim(k)?.doubleOrNull
fun JsonObject.bool(k: String) = prim(k)?.let { it.booleanOrNull ?: it.longOrNull?.let { n -> n != 0L } }
fun JsonObject.strings(k: String) = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
fun JsonObject.longs(k: String) = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.longOrNull }
    ?.toMutableList() ?: mutableListOf()

fun jsonArrayOf(items: List<JsonElement>) = buildJsonArray { items.forEach { add(it) } }
