package com.cynovio.core.api

import com.cynovio.core.model.CreateGSSShiftTemplateRequest
import com.cynovio.core.model.ShiftTemplateDM
import com.cynovio.core.model.ShiftTemplateList
import com.cynovio.core.model.ShiftTemplateResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Shift templates, which the API calls blocks.
 */
interface ShiftTemplateApi {

    /**
     * The query asks for tags and tasks to be included in each template.
     */
    @GET("blocks?_v=development&include_tags=true&include_tasks=true")
    suspend fun listShiftTemplates(): ShiftTemplateList

    @POST("blocks")
    suspend fun createShiftTemplate(@Body shiftTemplate: ShiftTemplateDM): ShiftTemplateResponse

    /**
     * Creates a template from the guided schedule, which sets only times, position and break.
     */
    @POST("blocks")
    suspend fun createShiftTemplate(@Body request: CreateGSSShiftTemplateRequest): ShiftTemplateResponse

    @DELETE("blocks/{id}")
    suspend fun deleteShiftTemplate(@Path("id") shiftTemplateId: Long)
}
