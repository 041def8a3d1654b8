/*
 * Holds one application note with its author id, text and creation time. The author user starts
 * null and is filled in later by matching userId against a user list. Both build methods turn the
 * note back into API or storage models, and the update model leaves out createdAt.
 */
package com.valnotix.wiw.hire.applicationdetail

import com.cynovio.core.model.User
import com.cynovio.core.model.hire.ApplicationNoteDataModel
import com.cynovio.core.model.hire.UpdateApplicationNoteInDataModel

import org.joda.time.DateTime

data class ApplicationNoteViewModel(
        val userId: String,
        var user: User? = null,
        val note: String,
        val createdAt: DateTime)
{
    constructor(dataModel: ApplicationNoteDataModel) : this(
            dataModel.userId,
            note = dataModel.note,
            createdAt = dataModel.createdAt
    )

    fun buildUpdateNoteViewModel(): UpdateApplicationNoteInDataModel {
        return UpdateApplicationNoteInDataModel(userId, note)
    }

    fun buildApplicationNoteDataModel(): ApplicationNoteDataModel {
        return ApplicationNoteDataModel(userId, note, createdAt)
    }
}
