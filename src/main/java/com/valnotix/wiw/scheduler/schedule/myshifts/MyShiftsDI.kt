/*
 * Flattens any number of lists into one list, keeping argument order.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

private fun <T> concatenate(vararg lists: List<T>): List<T> = listOf(*lists).flatten()
