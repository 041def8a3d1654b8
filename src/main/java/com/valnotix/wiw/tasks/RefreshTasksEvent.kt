/*
 * Carries an optional composite task list; the no-argument constructor leaves it null.
 */
package com.valnotix.wiw.tasks

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class RefreshTasksEvent {
    var tasks: CompositeTaskListVM? = null

    constructor()

    constructor(tasks: CompositeTaskListVM?) {
        this.tasks = tasks
    }
}
