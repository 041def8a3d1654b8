/*
 * Shared keys and request codes for the hire form screen: the retained presenter, the loader
 * dialog, the hired-result extras and two request codes.
 */
package com.valnotix.wiw.hire.hireform

const val HIRE_FORM_SCREEN = "hireForm"

const val SAVED_HIRE_FORM_PRESENTER     = "hire_form_presenter"
const val HIRE_FORM_LOADER_DIALOG_FRAGMENT = "hire_form_loader"

const val KEY_HIRED_NAME = "hired_name"
const val KEY_HIRED_INVITED = "hired_invited"
const val KEY_HIRED_START_DATE = "hired_start_date"

const val REQUEST_CODE_POSITIONS = 33
const val REQUEST_CODE_HIRED = 34
