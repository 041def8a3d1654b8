/*
 * Fills in each note's user on a cached application by matching the note's userId against the user
 * list. It returns the same, mutated application.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.User

import io.reactivex.functions.BiFunction

object CachedNoteUserAssigner: BiFunction<HireApplicationViewModel, List<User>, HireApplicationViewModel> {

    override fun apply(application: HireApplicationViewModel, users: List<User>): HireApplicationViewModel {
        // A note with no matching user gets null. If ids repeat, the first matching user wins.
        application.notes.forEach { note ->
            note.user = users.firstOrNull { it.id == note.userId.toLong() }
        }
        return application
    }

}
