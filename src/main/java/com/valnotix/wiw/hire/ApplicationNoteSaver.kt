/*
 * Runs as an RxJava Consumer once a note save emits. It records the given note on the application
 * view model, then stores the rebuilt application through the repository's hire application
 * database.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.ApplicationNoteDataModel

import io.reactivex.functions.Consumer

class ApplicationNoteSaver(
    private val viewModel: HireApplicationViewModel,
    private val note: ApplicationNoteViewModel,
    private val repository: HireRepository,
) : Consumer<ApplicationNoteDataModel> {

    override fun accept(t: ApplicationNoteDataModel) {
        val updatedNotes = viewModel.notes.toMutableList()
        // Index 0 puts the new note first, so [n1, n2] becomes [note, n1, n2]. A fresh list is
        // then assigned back to notes.
        updatedNotes.add(0, note)
        viewModel.notes = updatedNotes.toList()
        // Runs after notes is reassigned, so the model built here comes from the updated view
        // model.
        repository.hireApplicationDatabase.insert(viewModel.buildNewDataModel())
    }

}
