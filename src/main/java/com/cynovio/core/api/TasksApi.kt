package com.cynovio.core.api

import com.cynovio.core.model.tasks.CreateScheduledTaskListRequest
import com.cynovio.core.model.tasks.ScheduledTask
import com.cynovio.core.model.tasks.ScheduledTaskAssignRequest
import com.cynovio.core.model.tasks.ScheduledTaskListDM
import com.cynovio.core.model.tasks.ScheduledTaskListsResponse
import com.cynovio.core.model.tasks.ScheduledTaskUpdateRequest
import com.cynovio.core.model.tasks.TaskListCreateDM
import com.cynovio.core.model.tasks.TaskListCreateResponseDM
import com.cynovio.core.model.tasks.TaskListResponseDM
import com.cynovio.core.model.tasks.TaskListUpdateDM
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit client for the tasks service: task lists, and the lists scheduled for a date or shift.
 */
interface TasksApi {

    @GET("tasklists")
    suspend fun listTaskLists(): TaskListResponseDM

    @POST("tasklists")
    suspend fun createTaskList(@Body taskList: TaskListCreateDM): TaskListCreateResponseDM

    @PUT("tasklists/{id}")
    suspend fun updateTaskList(@Path("id") taskListId: String, @Body taskList: TaskListUpdateDM): TaskListCreateResponseDM

    @DELETE("tasklists/{id}")
    suspend fun deleteTaskList(@Path("id") taskListId: String)

    /**
     * The scheduled copies of one task list.
     */
    @GET("tasklists/{id}/scheduled")
    suspend fun getSchedulesForTaskList(@Path("id") taskListId: String): ScheduledTaskListsResponse

    /**
     * Scheduled task lists filtered by startDate, endDate, locationId and includeShiftTasks.
     */
    @GET("scheduled")
    @JvmSuppressWildcards
    suspend fun getScheduledTaskLists(@QueryMap queryMap: Map<String, Any>): ScheduledTaskListsResponse

    @GET("scheduled")
    @JvmSuppressWildcards
    fun getScheduledTaskListsSingle(@QueryMap queryMap: Map<String, Any>): Single<ScheduledTaskListsResponse>

    @GET("scheduled/{id}")
    fun getScheduledTaskList(@Path("id") scheduledTaskListId: String): Single<ResponseV3<ScheduledTaskListDM>>

    @POST("scheduled")
    fun createScheduledTaskList(@Body request: CreateScheduledTaskListRequest): Single<ResponseV3<ScheduledTaskListDM>>

    /**
     * Assigns one task of a scheduled list to a shift, or unassigns it when the shift id is null.
     */
    @PUT("scheduled/{id}/tasks/{taskId}/assign")
    fun assignScheduledTask(
        @Path("id") scheduledTaskListId: String,
        @Path("taskId") taskId: String,
        @Body request: ScheduledTaskAssignRequest
    ): Single<Response<ResponseV3<ScheduledTask>>>

    /**
     * Marks one task of a scheduled list complete or incomplete.
     */
    @PUT("scheduled/{id}/tasks/{taskId}")
    fun updateScheduledTask(
        @Path("id") scheduledTaskListId: String,
        @Path("taskId") taskId: String,
        @Body request: ScheduledTaskUpdateRequest
    ): Single<Response<ResponseV3<ScheduledTask>>>
}
