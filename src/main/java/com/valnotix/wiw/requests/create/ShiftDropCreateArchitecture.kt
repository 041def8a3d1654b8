/*
 * String tags under one shift-drop prefix for the projected-impact modal, the loading dialog and
 * the retained presenter.
 */
package com.valnotix.wiw.requests.create

const val SHIFT_DROP_CREATE_PREFIX = "com.valnotix.wiw.requests.create.shiftDrop"

const val PROJECTED_IMPACT_MODAL = "$SHIFT_DROP_CREATE_PREFIX.projectedImpactDialog"
const val SHIFT_DROP_LOADING_FRAGMENT_DIALOG = "$SHIFT_DROP_CREATE_PREFIX.loadingFragmentDialog"
const val SAVED_SHIFT_DROP_CREATE_PRESENTER = "$SHIFT_DROP_CREATE_PREFIX.presenter"
