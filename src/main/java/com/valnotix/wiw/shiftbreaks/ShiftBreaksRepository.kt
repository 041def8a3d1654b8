/*
 * Exposes shift-break create, list, update, end and delete calls over three API clients, with
 * suspend methods as the current path and Rx-returning methods kept as deprecated alternatives.
 * The suspend write paths turn a query builder's queryMap() into a JSON body with
 * convertMapToJsonObject before calling shiftBreaksApi. Every response except deletes and audits
 * passes through errorOrData(), and results are wrapped as ShiftBreakVM for callers. The class
 * keeps no state of its own beyond the injected clients.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.ShiftBreaksApi
import com.cynovio.core.api.Version3API
import com.cynovio.core.model.shiftbreaks.ShiftBreakAudit
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakRequest
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

@OpenForTesting
class ShiftBreaksRepository constructor(
    private val shiftBreaksApi: ShiftBreaksApi,
    private val v3Api: Version3API,
    private val v2Api: FullyAuthAPI
) {

    suspend fun createShiftBreak(create: ShiftBreaksQueryBuilder.Create): ShiftBreakVM {
        // getOrThrow rethrows whatever the call or errorOrData() threw, so the caller sees the
        // original exception.
        val shiftBreak = kotlin.runCatching {
            shiftBreaksApi.createShiftBreak(create.queryMap().convertMapToJsonObject()).errorOrData()
        }.getOrThrow()
        return ShiftBreakVM(shiftBreak)
    }

    /**
     * Converts a Map<String, Any> to a JsonObject.
     */
    private fun Map<String, Any?>.convertMapToJsonObject(): JsonObject {
        // Converts each value by its runtime type, for example mapOf("length" to 900L) becomes
        // {"length":900}. Any other type, including Double or a null value, throws
        // IllegalArgumentException; a null gives the message "Unsupported type: null".
        val map = mapValues { (_, value) ->
            when (value) {
                is String -> JsonPrimitive(value)
                is Long -> JsonPrimitive(value)
                is Int -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                is DateTime -> JsonPrimitive(value.toString())
                else -> throw IllegalArgumentException("Unsupported type: ${value?.let { it::class }}")
            }
        }
        return JsonObject(map)
    }

    @Deprecated("Use the suspend method")
    fun createShiftBreak(shiftBreakRequest: ShiftBreakRequest): Single<ShiftBreakVM> {
        return shiftBreaksApi.createShiftBreak(shiftBreakRequest)
            .map { it.body() }
            .map { it.errorOrData() }
            .map { ShiftBreakVM(it) }
    }

    @Deprecated("Use the suspend method")
    fun createShiftBreak(timeId: Long, length: Long): Completable {
        return shiftBreaksApi
            .createShiftBreak(
                ShiftBreakRequest(
                    null, null, timeId, length
                )
            ).flatMapCompletable {
                // Only 201 counts as success; any other code, 200 included, fails with an
                // HttpException built from the response.
                if (it.code() == 201) Completable.complete()
                else Completable.error(HttpException(it))
            }
    }

    @Deprecated("Use the suspend method")
    fun createShiftBreakDM(shiftBreakRequest: ShiftBreakRequest): Single<ShiftBreakDM> {
        return shiftBreaksApi.createShiftBreak(shiftBreakRequest)
            .map { it.body() }
            .map { it.errorOrData() }
    }

    suspend fun listShiftBreaks(read: ShiftBreaksQueryBuilder.Read): List<ShiftBreakVM> {
        return shiftBreaksApi
            .listShiftBreaks(read.queryMap()).errorOrData().map { ShiftBreakVM(it) }
    }

    @Deprecated("Use the suspend method")
    fun listShiftBreaksDM(queryMap: Map<String, Any?> = emptyMap()): Single<List<ShiftBreakDM>> {
        // The cast is unchecked, so null values in queryMap reach the API client unchanged.
        // rxSingle runs the suspend call and emits its result as a Single.
        @Suppress("UNCHECKED_CAST")
        return rxSingle { shiftBreaksApi.listShiftBreaks(queryMap as Map<String, Any>) }
            .map { it.errorOrData() }
    }

    suspend fun updateShiftBreak(shiftBreakId: Long, update: ShiftBreaksQueryBuilder.Update): ShiftBreakVM {
        val shiftBreak = shiftBreaksApi.updateShiftBreak(shiftBreakId, update.queryMap().convertMapToJsonObject())
            .errorOrData()
        return ShiftBreakVM(shiftBreak)
    }

    suspend fun updateScheduledBreak(ssb: ShiftBreaksQueryBuilder.StartScheduledBreak) {
        shiftBreaksApi.updateScheduledBreakBreak(ssb.queryMap().convertMapToJsonObject())
            .errorOrData()
    }

    suspend fun updateUnscheduledBreak(sub: ShiftBreaksQueryBuilder.StartUnscheduledBreak) {
        shiftBreaksApi.updateScheduledBreakBreak(sub.queryMap().convertMapToJsonObject())
            .errorOrData()
    }

    @Deprecated("Use the suspend method")
    fun updateShiftBreakDM(shiftBreakId: Long, shiftBreakRequest: ShiftBreakRequest): Single<ShiftBreakDM> {
        return shiftBreaksApi.updateShiftBreak(shiftBreakId, shiftBreakRequest).map { it.errorOrData() }
    }

    /**
     * The end time is DateTime.now() on the device clock at the moment of the call.
     */
    suspend fun endShiftBreak(shiftBreakId: Long): ShiftBreakVM = kotlin.runCatching {
        shiftBreaksApi.updateShiftBreak(
            shiftBreakId, ShiftBreaksQueryBuilder.Update().end(DateTime.now()).queryMap().convertMapToJsonObject()
        ).errorOrData()
    }.map {
        ShiftBreakVM(it)
    }.getOrThrow()

    suspend fun deleteShiftBreak(shiftBreakId: Long) {
        // Whatever the call returns is ignored, so only a thrown exception tells the caller the
        // delete failed.
        shiftBreaksApi.deleteShiftBreak(shiftBreakId)
    }

    @Deprecated("Use the suspend method")
    fun deleteShiftBreakVoid(shiftBreakId: Long): Single<Result<Void>> {
        return shiftBreaksApi.deleteShiftBreakVoid(shiftBreakId)
    }

    /**
     * Goes through the v3 client and returns the raw ResponseV3 without errorOrData(), so callers
     * must check it themselves.
     */
    fun createShiftBreakAudit(shiftBreakAudit: ShiftBreakAudit): Single<ResponseV3<ShiftBreakAudit>> {
        return v3Api.createShiftBreakAudit(shiftBreakAudit)
    }
}
