/*
 * Holds string keys built on one shared prefix. They are saved-state keys for the detail and
 * coworker-list presenters, key prefixes for those lists, and fragment tags for this screen's
 * dialogs.
 */
package com.valnotix.wiw.requests.detail

/**
 * The activity's IntentBuilder keys start with this same prefix followed by ".key".
 */
const val SHIFT_REQUESTS_DETAIL_PREFIX = "com.valnotix.wiw.requests.shift.detail"
/**
 * Presenter save keys end in ".presenter". This one expands to
 * "com.valnotix.wiw.requests.shift.detail.presenter".
 */
const val SAVED_SHIFT_REQUEST_DETAIL_PRESENTER = "$SHIFT_REQUESTS_DETAIL_PREFIX.presenter"
const val SAVED_PENDING_COWORKERS_PRESENTER = "$SHIFT_REQUESTS_DETAIL_PREFIX.pendingCoworkers.presenter"
const val SAVED_COWORKERS_PENDING_SWAPS_PRESENTER = "$SHIFT_REQUESTS_DETAIL_PREFIX.coworkersPendingSwaps.presenter"
const val SAVED_DECLINED_COWORKERS_PRESENTER = "$SHIFT_REQUESTS_DETAIL_PREFIX.declinedCoworkers.presenter"
const val SAVED_COWORKERS_DECLINED_SWAPS_PRESENTER = "$SHIFT_REQUESTS_DETAIL_PREFIX.coworkersDeclinedSwaps.presenter"

/**
 * Each list prefix equals the matching presenter save key without its ".presenter" suffix.
 */
const val PENDING_COWORKERS_PREFIX = "$SHIFT_REQUESTS_DETAIL_PREFIX.pendingCoworkers"
const val COWORKERS_PENDING_SWAPS_PREFIX = "$SHIFT_REQUESTS_DETAIL_PREFIX.coworkersPendingSwaps"
const val DECLINED_COWORKERS_PREFIX = "$SHIFT_REQUESTS_DETAIL_PREFIX.declinedCoworkers"
const val COWORKERS_DECLINED_SWAPS_PREFIX = "$SHIFT_REQUESTS_DETAIL_PREFIX.coworkersDeclinedSwaps"
/**
 * These tags expand to the same strings the activity writes out in full when finding and showing
 * dialogs. LOADING_MODAL_FRAGMENT_DIALOG, for example, equals the loader tag, so a change to one
 * must be made to the other to keep re-showing working.
 */
const val PROJECTED_IMPACT_MODAL = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.projectedImpactDialogFragment"
const val SWAP_PROJECTED_IMPACT_MODAL = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.swapProjectedImpactDialogFragment"
const val LOADING_MODAL_FRAGMENT_DIALOG = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.loadingModalDialogFragment"
const val SWAP_SUCCESS_MODAL_FRAGMENT_DIALOG = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.swapSuccessModalDialogFragment"
const val DROP_SUCCESS_MODAL_FRAGMENT_DIALOG = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.dropSuccessModalDialogFragment"
const val SUCCESS_FRAGMENT_DIALOG = "$SHIFT_REQUESTS_DETAIL_PREFIX.requests.shift.successDialogFragment"
