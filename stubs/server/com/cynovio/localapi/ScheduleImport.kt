// Local API server (test/dev only): reads an uploaded CSV schedule into the proposals AutoImportApi answers with
// (com.cynovio.core.model.AutoImportDM: positions, users, shiftTemplates).
package com.cynovio.localapi

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object ScheduleImport {
    /**
     * One row per shift; the header names the columns: "first name"/"first", "last name"/"last" or one "name"/"employee",
     * "position"/"role"/"job", "start"/"start time", "end"/"end time". People, positions and (start, end, position)
     * templates are each proposed once; proposed positions are numbered 1, 2, ... and people and templates point at them.
     */
    fun read(bytes: ByteArray): JsonObject {
        if (bytes.isEmpty()) throw ApiFailure(400, "EMPTY_FILE", "The file is empty.")
        if (isBinary(bytes)) throw ApiFailure(415, "UNSUPPORTED_FILE", "This schedule can't be read here. Upload it as a CSV file.")
        val rows = bytes.toString(Charsets.UTF_8).removePrefix("\uFEFF").lines().filter { it.isNotBlank() }.map(::cells)
        if (rows.size < 2) throw ApiFailure(400, "NO_ROWS", "The file has no schedule rows.")
        val header = rows[0].map { it.lowercase(Locale.US).trim() }
        fun col(vararg names: String) = header.indexOfFirst { it in names }
        val first = col("first name", "first", "firstname"); val last = col("last name", "last", "lastname")
        val name = col("name", "employee", "employee name", "full name")
        val position = col("position", "role", "job"); val start = col("start", "start time", "from")
        val end = col("end", "end time", "to")
        if ((first < 0 && name < 0) || position < 0 || start < 0 || end < 0)
            throw ApiFailure(400, "UNREADABLE_SCHEDULE", "The first row must name the name, position, start and end columns.")
        val positions = mutableListOf<String>()
        val people = linkedMapOf<Pair<String, String>, MutableSet<Long>>()
        val templates = linkedSetOf<Triple<LocalTime, LocalTime, Long>>()
        rows.drop(1).forEach { r ->
            fun at(i: Int) = r.getOrNull(i)?.trim().orEmpty()
            val (fn, ln) = if (first >= 0) at(first) to at(last) else at(name).substringBefore(' ') to at(name).substringAfter(' ', "")
            val pos = at(position)
            if (pos.isEmpty()) return@forEach
            val pid = (positions.indexOfFirst { it.equals(pos, true) }.takeIf { it >= 0 } ?: positions.size.also { positions += pos }) + 1L
            if (fn.isNotEmpty()) people.getOrPut(fn to ln) { linkedSetOf() } += pid
            val s = time(at(start)); val e = time(at(end))
            if (s != null && e != null) templates += Triple(s, e, pid)
        }
        return buildJsonObject {
            putJsonArray("positions") {
                positions.forEachIndexed { i, p -> add(buildJsonObject { put("id", i + 1L); put("name", p) }) }
            }
            putJsonArray("users") {
                people.forEach { (n, ps) ->
                    add(buildJsonObject {
                        put("firstName", n.first); put("lastName", n.second)
                        putJsonArray("positionIds") { ps.forEach { add(JsonPrimitive(it)) } }
                    })
                }
            }
            putJsonArray("shiftTemplates") {
                templates.forEach { (s, e, p) ->
                    add(buildJsonObject { put("startTime", HMS.format(s)); put("endTime", HMS.format(e)); put("positionId", p) })
                }
            }
        }
    }

    private val HMS = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val TIMES = listOf("H:mm", "HH:mm", "H:mm:ss", "h:mm a", "h:mma", "h a", "ha").map {
        DateTimeFormatter.ofPattern(it, Locale.US)
    }

    private fun time(s: String): LocalTime? = s.uppercase(Locale.US).let { t ->
        TIMES.firstNotNullOfOrNull { f -> runCatching { LocalTime.parse(t, f) }.getOrNull() }
    }

    /** PDF, zip (xlsx) and image files. */
    private fun isBinary(b: ByteArray): Boolean {
        val head = b.take(4).map { it.toInt() and 0xff }
        return head.take(4) == listOf(0x25, 0x50, 0x44, 0x46) || head.take(2) == listOf(0x50, 0x4b) ||
            head.take(3) == listOf(0xff, 0xd8, 0xff) || head.take(4) == listOf(0x89, 0x50, 0x4e, 0x47) || b.any { it.toInt() == 0 }
    }

    /** One CSV line's cells (double quotes may wrap a cell; "" inside is a quote). */
    private fun cells(line: String): List<String> {
        val out = mutableListOf<String>(); val cur = StringBuilder(); var quoted = false; var i = 0
        while (i < line.length) {
            val ch = line[i]
            when {
                quoted && ch == '"' && line.getOrNull(i + 1) == '"' -> { cur.append('"'); i++ }
                ch == '"' -> quoted = !quoted
                ch == ',' && !quoted -> { out += cur.toString(); cur.clear() }
                else -> cur.append(ch)
            }
            i++
        }
        out += cur.toString()
        return out
    }
}
