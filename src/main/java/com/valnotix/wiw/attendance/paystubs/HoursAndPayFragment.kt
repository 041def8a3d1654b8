package com.valnotix.wiw.attendance.paystubs

/**
 * These menu item ids must stay distinct from each other.
 */
private const val MENU_ITEM_VIEW_OPEN_SHIFTS = 1
private const val MENU_ITEM_MESSAGE_COWORKERS = 2
private const val MENU_ITEM_UPDATE_AVAILABILITY = 3
