/*
 * Declares one Retrofit suspend call fetching shift templates with tags and tasks.
 */
package com.valnotix.wiw.itempicker

import com.cynovio.core.model.ShiftTemplateList

import retrofit2.http.GET

interface ShiftTemplateApi {

    @GET("blocks?_v=development&include_tags=true&include_tasks=true")
    suspend fun listShiftTemplates(): ShiftTemplateList
}
