/*
 * Pairs a place picker view, which shows progress, predictions, errors and a type filter, with a
 * listener that starts autocomplete sessions. Both setup methods return a Disposable that the
 * caller keeps in order to end the session.
 */
package com.valnotix.wiw.ui.base.places;

import android.location.Location;

import androidx.annotation.CheckResult;

import com.valnotix.wiw.places.PlacePrediction;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public interface PlacePickerContract {

    interface View {
        void setFilter(List<String> filter);
        void toggleProgressVisibility(boolean show);
        void setPredictions(Iterator<PlacePrediction> predictions);
        void showAutocompleteError(Throwable throwable);

        UserActionsListener getUserActionsListener();
    }

    interface UserActionsListener {
        Disposable setupDefaultLocationAutocomplete(Location location);

        @CheckResult
        Disposable setupLocationBasedAutocomplete();

        void setFilter(List<String> filter);
    }
}
