/*
 * Extends the place picker contract with workplace results: the view also shows matching accounts,
 * and the listener can start a workplace autocomplete that returns a Disposable.
 */
package com.valnotix.wiw.ui.base.places;

import androidx.annotation.CheckResult;

import com.cynovio.core.model.AccountSearchResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface WorkplacePickerContract {

    interface View extends PlacePickerContract.View {
        void setWorkplaces(List<AccountSearchResult> workplaces);
    }

    interface UserActionsListener extends PlacePickerContract.UserActionsListener {
        @CheckResult Disposable setupWorkplaceAutocomplete();
    }
}
