/*
 * Discards the saved note it receives and emits the application view model given at construction.
 * This lets a note-save chain continue with that application.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.ApplicationNoteDataModel

import io.reactivex.functions.Function

class NoteSavedViewModelProvider(
    private val viewModel: HireApplicationViewModel,
) : Function<ApplicationNoteDataModel, HireApplicationViewModel> {

    override fun apply(t: ApplicationNoteDataModel): HireApplicationViewModel {
        return viewModel
    }

}
