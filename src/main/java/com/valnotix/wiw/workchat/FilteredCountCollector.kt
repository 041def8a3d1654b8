package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only counts greater than zero.
 */
class FilteredCountCollector<T: Number>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values are compared after toInt. For example, 0.5 truncates to 0 and 4294967296L wraps
        // to 0, so both are dropped.
        if (value.toInt() > 0) {
            collector.emit(value)
        }
    }
}
