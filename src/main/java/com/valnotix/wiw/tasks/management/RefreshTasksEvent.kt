/*
 * Stateless singleton used as a refresh signal; it carries no data.
 */
package com.valnotix.wiw.tasks.management

object RefreshTasksEvent
