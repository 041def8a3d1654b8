package com.valnotix.wiw;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.cynovio.core.model.ApiError;
import com.cynovio.core.model.ApiErrorV2;
import com.cynovio.core.model.SchedulingServiceError;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.CynoVioGsonHelper;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns the API's error bodies and other throwables into the messages that screens show.
 */
public final class APIErrorHelper {

    private APIErrorHelper() {
    }

    /**
     * The API error in a throwable: an HTTP error body is read (this consumes it), any other
     * throwable keeps its own message with code -1.
     */
    public static ApiError getError(Throwable throwable) {
        if (throwable instanceof ApiError) {
            return (ApiError) throwable;
        }
        if (throwable instanceof SchedulingServiceError && !((SchedulingServiceError) throwable).getErrors().isEmpty()) {
            ApiErrorV2 first = ((SchedulingServiceError) throwable).getErrors().get(0);
            return new ApiError(first.getMessage(), first.getCode());
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                String body = httpException.response() == null || httpException.response().errorBody() == null
                        ? null : httpException.response().errorBody().string();
                ApiError apiError = CynoVioGsonHelper.getGson().fromJson(body, ApiError.class);
                if (apiError != null) {
                    return apiError;
                }
            } catch (Exception e) {
                CrashlyticsLog.w("APIErrorHelper", "Unreadable error body", e);
            }
            return new ApiError(null, httpException.code());
        }
        return new ApiError(throwable == null ? null : throwable.getMessage(), -1);
    }

    /**
     * The text to show for an error: the API's message when it sent one, else the connectivity or
     * generic server text; null only when there is neither a message nor a context.
     */
    public static String getErrorMessage(Context context, Throwable throwable) {
        if (context != null && throwable instanceof IOException) {
            return context.getString(R.string.error_connectivity);
        }
        String message = getError(throwable).getMessage();
        if (message != null && !message.isEmpty()) {
            return message;
        }
        if (context == null) {
            return null;
        }
        return context.getString(throwable instanceof IOException ? R.string.error_connectivity : R.string.error_server);
    }

    public static void defaultHandlingWithSnackbar(String logtag, Throwable throwable, View view) {
        defaultHandlingWithSnackbar(logtag, throwable, view, 0, null);
    }

    public static void defaultHandlingWithSnackbar(String logtag, Context context, Throwable throwable, View view) {
        defaultHandlingWithSnackbar(logtag, throwable, view);
    }

    public static void defaultHandlingWithSnackbar(String logtag, Throwable throwable, View view, int actionTextRes) {
        defaultHandlingWithSnackbar(logtag, throwable, view, actionTextRes, v -> { });
    }

    /**
     * Logs the error and shows its message in a snackbar on the view; with an action text the
     * snackbar stays until the action is tapped.
     */
    public static void defaultHandlingWithSnackbar(String logtag, Throwable throwable, View view, int actionTextRes,
            View.OnClickListener action) {
        CrashlyticsLog.e(logtag, "API error", throwable);
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, getErrorMessage(view.getContext(), throwable),
                actionTextRes == 0 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        if (actionTextRes != 0) {
            snackbar.setAction(actionTextRes, action);
        }
        snackbar.show();
    }

    public static void defaultHandlingWithToast(String logtag, Context context, Throwable throwable) {
        CrashlyticsLog.e(logtag, "API error", throwable);
        if (context != null) {
            Toast.makeText(context, getErrorMessage(context, throwable), Toast.LENGTH_LONG).show();
        }
    }
}
