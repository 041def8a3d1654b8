/*
 * Defines the log tag string for the tabbed task lists package.
 */
package com.valnotix.wiw.tasks.tasklists

const val LD_LOGTAG = "TabbedTaskListsPresenter"
