/*
 * Flattens templates into location-name headers, each followed by that location's sorted
 * templates, for example ["A", a1, a2, "B", b1].
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.ui.shifttemplates.ShiftTemplateModel

fun ShiftTemplateModel.getSortedTemplateList(): List<Any> =
    templates.groupBy { getLocation(it)?.name.orEmpty() }.toSortedMap().mapValues { entry ->
        entry.value.sorted()
    }.toList().map { listOf(it.first) + it.second }.flatten()
