package com.valnotix.wiw.hire.applicationdetail

/**
 * Durations in minutes: 1440 = 24 × 60 and 525600 = 365 days.
 */
private const val ONE_DAY = 1440
private const val ONE_HOUR = 60
private const val ONE_YEAR = 525600
private const val TWENTY_THREE_HOURS = 1380
private const val TWENTY_NINE_DAYS = 41760
