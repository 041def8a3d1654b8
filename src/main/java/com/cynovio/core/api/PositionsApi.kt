package com.cynovio.core.api

import com.cynovio.core.model.PositionCreateDataModel
import com.cynovio.core.model.PositionDataModelResponse
import com.cynovio.core.model.PositionUpdateDataModel
import com.cynovio.core.model.PositionsDataModelResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Positions endpoints ONLY for the purpose of managing positions
 */
interface PositionsApi {

    /**
     * Create a single position
     * @param position position to create
     */
    @POST("positions/")
    suspend fun createPosition(@Body position: PositionCreateDataModel): PositionDataModelResponse
    
    /**
     * Create several positions
     * @param position list of positions to create
     */
    @POST("positions/bulk")
    suspend fun createPositions(@Body position: List<PositionCreateDataModel>): PositionsDataModelResponse

    /**
     * Delete the position associated with the supplied ID.
     * @param aId The unique ID of the position.
     */
    @DELETE("positions/{id}")
    suspend fun deletePosition(@Path("id") aId: Long)

    /**
     * List only the basic info for positions, including only the position id, name and location id.
     */
    @GET("positions")
    suspend fun listPositions(): PositionsDataModelResponse

    /**
     * Get the specified position
     * @param positionId The ID of the position
     */
    @GET("positions/{id}")
    suspend fun getPosition(@Path("id") positionId: Long): PositionDataModelResponse

    /**
     * Update the specified position.
     * @param positionId The unique ID of the position to update.
     * @param position The updated position form.
     */
    @PUT("positions/{id}")
    suspend fun updatePosition(
        @Path("id") positionId: Long,
        @Body position: PositionUpdateDataModel
    ): PositionDataModelResponse
}
