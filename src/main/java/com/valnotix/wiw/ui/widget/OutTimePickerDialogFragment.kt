package com.valnotix.wiw.ui.widget

/**
 * Top-level constant, reachable without any instance of the class.
 */
const val OUT_TIME_PICKER_PREFIX = "com.valnotix.wiwOutTimePickerDialogFragment"
