// Local API server (test/dev only): the time clock. Time entries (clock in/out, timesheet edits, missed punches), their
// breaks and punches, the punch state computed from them, and the account settings the app reads to offer the clock.
package com.cynovio.localapi

import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A time entry: [end] is null while the user is clocked in. */
class TimeEntry(
    val id: Long, val accountId: Long, val userId: Long, var shiftId: Long?, var positionId: Long?, var locationId: Long?,
    var start: Instant, var end: Instant?, var notes: String, val creatorId: Long, var modifiedBy: Long,
    val createdAt: Instant = Instant.now(), var updatedAt: Instant = createdAt, var siteId: Long = 0
)

/** A break of a time entry: [end] is null while it runs; [type] 1 = paid, 2 = unpaid, -1 = no type. */
class TimeBreak(
    val id: Long, val timeId: Long, var start: Instant?, var end: Instant?, var length: Long, var type: Int,
    val creatorId: Long, val punched: Boolean
)

/** A clock-in (type 1) or clock-out (type 2) punch, where the device was (0 when it sent no coordinates). */
class Punch(val id: Long, val timeId: Long, val userId: Long, val type: Int, val notes: String?, val latitude: Double = 0.0,
    val longitude: Double = 0.0, val accuracy: Double = 0.0, val altitude: Double = 0.0)

/**
 * AccountSettings as the app reads it: the time clock on (mobile clock-in, no location limit unless strictClockIn, no time window), payroll
 * onboarded (attendance shows), time off and swaps on, unpaid breaks recorded by hand, amounts in dollars; the payroll
 * provider (paystubs, pay settings) and on-demand pay only for accounts with the "payroll-check" / "on-demand-pay" features.
 */
fun accountSettingsJson(a: Account) = buildJsonObject {
    putJsonObject("schedule") { put("enabled", 1); put("start_of_week", a.startOfWeek); put("worktags", if ("worktags" in a.features) 1 else 0); put("currency", "$")
        put("shift_acknowledgement", if ("acknowledgement" in a.features) 1 else 0)
        put("track_absences", if ("absence-tracking" in a.features) 1 else 0) }
    putJsonObject("timeoff") { put("enabled", 1); put("manager_approval", 1); put("supervisor_autoapprove", 0); put("days_notice", 0); put("is_public", 0) }
    putJsonObject("availability") { put("enabled", 0); put("is_public", 0); put("days_notice", 0) }
    putJsonObject("swaps") { put("enabled", 1); put("manager_approval", 1); put("enable_partial_openshift", 0) }
    putJsonObject("conversations") { put("enabled", 0) }
    putJsonObject("permissions") { put("text_credits", 0) }
    putJsonObject("role_permissions") {
        putJsonObject("managers") { put("can_manage_account_settings", 1); put("can_manage_workplace_objects", 1); put("can_view_schedules", 1) }
        putJsonObject("supervisors") {
            put("can_manage_workplace_objects", 0); put("can_edit_all_shift_details", 0); put("can_view_employee_wages", 0)
            put("can_edit_employee_timesheets", 1); put("can_approve_own_timesheet", 0)
        }
    }
    putJsonObject("social") { put("enabled", 0) }
    putJsonObject("clockin") {
        put("enabled", 1); put("window", 0); putJsonObject("work") { put("enabled", false) }
        putJsonObject("mobile") { put("enabled", true); put("strict", a.strictClockIn); put("strictOut", false); put("radius", 100.0) }
    }
    putJsonObject("payroll") {
        put("enabled", 1); put("timesheets", if (a.employeesEditTimes) 1 else 0); put("type", 1); put("hours_max", 40.0); put("hours_max_daily", 0.0)
        put("hours_dot_daily", 0.0); put("ot_multiplier", 1.5); put("dbl_multiplier", 2.0); put("work_day_start", "00:00:00")
        putJsonObject("rounding") { put("enabled", false); put("minuteIncrement", -1) }
        put("tips_tracking", 0); put("use_sow_for_ot", 1); put("reveal_attendance", 1); put("is_onboarded", 1)
    }
    putJsonObject("privacy") { put("enabled", 0) }
    putJsonObject("breaks") {
        putJsonObject("unpaid") { put("enabled", 1); put("manually_record", 1); put("track_missed", 0) }
        putJsonObject("paid") { put("track_missed", 0); put("manually_record", 0) }
    }
    putJsonObject("workchat") {
        put("enabled", if ("workchat" in a.features) 1 else 0)
        // Members may start their own channels, so the chat tab offers "new channel"
        if ("workchat" in a.features) put("customChannelsAllowed", 1)
    }
    putJsonObject("tasks") { put("enabled", if ("tasks" in a.features) 1 else 0) }
    putJsonObject("scheduling_rules") {
        put("enabled", 0)
        listOf("min_hours_between_shifts_same_day", "min_hours_between_shifts_diff_day", "max_consecutive_days", "max_days_in_week")
            .forEach { putJsonObject(it) { put("enabled", 0) } }
    }
    putJsonObject("on_demand_pay") { put("enabled", if ("on-demand-pay" in a.features) 1 else 0); putJsonArray("providers") {} }
    putJsonObject("payroll_check") { ("payroll-check" in a.features).let { put("enabled", if (it) 1 else 0); put("is_onboarded", if (it) 1 else 0) } }
}

/** The time clock's endpoints on api.*&#47;2/ ([mainApi]) and api.*&#47;v3/ ([v3Api]). */
class TimeClockRoutes(
    private val server: LocalApiServer,
    private val currentUser: (Call) -> User,
    private val isManager: (User) -> Boolean,
    private val parseTime: (String?, User) -> Instant?
) {
    private val store: LocalStore get() = server.store

    private fun ok(body: JsonObject) = Reply(200, body)
    private fun fail(status: Int, code: Any, message: String): Nothing = throw ApiFailure(status, code, message)

    fun mainApi(c: Call, p: List<String>): Reply? = when {
        // TimesV2Api: clocking in makes an open time entry and an in punch; clocking out closes it and its open break
        c.method == "POST" && p == listOf("times", "clockin") -> {
            val me = currentUser(c)
            val who = punchee(me, c.json.long("id"))
            if (openEntry(who) != null) fail(400, "ALREADY_CLOCKED_IN", "You are already clocked in.")
            val shift = c.json.long("shift_id")?.takeIf { it > 0 }?.let { id ->
                store.shifts.firstOrNull { it.id == id && it.accountId == who.accountId && it.userId == who.id }
                    ?: fail(404, "NOT_FOUND", "Shift not found.")
            }
            val entry = TimeEntry(store.nextId(), who.accountId, who.id, shift?.id, c.json.long("position_id") ?: shift?.positionId,
                c.json.long("location_id") ?: shift?.locationId ?: who.locations.firstOrNull(), Instant.now(), null,
                c.json.str("notes") ?: "", me.id, me.id, siteId = c.json.long("site_id") ?: shift?.siteId ?: 0)
            val at = coordinates(c.json)
            when (strictError(store.account(who.accountId)!!, entry.locationId, at)) {
                101 -> fail(400, "LOCATION_REQUIRED", "Your device's location is required to clock in.")
                104 -> fail(400, "OUT_OF_RANGE", "You are too far from your schedule's location to clock in.")
            }
            store.times += entry
            punchReply(who, entry, 1, c.json.str("notes"), at, c.json)
        }
        c.method == "POST" && p == listOf("times", "clockout") -> {
            val me = currentUser(c)
            val who = punchee(me, c.json.long("id"))
            val entry = openEntry(who) ?: fail(400, "NOT_CLOCKED_IN", "You are not clocked in.")
            val now = Instant.now()
            entry.end = now; entry.updatedAt = now; entry.modifiedBy = me.id
            breaksOf(entry).filter { it.start != null && it.end == null }.forEach { closeBreak(it, now) }
            c.json.str("notes")?.takeIf { it.isNotBlank() }?.let { entry.notes = it }
            punchReply(who, entry, 2, c.json.str("notes"), coordinates(c.json), c.json)
        }
        // TimesV2Api.listTimes: the account's entries in the range (the user's own unless a manager asks)
        c.method == "GET" && p == listOf("times") -> {
            val me = currentUser(c)
            val list = entriesIn(me, c.query["start"], c.query["end"], null)
            ok(buildJsonObject { putJsonArray("times") { list.forEach { add(v2Json(it)) } } })
        }
        // PunchApi: what the user (or, for a manager, userId) can do now, from the kept entries and breaks
        c.method == "GET" && p == listOf("punch", "state") -> {
            val me = currentUser(c)
            val who = punchee(me, c.query["userId"]?.toLongOrNull())
            val acc = store.account(who.accountId)!!
            val zone = ZoneId.of(acc.timezone)
            val today = java.time.LocalDate.now(zone)
            val open = openEntry(who)
            val openBreak = open?.let { breaksOf(it).firstOrNull { b -> b.start != null && b.end == null } }
            val todays = store.shifts.filter {
                it.accountId == who.accountId && it.userId == who.id && it.published && it.end.isAfter(Instant.now()) &&
                    !it.start.atZone(zone).toLocalDate().isAfter(today) &&
                    store.times.none { t -> t.shiftId == it.id }
            }
            val shift = c.query["shiftId"]?.toLongOrNull()?.takeIf { id -> todays.any { it.id == id } } ?: open?.shiftId
            // with strict clock-in, where the device is (latitude/longitude) must be near the schedule clocked in to
            val at = c.query["latitude"]?.toDoubleOrNull()?.let { lat -> c.query["longitude"]?.toDoubleOrNull()?.let { lat to it } }
            val error = if (open != null) null else strictError(acc, c.query["locationId"]?.toLongOrNull()
                ?: todays.firstOrNull { it.id == shift }?.locationId, at)
            // the schedules, positions and job sites an unscheduled clock-in offers, as links to punch/state/{locations,...}
            val query = "userId=${who.id}" + (at?.let { "&latitude=${it.first}&longitude=${it.second}" } ?: "")
            ok(buildJsonObject {
                put("canClockIn", open == null && "attendance" in acc.features && error == null); put("canClockOut", open != null)
                error?.let { put("errorCode", it) }
                if (open == null) listOf("schedules" to "locations", "positions" to "positions", "jobSites" to "sites").forEach { (k, path) ->
                    put(k, "https://${c.host}/2/punch/state/$path?$query")
                }
                put("canStartBreak", open != null && openBreak == null); put("canEndBreak", openBreak != null)
                open?.let { put("punchStartTime", LocalStore.time(it.start)); put("punchTimeId", it.id) }
                shift?.let { put("shift", it) }
                openBreak?.let { put("break", breakJson(it)) }
                put("recordingUnpaidBreaksAllowed", true); put("recordingPaidBreaksAllowed", false)
                putJsonArray("availableShifts") { if (open == null) todays.filter { it.id != shift }.forEach { add(JsonPrimitive(it.id)) } }
            })
        }
        // PunchJankApi: the user's schedules and positions, and the account's job sites at those schedules (or at all)
        c.method == "GET" && p.size == 3 && p[0] == "punch" && p[1] == "state" && p[2] in listOf("locations", "positions", "sites") -> {
            val who = punchee(currentUser(c), c.query["userId"]?.toLongOrNull())
            val locations = store.locations.filter { it.accountId == who.accountId && !it.deleted && it.id in who.locations }
            ok(buildJsonObject {
                when (p[2]) {
                    "locations" -> putJsonArray("locations") { locations.forEach { add(store.locationJson(it)) } }
                    "positions" -> putJsonArray("positions") {
                        store.positions.filter { it.accountId == who.accountId && !it.deleted && it.id in who.positions }.forEach { add(store.positionJson(it)) }
                    }
                    else -> putJsonArray("sites") {
                        store.sites.filter { s -> s.accountId == who.accountId && !s.deleted && (s.locationId == 0L || locations.any { it.id == s.locationId }) }
                            .forEach { add(store.siteJson(it)) }
                    }
                }
            })
        }
        // PayrollApi: weekly pay periods from the account's start of week, named by the epoch day of any day in them;
        // payrollhours are the regular / overtime hours of each user's kept entries in the period
        c.method == "GET" && p == listOf("payrolls") -> {
            val me = currentUser(c)
            val zone = ZoneId.of(store.account(me.accountId)!!.timezone)
            val from = (parseTime(c.query["start"], me) ?: Instant.now()).atZone(zone).toLocalDate()
            val to = (parseTime(c.query["end"], me) ?: Instant.now()).atZone(zone).toLocalDate()
            ok(buildJsonObject {
                put("start", LocalStore.time(from.atStartOfDay(zone).toInstant())); put("end", LocalStore.time(to.atStartOfDay(zone).toInstant()))
                putJsonArray("payrolls") {
                    generateSequence(periodStart(me, from)) { it.plusDays(7) }.takeWhile { !it.isAfter(to) }.forEach { add(payrollJson(me, it)) }
                }
            })
        }
        c.method == "GET" && p.size == 2 && p[0] == "payrolls" && p[1].toLongOrNull() != null -> {
            val me = currentUser(c)
            val first = periodStart(me, java.time.LocalDate.ofEpochDay(p[1].toLong()))
            val (from, to) = periodBounds(me, first)
            val stats = statsOf(entriesIn(me, LocalStore.time(from), LocalStore.time(to), null).filter { !it.start.isBefore(from) })
            ok(buildJsonObject {
                put("payroll", payrollJson(me, first))
                putJsonArray("payrollhours") {
                    stats.groupBy { it.first.userId }.forEach { (userId, rows) ->
                        val rate = store.user(userId)?.hourlyRate ?: 0.0
                        listOf(1 to "Regular" to rows.sumOf { it.second }, 2 to "Overtime" to rows.sumOf { it.third }).forEach { (t, h) ->
                            if (h > 0) add(buildJsonObject {
                                put("id", userId * 10 + t.first); put("payroll_id", first.toEpochDay()); put("type", t.first); put("type_label", t.second)
                                put("user_id", userId); put("position_id", rows.first().first.positionId ?: 0); put("hours", h)
                                put("rate", rate); put("total", Math.round(h * rate * (if (t.first == 2) 1.5 else 1.0) * 100) / 100.0)
                            })
                        }
                    }
                }
                putJsonArray("users") { stats.map { it.first.userId }.distinct().mapNotNull { store.user(it) }.forEach { add(store.userJson(it)) } }
                putJsonArray("positions") { store.positions.filter { it.accountId == me.accountId }.forEach { add(store.positionJson(it)) } }
            })
        }
        // ClairApi: on-demand pay for accounts with it ("on-demand-pay" feature here): half of this pay week's earned wages
        // (closed entries at the user's rate) can be drawn once the user has signed up (POST)
        c.method == "GET" && p == listOf("clair", "employee") -> ok(buildJsonObject { put("data", clairJson(currentUser(c))) })
        c.method == "POST" && p == listOf("clair", "employee") -> {
            val me = currentUser(c)
            if (c.json.str("id") != me.id.toString()) fail(403, "FORBIDDEN", "You can only sign yourself up.")
            store.clairUsers[me.id] = c.json.str("entryPoint") ?: ""
            ok(buildJsonObject { put("data", clairJson(me)) })
        }
        // PayrollApi.getPayrollData: the period's people (every active user of the account for a manager, else the caller)
        c.method == "GET" && p.size == 3 && p[0] == "payrolls" && p[1].toLongOrNull() != null && p[2] == "data" -> {
            val me = currentUser(c)
            ok(buildJsonObject {
                putJsonArray("users") {
                    store.users.filter { it.accountId == me.accountId && !it.deleted && (it.id == me.id || isManager(me)) }.forEach { add(store.userJson(it)) }
                }
            })
        }
        else -> null
    }

    /** The attendance host: WorkalyticsApi's actual-hour stats of each kept entry in the range (AttendanceApi.getActualHourItems). */
    fun attendanceApi(c: Call, p: List<String>): Reply? = when {
        c.method == "POST" && p == listOf("workalytics", "hour-stats", "actual") -> {
            val me = currentUser(c)
            val userIds = c.json.str("users")?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.takeIf { it.isNotEmpty() } ?: listOf(me.id)
            val list = entriesIn(me, c.json.str("start"), c.json.str("end"), userIds)
            data {
                putJsonArray("data") {
                    statsOf(list).forEach { (e, regular, overtime) ->
                        add(buildJsonObject {
                            put("id", e.id); put("start", LocalStore.time(e.start)); put("end", e.end?.let { LocalStore.time(it) })
                            put("userId", e.userId); put("positionId", e.positionId); put("locationId", e.locationId); put("siteId", e.siteId)
                            put("regular", regular); put("dailyOt", 0.0); put("weeklyOt", overtime); put("dailyDoubleOt", 0.0)
                            put("breakTime", ((hoursSpan(e) - hours(e)) * 60).toInt()); put("hourlyRate", rate(e))
                        })
                    }
                }
            }
        }
        else -> null
    }

    /**
     * PaystubsApi.getPaystubs: a paystub per closed pay period the employee worked in, and one for the running period
     * (no preview: nothing here runs payroll, so it has a preview error); pay is the entries' wages at the user's rate,
     * with no taxes or deductions withheld, paid by direct deposit five days after the period.
     */
    fun payrollHost(c: Call, p: List<String>): Reply? = when {
        c.method == "GET" && p.size == 3 && p[0] == "employees" && p[2] == "payrolls" -> {
            val me = currentUser(c)
            val who = punchee(me, p[1].toLongOrNull())
            val zone = ZoneId.of(store.account(who.accountId)!!.timezone)
            val current = periodStart(who, java.time.LocalDate.now(zone))
            val periods = (store.closedPayrolls.map { java.time.LocalDate.ofEpochDay(it) } + current).distinct().sorted()
            Reply(200, kotlinx.serialization.json.JsonArray(periods.mapNotNull { first ->
                val (from, to) = periodBounds(who, first)
                val worked = statsOf(entriesIn(who, LocalStore.time(from), LocalStore.time(to), listOf(who.id)).filter { !it.start.isBefore(from) })
                if (worked.isEmpty() && first != current) return@mapNotNull null
                val gross = Math.round(worked.sumOf { (e, r, o) -> (r + o * 1.5) * rate(e) } * 100) / 100.0
                val payDate = to.plusSeconds(5 * 86400L)
                buildJsonObject {
                    put("pay_period_id", first.toEpochDay()); put("check_payroll_id", "pay_${first.toEpochDay()}"); put("check_employee_id", "emp_${who.id}")
                    put("user_id", who.id); put("pay_date", LocalStore.time(payDate)); put("start_date", LocalStore.time(from))
                    put("end_date", LocalStore.time(to.minusSeconds(1))); put("gross_pay", gross); put("net_pay", gross)
                    put("has_preview_error", first == current); put("hours_worked", worked.sumOf { it.second + it.third })
                    put("hours_remaining", 0.0); put("is_pending", payDate.isAfter(Instant.now())); put("is_current_payroll", first == current)
                    put("no_check_data", first == current); put("payment_method", "direct_deposit")
                    put("reimbursements", 0.0); put("deductions", 0.0); put("taxes", 0.0); put("type", "regular")
                }
            }))
        }
        // PaystubsApi.getEmployees: the payroll record of an account whose payroll is on ("payroll-check"): onboarded with
        // withholdings submitted, paid by direct deposit; no bank account or home address is kept here
        c.method == "GET" && p.size == 2 && p[0] == "employees" -> {
            val who = punchee(currentUser(c), p[1].toLongOrNull())
            if ("payroll-check" !in store.account(who.accountId)!!.features) fail(404, "NOT_FOUND", "Employee not found.")
            ok(buildJsonObject {
                put("is_onboarded", true); put("withholdings_submitted", true); put("payment_method_preference", "direct_deposit")
                putJsonObject("home_address") {}
            })
        }
        c.method == "GET" && p == listOf("bank-accounts") -> {
            punchee(currentUser(c), c.query["userId"]?.toLongOrNull())
            Reply(200, kotlinx.serialization.json.JsonArray(emptyList()))
        }
        // PaystubsApi.getCheckComponentUrl: the provider's page for onboarding, bank accounts (payment) or withholdings,
        // only with a step-up token in force
        c.method == "GET" && p == listOf("components", "employee") -> {
            val s = server.session(c.header("W-Token"))?.takeIf { it.kind == "stepup" && store.stepUpUntil[it.personId]?.isAfter(Instant.now()) == true }
                ?: fail(403, "STEP_UP_REQUIRED", "Confirm your identity to change pay settings.")
            val type = c.query["type"]?.takeIf { it in listOf("onboarding", "payment", "withholdings") } ?: fail(400, "INVALID", "Unknown component.")
            ok(buildJsonObject { put("url", "https://payroll.whenidev.net/components/$type?user=${s.userId}") })
        }
        // PaystubsApi.downloadPaystub: the paystub as a PDF, only with a step-up token (W-Token) still in force
        c.method == "GET" && p.size == 3 && p[0] == "paystubs" && p[2] == "download" -> {
            val s = server.session(c.header("W-Token"))?.takeIf { it.kind == "stepup" && store.stepUpUntil[it.personId]?.isAfter(Instant.now()) == true }
                ?: fail(403, "STEP_UP_REQUIRED", "Confirm your identity to see paystubs.")
            val who = s.userId?.let { store.user(it) } ?: fail(403, "USER_REQUIRED", "Choose a workplace first.")
            val first = p[1].removePrefix("pay_").toLongOrNull()?.takeIf { it in store.closedPayrolls }?.let { java.time.LocalDate.ofEpochDay(it) }
                ?: fail(404, "NOT_FOUND", "Paystub not found.")
            val (from, to) = periodBounds(who, first)
            val worked = statsOf(entriesIn(who, LocalStore.time(from), LocalStore.time(to), listOf(who.id)).filter { !it.start.isBefore(from) })
            val text = "Paystub ${who.firstName} ${who.lastName} $first: ${worked.sumOf { it.second + it.third }} h, " +
                "gross ${Math.round(worked.sumOf { (e, r, o) -> (r + o * 1.5) * rate(e) } * 100) / 100.0}"
            Reply(200, kotlinx.serialization.json.JsonNull, pdf(text))
        }
        else -> null
    }

    /** A one-page PDF showing [text]. */
    private fun pdf(text: String): ByteArray {
        val stream = "BT /F1 12 Tf 40 800 Td (${text.replace("(", "[").replace(")", "]")}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * OvertimeUserDataModel: [u]'s hours of each day and pay week from [from] to [to]: actual (kept entries), scheduled
     * (published shifts less breaks) and normalized (the entries and the shifts not worked yet); hours past 40 in a pay
     * week are overtime, on the days that pass it.
     */
    private fun overtimeJson(u: User, from: Instant, to: Instant) = buildJsonObject {
        val zone = ZoneId.of(store.account(u.accountId)!!.timezone)
        val start = periodBounds(u, periodStart(u, from.atZone(zone).toLocalDate())).first
        val end = periodBounds(u, periodStart(u, to.minusSeconds(1).atZone(zone).toLocalDate())).second
        val days = sortedMapOf<java.time.LocalDate, DoubleArray>()  // actual, scheduled, normalized
        val entries = store.times.filter { it.userId == u.id && !it.start.isBefore(start) && it.start.isBefore(end) }
        entries.forEach { e -> days.getOrPut(e.start.atZone(zone).toLocalDate()) { DoubleArray(3) }.let { it[0] += hours(e); it[2] += hours(e) } }
        store.shifts.filter { it.userId == u.id && it.published && !it.start.isBefore(start) && it.start.isBefore(end) }.forEach { s ->
            val h = (s.end.epochSecond - s.start.epochSecond) / 3600.0 - s.breakTime
            days.getOrPut(s.start.atZone(zone).toLocalDate()) { DoubleArray(3) }.let { it[1] += h; if (entries.none { e -> e.shiftId == s.id }) it[2] += h }
        }
        fun totals(total: Double, overtime: Double) = buildJsonObject {
            val r = { v: Double -> Math.round(v * 100) / 100.0 }
            put("doubleOvertimeHours", 0.0); put("overtimeHours", r(overtime)); put("regularHours", r(total - overtime))
            put("totalHours", r(total)); put("weeklyOvertimeHours", r(overtime))
        }
        val weekOf = { d: java.time.LocalDate -> periodStart(u, d) }
        val dayJson = mutableMapOf<java.time.LocalDate, JsonObject>()
        val weekJson = mutableMapOf<java.time.LocalDate, JsonObject>()
        days.keys.groupBy(weekOf).forEach { (week, inWeek) ->
            val kinds = listOf("actual", "scheduled", "normalized")
            val before = DoubleArray(3)
            val perDay = inWeek.associateWith { d -> kinds.indices.map { k ->
                val h = days.getValue(d)[k]; val ot = maxOf(0.0, before[k] + h - maxOf(40.0, before[k])); before[k] += h; h to ot } }
            perDay.forEach { (d, v) -> dayJson[d] = buildJsonObject { kinds.forEachIndexed { k, name -> put(name, totals(v[k].first, v[k].second)) } } }
            weekJson[week] = buildJsonObject { kinds.forEachIndexed { k, name -> put(name, totals(before[k], maxOf(0.0, before[k] - 40))) } }
        }
        put("id", u.id); put("maxHours", 0.0)
        putJsonObject("days") { dayJson.forEach { (d, v) -> put(LocalStore.time(d.atStartOfDay(zone).toInstant()), v) } }
        putJsonObject("weeks") { weekJson.forEach { (w, v) -> put(LocalStore.time(w.atStartOfDay(zone).toInstant()), v) } }
    }

    /** Each entry with its regular and weekly overtime hours: a user's hours past 40 in a pay week are overtime. */
    private fun statsOf(list: List<TimeEntry>): List<Triple<TimeEntry, Double, Double>> {
        val worked = mutableMapOf<Pair<Long, Long>, Double>()
        return list.sortedBy { it.start }.map { e ->
            val u = store.user(e.userId)!!
            val week = periodStart(u, e.start.atZone(ZoneId.of(store.account(u.accountId)!!.timezone)).toLocalDate()).toEpochDay()
            val before = worked[e.userId to week] ?: 0.0
            val h = hours(e)
            worked[e.userId to week] = before + h
            val regular = Math.round(maxOf(0.0, minOf(h, 40.0 - before)) * 100) / 100.0
            Triple(e, regular, Math.round((h - regular) * 100) / 100.0)
        }
    }

    private fun clairJson(u: User) = buildJsonObject {
        if ("on-demand-pay" !in store.account(u.accountId)!!.features) fail(403, "FORBIDDEN", "On-demand pay is not enabled.")
        val zone = ZoneId.of(store.account(u.accountId)!!.timezone)
        val (from, to) = periodBounds(u, periodStart(u, java.time.LocalDate.now(zone)))
        val earned = statsOf(entriesIn(u, LocalStore.time(from), LocalStore.time(to), listOf(u.id)).filter { it.end != null && !it.start.isBefore(from) })
            .sumOf { (e, r, o) -> (r + o * 1.5) * rate(e) }
        val signedUp = u.id in store.clairUsers
        put("available_credit_line", if (signedUp) Math.floor(earned * 50) / 100.0 else 0.0); put("earned_wage_advance_enabled", true)
        put("requires_attention", false); put("sign_up_submitted", signedUp)
        put("widget_url", if (signedUp) "https://clair.whenidev.net/widget?user=${u.id}" else null)
    }

    private fun periodStart(u: User, day: java.time.LocalDate): java.time.LocalDate {
        val sow = store.account(u.accountId)!!.startOfWeek  // 0 = Sunday
        return day.minusDays(((day.dayOfWeek.value % 7 - sow + 7) % 7).toLong())
    }

    private fun periodBounds(u: User, first: java.time.LocalDate): Pair<Instant, Instant> {
        val zone = ZoneId.of(store.account(u.accountId)!!.timezone)
        return first.atStartOfDay(zone).toInstant() to first.plusDays(7).atStartOfDay(zone).toInstant()
    }

    /** com.cynovio.core.model.payroll.PayrollDM: open unless the store lists it closed (nothing here finalizes one). */
    private fun payrollJson(u: User, first: java.time.LocalDate) = buildJsonObject {
        val (from, to) = periodBounds(u, first)
        put("id", first.toEpochDay()); put("start_date", LocalStore.time(from)); put("end_date", LocalStore.time(to.minusSeconds(1)))
        put("is_finalized", false); put("is_closed", first.toEpochDay() in store.closedPayrolls); put("settings", null as String?)
    }

    /**
     * AttendanceNoticesApi (payrolls/notices): notices worked out from the published shifts that started in the last
     * rangeInDays days and the kept entries (5 minutes' grace): clocked in early / late (131 / 132), clocked out early /
     * late (133 / 134), no entry for a started shift (135), an entry without a shift (110); a manager's cover the account.
     */
    fun notices(c: Call): Reply {
        val me = currentUser(c)
        val zone = ZoneId.of(store.account(me.accountId)!!.timezone)
        val now = Instant.now()
        val from = java.time.LocalDate.now(zone).minusDays(Math.abs(c.query["rangeInDays"]?.toLongOrNull() ?: 0)).atStartOfDay(zone).toInstant()
        val grace = 300L
        fun mine(userId: Long, accountId: Long) = accountId == me.accountId && (userId == me.id || isManager(me))
        val shifts = store.shifts.filter { mine(it.userId, it.accountId) && it.userId != 0L && it.published && !it.start.isBefore(from) && it.start.isBefore(now.minusSeconds(grace)) }
        val entries = store.times.filter { mine(it.userId, it.accountId) && !it.start.isBefore(from) }
        val notices = mutableListOf<JsonObject>()
        fun notice(code: Int, title: String, at: Instant, userId: Long, shift: Shift?, e: TimeEntry?, punchType: Int) = notices.add(buildJsonObject {
            put("absence_id", 0); put("code", code.toString()); put("created_at", LocalStore.time(at)); put("title", title)
            put("punch_id", e?.let { store.punches.firstOrNull { p -> p.timeId == it.id && p.type == punchType }?.id } ?: 0)
            put("shift_id", shift?.id ?: 0); put("time_id", e?.id ?: 0); put("user_id", userId)
        })
        shifts.forEach { s ->
            val e = entries.firstOrNull { it.shiftId == s.id }
            when {
                e == null -> notice(135, "Missed clock-in", s.start, s.userId, s, null, 1)
                e.start.isAfter(s.start.plusSeconds(grace)) -> notice(132, "Clocked in late", e.start, s.userId, s, e, 1)
                e.start.isBefore(s.start.minusSeconds(grace)) -> notice(131, "Clocked in early", e.start, s.userId, s, e, 1)
            }
            val end = e?.end ?: return@forEach
            if (end.isBefore(s.end.minusSeconds(grace))) notice(133, "Clocked out early", end, s.userId, s, e, 2)
            else if (end.isAfter(s.end.plusSeconds(grace))) notice(134, "Clocked out late", end, s.userId, s, e, 2)
        }
        entries.filter { e -> (e.shiftId ?: 0L) == 0L }.forEach { notice(110, "Not scheduled", it.start, it.userId, null, it, 1) }
        return ok(buildJsonObject {
            putJsonArray("notices") { notices.forEach { add(it) } }
            putJsonArray("times") { entries.forEach { add(v2Json(it)) } }
            putJsonArray("punches") {
                store.punches.filter { pu -> entries.any { it.id == pu.timeId } }.forEach { pu ->
                    val e = entries.first { it.id == pu.timeId }
                    add(buildJsonObject {
                        put("id", pu.id); put("time_id", pu.timeId); put("user_id", pu.userId); put("type", pu.type)
                        put("position_id", e.positionId ?: 0); put("location_id", e.locationId ?: 0)
                        put("latitude", pu.latitude); put("longitude", pu.longitude); put("accuracy", pu.accuracy); put("altitude", pu.altitude); put("notes", pu.notes)
                    })
                }
            }
            putJsonArray("shifts") { shifts.forEach { add(store.shiftJson(it)) } }
            putJsonArray("users") { store.users.filter { !it.deleted && mine(it.id, it.accountId) }.forEach { add(store.userJson(it)) } }
            putJsonArray("positions") { store.positions.filter { it.accountId == me.accountId }.forEach { add(store.positionJson(it)) } }
            putJsonArray("locations") { store.locations.filter { it.accountId == me.accountId }.forEach { add(store.locationJson(it)) } }
        })
    }

    fun v3Api(c: Call, p: List<String>): Reply? {
        val id = p.getOrNull(1)?.toLongOrNull()
        return when {
            // TimesApi: the entries in a range (userId / user_id filters), one entry, create, edit, delete
            c.method == "GET" && p == listOf("times") -> {
                val me = currentUser(c)
                val userIds = (c.query["userId"] ?: c.query["user_id"] ?: c.query["userIds"])?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
                val list = entriesIn(me, c.query["start"] ?: c.query["startTime"] ?: c.query["startTime[gte]"],
                    c.query["end"] ?: c.query["endTime"] ?: c.query["startTime[lt]"], userIds)
                data { putJsonArray("data") { list.forEach { add(v3Json(it)) } } }
            }
            // WorkalyticsApi / Version3API hour-wage-stats: per pay week in the range, the worked hours of the kept entries
            // (regular / overtime, wages at the user's rate) against the published shifts' hours less their breaks
            c.method == "GET" && p == listOf("workalytics", "hour-wage-stats") -> {
                val me = currentUser(c)
                val userIds = c.query["users"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: listOf(me.id)
                val zone = ZoneId.of(store.account(me.accountId)!!.timezone)
                val from = parseTime(c.query["start"], me) ?: fail(400, "INVALID", "start is required.")
                val to = parseTime(c.query["end"], me) ?: fail(400, "INVALID", "end is required.")
                val weeks = generateSequence(periodStart(me, from.atZone(zone).toLocalDate())) { it.plusDays(7) }
                    .takeWhile { it.atStartOfDay(zone).toInstant().isBefore(to) }.map { w ->
                        val (s, e) = periodBounds(me, w)
                        val worked = statsOf(entriesIn(me, LocalStore.time(s), LocalStore.time(e), userIds).filter { !it.start.isBefore(s) })
                        val shifts = store.shifts.filter { it.accountId == me.accountId && it.userId in userIds && it.published && !it.start.isBefore(s) && it.start.isBefore(e) }
                        Triple(w.atStartOfDay(zone).toOffsetDateTime().toString(), worked, shifts)
                    }.toList()
                fun stats(id: String, worked: List<Triple<TimeEntry, Double, Double>>, shifts: List<Shift>) = buildJsonObject {
                    put("identifier", id)
                    putJsonObject("actual") {
                        val regular = worked.sumOf { it.second }; val overtime = worked.sumOf { it.third }
                        val wages = worked.sumOf { (e, r, o) -> (r + o * 1.5) * rate(e) }
                        put("regularHours", regular); put("overtimeHours", overtime); put("totalHours", regular + overtime)
                        put("regularWages", worked.sumOf { (e, r, _) -> r * rate(e) }); put("overtimeWages", worked.sumOf { (e, _, o) -> o * 1.5 * rate(e) }); put("totalWages", wages)
                    }
                    putJsonObject("scheduled") {
                        val hours = shifts.sumOf { (it.end.epochSecond - it.start.epochSecond) / 3600.0 - it.breakTime }
                        val wages = shifts.sumOf { ((it.end.epochSecond - it.start.epochSecond) / 3600.0 - it.breakTime) * (store.user(it.userId)?.hourlyRate ?: 0.0) }
                        put("regularHours", minOf(hours, 40.0)); put("overtimeHours", maxOf(0.0, hours - 40)); put("totalHours", hours); put("totalWages", wages)
                    }
                }
                data {
                    putJsonObject("data") {
                        listOf("users", "positions", "locations", "sites", "payrolls", "days").forEach { putJsonArray(it) {} }
                        putJsonArray("weeks") { weeks.forEach { (id, worked, shifts) -> add(stats(id, worked, shifts)) } }
                        put("totals", stats("", weeks.flatMap { it.second }, weeks.flatMap { it.third }))
                    }
                }
            }
            // WorkalyticsApi.getOvertimeStats: the account's overtime rule (hours past 40 in a pay week) and, for each user asked
            // (users; a manager or supervisor asks of anyone), their hours of each day and pay week from start to end
            c.method == "GET" && p == listOf("workalytics", "overtime") -> {
                val me = currentUser(c)
                val from = parseTime(c.query["start"], me) ?: fail(400, "INVALID", "start is required.")
                val to = parseTime(c.query["end"], me) ?: fail(400, "INVALID", "end is required.")
                val userIds = c.query["users"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
                val users = store.users.filter { it.accountId == me.accountId && !it.deleted && (userIds == null || it.id in userIds) &&
                    (it.id == me.id || isManager(me) || me.role == LocalStore.ROLE_SUPERVISOR) }
                data {
                    putJsonObject("data") {
                        putJsonObject("accountSettings") { put("dailyDoubleOvertimeThreshold", 0.0); put("dailyOvertimeThreshold", 0.0); put("weeklyOvertimeThreshold", 40.0) }
                        putJsonArray("users") { users.forEach { add(overtimeJson(it, from, to)) } }
                    }
                }
            }
            c.method == "GET" && p.size == 2 && p[0] == "times" && id != null -> data { put("data", v3Json(entry(currentUser(c), id))) }
            c.method == "POST" && p == listOf("times") -> {
                val me = currentUser(c)
                val b = c.json
                val who = punchee(me, b.long("userId"))
                if (who.id == me.id && !isManager(me) && !canEditOwn(me)) fail(403, "FORBIDDEN", "You cannot add time entries.")
                val start = parseTime(b.str("startTime"), me) ?: fail(400, "INVALID", "startTime is required.")
                val end = parseTime(b.str("endTime"), me)
                if (end != null && !end.isAfter(start)) fail(400, "INVALID_TIME_RANGE", "The end time must be after the start time.")
                if (end == null && openEntry(who) != null) fail(400, "ALREADY_CLOCKED_IN", "This user is already clocked in.")
                val entry = TimeEntry(store.nextId(), who.accountId, who.id, b.long("shiftId"), b.long("positionId"),
                    b.long("locationId") ?: who.locations.firstOrNull(), start, end, b.str("notes") ?: "", me.id, me.id)
                store.times += entry
                data { put("data", v3Json(entry)) }
            }
            c.method == "PATCH" && p.size == 2 && p[0] == "times" && id != null -> {
                val me = currentUser(c)
                val entry = entry(me, id)
                if (!isManager(me) && !canEditOwn(me)) fail(403, "FORBIDDEN", "You cannot edit this time entry.")
                val b = c.json
                val start = parseTime(b.str("startTime"), me) ?: entry.start
                val end = parseTime(b.str("endTime"), me) ?: entry.end
                if (end != null && !end.isAfter(start)) fail(400, "INVALID_TIME_RANGE", "The end time must be after the start time.")
                entry.start = start; entry.end = end
                b.long("positionId")?.let { entry.positionId = it }; b.long("locationId")?.let { entry.locationId = it }
                b.long("shiftId")?.let { entry.shiftId = it }; b.str("notes")?.let { entry.notes = it }
                entry.updatedAt = Instant.now(); entry.modifiedBy = me.id
                data { put("data", v3Json(entry)) }
            }
            c.method == "DELETE" && p.size == 2 && p[0] == "times" && id != null -> {
                val me = currentUser(c)
                val entry = entry(me, id)
                if (!isManager(me) && !canEditOwn(me)) fail(403, "FORBIDDEN", "You cannot delete this time entry.")
                store.times.remove(entry); store.shiftBreaks.removeAll { it.timeId == entry.id }
                Reply(200, kotlinx.serialization.json.JsonArray(emptyList()))
            }
            // PunchesApi: the punches of the kept entries in the range (PunchTimesheetsDM; type 1 in, 2 out; method 2 = Android)
            c.method == "GET" && p == listOf("punches") -> {
                val me = currentUser(c)
                val userIds = c.query["userId"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
                val entries = entriesIn(me, c.query["startTime"], c.query["endTime"], userIds).associateBy { it.id }
                data {
                    putJsonArray("data") {
                        store.punches.filter { it.timeId in entries }.forEach { pu ->
                            val e = entries.getValue(pu.timeId)
                            add(buildJsonObject {
                                put("id", pu.id); put("applicationId", 0); put("timeId", pu.timeId); put("userId", pu.userId)
                                put("positionId", e.positionId ?: 0); put("locationId", e.locationId ?: 0); put("siteId", e.siteId); put("type", pu.type)
                                put("latitude", pu.latitude); put("longitude", pu.longitude); put("accuracy", pu.accuracy); put("altitude", pu.altitude)
                                put("alerted", false); put("alertType", 0); put("method", 2); put("notes", pu.notes)
                            })
                        }
                    }
                }
            }
            // ShiftBreaksApi: the breaks of an entry; start one (start only), end it (end), or record one (start+end or length)
            c.method == "GET" && p == listOf("shift-breaks") -> {
                val me = currentUser(c)
                val timeIds = c.query["timeId"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
                val mine = store.times.filter { it.accountId == me.accountId && (it.userId == me.id || isManager(me)) }.map { it.id }.toSet()
                val list = store.shiftBreaks.filter { it.timeId in mine && (timeIds == null || it.timeId in timeIds) }
                data { putJsonArray("data") { list.forEach { add(breakJson(it)) } } }
            }
            c.method == "POST" && (p == listOf("shift-breaks") || p == listOf("shift-breaks", "start")) -> {
                val me = currentUser(c)
                val b = c.json
                val entry = entry(me, b.long("timeId") ?: fail(400, "INVALID", "timeId is required."))
                val start = parseTime(b.str("start"), me) ?: if (b.long("length") == null) Instant.now() else null
                val end = parseTime(b.str("end"), me)
                if (start != null && end != null && !end.isAfter(start)) fail(400, "INVALID_TIME_RANGE", "The break must end after it starts.")
                if (end == null && b.long("length") == null && breaksOf(entry).any { it.start != null && it.end == null })
                    fail(400, "BREAK_IN_PROGRESS", "A break is already in progress.")
                val brk = TimeBreak(store.nextId(), entry.id, start, end, 0, (b.long("type") ?: 2L).toInt(), me.id, end == null)
                brk.length = if (start != null && end != null) end.epochSecond - start.epochSecond else b.long("length") ?: 0
                store.shiftBreaks += brk
                entry.updatedAt = Instant.now()
                Reply(if (p.size == 1) 201 else 200, buildJsonObject { put("data", breakJson(brk)) })
            }
            c.method == "PATCH" && p.size == 2 && p[0] == "shift-breaks" && id != null -> {
                val me = currentUser(c)
                val brk = shiftBreak(me, id)
                val b = c.json
                parseTime(b.str("start"), me)?.let { brk.start = it }
                b.long("type")?.let { brk.type = it.toInt() }
                val end = parseTime(b.str("end"), me)
                if (end != null) {
                    if (brk.start != null && !end.isAfter(brk.start)) fail(400, "INVALID_TIME_RANGE", "The break must end after it starts.")
                    closeBreak(brk, end)
                } else b.long("length")?.let { brk.length = it }
                data { put("data", breakJson(brk)) }
            }
            c.method == "DELETE" && p.size == 2 && p[0] == "shift-breaks" && id != null -> {
                store.shiftBreaks.remove(shiftBreak(currentUser(c), id))
                data {}
            }
            else -> null
        }
    }

    private fun data(build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = ok(buildJsonObject(build))

    /** A supervisor, or an employee where the account lets employees edit their own time entries. */
    private fun canEditOwn(me: User) = me.role == LocalStore.ROLE_SUPERVISOR ||
        (me.role == LocalStore.ROLE_EMPLOYEE && store.account(me.accountId)!!.employeesEditTimes)

    /** The posted coordinates ([latitude, longitude]), if the device sent them. */
    private fun coordinates(b: JsonObject) = b.strings("coordinates")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

    /**
     * With the account's strict clock-in on, the punch state error a clock-in at [locationId] from [at] gives: 101 without
     * the device's location, 104 further than the clock-in radius (100 m) from the schedule's address; null when allowed.
     */
    private fun strictError(acc: Account, locationId: Long?, at: Pair<Double, Double>?): Int? {
        if (!acc.strictClockIn) return null
        if (at == null) return 101
        val l = store.locations.firstOrNull { it.id == locationId } ?: return null
        val (lat, lng) = (l.latitude ?: return null) to (l.longitude ?: return null)
        val dLat = Math.toRadians(at.first - lat); val dLng = Math.toRadians(at.second - lng)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(at.first)) * Math.sin(dLng / 2).let { it * it }
        return if (2 * 6_371_000 * Math.asin(Math.sqrt(h)) > 100.0) 104 else null
    }

    /** The user a punch is for: [me], or another of the account's users when a manager names one. */
    private fun punchee(me: User, userId: Long?): User = if (userId == null || userId == me.id) me else
        store.user(userId)?.takeIf { it.accountId == me.accountId && isManager(me) } ?: fail(404, "NOT_FOUND", "User not found.")

    private fun openEntry(u: User) = store.times.firstOrNull { it.userId == u.id && it.accountId == u.accountId && it.end == null }

    private fun breaksOf(e: TimeEntry) = store.shiftBreaks.filter { it.timeId == e.id }.sortedBy { it.start }

    private fun closeBreak(b: TimeBreak, end: Instant) {
        b.end = end
        b.length = b.start?.let { end.epochSecond - it.epochSecond } ?: b.length
    }

    private fun entry(me: User, id: Long) = store.times.firstOrNull {
        it.id == id && it.accountId == me.accountId && (it.userId == me.id || isManager(me))
    } ?: fail(404, "NOT_FOUND", "Time entry not found.")

    private fun shiftBreak(me: User, id: Long) = store.shiftBreaks.firstOrNull { b -> b.id == id && store.times.any {
        it.id == b.timeId && it.accountId == me.accountId && (it.userId == me.id || isManager(me))
    } } ?: fail(404, "NOT_FOUND", "Break not found.")

    private fun entriesIn(me: User, start: String?, end: String?, userIds: List<Long>?): List<TimeEntry> {
        val from = parseTime(start, me) ?: Instant.EPOCH
        val to = parseTime(end, me) ?: Instant.now().plusSeconds(366L * 86400)
        return store.times.filter {
            it.accountId == me.accountId && (it.userId == me.id || isManager(me)) && (userIds == null || it.userId in userIds) &&
                it.start.isBefore(to) && (it.end ?: Instant.now()).isAfter(from)
        }.sortedBy { it.start }
    }

    private fun hoursSpan(e: TimeEntry) = ((e.end ?: Instant.now()).epochSecond - e.start.epochSecond) / 3600.0

    /** Hours worked: the span less its unpaid breaks (to now while open). */
    private fun hours(e: TimeEntry): Double {
        val end = e.end ?: Instant.now()
        val unpaid = breaksOf(e).filter { it.type != 1 }.sumOf { b ->
            b.start?.let { s -> (b.end ?: end).epochSecond - s.epochSecond } ?: b.length
        }
        return Math.round((end.epochSecond - e.start.epochSecond - unpaid) / 36.0) / 100.0
    }

    private fun rate(e: TimeEntry) = store.user(e.userId)?.hourlyRate ?: 0.0

    /** com.cynovio.core.model.times.UserTimeDataModel (snake case) */
    private fun v2Json(e: TimeEntry) = buildJsonObject {
        put("id", e.id); put("account_id", e.accountId); put("user_id", e.userId); put("creator_id", e.creatorId)
        put("position_id", e.positionId ?: 0); put("location_id", e.locationId ?: 0); put("site_id", e.siteId); put("shift_id", e.shiftId ?: 0)
        put("start_time", LocalStore.time(e.start)); put("end_time", e.end?.let { LocalStore.time(it) })
        put("notes", e.notes); put("length", hours(e)); put("hourly_rate", rate(e)); put("is_approved", false)
        put("modified_by", e.modifiedBy); put("created_at", LocalStore.time(e.createdAt)); put("updated_at", LocalStore.time(e.updatedAt))
    }

    /** com.cynovio.core.model.times.UserTimeTimesheetsDataModel (camel case) */
    private fun v3Json(e: TimeEntry) = buildJsonObject {
        put("id", e.id); put("userId", e.userId); put("creatorId", e.creatorId); put("positionId", e.positionId)
        put("locationId", e.locationId); put("siteId", e.siteId); put("shiftId", e.shiftId)
        put("startTime", LocalStore.time(e.start)); put("endTime", e.end?.let { LocalStore.time(it) })
        put("notes", e.notes); put("length", hours(e)); put("hourlyRate", rate(e)); put("isApproved", false)
        put("modifiedBy", e.modifiedBy); put("createdAt", LocalStore.time(e.createdAt)); put("updatedAt", LocalStore.time(e.updatedAt))
    }

    /** com.cynovio.core.model.shiftbreaks.ShiftBreakDM */
    private fun breakJson(b: TimeBreak) = buildJsonObject {
        put("id", b.id); put("timeId", b.timeId); put("start", b.start?.let { LocalStore.time(it) }); put("end", b.end?.let { LocalStore.time(it) })
        put("length", b.length); put("type", b.type); put("creatorId", b.creatorId); put("isPunched", b.punched)
    }

    /** ClockInResponseDM / ClockOutResponseDM: the user, the entry and its punches. */
    private fun punchReply(who: User, e: TimeEntry, type: Int, notes: String?, at: Pair<Double, Double>?, b: JsonObject): Reply {
        store.punches += Punch(store.nextId(), e.id, who.id, type, notes, at?.first ?: 0.0, at?.second ?: 0.0, b.double("accuracy") ?: 0.0,
            b.double("altitude") ?: 0.0)
        return ok(buildJsonObject {
            put("user", store.userJson(who)); put("overtimeAlert", false); put("time", v2Json(e))
            putJsonArray("punches") {
                store.punches.filter { it.timeId == e.id }.forEach { pu ->
                    add(buildJsonObject {
                        put("id", pu.id); put("time_id", pu.timeId); put("user_id", pu.userId); put("type", pu.type)
                        put("position_id", e.positionId ?: 0); put("location_id", e.locationId ?: 0)
                        put("latitude", pu.latitude); put("longitude", pu.longitude); put("accuracy", pu.accuracy); put("altitude", pu.altitude); put("notes", pu.notes)
                    })
                }
            }
        })
    }
}
