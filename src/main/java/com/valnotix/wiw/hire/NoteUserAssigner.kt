/*
 * Attaches users to an application's notes in place, as an RxJava BiFunction. It returns the same
 * instance it was given.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.User

import io.reactivex.functions.BiFunction

object NoteUserAssigner: BiFunction<HireApplicationViewModel, List<User>, HireApplicationViewModel> {

    override fun apply(application: HireApplicationViewModel, users: List<User>): HireApplicationViewModel {
        // userId is converted with toLong before comparing, so a userId of 7 matches the user with
        // id 7L. Unmatched notes get null.
        application.notes.forEach { note ->
            note.user = users.firstOrNull { it.id == note.userId.toLong() }
        }
        return application
    }

}
