/*
 * Declares Retrofit endpoints for breaks, hour and wage stats, and shift breaks, each answered
 * with its body wrapped in ResponseV3. Retrofit builds the implementation and resolves each
 * relative path against its base URL. Nothing is sent until the returned Observable or Single is
 * subscribed. The {id} and {userId} placeholders are filled from the annotated long arguments, and
 * QueryMap entries become query parameters.
 */
package com.cynovio.core.api;

import com.cynovio.core.model.Break;
import com.cynovio.core.model.UserBreaksResponse;
import com.cynovio.core.model.myhours.HourWageStatsResponse;
import com.cynovio.core.model.shiftbreaks.ShiftBreakAudit;
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM;
import com.cynovio.core.model.shiftbreaks.ShiftBreakRequest;
import com.cynovio.core.model.v3.ResponseV3;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

@Deprecated
public interface Version3API {


    /**
     * The only endpoint typed as Observable rather than Single; each subscription still yields one
     * response.
     */
    @POST("breaks")
    @Deprecated
    Observable<ResponseV3<Break>> startBreak(@Body Break rBreak);

    @Deprecated
    @GET("breaks/{userId}")
    Single<ResponseV3<UserBreaksResponse>> getBreaks(@Path("userId") long userId);

    @PATCH("breaks/{id}")
    @Deprecated
    Single<ResponseV3<Break>> endBreak(@Path("id") long breakId, @Body Break rBreak);

    @GET("workalytics/hour-wage-stats")
    @Deprecated
    Single<ResponseV3<HourWageStatsResponse>> getHourWageStats(@QueryMap Map<String, Object> options);

    @GET("shift-breaks")
    @Deprecated
    Single<ResponseV3<List<ShiftBreakDM>>> getShiftBreaks(@QueryMap Map<String, Object> options);

    @PATCH("shift-breaks/{id}")
    @Deprecated
    Single<ResponseV3<ShiftBreakDM>> updateShiftBreak(@Path("id") long breakId, @Body ShiftBreakRequest breakRequest);

    @POST("shift-breaks")
    @Deprecated
    Single<ResponseV3<ShiftBreakDM>> createShiftBreak(@Body ShiftBreakRequest breakRequest);

    @POST("shift-breaks/audit")
    @Deprecated
    Single<ResponseV3<ShiftBreakAudit>> createShiftBreakAudit(@Body ShiftBreakAudit shiftBreakAudit);

}
