package com.valnotix.wiw.scheduler.schedule

/**
 * Row counts for the two calendar layouts: six for month, one for week.
 */
private const val MONTH_ROWS = 6
private const val WEEK_ROWS = 1
