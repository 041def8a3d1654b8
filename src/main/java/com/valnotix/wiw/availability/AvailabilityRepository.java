/*
 * Wraps the availability API calls: listing, reset, create, update, delete and adding an exception
 * date. When an editable user id is set, listing targets that user and body copies carry the id.
 * Each call that returns rx.Observable passes through applyOnErrorResumeNext. That step turns an
 * HTTP 409 carrying a conflict date into an ApiException with a localized message naming the date;
 * other failures become an error with a message from APIErrorHelper. getCopy makes an independent
 * body copy by writing it to a Parcel and reading it back.
 */
package com.valnotix.wiw.availability;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.helper.ApiException;
import com.cynovio.core.model.AvailabilityEventList;
import com.cynovio.core.model.SuccessFailureResponse;
import com.cynovio.core.model.availability.AvailabilityEventBody;
import com.cynovio.core.model.availability.AvailabilityEventResponse;
import com.cynovio.core.model.availability.AvailabilityUpdateResponse;
import com.cynovio.core.util.formatting.TemporalFormatter;

import io.reactivex.Observable;

import java.net.HttpURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.HttpException;

@Deprecated
public class AvailabilityRepository {

    private final FullyAuthAPI api;
    private final Context context;
    /**
     * When null, listing uses the current user's V2 endpoint instead of the per-user one.
     */
    private final Long editableUserId;

    public AvailabilityRepository(FullyAuthAPI api, CynoVioApplication context, Long editableUserId) {
        this.api = api;
        this.context = context;
        this.editableUserId = editableUserId;
    }

    public Observable<AvailabilityEventList> listAvailabilityEvents(DateTime start, DateTime end) {
        if (editableUserId != null) {
            return api.listAvailabilityEventsForUser(start, end, editableUserId);
        }
        return api.listAvailabilityEventsV2(start, end);
    }

    public rx.Observable<SuccessFailureResponse> deleteAvailabilityEvent(long id) {
        return applyOnErrorResumeNext(api.deleteAvailabilityEvent(id), context);
    }

    /**
     * Not passed through applyOnErrorResumeNext, so its errors reach the caller unchanged.
     */
    public Observable<AvailabilityEventList> resetAvailability() {
        return api.deleteAllFutureAvailabilities();
    }

    public rx.Observable<AvailabilityUpdateResponse> updateAvailabilityEvent(AvailabilityEventBody body) {
        return applyOnErrorResumeNext(api.updateAvailabilityEvent(body.getId(), body), context);
    }

    public rx.Observable<AvailabilityUpdateResponse> createEventAndAppendExDate(long id, AvailabilityEventBody body) {
        return applyOnErrorResumeNext(api.updateAvailabilityEventException(id, body), context);
    }

    public rx.Observable<AvailabilityEventResponse> createAvailabilityEvent(AvailabilityEventBody body) {
        return applyOnErrorResumeNext(api.createAvailabilityEvent(body), context);
    }

    private static <T> rx.Observable<T> applyOnErrorResumeNext(rx.Observable<T> source, Context context) {
        return source.onErrorResumeNext(e -> {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                if (httpException.code() == HttpURLConnection.HTTP_CONFLICT) {
                    try {
                        // Expects an error body shaped like {"errorData":{"conflict_date":...}}. A
                        // missing body or field, or a parse failure, throws and falls to the catch
                        // below.
                        String json = httpException.response().errorBody().string();
                        JsonObject jo = new JsonParser().parse(json).getAsJsonObject();
                        JsonObject data = jo.getAsJsonObject("errorData");
                        String dateTimeString = data.get("conflict_date").getAsString();
                        DateTime dateTime = DateTime.parse(dateTimeString);

                        DateTimeFormatter dtf = DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH.getFormatString());
                        String message = context.getString(R.string.preference_conflicts_with_another_error, dtf.print(dateTime));

                        return rx.Observable.error(new ApiException(message));
                    } catch (Exception ignore) {
                        String errorMessage = APIErrorHelper.getErrorMessage(context, e);
                        return rx.Observable.error(new ApiException(errorMessage));
                    }
                }
            }
            // Errors other than 409 are emitted as a plain Throwable, not ApiException, so callers
            // checking the error type see the two cases differently.
            String errorMessage = APIErrorHelper.getErrorMessage(context, e);
            return rx.Observable.error(new Throwable(errorMessage));
        });
    }

    /**
     * The editable user id is set only when this repository has one; otherwise the copy keeps
     * whatever the parcel round trip gave it.
     */
    public AvailabilityEventBody getCopy(AvailabilityEventBody original) {
        AvailabilityEventBody copy = getParcelableCopy(original, AvailabilityEventBody.CREATOR);
        if (editableUserId != null) {
            copy.setEditableUserId(editableUserId);
        }
        return copy;
    }

    /**
     * The position must be rewound to 0 after writing, or the read would start past the data; the
     * parcel is recycled once the copy exists.
     */
    private <T extends Parcelable> T getParcelableCopy(T original, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        original.writeToParcel(p, 0);
        p.setDataPosition(0);
        T result = creator.createFromParcel(p);
        p.recycle();
        return result;
    }
}
